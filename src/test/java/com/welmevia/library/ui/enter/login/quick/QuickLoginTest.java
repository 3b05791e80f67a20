/*
 * Checks quick sign-up against the stub server. A successful sign-up stores the settings and one
 * profile row and reports the offer of an installed partner app. A stopped server leaves the user
 * on the screen with an error and no token.
 */
package com.welmevia.library.ui.enter.login.quick;

import android.content.pm.PackageInfo;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.network.model.response.SettingsWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuickLoginTest extends AppTest {

    @Test
    public void quickSignUpStoresSettingsAndProfileAndReportsInstalledBundleOffers() {
        // The taxi app of offer 101 is installed on this device
        PackageInfo taxi = new PackageInfo();
        taxi.packageName = "ru.example.taxi";
        // Registering the package in Robolectric's package manager makes it visible as installed
        // to the app under test.
        shadowOf(app.getPackageManager()).installPackage(taxi);

        signUp();

        assertEquals(10, Storage.load("settings", SettingsWrapper.Settings.class).getPartnerSignUpBonus());
        assertEquals(1, new DaoMaster(new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getWritableDatabase())
                .newSession().getProfileDao().count());
        String token = new Authentification_(app).getToken();
        // The report comes after sign-up, so the test waits until the server has recorded
        // executions for this token equal to exactly [101], the offer tied to the installed
        // package.
        waitUntil(() -> server.recorded(token).getAsJsonArray("executions").toString().equals("[101]"));
    }

    @Test
    public void aSignUpErrorShowsItsMessageAndStaysOnTheScreen() {
        server.stop();
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        login.findViewById(R.id.start).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // With the server stopped, the error text names the server's port, which sets this toast
        // apart from any other message.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(server.port())));
        assertFalse(login.isFinishing());
        assertNull(new Authentification_(app).getToken());
    }
}
