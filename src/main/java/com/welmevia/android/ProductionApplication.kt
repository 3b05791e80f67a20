package com.welmevia.android

import com.welmevia.library.BonusApplication
import com.welmevia.library.Configuration

class ProductionApplication : BonusApplication() {

    companion object {
        /**
         * Runs once, when ProductionApplication is first initialized and before any instance is
         * constructed, so instance code always sees these values.
         */
        init {
            // Every setting below is assigned on the object returned by
            // Configuration.getInstance().
            with(Configuration.getInstance()) {
                // Application id
                applicationId = "ru.welmevia.android"

                // Version name
                versionName = "3.0.22"

                // Version code
                versionCode = 3220

                // Host
                host = "https://www.rewards-portal.example/"

                // Ad networks
                // AdColony
                adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID"

                // Fyber
                fyberAppId = "YOUR_FYBER_APP_ID"

                // NativeX
                nativeXAppId = "YOUR_NATIVEX_APP_ID"

                // SuperSonic
                superSonicAppId = "YOUR_SUPERSONIC_APP_ID"

                // Unity Ads
                unityAdsAppId = "YOUR_UNITY_ADS_APP_ID"

                // Vungle
                vungleApplicationId = "YOUR_VUNGLE_APPLICATION_ID"
            }
        }
    }
}
