/*
 * Empty-bodied hooks for a result with its action, an error and completion; subclasses override
 * only the ones they need.
 */
package com.jd.battery.api;

import org.json.JSONObject;

public abstract class ApiCallback {
    public void onResult(String action, final JSONObject result) {
        
    }
    
    public void onError() {
        
    }
    
    public void onComplete() {
        
    }
}
