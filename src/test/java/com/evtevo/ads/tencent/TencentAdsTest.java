/*
 * Checks, under Robolectric, what JS would receive from each component and from the interstitial
 * module, by reading TencentAdsExample's event log. Ads arrive as replies posted to the main
 * looper, so each test idles the looper before asserting, or uses idleFor to move the clock on for
 * refreshes. Setting gdt.fill to 0 makes every request come back empty.
 */
package com.evtevo.ads.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TencentAdsTest {
    /**
     * JUnit builds a new instance per test, so each test starts with its own activity and an empty
     * log.
     */
    private final TencentAdsExample app = new TencentAdsExample();

    @After
    public void fillAgain() {
        // Without this, a 0 fill would carry into later tests; unset, the fill is 5.
        System.clearProperty("gdt.fill");
    }

    @Test
    public void registersTheModuleAndTheSixViewManagersUnderTheirJsNames() {
        assertEquals("TencentAdsInterstitialAndroid", app.module().getName());
        assertEquals(Set.of("RCTTencentAdsBanner", "RCTTencentAdsNativeExpress", "RCTTencentAdsNativeExpressSimple",
                "RCTTencentAdsImage", "RCTTencentAdsImageVertical", "RCTTencentAdsPostItem"), app.managers.keySet());
    }

    @Test
    public void bannerSendsItsEventsOnItsTagUntilDropped() throws Exception {
        // Tag 7, so each expected line reads "#7"; with no props the banner uses its default
        // refresh.
        ViewGroup banner = app.create("RCTTencentAdsBanner", 7, Map.of());
        ShadowLooper.idleMainLooper();
        banner.getChildAt(0).performClick();
        app.managers.get("RCTTencentAdsBanner").onDropViewInstance(banner);
        // 30 s covers the unset refresh period (see the next test), so a reload would show up here
        // if dropping did not stop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("RCTTencentAdsBanner #7 onLoadAd()", "RCTTencentAdsBanner #7 onExposureAd()",
                "RCTTencentAdsBanner #7 onClickAd()"), app.events);
    }

    @Test
    public void bannerPropsReachTheBannerWithTheirDefaultsWhenUnset() throws Exception {
        // Refresh 10 s against the unset default. After clear(), the clock moves 10 s, then 29 s,
        // then 1 s: tag 1 has reloaded by 10 s, and tag 2 has not by 29 s but has by 30 s.
        ViewGroup set = app.create("RCTTencentAdsBanner", 1, Map.of("refresh", 10, "showClose", true));
        ViewGroup unset = app.create("RCTTencentAdsBanner", 2, Map.of());
        ShadowLooper.idleMainLooper();
        app.events.clear();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(10));
        assertTrue(app.events.contains("RCTTencentAdsBanner #1 onLoadAd()"));
        looper.idleFor(Duration.ofSeconds(19));
        assertFalse(app.events.contains("RCTTencentAdsBanner #2 onLoadAd()"));
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue(app.events.contains("RCTTencentAdsBanner #2 onLoadAd()"));

        // Without showClose the ad holds no close control; with it, tapping the control hides the
        // whole component view.
        assertEquals(0, ((ViewGroup) unset.getChildAt(0)).getChildCount());
        ((ViewGroup) set.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(View.GONE, set.getVisibility());
    }

    @Test
    public void eachNativeExpressComponentAsksForItsOwnSize() throws Exception {
        // Expected width x height of each ad's layout params. Every pass reuses tag 1, which is
        // fine because managerOfTag keeps only the latest manager.
        Map<String, String> sizes = Map.of("RCTTencentAdsNativeExpress", "640x360", "RCTTencentAdsNativeExpressSimple", "600x100",
                "RCTTencentAdsImage", "1280x760", "RCTTencentAdsImageVertical", "800x1200", "RCTTencentAdsPostItem", "1280x720");
        for (String component : sizes.keySet()) {
            ViewGroup view = app.create(component, 1, Map.of());
            ShadowLooper.idleMainLooper();
            ViewGroup.LayoutParams ad = view.getChildAt(0).getLayoutParams();
            assertEquals(component, sizes.get(component), ad.width + "x" + ad.height);
        }
    }

    @Test
    public void nativeExpressShowsOneRenderedAdReplacesItHidesWhenClosedAndEndsWhenDropped() throws Exception {
        // The NativeExpress component must create an ExpressADView.
        ExpressADView view = (ExpressADView) app.create("RCTTencentAdsNativeExpress", 3, Map.of());
        ShadowLooper.idleMainLooper();
        assertEquals(1, view.getChildCount());
        View first = view.getChildAt(0);
        first.performClick();
        assertEquals(List.of("RCTTencentAdsNativeExpress #3 onLoadAd()", "RCTTencentAdsNativeExpress #3 onExposureAd()",
                "RCTTencentAdsNativeExpress #3 onClickAd()"), app.events);

        // A second request replaces the shown ad; after it, the first ad's clicks no longer reach
        // the log.
        view.initAd(null, null, 640, 360);
        ShadowLooper.idleMainLooper();
        app.events.clear();
        first.performClick();
        assertEquals(List.of(), app.events);

        ViewGroup second = (ViewGroup) view.getChildAt(0);
        // Taps the new ad's close control, then feeds an empty load. The view ends empty and GONE,
        // and neither step logs an event.
        second.getChildAt(0).performClick();
        view.onADLoaded(List.of());
        assertEquals(0, view.getChildCount());
        assertEquals(View.GONE, view.getVisibility());
        app.managers.get("RCTTencentAdsNativeExpress").onDropViewInstance(view);
        // Once dropped, even the current ad's clicks send nothing.
        second.performClick();
        assertEquals(List.of(), app.events);
    }

    @Test
    public void noAdReachesJsWithItsError() throws Exception {
        // No ad for any request: the banner reports only the code, the image component also
        // reports the message, and the module's noAdCb gets the code. Replies are posted with no
        // delay and run in request order.
        System.setProperty("gdt.fill", "0");
        app.create("RCTTencentAdsBanner", 1, Map.of());
        app.create("RCTTencentAdsImage", 2, Map.of());
        // The exposure and click callbacks may be null here, because no ad ever shows.
        app.module().show(app.callback("noAdCb"), app.callback("loadAdCb"), null, null);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("RCTTencentAdsBanner #1 onNoAd({errorCode=5004})",
                "RCTTencentAdsImage #2 onNoAd({errorCode=5004, errorMsg=no ad to show})", "noAdCb[5004]"), app.events);
    }

    @Test
    public void interstitialShowsFullScreenOrAsPopupThenCallsEachCallbackOnce() {
        // show() opens a popup at MATCH_PARENT width and showAsPopupWindow() one 600 wide. Two
        // taps each still give one clickAdCb, so each callback runs once per show.
        app.module().show(app.callback("noAdCb"), app.callback("loadAdCb"), app.callback("exposureAdCb"), app.callback("clickAdCb"));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, tapTwice().getWidth());
        app.module().showAsPopupWindow(app.callback("noAdCb"), app.callback("loadAdCb"), app.callback("exposureAdCb"), app.callback("clickAdCb"));
        assertEquals(600, tapTwice().getWidth());
        assertEquals(List.of("loadAdCb[]", "exposureAdCb[]", "clickAdCb[]", "loadAdCb[]", "exposureAdCb[]", "clickAdCb[]"), app.events);
    }

    private PopupWindow tapTwice() {
        // Lets the posted load and exposure replies run first, so the popup exists.
        ShadowLooper.idleMainLooper();
        PopupWindow ad = shadowOf(app.activity.getApplication()).getLatestPopupWindow();
        ad.getContentView().performClick();
        ad.getContentView().performClick();
        return ad;
    }
}
