/*
 * Keeps the login body shape, passing the email and a null password.
 */
package com.welmevia.library.network.model.request;

public class ResetPasswordRequest extends LoginRequest {

    public ResetPasswordRequest(String mail) {
        super(mail, null);
    }

}
