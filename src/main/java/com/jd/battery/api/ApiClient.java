/*
 * Sends JSON requests on worker threads and reads their JSON replies. postJson adds a client name
 * to the body and hands it to a PostTask, whose run calls sendRequest. sendRequest attaches the
 * shared cookie, taken from memory or else from SharedPreferences, and refreshes it from the login
 * reply. Replies from the listed paths arrive as hex text and must pass through native code before
 * parsing. When that native step cannot run or returns null, the user is told, and the application
 * either exits or offers a download; the reply is then not parsed.
 */
package com.jd.battery.api;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.config.Config;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.ConnectionFactory;
import com.jd.battery.utils.NativeLoader;
import com.jd.battery.utils.TextMetrics;
import com.jd.battery.utils.ThreadHelper;
import com.jingdong.common.utils.BitmapkitUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

import com.jd.battery.json.JsonResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * so api 接口服务
 */
public final class ApiClient {
    /**
     * Cookie shared by all requests. It is loaded lazily from preferences and replaced by the
     * Set-Cookie header of each successful login reply.
     */
    public static String cookie = null;
    public static int requestMode = 2;

    /**
     * Paths appended to the configured api.url to form the URL prefixes whose replies need native
     * decoding.
     */
    public static String[] allowedUrls = {"lg/login.html", "s2c/getEBook.html", "s2c/getMusic.html",
            "s2c/getFileList.html", "s2c/getRecycleList.html"};

    /**
     * Returns the saved Set-Cookie value, or an empty string when none is stored or the
     * preferences cannot be read.
     */
    private static String loadSavedCookie() {
        String cookies = "";
        try {
            SharedPreferences prefs = JDApplication.getPreferences();
            cookies = prefs.getString("Set-Cookie", "");
        } catch (Exception e) {
            if (LogFlags.errorEnabled)
                e.printStackTrace();
        }
        return cookies;
    }

