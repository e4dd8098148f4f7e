/*
 * Native module whose two JS methods each request and display an interstitial ad, one full-screen
 * and one as a popup window. Both go through createAds, which builds a new ad per call. It
 * registers a listener that displays the ad once it is received and routes SDK callbacks to the
 * four JS callbacks.
 */
package com.evtevo.ads.tencent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;

public class RNTencentAdsInterstitialModule extends ReactContextBaseJavaModule {
    public static final String REACT_CLASS = "TencentAdsInterstitialAndroid";
    /**
     * Kept so that each call can take the activity current at that moment.
     */
    private final ReactApplicationContext reactContext;

    public RNTencentAdsInterstitialModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void show(Callback noAdCb, Callback loadAdCb, Callback exposureAdCb, Callback clickAdCb) {
        createAds(false, noAdCb, loadAdCb, exposureAdCb, clickAdCb);
    }

    @ReactMethod
    public void showAsPopupWindow(Callback noAdCb, Callback loadAdCb, Callback exposureAdCb, Callback clickAdCb) {
        createAds(true, noAdCb, loadAdCb, exposureAdCb, clickAdCb);
    }

    /**
     * Overlapping calls load independent ads, and each ad has its own callbacks and click flag.
     */
    public InterstitialAD createAds(final boolean popup, final Callback noAdCb, final Callback loadAdCb, final Callback exposureAdCb, final Callback clickAdCb) {
        final InterstitialAD ad = new InterstitialAD(reactContext.getCurrentActivity(), "YOUR_TENCENT_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
        ad.setADListener(new AbstractInterstitialADListener() {
            // Per-ad flag, because a React Native callback may be invoked only once.
            private boolean clicked;

            @Override
            public void onNoAD(int errorCode) {
                noAdCb.invoke(errorCode);
            }

            @Override
            public void onADReceive() {
                // Display is requested before loadAdCb fires, so JS hears of the load after
                // showing has begun.
                if (popup) {
                    ad.showAsPopupWindow();
                } else {
                    ad.show();
                }
                loadAdCb.invoke();
            }

            @Override
            public void onADExposure() {
                exposureAdCb.invoke();
            }

            @Override
            public void onADClicked() {
                // Only the first click reaches JS, and later clicks on the same ad are ignored.
                if (!clicked) {
                    clicked = true;
                    clickAdCb.invoke();
                }
            }
        });
        // The listener is set before loading starts, so the callbacks of this load reach it.
        ad.loadAD();
        return ad;
    }
}
