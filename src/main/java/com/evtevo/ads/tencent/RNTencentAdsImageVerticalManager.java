/*
 * Registers the ad view under the React name RCTTencentAdsImageVertical, with its own ad position
 * and a portrait size.
 */
package com.evtevo.ads.tencent;

public class RNTencentAdsImageVerticalManager extends RNTencentAdsNativeExpressManagerBase {
    public static final String REACT_CLASS = "RCTTencentAdsImageVertical";
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public String getAdsId() {
        return "YOUR_IMAGE_VERTICAL_AD_POS_ID";
    }

    /**
     * A width of 800 and a height of 1200 give a 2:3 portrait shape.
     */
    @Override
    public int getAdsWidth() {
        return 800;
    }

    @Override
    public int getAdsHeight() {
        return 1200;
    }
}
