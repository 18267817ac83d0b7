// Stand-in for the ad SDK's banner view: NewMainActivity only declares a field of this type.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