    /**
     * 执行实际的网络请求
     */
    protected static void sendRequest(final String action, final String apiUrl, JSONObject param,
                                      final ResponseCallback callback, final long startTime) {
        HttpURLConnection conn = null;
        DataOutputStream out = null;
        try {
            // The HTTP method is the action passed in, which is POST when the call comes from
            // postJson.
            conn = ConnectionFactory.openConnection(new URL(apiUrl.toString()));

            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod(action);
            conn.setRequestProperty("Content-type", "application/json;charset=UTF-8");
            if (TextUtils.isEmpty(cookie)) {// 内存中没有cookie时从本地读取
                cookie = loadSavedCookie();
            }
            if (!TextUtils.isEmpty(cookie)) {
                conn.setRequestProperty("Cookie", cookie);
                LogFlags.logDebug();
            }

            // Connect and read each wait up to 30 seconds; a timeout ends in the
            // SocketTimeoutException handler.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            if (LogFlags.infoEnabled) {
                LogFlags.logInfo();
                java.util.Map<String, List<String>> properties = conn.getRequestProperties();
                for (String key : properties.keySet()) {
                    LogFlags.logInfo();
                }
            }
            conn.connect();
            // A body is written only for a non-empty param, as UTF-8 JSON text.
            if (param != null && param.length() > 0) {
                out = new DataOutputStream(conn.getOutputStream());
                out.write(param.toString().getBytes("UTF-8"));
                out.flush();
            }

            int reqCode = conn.getResponseCode();
            LogFlags.logInfo();
            String responeText = "";
            if (reqCode == HttpURLConnection.HTTP_OK) {
                // Only the login path stores the cookie. A missing header sets the memory copy to
                // null, so the next request falls back to the saved value.
                if (apiUrl.endsWith("lg/login.html")) {
                    String value = conn.getHeaderField("Set-Cookie");
                    cookie = value;
                    if (value != null) {
                        try {
                            SharedPreferences.Editor edit = JDApplication.getPreferences().edit();
                            edit.putString("Set-Cookie", value);
                            edit.commit();
                        } catch (Exception e) {
                            if (LogFlags.errorEnabled)
                                e.printStackTrace();
                        }
                    }
                    LogFlags.logInfo();
                }
                byte[] b = readAllBytes(conn.getInputStream());
                responeText = new String(b, "UTF-8");
                // Carriage returns and line feeds become spaces before the text is logged or
                // decoded.
                responeText = responeText.replaceAll("\\r", " ");
                responeText = responeText.replaceAll("\\n", " ");
                LogFlags.logInfo();
                // 这些接口的返回内容需要经过 native 解码
                if (isAllowedUrl(apiUrl)) {
                    // An empty reply from a listed path ends the request without parsing.
                    if (TextUtils.isEmpty(responeText)) {
                        return;
                    }
                    byte[] decodeByte=TextMetrics.hexToBytes(responeText);
                    byte[] result=null;
                    try {
                        // If the native call throws, the library is loaded again and the call
                        // retried once. A second failure posts a service-error toast on the UI
                        // thread, schedules ExitTask and ends the request.
                        result = BitmapkitUtils.encodeJni(decodeByte, true, JDApplication.currentActivity);
                    } catch (Throwable throwable) {
                        try {
                            NativeLoader.loadNativeLibrary();
                            result =BitmapkitUtils.encodeJni(decodeByte, true, JDApplication.currentActivity);
                        } catch (Throwable throwable1) {
                            final JDBaseActivity activity = JDApplication.currentActivity;
                            if (activity != null) {
                                JDBaseActivity.postRunnable(new ToastTask(activity));
                            }
                            ThreadHelper.execute(new ExitTask());
                            return;
                        }
                    }

                    // A null result builds the download prompt against the current activity and
                    // posts its showing; the reply is not parsed.
                    if (result == null) {
                        final JDBaseActivity activity = JDApplication.currentActivity;
                        if (activity != null) {
                            PromptDialog dialog = new DownloadPromptListener(activity);
                            dialog.setTitle(activity.getText(R.string.download_title));
                            dialog.setMessage(activity.getText(R.string.appstore_explain));
                            dialog.setPositiveText(activity.getString(R.string.download));

                            final JDBaseActivity activity2 = JDApplication.currentActivity;
                            if (activity2 != null) {
                                dialog.build(activity2);
                                JDBaseActivity.postRunnable(new DialogDismissTask(dialog));
                            }
                        }
                        return;
                    }
                    responeText = new String(result,"UTF-8");

                    if (LogFlags.infoEnabled) {
                        LogFlags.logInfo();
                    }

                }
            }

            // A non-200 reply keeps the empty text, so this constructor throws JSONException,
            // which is handled below.
            JSONObject responeJson = new JSONObject(responeText);
            JsonResponse json = new JsonResponse(responeJson);

            int status = 0;
            // A reply without an integer status is dropped after logging.
            try {
                status = json.getInt("status");
            } catch (JSONException e) {
                if (LogFlags.errorEnabled)
                    e.printStackTrace();
                return;
            }
            // The result or error fields are read only when isExpired is true for this request's
            // startTime.
            if (status == 0) { // 正常返回
                if (isExpired(startTime)) {
                    json.opt("result");
                }
            } else {
                if (isExpired(startTime)) {
                    try {
                        JSONObject error = json.getWrappedObject("error");
                        if (callback != null) {
                            error.getInt("errorCode");
                            error.getString("errorInfo");
                        }
                    } catch (Exception e) {
                        if (LogFlags.errorEnabled)
                            e.printStackTrace();
                    }
                }

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            isExpired(startTime);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            isExpired(startTime);
        } catch (IOException e) {
            e.printStackTrace();
            isExpired(startTime);
        } catch (JSONException e) {
            e.printStackTrace();
            isExpired(startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            isExpired(startTime);
        } finally {
            // Runs on every path, including the early returns: it closes the body stream,
            // disconnects, and holds this worker thread for one second.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                try {
                    conn.disconnect();
                    Thread.sleep(1000);
                    System.gc();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 发起POST请求
     */
    public static void postJson(String apiUrl, JSONObject param, long startTime) {
        // param must not be null, because put would then throw NullPointerException, which the
        // JSONException handler does not catch. The caller's own object gains the clientName
        // field.
        requestMode = 2;
        try {
            param.put("clientName", "android");
        } catch (JSONException e) {
            if (LogFlags.errorEnabled)
                e.printStackTrace();
        }
        // The request runs on a worker thread through PostTask, and startTime is passed on for
        // isExpired.
        ThreadHelper.execute(new PostTask("POST", apiUrl, param, startTime));
    }

    /**
     * True when startTime is -1 or equals JDBaseActivity.startTime. For example, with
     * JDBaseActivity.startTime at 500, a request started with 500 or -1 gives true, and one
     * started with 400 gives false.
     */
    private static boolean isExpired(long startTime) {
        return startTime == -1 || (JDBaseActivity.startTime - startTime == 0);
    }

    private static boolean isAllowedUrl(String url) {
        boolean flag = false;
        if (!TextUtils.isEmpty(url)) {
            for (String allowedurl : allowedUrls) {
                if (url.startsWith(Config.getConfig("api.url", "http://api.example/") + allowedurl)) {
                    flag = true;
                    if (LogFlags.infoEnabled) {
                        LogFlags.logInfo();
                    }
                    break;
                }
            }
        }
        return flag;
    }


    /**
     * Reads in 1024-byte chunks until end of stream, then also closes the input stream, so callers
     * must not reuse it.
     */
    private static byte[] readAllBytes(InputStream inStream) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }

        byte[] data = bout.toByteArray();
        bout.close();
        inStream.close();
        return data;
    }
}
