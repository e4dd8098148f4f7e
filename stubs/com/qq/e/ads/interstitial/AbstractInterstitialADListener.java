// Stand-in for the Tencent ad SDK.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {
    public abstract void onNoAD(int errorCode);
    public abstract void onADReceive();
    public abstract void onADExposure();
    public abstract void onADClicked();
}
