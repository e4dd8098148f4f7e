/*
 * Hosts the components under Robolectric the way a React Native app would. The constructor resumes
 * a real activity, registers this object as the event emitter and indexes every view manager by
 * its JS name. create() builds a view through its manager, remembers which manager owns the tag
 * and attaches the view to the activity. Managers then report to receiveEvent, which turns each
 * event into a log line naming the JS prop it would reach. callback() makes module callbacks that
 * log the same way, so tests and run() only need to read events.
 */
package com.evtevo.ads.tencent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** React Native's part for an app, and every component run through it (see README); the tests' host too. */
@RunWith(RobolectricTestRunner.class)
public class TencentAdsExample implements RCTEventEmitter {
    /**
     * setup() takes the activity through resume to visible, so views added to it count as shown
     * and popups have a window to attach to.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ReactApplicationContext reactContext = new ReactApplicationContext(activity);
    final RNTencentAdsPackage reactPackage = new RNTencentAdsPackage();
    final Map<String, ViewManager> managers = new HashMap<>();
    /**
     * Filled by create before the view exists, so events sent while the view is being built
     * already resolve; a reused tag points to the last manager.
     */
    final Map<Integer, ViewManager> managerOfTag = new HashMap<>();
    /**
     * Log in arrival order, e.g. "RCTTencentAdsBanner #7 onLoadAd()" for a view event or
     * "noAdCb[5004]" for a callback.
     */
    final List<String> events = new ArrayList<>();

    public TencentAdsExample() {
        // The activity becomes current for this context and for every ThemedReactContext that
        // create builds on it, since they share one host.
        reactContext.onHostResume(activity);
        // Any derived context's getJSModule(RCTEventEmitter.class) now returns this object, so
        // every event a manager sends lands in receiveEvent.
        reactContext.registerJSModule(RCTEventEmitter.class, this);
        for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
            // A second manager with the same name would replace the first.
            managers.put(manager.getName(), manager);
        }
    }

    /**
     * The component must be a key of managers, and the view it makes must be a ViewGroup. The view
     * is added at full width (-1) and wrap-content height (-2).
     */
    ViewGroup create(String component, int tag, Map<String, Object> props) throws Exception {
        managerOfTag.put(tag, managers.get(component));
        View view = managerOfTag.get(tag).createView(tag, new ThemedReactContext(reactContext, activity), props);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
        return (ViewGroup) view;
    }

    RNTencentAdsInterstitialModule module() {
        // get(0) works because the package returns exactly one module.
        return (RNTencentAdsInterstitialModule) reactPackage.createNativeModules(reactContext).get(0);
    }

    Callback callback(String name) {
        // The arguments are logged as an array, so a call with 5004 logs "noAdCb[5004]" and a call
        // with none logs "loadAdCb[]".
        return args -> events.add(name + Arrays.toString(args));
    }

    @Override
    public void receiveEvent(int targetTag, String eventName, WritableMap event) {
        ViewManager manager = managerOfTag.get(targetTag);
        // Maps the native event name to its JS registration name. An event the manager does not
        // export is logged as "dropped <name>", so it still shows up.
        Map<?, ?> type = (Map<?, ?>) manager.getExportedCustomDirectEventTypeConstants().get(eventName);
        Object prop = type == null ? "dropped " + eventName : type.get("registrationName");
        // A null payload gives empty parentheses; a map payload prints as its entries, e.g.
        // "{errorCode=5004}".
        events.add(manager.getName() + " #" + targetTag + " " + prop + "(" + (event == null ? "" : event) + ")");
    }

    @Test
    public void run() throws Exception {
        List<ViewGroup> views = new ArrayList<>();
        for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
            boolean banner = manager instanceof RNTencentAdsBannerManager;
            // Tags follow creation order, 1 to 6. Only the banner gets props (refresh 60 s, a
            // close control); the others run on their defaults.
            views.add(create(manager.getName(), views.size() + 1, banner ? Map.of("refresh", 60, "showClose", true) : Map.of()));
        }
        // Runs the replies that are due now (loads, renders, exposures); a banner reload due after
        // 60 s stays queued.
        ShadowLooper.idleMainLooper();
        for (ViewGroup view : views) {
            if (view.getChildCount() > 0) {
                // Child 0 is the ad a component added; clicking it should log that component's
                // click event.
                view.getChildAt(0).performClick();
            }
        }
        // The second view, tag 2. Its child 0's own child 0 is a close control; the next line logs
        // whether that tap hid the view.
        ViewGroup closed = views.get(1);
        if (closed.getChildCount() > 0) {
            ((ViewGroup) closed.getChildAt(0)).getChildAt(0).performClick();
        }
        events.add(managerOfTag.get(2).getName() + " #2 " + (closed.isShown() ? "shown" : "hidden"));

        for (String method : List.of("show", "showAsPopupWindow")) {
            events.add(method + ":");
            // New callbacks for each method, so each method's calls are logged under its own
            // "show:" or "showAsPopupWindow:" line.
            Callback[] callbacks = {callback("noAdCb"), callback("loadAdCb"), callback("exposureAdCb"), callback("clickAdCb")};
            Class<Callback> type = Callback.class;
            // Reflection needs a public method with exactly four Callback parameters, and it is
            // called on a new module each time.
            RNTencentAdsInterstitialModule.class.getMethod(method, type, type, type, type).invoke(module(), (Object[]) callbacks);
            ShadowLooper.idleMainLooper();
            // If this method showed nothing, this may still be the previous method's popup.
            PopupWindow ad = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
            if (ad != null) {
                ad.getContentView().performClick();
            }
        }
        events.forEach(System.out::println);
    }
}
