// Stand-in for the Tencent ad SDK.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int errorCode);
    public abstract void onADReceiv();
    public abstract void onADExposure();
    public abstract void onADClicked();
}
