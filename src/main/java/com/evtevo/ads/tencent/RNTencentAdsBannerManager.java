/*
 * Exposes an SDK banner view to React Native as the native component RCTTencentAdsBanner. Each
 * created view gets a listener that turns SDK callbacks into direct events addressed to that
 * view's React tag, and it starts loading at once. The event names sent by the listener must match
 * the keys of the exported direct-event map, or JS handlers never see them. The props refresh and
 * showClose are forwarded to the view, and dropping the view destroys it.
 */
package com.evtevo.ads.tencent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.util.Map;

public class RNTencentAdsBannerManager extends SimpleViewManager<BannerView> {
    public static final String REACT_CLASS = "RCTTencentAdsBanner";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public BannerView createViewInstance(final ThemedReactContext context) {
        // Built from the current activity rather than the themed context, with the standard banner
        // size and literal app and placement IDs.
        final BannerView view = new BannerView(context.getCurrentActivity(), ADSize.BANNER, "YOUR_TENCENT_APP_ID", "YOUR_BANNER_POS_ID");
        view.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(int errorCode) {
                // The error code is wrapped in a map so that JS reads it as nativeEvent.errorCode
                // in the onNoAd handler.
                WritableMap event = Arguments.createMap();
                event.putInt("errorCode", errorCode);
                // view.getId() is read when the callback runs, so it returns the React tag that
                // the UI manager assigned after creation.
                context
                        .getJSModule(RCTEventEmitter.class)
                        .receiveEvent(view.getId(), "onNoAd", event);
            }

            @Override
            public void onADReceiv() {
                context
                        .getJSModule(RCTEventEmitter.class)
                        .receiveEvent(view.getId(), "onLoadAd", null);
            }

            @Override
            public void onADExposure() {
                context
                        .getJSModule(RCTEventEmitter.class)
                        .receiveEvent(view.getId(), "onExposureAd", null);
            }

            @Override
            public void onADClicked() {
                context
                        .getJSModule(RCTEventEmitter.class)
                        .receiveEvent(view.getId(), "onClickAd", null);
            }

        });
        // Loading begins as soon as the view is built, before React applies props such as refresh.
        view.loadAD();
        return view;
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Each registrationName equals its event name, so the JS props are onNoAd, onExposureAd,
        // onClickAd and onLoadAd.
        return MapBuilder.of(
                "onNoAd", MapBuilder.of("registrationName", "onNoAd"),
                "onExposureAd", MapBuilder.of("registrationName", "onExposureAd"),
                "onClickAd", MapBuilder.of("registrationName", "onClickAd"),
                "onLoadAd", MapBuilder.of("registrationName", "onLoadAd")
        );
    }

    @Override
    public void onDropViewInstance(BannerView view) {
        // Releases the SDK view when React unmounts the component.
        view.destroy();
    }

    /**
     * The default of 30 is applied when JS omits or clears the prop.
     */
    @ReactProp(name = "refresh", defaultInt = 30)
    public void setRefresh(BannerView view, int refresh) {
        view.setRefresh(refresh);
    }

    @ReactProp(name = "showClose", defaultBoolean = false)
    public void setShowClose(BannerView view, boolean showClose) {
        view.setShowClose(showClose);
    }
}
