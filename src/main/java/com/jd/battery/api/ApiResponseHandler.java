/*
 * Receives the outcome of one request posted by OAirApi, removes itself from that API's pending
 * list, and turns the response into calls on an ApiCallback. Each override first delegates to the
 * library superclass, then unregisters the handler, then notifies the callback, with onComplete as
 * the last call on every path that notifies. Only the JSONObject success path reads the body: the
 * version-check action parses a respbase/respparam envelope, and every other action parses a
 * code/result envelope in which code "0" means success.
 */
package com.jd.battery.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求响应回调处理器。
 */
final class ApiResponseHandler extends JsonHttpResponseHandler {

    /**
     * Owner whose pendingRequests list this handler leaves as soon as any response or failure
     * arrives.
     */
    final OAirApi api;

    /**
     * May be null; the failure paths and the generic action path check it before each call.
     */
    final ApiCallback callback;

    /**
     * Action name sent by OAirApi; onSuccess(JSONObject) uses it to pick which envelope to parse.
     */
    final String action;

    /**
     * Built once per request by OAirApi.sendRequest, which also adds it to pendingRequests and
     * requestContexts before posting.
     */
    ApiResponseHandler(OAirApi api, String action, ApiCallback callback) {
        this.api = api;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        super.onSuccess(statusCode, headers, responseString);
        // ApiResponseHandler does not override equals, so this removes exactly this instance from
        // the list.
        api.pendingRequests.remove(this);
        if (callback != null) {
            callback.onError();
            callback.onComplete();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        api.pendingRequests.remove(this);
        if (callback != null) {
            callback.onError();
            callback.onComplete();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        api.pendingRequests.remove(this);
        if (callback != null) {
            callback.onError();
            callback.onComplete();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        api.pendingRequests.remove(this);
        if (callback != null) {
            callback.onError();
            callback.onComplete();
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        api.pendingRequests.remove(this);
        if (callback != null) {
            callback.onError();
            callback.onComplete();
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        api.pendingRequests.remove(this);
        // Version check: with respbase.status true and a non-empty respparam.newversioninfo, the
        // callback gets respbase.returncode and the first array entry; with an empty array it gets
        // onComplete alone.
        if ("getOAirLatestVersion".equals(action)) {
            if (response != null) {
                try {
                    JSONObject respbase = response.getJSONObject("respbase");
                    // The getX accessors of org.json throw JSONException on a missing or mistyped
                    // key, so a response lacking respbase or status goes to the catch block and
                    // reports onError.
                    if (respbase != null && respbase.getBoolean("status")) {
                        JSONObject respparam = response.getJSONObject("respparam");
                        if (respparam != null) {
                            JSONArray newversioninfo = respparam.getJSONArray("newversioninfo");
                            if (newversioninfo != null && newversioninfo.length() != 0) {
                                // Only the first entry is passed on; any later entries are
                                // ignored.
                                JSONObject info = newversioninfo.getJSONObject(0);
                                if (info != null) {
                                    callback.onResult(respbase.getString("returncode"), info);
                                    callback.onComplete();
                                }

                            } else if (callback != null) {
                                callback.onComplete();
                            }

                        }

                    } else if (callback != null) {
                        callback.onError();
                        callback.onComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError();
                        callback.onComplete();
                    }
                }
            }
        } else {
            // optString yields an empty string when "code" is absent, so such a response fails the
            // "0" test and reports onError.
            String code = response.optString("code");
            final Object result = response.opt("result");
            // Example: {"code":"0","result":{"id":3}} calls onResult("0", {"id":3}) and then
            // onComplete.
            if ("0".equals(code)) {
                if (result instanceof JSONObject) {
                    if (callback != null) {
                        callback.onResult(code, (JSONObject)result);
                        callback.onComplete();
                    }
                } else if (result instanceof JSONArray) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(code, new JSONObject());
                        callback.onComplete();
                    }
                }
            } else if (callback != null) {
                callback.onError();
                callback.onComplete();
            }
        }
    }
}
