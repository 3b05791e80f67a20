/*
 * Drives the balance screen under Robolectric against the test server: each test signs a user in,
 * changes the server's data through direct requests, then reads the figures and history rows that
 * the RecyclerView binds. Rows are always read through row(), which scrolls a position into view
 * and waits for its holder. Refreshes go through pullToRefresh(), which fires the
 * SwipeRefreshLayout listener directly. The activity field must be set before list(), row() or
 * text() are used, and it keeps pointing at the first screen even when a test builds another one.
 */
package com.welmevia.library.ui.main.money.balance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.ui.main.money.withdrawal.withdrawaloperatorselector.WithdrawalOperatorSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

public class BalanceBrowserTest extends AppTest {

    private BalanceBrowserActivity activity;

    private RecyclerView list() {
        return activity.findViewById(R.id.list);
    }

    /** The row at this adapter position, scrolled into view. */
    private View row(int position) {
        list().scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null until the scrolled-to row is laid out and
        // bound, so the holder is awaited before its itemView is read.
        waitUntil(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a pull on the list ends with. */
    private void pullToRefresh() throws Exception {
        // Reads the layout's private refresh listener by reflection and calls onRefresh, as a
        // finished swipe would; mListener is the support library's own field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.refreshLayout))).onRefresh();
    }

    /** Asks for this many withdrawals of 1 ₽ elsewhere, as another device would. */
    private void withdrawOneRouble(String token, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            // Each pass is one 1 ₽ request on this token, so the history gains that many entries
            // and the balance loses that many roubles.
            serverSend("POST", "api/v1/my/withdrawal", token, "{\"withdrawal_request\":{\"request_type\":\"wm\",\"account\":\"R1\",\"amount\":1}}");
        }
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void theBalanceShowsTheFiguresAndHistoryPagesRefreshesAndOpensTheWithdrawalMethods() throws Exception {
        signIn("ivan@example.ru", "qwerty123");
        String token = new Authentification_(app).getToken();
        serverSend("POST", "api/v1/offers/101/check_result", token, "{\"postback\":{\"device_id\":{\"device_id\":\"ivan\"}}}");
        inviteFriend(serverGet("api/v1/my").getAsJsonObject("user").get("invite_code").getAsString(), "friend@example.ru", 103);

        activity = Robolectric.buildActivity(BalanceBrowserActivity.class).setup().get();
        // header, seed reward, task, friend's task, footer
        waitUntil(() -> list().getAdapter().getItemCount() == 5);
        // 167 = 150 seed credit + 15 for offer 101 + 2 from the friend's task.
        assertEquals("167₽", text(0, R.id.current_balance));
        assertEquals("+15₽", text(0, R.id.my_profit));
        assertEquals("+2₽", text(0, R.id.friend_profit));
        assertEquals("-0₽", text(0, R.id.withdrawal_sum));

        // Nine withdrawals asked for elsewhere; pulling to refresh shows them, their pending sum on top
        withdrawOneRouble(token, 9);
        pullToRefresh();
        // There are now 12 entries (3 + 9), and ten of them fit on the first page: header +
        // pending sum + 10 + footer = 13 rows.
        waitUntil(() -> list().getAdapter().getItemCount() == 13);
        // 167 - 9 = 158: the pending withdrawals already count against the current balance.
        assertEquals("158₽", text(0, R.id.current_balance));
        assertEquals(activity.getString(R.string.balance_withdrawal_in_progress), text(1, android.R.id.text1));
        assertEquals("-9₽", text(1, R.id.amount));

        // "More" appends the second and last page and then hides itself
        assertEquals(View.VISIBLE, row(12).findViewById(R.id.button).getVisibility());
        // Row 12 is the footer; its click appends the last 2 entries, so 13 + 2 = 15, and the
        // footer moves to row 14.
        row(12).performClick();
        waitUntil(() -> list().getAdapter().getItemCount() == 15);
        assertEquals("+150₽", text(13, R.id.amount));
        assertEquals("Начисление от администрации", text(13, android.R.id.text1));
        assertEquals(View.INVISIBLE, row(14).findViewById(R.id.button).getVisibility());

        row(0).findViewById(R.id.withdrawal_money).performClick();
        assertEquals(WithdrawalOperatorSelectorActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void aHistoryTheServerRefusesShowsItsError() throws Exception {
        signUp();
        activity = Robolectric.buildActivity(BalanceBrowserActivity.class).setup().get();
        waitUntil(() -> "0₽".equals(text(0, R.id.current_balance)));
        new Authentification_(app).setToken("expired");
        // Cleared so that the wait below sees only the toast raised by this refresh.
        ShadowToast.reset();
        pullToRefresh();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Требуется авторизация", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndALaterBalanceReloadsTheFirstPage() throws Exception {
        signIn("ivan@example.ru", "qwerty123");
        String token = new Authentification_(app).getToken();
        // That makes eleven entries, the seed credit and ten withdrawals: ten fit on the first
        // page and one is left for the second.
        withdrawOneRouble(token, 10);
        activity = Robolectric.buildActivity(BalanceBrowserActivity.class).setup().get();
        // header, pending sum, the first ten entries, footer
        waitUntil(() -> list().getAdapter().getItemCount() == 13);

        // With this token the page request fails, so the footer has to stay clickable for the same
        // click to ask again.
        new Authentification_(app).setToken("expired");
        ShadowToast.reset();
        row(12).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        new Authentification_(app).setToken(token);
        row(12).performClick();
        // 13 + 1 = 14 once the retry on the restored token appends the last entry.
        waitUntil(() -> list().getAdapter().getItemCount() == 14);

        // Another screen refreshes the balance: this list starts again from the first page
        Robolectric.buildActivity(BalanceBrowserActivity.class).setup();
        // list() still reads the first screen, because the new one isn't stored in the field; that
        // first screen drops back to its first page, 13 rows.
        waitUntil(() -> list().getAdapter().getItemCount() == 13);
    }
}
