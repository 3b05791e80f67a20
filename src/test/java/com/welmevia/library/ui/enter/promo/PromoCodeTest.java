/*
 * Checks the promo-code screen reached from quick sign-up. A valid code finishes it with RESULT_OK
 * and credits the balance. An invalid code shows a refusal and keeps the screen open, and cancel
 * still finishes with RESULT_OK so sign-up goes on. The enter helper builds the screen from the
 * started intent, types the code and presses activate.
 */
package com.welmevia.library.ui.enter.promo;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromoCodeTest extends AppTest {

    @Test
    public void aValidCodeIsAcceptedAndTheFlowGoesOnToTheOffersList() throws Exception {
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        login.findViewById(R.id.start).performClick();
        Intent promo = nextActivity();

        PromoCodeActivity activity = enter(promo, "WELCOME");
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The stub server's active balance after WELCOME is expected to be 10, and the delta of 0
        // makes the double comparison exact.
        assertEquals(10, serverGet("api/v1/my/balance").getAsJsonObject("balance").get("active_balance").getAsDouble(), 0);

        // Feeding RESULT_OK back to the sign-up screen is what moves it on to the offers list.
        shadowOf(login).receiveResult(promo, Activity.RESULT_OK, null);
        assertEquals(OffersListActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void anInvalidCodeIsRefusedAndCancelGoesOn() {
        Intent promo = signUp();
        PromoCodeActivity activity = enter(promo, "NO-SUCH-CODE");
        String refused = activity.getString(R.string.error_invalid_promo);
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel returns RESULT_OK as well, so skipping the code does not stop the sign-up flow.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static PromoCodeActivity enter(Intent promo, String code) {
        // Building from the given intent hands the screen the extras the sign-up screen started it
        // with.
        PromoCodeActivity activity = Robolectric.buildActivity(PromoCodeActivity.class, promo).setup().get();
        ((EditText) activity.findViewById(android.R.id.edit)).setText(code);
        activity.findViewById(R.id.activate).performClick();
        return activity;
    }
}
