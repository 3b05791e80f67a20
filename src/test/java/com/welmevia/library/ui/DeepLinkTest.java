/*
 * Tests the deep link activity. Without a stored token it forwards the link to SplashActivity,
 * which keeps the link's host as the install source that sign-up then sends. With a token it goes
 * straight to the offers list.
 */
package com.welmevia.library.ui;

import android.content.Intent;
import android.net.Uri;

import com.welmevia.library.AppTest;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.ui.enter.splash.SplashActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class DeepLinkTest extends AppTest {

    @Test
    public void withoutATokenTheLinksHostBecomesTheInstallSourceThatSignUpSends() {
        // setup runs the full lifecycle, during which the next activity is started.
        Robolectric.buildActivity(YandexMetricaDeepLinkActivity.class, link()).setup();
        Intent splash = nextActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash screen has to run with the forwarded intent for the install source to be
        // stored.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        assertEquals("partner.example", new Authentification_(app).getInstallSource());

        signUp();
        // The sign-up request recorded for the new token carries the host as install_source.
        assertEquals("partner.example", server.recorded(new Authentification_(app).getToken()).get("install_source").getAsString());
    }

    @Test
    public void withATokenItOpensTheOffersList() {
        signUp();
        Robolectric.buildActivity(YandexMetricaDeepLinkActivity.class, link()).setup();
        assertEquals(OffersListActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    private static Intent link() {
        // The host, partner.example, is the part of the link that becomes the install source.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("welmevia://partner.example/offers"));
    }
}
