/*
 * Runs the app's first start under Robolectric against the test server that AppTest starts. It
 * checks that the injection component is the Dagger-built one and the same object Components
 * returns, that the splash, once its permission request is granted, opens the tutorial after
 * filling the levels and FAQ questions tables, and that quick sign-up stores a token and opens the
 * promo code screen.
 */
package com.welmevia.library;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.DaoSession;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.injection.DaggerApplicationComponent;
import com.welmevia.library.ui.enter.promo.PromoCodeActivity;
import com.welmevia.library.ui.enter.splash.SplashActivity;
import com.welmevia.library.ui.enter.tutorial.TutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void theAppComesUpAndTheSplashLoadsLevelsAndFaqIntoTheDatabase() {
        assertTrue(BonusApplication.injectionComponent instanceof DaggerApplicationComponent);
        assertTrue(Components.get() == BonusApplication.injectionComponent);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash requests a permission as it starts; answering its last request with a grant
        // lets it go on, as a tap on the system dialog would.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(TutorialActivity.class.getName(), nextActivity().getComponent().getClassName());
        // A new session on the same database file reads back what the splash wrote.
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getWritableDatabase()).newSession();
        assertTrue(session.getUserLevelDao().count() > 0);
        assertTrue(session.getQuestionDao().count() > 0);
    }

    @Test
    public void quickSignUpStoresTheTokenAndOpensThePromoScreen() {
        assertEquals(PromoCodeActivity.class.getName(), signUp().getComponent().getClassName());
        assertTrue(new Authentification_(app).getToken() != null);
    }
}
