/*
 * Registers the ad view under the React name RCTTencentAdsPostItem, with its own ad position id.
 */
package com.evtevo.ads.tencent;

public class RNTencentAdsPostItemManager extends RNTencentAdsNativeExpressManagerBase {
    public static final String REACT_CLASS = "RCTTencentAdsPostItem";
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public String getAdsId() {
        return "YOUR_POST_ITEM_AD_POS_ID";
    }

    /**
     * This 1280 by 720 size matches the base default, so the overrides only restate it.
     */
    @Override
    public int getAdsWidth() {
        return 1280;
    }

    @Override
    public int getAdsHeight() {
        return 720;
    }
}
