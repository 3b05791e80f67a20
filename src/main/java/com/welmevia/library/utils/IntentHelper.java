package com.welmevia.library.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentHelper {

    /**
     * A plain-text mail to the given addresses, for a mail app to send. A null text leaves the body
     * empty.
     */
    public static Intent sendTextEmail(String text, String subject, String[] addresses) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, addresses)
                .putExtra(Intent.EXTRA_SUBJECT, subject);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }
}
