/*
 * Registers the library with React Native: createNativeModules gives the interstitial module and
 * createViewManagers the six component managers, which the host keys by getName(). Every call
 * builds new instances and nothing is cached.
 */
package com.evtevo.ads.tencent;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

/** Gives JS the interstitial module and the six ad components. */
public class RNTencentAdsPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fresh module per call, so TencentAdsExample.module() gives each caller its own
        // instance.
        return Arrays.asList(new RNTencentAdsInterstitialModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // TencentAdsExample.run tags the views 1 to 6 in this order.
        return Arrays.asList(
                new RNTencentAdsBannerManager(),
                new RNTencentAdsNativeExpressManager(),
                new RNTencentAdsNativeExpressSimpleManager(),
                new RNTencentAdsImageManager(),
                new RNTencentAdsImageVerticalManager(),
                new RNTencentAdsPostItemManager()
        );
    }
}
