/*
 * Tests the settings screen of a signed-in user against the test server. The notification switches
 * mirror the profile, and a changed switch reaches the server and the local database only once the
 * screen is left. The buttons start the browser, FAQ and licence screens, and signing out with the
 * server stopped still clears the local profile and token. open signs in and waits for the account
 * label before a test touches the screen. stored reads the profile row straight from the greenDAO
 * database, bypassing the app's objects.
 */
package com.welmevia.library.ui.main.profile.settings;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.main.profile.faq.list.FaqListActivity;
import com.welmevia.library.ui.main.profile.license.LicenseActivity;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    private SettingsActivity activity;
    private DaoMaster database;

    private void open() {
        signIn("ivan@example.ru", "qwerty123");
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Waits for the label to get text, which the later assertions on the switches rely on.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.enter_as)).length() > 0);
    }

    private CheckBox check(int id) {
        return activity.findViewById(id);
    }

    /** The profile row as the database holds it now. */
    private Profile stored() {
        // The DaoMaster is opened on first use and reused by later calls within the same test.
        if (database == null) {
            database = new DaoMaster(new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getReadableDatabase());
        }
        // IdentityScopeType.None makes every query read the row afresh instead of returning an
        // object cached by an earlier session. unique gives null when no profile row exists, which
        // the exit test relies on.
        return database.newSession(IdentityScopeType.None).getProfileDao().queryBuilder().unique();
    }

    @Test
    public void theSwitchesShowTheProfileAndAChangeIsSavedWhenLeaving() throws Exception {
        open();
        assertEquals("ivan@example.ru", ((TextView) activity.findViewById(R.id.enter_as)).getText().toString());
        assertTrue(check(R.id.show_push).isChecked());
        assertTrue(check(R.id.push_sound).isChecked());

        // Turns sound off; the server must still report it on until the screen is left.
        check(R.id.push_sound).performClick();
        assertTrue(serverGet("api/v1/my").getAsJsonObject("user").get("notify_sound").getAsBoolean());
        // Leaving the screen is what sends the change, so the local row is then polled until sound
        // reads false.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        waitUntil(() -> !stored().isWithSoundNotification());
        JsonObject user = serverGet("api/v1/my").getAsJsonObject("user");
        assertFalse(user.get("notify_sound").getAsBoolean());
        // Changing only the sound must leave the general notification flag on.
        assertTrue(user.get("notify").getAsBoolean());
    }

    @Test
    public void theButtonsOpenTheWebCabinetFaqAndLicence() {
        open();
        activity.findViewById(R.id.web_cab).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.rewards-portal.example/cabinet"), browser.getData());

        activity.findViewById(R.id.faq).performClick();
        assertEquals(FaqListActivity.class.getName(), nextActivity().getComponent().getClassName());
        activity.findViewById(R.id.license).performClick();
        assertEquals(LicenseActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void exitOfflineStillWipesTheAccountFromThePhone() {
        signIn("ivan@example.ru", "qwerty123");
        // The server is stopped before the screen opens, so exit must complete with no answer from
        // it.
        server.stop();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.exit).performClick();
        assertEquals(QuickLoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        // A null result means no profile row remains in the database.
        assertNull(stored());
        assertTrue(StringUtils.isEmpty(new Authentification_(app).getToken()));
    }
}
