/*
 * Singleton that posts API requests with an async HTTP client and tracks each request so callers
 * can cancel those started from a given Context. Public methods build a JSON body and pass it with
 * an action name to sendRequest. On first use sendRequest creates the client and the shared
 * parameters, then registers a new ApiResponseHandler in pendingRequests and requestContexts. It
 * then posts either a raw JSON entity (version check) or form parameters (other actions). The
 * handler leaves pendingRequests when a response arrives, and cancelRequests removes the handlers
 * and aborts the client requests tied to one Context.
 */
package com.jd.battery.api;

import android.content.Context;
import android.os.Build;

import com.jd.battery.JDApplication;
import com.jd.battery.config.Config;
import com.jd.battery.utils.DeviceInfo2;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器API
 */
public final class OAirApi {

    /**
     * Created eagerly; getInstance always returns this same object.
     */
    private static OAirApi instance = new OAirApi();
    /**
     * Stays null until the first sendRequest call.
     */
    private AsyncHttpClient client;
    private HashMap<String, String> commonParams;
    /**
     * Package-visible so ApiResponseHandler can remove itself when its response arrives.
     */
    List<JsonHttpResponseHandler> pendingRequests;
    /**
     * Maps each handler to the Context that issued it, and cancelRequests matches against it. Weak
     * keys let an entry drop out once its handler is no longer referenced anywhere else.
     */
    private final WeakHashMap<JsonHttpResponseHandler, Context> requestContexts = new WeakHashMap<JsonHttpResponseHandler, Context>();
    private OAirApi() {
        pendingRequests = new ArrayList<JsonHttpResponseHandler>();
    }

    public static OAirApi getInstance() {
        return instance;
    }

    private void sendRequest(Context context, String action, JSONObject body, ApiCallback callback) {
        // Lazy setup; the cookie store uses the application instance so cookies outlive any single
        // Activity context.
        if (client == null) {
            client = new AsyncHttpClient();
            client.setCookieStore(new PersistentCookieStore(JDApplication.getInstance()));

            // Shared device and client fields, filled once and copied into every non-version
            // request.
            if (commonParams == null) {
                commonParams = new HashMap<String, String>(8);
                commonParams.put("client", "android");
                commonParams.put("clientVersion", String.valueOf(DeviceInfo2.getAppVersionCode()));
                commonParams.put("osVersion", DeviceInfo2.getOsVersion());
                commonParams.put("screen", DeviceInfo2.getResolution());
                commonParams.put("ip", "192.168.0.1");
                commonParams.put("partner", DeviceInfo2.getChannel());
            }
        }

        // The handler is registered before the post, so cancelRequests can find it while the
        // request is in flight.
        ApiResponseHandler handler = new ApiResponseHandler(this, action, callback);
        pendingRequests.add(handler);
        requestContexts.put(handler, context);

        // The version check sends the body as raw JSON to the configured "update.url", or to the
        // built-in default when that key is not configured.
        if ("getOAirLatestVersion".equals(action)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            try {
                StringEntity entity = new StringEntity(body.toString());
                client.post(context, Config.getConfig("update.url", "http://update-proxy.example/vboxserver/update.do?d=2"), entity, "application/json", handler);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // Endpoint is the configured base plus the action name, for example base +
            // "getOAirHelpDetail".
            String url = Config.getConfig("api.url", "http://api.example/") + action;

            RequestParams params = new RequestParams();
            for (String k : commonParams.keySet()) {
                params.put(k, commonParams.get(k));
            }

            // The JSON body travels as one "body" form field beside the common fields. Example:
            // getHelpDetail with id 7 sends body={"id":7}. A null or empty body sends no such
            // field.
            if (body != null && body.length() > 0) {
                params.put("body", body.toString());
            }
            client.post(context, url, params, handler);
        }
    }

    /**
     * 取消所有网络请求。
     */
    public final void cancelRequests(Context context) {
        if (client != null) {
            // The true flag lets the client interrupt requests that are already running for this
            // context.
            client.cancelRequests(context, true);
        }
        // The iterator's own remove is used so the list can shrink during the loop without a
        // ConcurrentModificationException.
        for (Iterator<JsonHttpResponseHandler> it = pendingRequests.iterator(); it.hasNext();) {
            JsonHttpResponseHandler h = it.next();
            // Contexts are compared by identity, so only handlers registered with this exact
            // object are dropped.
            if (requestContexts.get(h) == context) {
                it.remove();
                requestContexts.remove(h);
            }
        }
    }

    /**
     * 获取帮助详情
     */
    public final void getHelpDetail(Context context, int id, ApiCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(context, "getOAirHelpDetail", body, callback);
    }
    public final void checkLatestVersion(Context context, ApiCallback callback) {
        // The reply is parsed by the getOAirLatestVersion branch of
        // ApiResponseHandler.onSuccess(JSONObject).
        sendRequest(context, "getOAirLatestVersion", buildVersionRequest(), callback);
    }
    /**
     * Builds the reqbase/reqparam envelope the update service reads. If any put throws, the
     * exception is printed and the partly filled request is still returned.
     */
    private static JSONObject buildVersionRequest() {
        JSONObject request = new JSONObject();
        JSONObject reqbase = new JSONObject();
        JSONObject reqparam = new JSONObject();
        try {
            reqbase.put("apn", "wifi");
            reqbase.put("appid", "YOUR_APP_ID");
            reqbase.put("bizid", "B0003");
            reqbase.put("cellphonemodel", Build.BRAND + " " + Build.MODEL);
            reqbase.put("clientip", "");
            reqbase.put("userid", "");
            reqbase.put("downchannelid", "0");
            reqbase.put("groupcode", "public");
            reqbase.put("imei", DeviceInfo2.getImei());
            reqbase.put("imsi", "");
            reqbase.put("nickname", "");
            reqbase.put("osid", "Android");
            reqbase.put("physicaladdress", DeviceInfo2.getImei());
            reqbase.put("protocolno", "1.0.0");
            reqbase.put("ssid", "");
            reqbase.put("ssidpwd", "");
            reqbase.put("usersexual", "");
            reqbase.put("usertelno", "");
            reqbase.put("versionno", DeviceInfo2.getAppVersionName());
            reqbase.put("romversion", 1);
            reqbase.put("ctype", 2);
            request.put("reqbase", reqbase);

            JSONArray array = new JSONArray();
            JSONObject aObj = new JSONObject();
            aObj.put("type", "4");
            // Dots are removed from the version name, so "1.2.3" is sent as "123".
            aObj.put("version", DeviceInfo2.getAppVersionName().replace(".", ""));
            array.put(aObj);

            reqparam.put("curversioninfo", array);
            request.put("reqparam", reqparam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }
    /**
     * The email and description are sent unchanged as the "email" and "des" fields of the body.
     */
    public final void sendFeedback(Context context, String email, String des, ApiCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            body.put("des", des);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(context, "addOAirFeedback", body, callback);
    }

}
