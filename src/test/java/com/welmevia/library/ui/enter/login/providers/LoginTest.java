/*
 * Drives the email sign-in screen under Robolectric: reaching it from quick sign-up, local field
 * checks, a server refusal, the password-reset letter, the link back to quick sign-up, and the VK,
 * Google and Facebook sign-ins. A sign-in counts as successful when the offers list is the next
 * started activity and Authentification_ holds a token. It counts as failed when a field shows an
 * error, a toast appears or the token stays null. The enter and forgot helpers fill fields and
 * click, so they need a screen already built with setup().
 */
package com.welmevia.library.ui.enter.login.providers;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void anExistingUserSignsInWithMailAndPassword() {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // The existing-user link must start LoginActivity, and that started intent is then used to
        // build the login screen, so the screen receives the same extras it would get in the app.
        quick.findViewById(R.id.existed_user).performClick();
        Intent intent = nextActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        enter(login, "ivan@example.ru", "qwerty123");
        assertEquals(OffersListActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertNotNull(new Authentification_(app).getToken());
    }

    @Test
    public void mailAndPasswordAreCheckedHereAndThenByTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mail = login.findViewById(R.id.login);
        EditText password = login.findViewById(R.id.password);

        // These two inputs are expected to fail the screen's own checks, and each sets an error on
        // its field instead of reaching the server.
        enter(login, "ivan@example", "qwerty123");
        assertEquals(login.getString(R.string.wrong_mail), String.valueOf(mail.getError()));
        enter(login, "ivan@example.ru", "");
        assertEquals(login.getString(R.string.input_password), String.valueOf(password.getError()));

        String refused = login.getString(R.string.wrong_mail_or_password);
        enter(login, "ivan@example.ru", "wrong");
        // A well-formed mail with a wrong password passes the local checks, so only the server's
        // refusal toast can end this wait, and the null token shows nothing was stored.
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(new Authentification_(app).getToken());
    }

    @Test
    public void forgotPasswordSendsTheLetterOrSaysItFailed() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        forgot(login, "ivan@example.ru");
        String sent = login.getString(R.string.password_repair_letter_was_sent);
        waitUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        forgot(login, "nobody@example.ru");
        String failed = login.getString(R.string.reset_password_caption_failed);
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noAccountGoesBackToQuickSignUp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.have_not_account).performClick();
        assertEquals(QuickLoginActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void vkGoogleAndFacebookSignInThroughTheServersQuickAuth() {
        Intent picked = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ivan@gmail.com");
        int[] buttons = {R.id.enter_button_vk, R.id.enter_button_google, R.id.enter_button_fb};
        for (int button : buttons) {
            // Clearing the token before every button makes the later assertNotNull prove that this
            // button's sign-in stored it, not an earlier pass of the loop.
            new Authentification_(app).setToken(null);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(button).performClick();
            // The provider's screen (or Google's account picker) answers for result
            Intent provider = shadowOf(login).getNextStartedActivity();
            // Only the Google button reads an account name from its result, so it gets the picked
            // intent, while VK and Facebook get an empty one.
            shadowOf(login).receiveResult(provider, Activity.RESULT_OK, button == R.id.enter_button_google ? picked : new Intent());
            assertEquals(OffersListActivity.class.getName(), nextActivity().getComponent().getClassName());
            assertNotNull(new Authentification_(app).getToken());
        }
    }

    /**
     * Fills both fields, then presses the enter button, which starts both validation and the
     * server call.
     */
    private static void enter(LoginActivity login, String mail, String password) {
        ((EditText) login.findViewById(R.id.login)).setText(mail);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.enter_button).performClick();
    }

    /**
     * Sets only the mail, since the reset needs no password, then presses the forgot-password
     * link.
     */
    private static void forgot(LoginActivity login, String mail) {
        ((EditText) login.findViewById(R.id.login)).setText(mail);
        login.findViewById(R.id.forgot_password).performClick();
    }
}
