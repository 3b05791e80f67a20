/*
 * Exercises the withdrawal form for each payout method under Robolectric, with every scheduled
 * RxJava action counted so that a test can wait until the form is idle. The @Before hook wraps
 * each scheduled action to track how many are still pending. open() waits for that count to reach
 * zero and for the balance and account fields to fill, and withdraw() clicks the action button and
 * returns the toast that answers it. Results between screens are handed over by hand with
 * shadowOf(...).receiveResult, so a test drives the form and the screens that start it or are
 * started by it.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.main.money.withdrawal.phoneoperatorselector.PhoneOperatorSelectorActivity;
import com.welmevia.library.ui.main.money.withdrawal.withdrawaloperatorselector.WithdrawalOperatorSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawalCardTest extends AppTest {

    /** Background (Rx) work scheduled and not yet done. */
    private final AtomicInteger running = new AtomicInteger();

    @Before
    public void countBackgroundWork() {
        // An action is counted when it is scheduled and uncounted when its wrapped run ends; the
        // decrement sits in finally so that an action which throws still leaves the count right.
        RxJavaHooks.setOnScheduleAction(action -> {
            running.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    running.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopCounting() {
        // The hook is global to RxJava, so it is cleared after each test to keep it out of the
        // others.
        RxJavaHooks.reset();
    }

    /**
     * Opens the form of this method once it has the balance and the profile it fetches: each
     * profile it gets (the stored one, then the fetched one) fills the account field anew.
     */
    private WithdrawalCardActivity open(Intent intent) {
        WithdrawalCardActivity card = Robolectric.buildActivity(WithdrawalCardActivity.class, intent).setup().get();
        // Waiting for all Rx work first means the fetched profile has already refilled the account
        // field, so text that a test types afterwards is not overwritten by it.
        waitUntil(() -> running.get() == 0);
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
        // Reset first so that an older toast cannot end the wait.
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
        // The phone item starts the form for a result; its intent is reused so that the form's
        // result can later be handed back to this screen.
        Intent form = shadowOf(methods).getNextStartedActivityForResult().intent;
        WithdrawalCardActivity card = open(form);
        assertEquals(card.getString(R.string.withdrawal_type_title_phone), card.getSupportActionBar().getTitle());
        // 150₽ is the seed user's whole balance.
        assertEquals("150₽", text(card, R.id.balance));
        assertEquals(card.getString(R.string.account_caption_phone), text(card, R.id.account_caption));
        assertEquals("+7 (900) 123-45-67", text(card, R.id.account_view));
        type(card, R.id.sum, "100");
        // With no operator chosen, a phone withdrawal keeps the button disabled even though it has
        // an account and a sum.
        assertFalse(card.findViewById(R.id.action).isEnabled());

        // The operator picker hands back the operator chosen
        card.findViewById(R.id.container_operator).performClick();
        Intent pick = shadowOf(card).getNextStartedActivityForResult().intent;
        PhoneOperatorSelectorActivity picker = Robolectric.buildActivity(PhoneOperatorSelectorActivity.class, pick).setup().get();
        picker.findViewById(R.id.mts).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the form, as onActivityResult would receive
        // them.
        shadowOf(card).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("МТС", text(card, R.id.operator));
        // Opening the picker again passes along the current operator, so MTS shows as ticked.
        card.findViewById(R.id.container_operator).performClick();
        Intent again = shadowOf(card).getNextStartedActivityForResult().intent;
        PhoneOperatorSelectorActivity ticked = Robolectric.buildActivity(PhoneOperatorSelectorActivity.class, again).setup().get();
        assertEquals(View.VISIBLE, ticked.findViewById(R.id.mts_tick_icon).getVisibility());

        // The form sends whatever the field holds, and that number is what the next phone form
        // offers.
        type(card, R.id.account_view, "+7 (901) 000-11-22");
        assertEquals("Заявка на вывод 100 ₽ принята", withdraw(card));
        assertTrue(card.isFinishing());
        // The form's result, passed back to the method list, makes that list finish as well.
        shadowOf(methods).receiveResult(form, shadowOf(card).getResultCode(), null);
        assertTrue(methods.isFinishing());
        // 150 - 100 = 50 remains on the server.
        assertEquals(50, serverGet("api/v1/my/balance").getAsJsonObject("balance").get("active_balance").getAsDouble(), 0);

        // The next phone withdrawal starts from the number and operator used last
        WithdrawalCardActivity next = open(WithdrawalCardActivity.intent(app, Operator.PHONE));
        // A form opened straight from the intent factory restores the number and the operator used
        // last.
        assertEquals("+7 (901) 000-11-22", text(next, R.id.account_view));
        assertEquals("МТС", text(next, R.id.operator));
    }

    @Test
    public void anAmountOverTheBalanceShowsTheServersErrorAndEachMethodKeepsItsOwnLastAccount() throws Exception {
        signIn("ivan@example.ru", "qwerty123");
        WithdrawalCardActivity webmoney = open(WithdrawalCardActivity.intent(app, Operator.WEBMONEY));
        assertEquals(webmoney.getString(R.string.account_caption_webmoney), text(webmoney, R.id.account_caption));
        // WebMoney's account field starts as R, and Yandex's, below, as 41001.
        assertEquals("R", text(webmoney, R.id.account_view));
        // Only the phone method shows the operator row.
        assertEquals(View.GONE, webmoney.findViewById(R.id.container_operator).getVisibility());
        type(webmoney, R.id.account_view, "R123456789012");
        type(webmoney, R.id.sum, "1000");
        // 1000 is more than the 150 available, so the server's error becomes the toast and the
        // form stays open.
        assertEquals("Недостаточно средств: доступно 150 ₽", withdraw(webmoney));
        assertFalse(webmoney.isFinishing());

        // The refused attempt still kept R123456789012 as WebMoney's last account, while Yandex
        // keeps its own.
        assertEquals("R123456789012", text(open(WithdrawalCardActivity.intent(app, Operator.WEBMONEY)), R.id.account_view));
        assertEquals("41001", text(open(WithdrawalCardActivity.intent(app, Operator.YANDEX)), R.id.account_view));
    }

    @Test
    public void anUnconfirmedPhoneIsAskedToBeConfirmedBeforeTheWithdrawal() throws Exception {
        // A freshly signed-up user, whose phone the server later asks to confirm.
        signUp();
        WithdrawalCardActivity qiwi = open(WithdrawalCardActivity.intent(app, Operator.QIWI));
        // Typed as ten bare digits; the profile ends up storing the formatted +7 (911) 222-33-44.
        type(qiwi, R.id.account_view, "9112223344");
        type(qiwi, R.id.sum, "5");
        qiwi.findViewById(R.id.action).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(qiwi.getString(R.string.phone_confirm_dialog_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Going on saves the number in the profile; the server then wants it confirmed
        ShadowToast.reset();
        // Accepting saves the number in the profile; the server then refuses the withdrawal until
        // the number is confirmed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Подтвердите номер телефона", ShadowToast.getTextOfLatestToast());
        assertEquals("+7 (911) 222-33-44", serverGet("api/v1/my").getAsJsonObject("user").get("phone").getAsString());
        assertFalse(qiwi.isFinishing());
    }

    @Test
    public void aPhoneMethodWaitsForTheProfileWhosePhoneItChecks() {
        signUp();
        loseTheProfile();
        // Built without open(), which would wait for the account field; only the pending Rx work
        // is awaited here.
        WithdrawalCardActivity qiwi = Robolectric.buildActivity(WithdrawalCardActivity.class, WithdrawalCardActivity.intent(app, Operator.QIWI)).setup().get();
        waitUntil(() -> running.get() == 0);
        type(qiwi, R.id.account_view, "9112223344");
        type(qiwi, R.id.sum, "5");
        // With no profile to check the phone against, the button stays disabled despite the
        // account and the sum.
        assertFalse(qiwi.findViewById(R.id.action).isEnabled());
    }
}
