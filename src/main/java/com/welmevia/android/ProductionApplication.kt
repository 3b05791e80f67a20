/*
 * Fills the shared Configuration instance with the build's identifiers, the rewards host and the
 * ad network ids when this Application subclass is first loaded.
 */
package com.welmevia.android

import com.welmevia.library.BonusApplication
import com.welmevia.library.Configuration

class ProductionApplication : BonusApplication() {

    companion object {
        /**
         * Runs once per process during class initialization, so these values are set before any
         * instance of this class is constructed.
         */
        init {
            // Sets fields on the single shared Configuration object; most values come from
            // BuildConfig, which is generated per build.
            with(Configuration.getInstance()) {
                // Application id
                applicationId = BuildConfig.APPLICATION_ID

                // Version name
                versionName = BuildConfig.VERSION_NAME

                // Version code
                versionCode = BuildConfig.VERSION_CODE

                // Host
                host = "https://www.rewards-portal.example/"

                // Ad networks
                // AdColony
                adColonyZoneId = BuildConfig.adColonyZoneId

                // Fyber
                fyberAppId = BuildConfig.fyberAppId

                // NativeX
                nativeXAppId = BuildConfig.nativeXAppId

                // SuperSonic
                superSonicAppId = BuildConfig.supersonicAppId

                // Unity Ads
                unityAdsAppId = "YOUR_UNITY_ADS_APP_ID"

                // Vungle
                vungleApplicationId = "YOUR_VUNGLE_APPLICATION_ID"
            }
        }
    }
}
