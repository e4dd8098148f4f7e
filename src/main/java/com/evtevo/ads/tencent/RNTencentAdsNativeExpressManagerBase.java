/*
 * Shared view manager that builds one ExpressADView for each React instance and frees its ad when
 * React drops the view. It passes the view a fixed app id, and each subclass supplies the ad
 * position and size.
 */
package com.evtevo.ads.tencent;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.Map;

public abstract class RNTencentAdsNativeExpressManagerBase extends SimpleViewManager<ExpressADView> {
    protected String getAdsId() {
        return null;
    }
    /**
     * With these defaults, a subclass that does not override the size gets 1280 by 720.
     */
    protected int getAdsWidth() {
        return 640 * 2;
    }
    protected int getAdsHeight() {
        return 360 * 2;
    }

    @Override
    public ExpressADView createViewInstance(ThemedReactContext themedReactContext) {
        return new ExpressADView(themedReactContext, "YOUR_TENCENT_APP_ID", this.getAdsId(), this.getAdsWidth(), this.getAdsHeight());
    }

    @Override
    public void onDropViewInstance(ExpressADView view) {
        view.destroy();
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Maps each event name that ExpressADView sends to the JavaScript prop of the same name,
        // so the names on both sides must match.
        return MapBuilder.of(
                "onNoAd", MapBuilder.of("registrationName", "onNoAd"),
                "onExposureAd", MapBuilder.of("registrationName", "onExposureAd"),
                "onClickAd", MapBuilder.of("registrationName", "onClickAd"),
                "onLoadAd", MapBuilder.of("registrationName", "onLoadAd")
        );
    }
}
