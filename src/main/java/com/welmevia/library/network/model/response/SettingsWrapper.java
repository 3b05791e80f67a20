/*
 * Unwraps the settings object of a JSON response into a nested static Settings that holds the
 * partner sign-up bonus.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

public class SettingsWrapper {
    @SerializedName("settings")
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {

        @SerializedName("partner_sign_up_bonus")
        private int partnerSignUpBonus;

        public int getPartnerSignUpBonus() {
            return partnerSignUpBonus;
        }
    }
}
