// Stand-in for the Tencent ad SDK.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.qq.e.comm.BlankAd;

/** The ad fills the window on show(), or sits in a popup; its Close control dismisses it. */
public class InterstitialAD {
    private final Activity activity;
    private AbstractInterstitialADListener listener;
    private BlankAd ad;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        BlankAd.later(0, () -> {
            // Fill comes from gdt.fill here, unlike the SDK, which requests ads over the network.
            if (BlankAd.fill() == 0) {
                listener.onNoAD(BlankAd.NO_AD);
                return;
            }
            ad = new BlankAd(activity, listener::onADExposure, listener::onADClicked);
            listener.onADReceive();
        });
    }

    public void show() {
        showIn(new PopupWindow(ad, -1, -1));
    }

    public void showAsPopupWindow() {
        showIn(new PopupWindow(ad, 600, 600));
    }

    private void showIn(PopupWindow window) {
        ad.addClose(window::dismiss);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ad.show();
    }
}
