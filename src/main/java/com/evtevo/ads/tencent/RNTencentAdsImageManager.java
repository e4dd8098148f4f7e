/*
 * Registers the ad view under the React name RCTTencentAdsImage, with its own ad position and a
 * 1280 by 760 size.
 */
package com.evtevo.ads.tencent;

public class RNTencentAdsImageManager extends RNTencentAdsNativeExpressManagerBase {
    public static final String REACT_CLASS = "RCTTencentAdsImage";
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public String getAdsId() {
        return "YOUR_IMAGE_AD_POS_ID";
    }

    /**
     * This size replaces the base default of 1280 by 720.
     */
    @Override
    public int getAdsWidth() {
        return 1280;
    }

    @Override
    public int getAdsHeight() {
        return 760;
    }
}
