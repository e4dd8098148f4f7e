/*
 * Hosts one ad from the SDK inside a React Native view and reports its lifecycle to JavaScript.
 * Construction starts a load right away, and the SDK then calls back onADLoaded, which keeps one
 * ad at random, frees the rest, then attaches and renders it. Render success, exposure, click and
 * load failure are sent as events tagged with this view's id. Closing hides the view until the
 * next load makes it visible again.
 */
package com.evtevo.ads.tencent;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Random;

public class ExpressADView extends LinearLayout implements NativeExpressAD.NativeExpressADListener {
    private ThemedReactContext context;
    private int width;
    private int height;
    private String appId;
    private String adsId;
    /**
     * The one ad kept from the latest load; it is replaced on each load and freed by destroy.
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    public ExpressADView(ThemedReactContext context, String appId, String adsId, int width, int height) {
        super(context);
        this.context = context;
        this.appId = appId;
        this.adsId = adsId;
        this.width = width;
        this.height = height;
        initAd(appId, adsId, width, height);
    }
    public void initAd(String appId, String adsId, int width, int height) {
        // This view is passed in as listener, so every callback below arrives here, and the size
        // is the one the manager subclass chose.
        this.nativeExpressAD = new NativeExpressAD(context, new ADSize(width, height), appId, adsId, this);
        // Asks for a batch of 5 ads at once; onADLoaded later picks one from whatever list the SDK
        // returns.
        this.nativeExpressAD.loadAD(5);
    }
    /**
     * Does nothing before the first ad arrives; otherwise it frees only the kept ad, since
     * onADLoaded has already freed the others.
     */
    public void destroy() {
        if (this.nativeExpressADView != null) {
            this.nativeExpressADView.destroy();
        }
    }
    @Override
    public void onNoAD(AdError adError) {
        WritableMap event = Arguments.createMap();
        event.putInt("errorCode", adError.getErrorCode());
        event.putString("errorMsg", adError.getErrorMsg());
        // The event names sent here and below must match the keys the manager base exports, or
        // JavaScript gets no callback.
        context.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onNoAd", event);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // An empty list changes nothing and sends no event.
        if (list.size() > 0) {
            if (this.getVisibility() != View.VISIBLE) {
                this.setVisibility(View.VISIBLE);
            }
            if (this.getChildCount() > 0) {
                this.removeAllViews();
            }
            // Frees the ad from an earlier load before the field is overwritten, otherwise that
            // reference would be lost without being freed.
            destroy();
            // Show one of the loaded ads at random
            // The bound is exclusive, so 5 loaded ads give an index from 0 to 4.
            this.nativeExpressADView = list.get(new Random().nextInt(list.size()));
            // The check compares references, so only the chosen instance is kept.
            for (NativeExpressADView unused : list) {
                if (unused != this.nativeExpressADView) {
                    unused.destroy();
                }
            }
            this.addView(this.nativeExpressADView);
            this.nativeExpressADView.render();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i("NativeExressAds", "onRenderSuccess");
        // JavaScript's onLoadAd fires here, after rendering, not when the ads arrive.
        context.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onLoadAd", null);
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i("NativeExressAds", "onADExposure");
        context.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onExposureAd", null);
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i("NativeExressAds", "onADClicked");
        context.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onClickAd", null);
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        // Visibility is set back by the next onADLoaded, and the field still holds the closed ad,
        // so destroy can free it later.
        if (this.getChildCount() > 0) {
            this.removeAllViews();
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Log.i("NativeExressAds", "onADCloseOverlay");
    }
}
