// Stand-in for the Tencent ad SDK.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
