/*
 * Entry point for deep links. It reports an app open to Yandex Metrica, then sends logged-in users
 * to the offer list and everyone else to the splash screen, and finishes itself.
 */
package com.welmevia.library.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.ui.enter.splash.SplashActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.skeleton.BaseActivity;
import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class YandexMetricaDeepLinkActivity extends BaseActivity {

    @Inject
    Authentification_ authentification;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected first, because the token check below reads this field.
        BonusApplication.injectionComponent.inject(this);

        super.onCreate(savedInstanceState);

        // Runs only on a fresh start, so a recreation after a configuration change isn't counted
        // as another open.
        if (savedInstanceState == null) {
            YandexMetrica.reportAppOpen(this);
        }

        // A non-empty stored token skips the splash screen; otherwise the host of the deep-link
        // URI is passed to the splash screen.
        startActivity(StringUtils.isNotEmpty(authentification.getToken()) ? OffersListActivity.intent(this) : SplashActivity.intent(this, getIntent().getData()
                .getHost()));
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YandexMetrica.reportAppOpen(this);
    }
}
