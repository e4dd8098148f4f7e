// Stand-in for the Tencent ad SDK.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.BlankAd;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    public void loadAD(int count) {
        BlankAd.later(0, () -> {
            // Count comes from gdt.fill here, unlike the SDK, which requests ads over the network.
            int filled = Math.min(count, BlankAd.fill());
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < filled; i++) {
                ads.add(new NativeExpressADView(context, size, listener));
            }
            if (ads.isEmpty()) {
                listener.onNoAD(new AdError(BlankAd.NO_AD, "no ad to show"));
            } else {
                listener.onADLoaded(ads);
            }
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);
        void onADLoaded(List<NativeExpressADView> list);
        void onRenderFail(NativeExpressADView adView);
        void onRenderSuccess(NativeExpressADView adView);
        void onADExposure(NativeExpressADView adView);
        void onADClicked(NativeExpressADView adView);
        void onADClosed(NativeExpressADView adView);
        void onADLeftApplication(NativeExpressADView adView);
        void onADOpenOverlay(NativeExpressADView adView);
        void onADCloseOverlay(NativeExpressADView adView);
    }
}
