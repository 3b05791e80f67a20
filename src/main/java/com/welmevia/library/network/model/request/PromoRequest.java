/*
 * Request body that places the constructor's argument under promo_code inside a user object.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class PromoRequest {
    //{"user":{"promo_code":"123456"}}

    @SerializedName("user")
    private final User user;

    public PromoRequest(String promo) {
        user = new User(promo);
    }

    /**
     * Private, so the code can only be set through the PromoRequest constructor.
     */
    private static class User {
        @SerializedName("promo_code")
        private final String promoCode;


        public User(String promoCode) {
            this.promoCode = promoCode;
        }
    }
}
