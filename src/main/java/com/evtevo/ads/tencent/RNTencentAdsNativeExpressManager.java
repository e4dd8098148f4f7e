/*
 * Registers the ad view under the React name RCTTencentAdsNativeExpress, with its own ad position
 * id.
 */
package com.evtevo.ads.tencent;

public class RNTencentAdsNativeExpressManager extends RNTencentAdsNativeExpressManagerBase {
    public static final String REACT_CLASS = "RCTTencentAdsNativeExpress";
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public String getAdsId() {
        return "YOUR_NATIVE_EXPRESS_AD_POS_ID";
    }

    /**
     * A size of 640 by 360 is half the base default of 1280 by 720.
     */
    @Override
    public int getAdsWidth() {
        return 640;
    }

    @Override
    public int getAdsHeight() {
        return 360;
    }
}
