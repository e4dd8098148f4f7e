// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

/** The host makes an activity current and registers the JS side; contexts made from this one share both. */
public class ReactContext extends ContextWrapper {
    protected ReactContext host = this;
    private final Map<Class<?>, Object> jsModules = new HashMap<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void onHostResume(Activity activity) {
        host.currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return host.currentActivity;
    }

    public <T> void registerJSModule(Class<T> type, T jsModule) {
        host.jsModules.put(type, jsModule);
    }

    public <T> T getJSModule(Class<T> type) {
        return type.cast(host.jsModules.get(type));
    }
}
