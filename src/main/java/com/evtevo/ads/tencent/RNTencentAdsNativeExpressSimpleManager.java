/*
 * Registers the ad view under the React name RCTTencentAdsNativeExpressSimple, with its own ad
 * position and a strip-shaped size.
 */
package com.evtevo.ads.tencent;

public class RNTencentAdsNativeExpressSimpleManager extends RNTencentAdsNativeExpressManagerBase {
    public static final String REACT_CLASS = "RCTTencentAdsNativeExpressSimple";
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public String getAdsId() {
        return "YOUR_NATIVE_EXPRESS_SIMPLE_AD_POS_ID";
    }

    /**
     * A size of 600 by 100 gives a 6:1 banner-like strip.
     */
    @Override
    public int getAdsWidth() {
        return 600;
    }

    @Override
    public int getAdsHeight() {
        return 100;
    }
}
