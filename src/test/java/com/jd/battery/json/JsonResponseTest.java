/*
 * Checks that JsonResponse reads plain fields and nested objects like a JSONObject, and that
 * arrays reached through getWrappedObject come back as JsonArrayWrapper while their elements stay
 * readable.
 */
package com.jd.battery.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class JsonResponseTest {

    @Test
    public void readsServerReplyThroughWrappers() throws Exception {
        JsonResponse json = new JsonResponse(new JSONObject(
                "{\"status\":1,\"error\":{\"errorCode\":7,\"errorInfo\":\"busy\"},"
                        + "\"result\":{\"list\":[{\"name\":\"a\",\"size\":3}]}}"));
        assertEquals(1, json.getInt("status"));
        JSONObject error = json.getJSONObject("error");
        assertEquals(7, error.getInt("errorCode"));
        assertEquals("busy", error.getString("errorInfo"));
        JSONArray list = json.getWrappedObject("result").getJSONArray("list");
        // The array reached through the wrapped object must itself be a wrapper, not a plain
        // JSONArray.
        assertTrue(list instanceof JsonArrayWrapper);
        assertEquals(1, list.length());
        assertEquals(3, list.getJSONObject(0).getInt("size"));
    }
}
