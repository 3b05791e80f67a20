/*
 * Robolectric tests for the profile screen. openProfile signs a user in or up, builds
 * ProfileBrowserActivity into the shared activity field and waits for the level pager to fill; the
 * tests then read fields through text and icon. They check that edits reach the server only when
 * valid and that the level pager follows the arrow buttons. They also check that social accounts
 * link through their login activities and that, with no profile, typed fields clear and no login
 * starts.
 */
package com.welmevia.library.ui.main.profile.browser;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.ui.main.profile.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileBrowserTest extends AppTest {

    /**
     * Set by openProfile or by a test itself; text, icon and pager all read from it, so it must be
     * built before they are called.
     */
    private ProfileBrowserActivity activity;

    /** Opens the profile once the levels are loaded and the user is signed in (null: signed up). */
    private void openProfile(String email) {
        splash();
        if (email == null) {
            signUp();
        } else {
            signIn(email, "qwerty123");
        }
        activity = Robolectric.buildActivity(ProfileBrowserActivity.class).setup().get();
        // The pager has pages only once the levels are loaded, and the tests that step through it
        // rely on this wait.
        waitUntil(() -> pager().getAdapter().getCount() > 0);
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.pager);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // Gives the resource id the image's drawable was created from, which tells the enabled and
        // disabled social icons apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theProfileShowsTheUserEditsAndSavesAndOpensOnTheUsersLevel() throws Exception {
        openProfile("ivan@example.ru");
        assertEquals("Иван Петров", text(R.id.name_field));
        assertEquals("ivan@example.ru", text(R.id.mail_field));
        assertEquals("+7 (900) 123-45-67", text(R.id.phone_field));
        assertFalse(activity.findViewById(R.id.phone_field).isEnabled());
        assertEquals("Уровень 1: Новичок", text(R.id.level));

        // The pager opens on page 0. Each next tap moves one page forward and each prev tap one
        // page back, so two nexts and a prev end on page 1.
        assertEquals(0, pager().getCurrentItem());
        activity.findViewById(R.id.next_level).performClick();
        activity.findViewById(R.id.next_level).performClick();
        assertEquals(2, pager().getCurrentItem());
        activity.findViewById(R.id.prev_level).performClick();
        assertEquals(1, pager().getCurrentItem());

        View save = activity.findViewById(R.id.save);
        // Save is disabled before any edit. After the click, waiting for it to be disabled again
        // marks the save as done, and only then is the server's copy of the user read.
        assertFalse(save.isEnabled());
        ((EditText) activity.findViewById(R.id.name_field)).setText("Иван Сидоров");
        ((EditText) activity.findViewById(R.id.mail_field)).setText("sidorov@example.ru");
        save.performClick();
        waitUntil(() -> !save.isEnabled());
        JsonObject user = serverGet("api/v1/my").getAsJsonObject("user");
        assertEquals("Иван Сидоров", user.get("name").getAsString());
        assertEquals("sidorov@example.ru", user.get("email").getAsString());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void facebookAndVkAreLinkedThroughTheirLoginScreens() throws Exception {
        openProfile(null);
        assertEquals(R.drawable.profile_social_icon_fb_disabled, icon(R.id.btn_fb));
        // A cancelled login links nothing and, for VK, shows no error dialog.
        activity.findViewById(R.id.btn_fb).performClick();
        // receiveResult hands the login activity's result back to the profile as if that activity
        // had finished.
        shadowOf(activity).receiveResult(nextActivity(), Activity.RESULT_CANCELED, null);
        activity.findViewById(R.id.btn_vk).performClick();
        shadowOf(activity).receiveResult(nextActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog));
        assertEquals(0, serverGet("api/v1/my").getAsJsonObject("user").getAsJsonArray("auth_services").size());

        activity.findViewById(R.id.btn_fb).performClick();
        Intent facebook = nextActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        // An OK result with no data links the service here, and the icon switching to its enabled
        // drawable shows that the link was made.
        shadowOf(activity).receiveResult(facebook, Activity.RESULT_OK, null);
        waitUntil(() -> icon(R.id.btn_fb) == R.drawable.profile_social_icon_fb_enabled);

        activity.findViewById(R.id.btn_vk).performClick();
        Intent vk = nextActivity();
        assertEquals("com.vk.sdk.VKServiceActivity", vk.getComponent().getClassName());
        shadowOf(activity).receiveResult(vk, Activity.RESULT_OK, null);
        waitUntil(() -> icon(R.id.btn_vk) == R.drawable.profile_social_icon_vk_enabled);
        assertEquals(2, serverGet("api/v1/my").getAsJsonObject("user").getAsJsonArray("auth_services").size());

        // A linked service starts no second login.
        activity.findViewById(R.id.btn_fb).performClick();
        activity.findViewById(R.id.btn_vk).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void confirmingNeedsAPhoneAndARefusedSaveKeepsSaveEnabled() throws Exception {
        openProfile(null);
        // A signed-up profile has no phone, so confirming shows a toast and starts no activity.
        activity.findViewById(R.id.confirm_phone_button).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Укажите номер телефона в профиле", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        View save = activity.findViewById(R.id.save);
        ((EditText) activity.findViewById(R.id.mail_field)).setText("not-an-address");
        // Toasts are reset so the wait sees this save's refusal, not the earlier phone toast; save
        // stays enabled afterwards so the user can try again.
        ShadowToast.reset();
        save.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Неверный формат e-mail", ShadowToast.getTextOfLatestToast());
        assertTrue(save.isEnabled());

        ((EditText) activity.findViewById(R.id.mail_field)).setText("petr@example.ru");
        ((EditText) activity.findViewById(R.id.phone_field)).setText("9161234567");
        // The ten digits typed are stored on the server in the formatted +7 form checked below.
        save.performClick();
        waitUntil(() -> !save.isEnabled());
        JsonObject user = serverGet("api/v1/my").getAsJsonObject("user");
        assertEquals("petr@example.ru", user.get("email").getAsString());
        assertEquals("+7 (916) 123-45-67", user.get("phone").getAsString());
    }

    @Test
    public void beforeTheProfileIsThereMailAndNameClearAndNoSignInStarts() {
        signUp();
        loseTheProfile();
        activity = Robolectric.buildActivity(ProfileBrowserActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mail_field)).setText("ivan@example.ru");
        ((EditText) activity.findViewById(R.id.name_field)).setText("Иван");
        // With no profile, the status icons clear their fields, and the social buttons below start
        // nothing.
        activity.findViewById(R.id.mail_status_icon).performClick();
        activity.findViewById(R.id.name_status_icon).performClick();
        assertEquals("", text(R.id.mail_field));
        assertEquals("", text(R.id.name_field));
        activity.findViewById(R.id.btn_fb).performClick();
        activity.findViewById(R.id.btn_vk).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
