// Stand-in for the Tencent ad SDK.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.BlankAd;

/** Loads again every refresh seconds (0, the default here: never); showClose adds a control that hides it. */
public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;
    private int refresh;
    private boolean showClose;
    private boolean destroyed;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void destroy() {
        destroyed = true;
    }

    public void loadAD() {
        BlankAd.later(0, () -> {
            if (destroyed) {
                return;
            }
            // Fill comes from gdt.fill here, unlike the SDK, which requests ads over the network.
            if (BlankAd.fill() == 0) {
                listener.onNoAD(BlankAd.NO_AD);
                return;
            }
            BlankAd ad = new BlankAd(getContext(), listener::onADExposure, listener::onADClicked);
            if (showClose) {
                ad.addClose(() -> setVisibility(GONE));
            }
            removeAllViews();
            addView(ad);
            listener.onADReceiv();
            ad.show();
            if (refresh > 0) {
                BlankAd.later(refresh * 1000L, this::loadAD);
            }
        });
    }
}
