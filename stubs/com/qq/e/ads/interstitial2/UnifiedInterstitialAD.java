// Stand-in for the ad SDK's interstitial ad: the ad service is not rebuilt here, so it never holds
// an ad. NewMainActivity calls these members only on an ad it has received, which never happens.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public class UnifiedInterstitialAD {
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    /**
     * Does nothing, unlike the SDK, which shows the loaded ad.
     */
    public void show() {
    }

    public void destroy() {
    }

    public int getAdPatternType() {
        return 0;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, String> getExt() {
        return null;
    }
}
