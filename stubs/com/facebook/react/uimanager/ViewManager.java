// Stand-in for React Native's bridge.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public void onDropViewInstance(T view) {
    }

    public Map getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    /** The view for a tag, with the tag as its id and each @ReactProp set to the prop or its default. */
    public T createView(int reactTag, ThemedReactContext reactContext, Map<String, Object> props) throws ReflectiveOperationException {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        for (Method setter : getClass().getMethods()) {
            ReactProp prop = setter.getAnnotation(ReactProp.class);
            if (prop != null) {
                // Sets a default even for props never passed, unlike React Native, which calls
                // setters only for props in the update.
                Object unset = setter.getParameterTypes()[1] == boolean.class ? prop.defaultBoolean() : prop.defaultInt();
                setter.invoke(this, view, props.getOrDefault(prop.name(), unset));
            }
        }
        return view;
    }
}
