package com.welmevia.library.ui.main.money.withdrawal.card;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.main.money.withdrawal.phoneoperatorselector.PhoneOperatorSelectorActivity;
import com.welmevia.library.ui.main.money.withdrawal.withdrawaloperatorselector.WithdrawalOperatorSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawalCardTest extends AppTest {

    /** Opens the form of this method once it shows the balance. */
    private WithdrawalCardActivity open(Intent intent) {
        WithdrawalCardActivity card = Robolectric.buildActivity(WithdrawalCardActivity.class, intent).setup().get();
        waitUntil(() -> !text(card, R.id.balance).isEmpty() && !text(card, R.id.account_view).isEmpty());
        return card;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Asks for the withdrawal and waits for the server's answer. */
    private static String withdraw(Activity card) {
        ShadowToast.reset();
        card.findViewById(R.id.action).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPhoneWithdrawalTakesTheOperatorGoesToTheServerAndIsRememberedForNextTime() throws Exception {
        signIn("ivan@example.ru", "qwerty123");
        WithdrawalOperatorSelectorActivity methods = Robolectric.buildActivity(WithdrawalOperatorSelectorActivity.class).setup().get();
        methods.findViewById(R.id.phone).performClick();
        Intent form = shadowOf(methods).getNextStartedActivityForResult().intent;
        WithdrawalCardActivity card = open(form);
        assertEquals(card.getString(R.string.withdrawal_type_title_phone), card.getSupportActionBar().getTitle());
        assertEquals("150₽", text(card, R.id.balance));
        assertEquals(card.getString(R.string.account_caption_phone), text(card, R.id.account_caption));
        assertEquals("+7 (900) 123-45-67", text(card, R.id.account_view));
        type(card, R.id.sum, "100");
        assertFalse(card.findViewById(R.id.action).isEnabled());

        // The operator picker hands back the operator chosen
        card.findViewById(R.id.container_operator).performClick();
        Intent pick = shadowOf(card).getNextStartedActivityForResult().intent;
        PhoneOperatorSelectorActivity picker = Robolectric.buildActivity(PhoneOperatorSelectorActivity.class, pick).setup().get();
        picker.findViewById(R.id.mts).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(card).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("МТС", text(card, R.id.operator));

        type(card, R.id.account_view, "+7 (901) 000-11-22");
        assertEquals("Заявка на вывод 100 ₽ принята", withdraw(card));
        assertTrue(card.isFinishing());
        shadowOf(methods).receiveResult(form, shadowOf(card).getResultCode(), null);
        assertTrue(methods.isFinishing());
        assertEquals(50, serverGet("api/v1/my/balance").getAsJsonObject("balance").get("active_balance").getAsDouble(), 0);

        // The next phone withdrawal starts from the number and operator used last
        WithdrawalCardActivity next = open(WithdrawalCardActivity.intent(app, Operator.PHONE));
        assertEquals("+7 (901) 000-11-22", text(next, R.id.account_view));
        assertEquals("МТС", text(next, R.id.operator));
    }
}
