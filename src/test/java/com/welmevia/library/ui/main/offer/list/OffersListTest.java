/*
 * Robolectric tests for the offers list screen, which build OffersListActivity and read its
 * RecyclerView back as row texts through titles, then assert on grouping, the balance, the screens
 * that taps start, and how pushes are handled. Offers either reach the list from the server, after
 * check_result posts and a forced refresh, or are handed straight to OfferListFragment.show
 * through the offer and retention builders. That second route lets grouping by time window be
 * checked without the network. Push tests pass a Notification extra in the launch intent or feed a
 * RemoteMessage to the messaging service, then count the rows left in the local push table.
 */
package com.welmevia.library.ui.main.offer.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.PushNotification;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.EventType;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecution;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.push.BonusFirebaseMessagingService;
import com.welmevia.library.push.Notification;
import com.welmevia.library.ui.main.friends.ExpandableFriendsActivity;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserActivity;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserActivity;
import com.welmevia.library.ui.main.offer.partners.PartnersActivity;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OffersListTest extends AppTest {

    /**
     * One hour in milliseconds. Around now, a step window from now - HOUR to now + HOUR is open,
     * one starting at now + HOUR has not opened yet, and one ending at now - HOUR is already over.
     */
    private static final long HOUR = 3600000;

    @Test
    public void theListShowsBalanceAndOffersByGroupAndItsRowsOpenTheirScreens() throws Exception {
        splash();
        signUp();
        OffersListActivity activity = Robolectric.buildActivity(OffersListActivity.class).setup().get();
        // Read through titles, the expected 11 rows are an empty header, the new group's title,
        // seven offers, the partners row and an empty footer; the other tests wait for the same
        // count.
        RecyclerView list = activity.findViewById(android.R.id.list);
        // Both pages of the server's offers, then the partners row
        waitUntil(() -> titles(list).equals(Arrays.asList("", "Новые", "Такси Мигом", "Погода Сейчас", "Книги Онлайн",
                "Доставка Еды", "Фитнес Дома", "Банк в кармане", "Словарь Английского", "Больше заданий", "")));
        TextView balance = activity.findViewById(R.id.balance);
        waitUntil(() -> balance.getText().toString().equals("0₽"));

        // Two retention offers are installed: a pull shows the one whose step is open as active,
        // the one whose next step opens tomorrow as waiting, and the rewards in the balance
        for (long offer : new long[]{102, 107}) {
            serverSend("POST", "api/v1/offers/" + offer + "/check_result", new Authentification_(app).getToken(),
                    "{\"postback\":{\"device_id\":{\"device_id\":\"phone\"}}}");
        }
        // The refresh listener is held in SwipeRefreshLayout's private mListener field; calling
        // its onRefresh by reflection reloads the list as a pull would, with no touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.refreshLayout))).onRefresh();
        // Now 13 rows: offer 102 alone under the active title, the remaining new offers, the
        // partners row, then 107 under the waiting title just before the footer.
        waitUntil(() -> titles(list).equals(Arrays.asList("", "Активные", "Погода Сейчас", "Новые", "Такси Мигом", "Книги Онлайн",
                "Доставка Еды", "Фитнес Дома", "Банк в кармане", "Больше заданий", "Ожидают", "Словарь Английского", "")));
        waitUntil(() -> balance.getText().toString().equals("9₽"));

        // Row 2 is the first row under the active title, which is offer 102.
        row(list, 2).performClick();
        Intent offer = nextActivity();
        assertEquals(OfferBrowserActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(102, offer.getLongExtra("extra_offer", 0));
        // Taps within a second of the last one are dropped
        long throttled = System.currentTimeMillis() + 1000;
        // Without this wait the partners tap would fall inside the throttle window and be dropped.
        waitUntil(() -> System.currentTimeMillis() > throttled);
        // Row 9 is the partners row in the 13-row list.
        row(list, 9).performClick();
        assertEquals(PartnersActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Row 0 is the header and row 12 the footer, and each carries its own button.
        row(list, 0).findViewById(R.id.action_meet_friends).performClick();
        assertEquals(ExpandableFriendsActivity.class.getName(), nextActivity().getComponent().getClassName());
        row(list, 12).findViewById(R.id.button).performClick();
        Intent faq = nextActivity();
        assertEquals(FaqAnswerActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("new_offers", ((Question) faq.getParcelableExtra("extra_question")).getAbout());
    }

    @Test
    public void retentionOffersGoByTheirCurrentStepWindowAndPassedOnesAreLeftOut() {
        signUp();
        OffersListActivity activity = Robolectric.buildActivity(OffersListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(android.R.id.list);
        // Waiting for the server's 11 rows lets the activity's own load finish before show is
        // called directly.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        OfferListFragment fragment = (OfferListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        long now = System.currentTimeMillis();

        // Trace: offer 1's window spans now, so it is active; offer 2's opens in an hour, so it
        // waits; offer 3's closed an hour ago, so it is dropped; offer 4 has no execution and
        // offer 5 is a review offer, so both are new. Groups come out active, new, waiting.
        fragment.show(Arrays.asList(retention(1, "Идёт", now - HOUR, now + HOUR), retention(2, "Завтра", now + HOUR, now + 2 * HOUR),
                retention(3, "Прошло", now - 2 * HOUR, now - HOUR), offer(4, "Не начато", Offer.RewardAfter.RETENTION),
                offer(5, "Отзыв", Offer.RewardAfter.PREPARED_REVIEW_PUBLICATION)));
        assertEquals(Arrays.asList("", "Активные", "Идёт", "Новые", "Не начато", "Отзыв", "Ожидают", "Завтра", ""), titles(list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tip_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_offers_view).getVisibility());

        // Nothing left to show: the empty state instead of the tip
        fragment.show(Arrays.asList(retention(3, "Прошло", now - 2 * HOUR, now - HOUR)));
        assertEquals(Arrays.asList("", ""), titles(list));
        assertEquals(View.GONE, activity.findViewById(R.id.tip_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_offers_view).getVisibility());
    }

    @Test
    public void aPushOpensItsScreenOrShowsItsMessageAndThenItsOffer() {
        signUp();
        // From the notification: referrals opens the friends screen and shows the message
        Robolectric.buildActivity(OffersListActivity.class, push("referrals", 0, "Друг выполнил задание")).setup();
        assertEquals(ExpandableFriendsActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("Друг выполнил задание", message(alert()));

        // An offers push shows its message; OK opens the offer once the list holds it
        OffersListActivity activity = Robolectric.buildActivity(OffersListActivity.class, push("offers", 103, "Новое задание")).setup().get();
        AlertDialog dialog = alert();
        assertEquals("Новое задание", message(dialog));
        RecyclerView list = activity.findViewById(android.R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent offer = nextActivity();
        assertEquals(OfferBrowserActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(103, offer.getLongExtra("extra_offer", 0));

        // A push that came while the app was closed is stored; the list opened later handles it
        // (balance opens the balance screen) and clears it
        BonusFirebaseMessagingService service = Robolectric.buildService(BonusFirebaseMessagingService.class).create().get();
        // alert carries the message text, and custom_data is a JSON object whose notification_type
        // picks the screen that opens.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("alert", "Начислено 10 ₽")
                .addData("custom_data", "{\"notification_type\":\"balance\"}").build());
        Robolectric.buildActivity(OffersListActivity.class).setup();
        assertEquals(BalanceBrowserActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("Начислено 10 ₽", message(alert()));
        assertEquals(0, storedPushes());
    }

    @Test
    public void aListClosedWithBackLeavesALaterPushForTheNextList() {
        signUp();
        Robolectric.buildActivity(OffersListActivity.class).setup().pause().stop().destroy();
        Robolectric.buildService(BonusFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app")
                .addData("alert", "Начислено 10 ₽").addData("custom_data", "{\"notification_type\":\"balance\"}").build());
        // Idling the main looper runs any work the service posted, so the count below reflects all
        // of the push handling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, storedPushes());
    }

    private long storedPushes() {
        return new DaoMaster(new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getWritableDatabase())
                .newSession().getPushNotificationDao().count();
    }

    /**
     * Builds a launch intent for the list with a Notification in the notification extra, made from
     * a PushNotification with the given type, offer id and message; the tests pass offer 0 when
     * the type names a screen instead of an offer.
     */
    private Intent push(String type, long offer, String message) {
        PushNotification stored = new PushNotification();
        stored.setNotificationType(type);
        stored.setOffer(offer);
        stored.setMessage(message);
        return new Intent(app, OffersListActivity.class).putExtra("notification", new Notification(stored));
    }

    /** The push dialog last shown (the list's progress dialog may come after it). */
    private static AlertDialog alert() {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
        throw new AssertionError("no dialog");
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The list's rows as text: a group title, an offer's title, or "" for the header and footer. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A row that is itself a TextView is a group title. Otherwise its text1 child holds an
            // offer title, and a row with neither gives an empty string.
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(android.R.id.text1);
            titles.add(text == null ? "" : text.getText().toString());
        }
        return titles;
    }

    private static Offer offer(long id, String title, Offer.RewardAfter rewardAfter) {
        Offer offer = new Offer();
        offer.setId(id);
        offer.setTitle(title);
        offer.setRewardAfter(rewardAfter);
        // With no execution the offer counts as not started, so a RETENTION offer built here lands
        // under new, not active or waiting.
        offer.setExecution(null);
        return offer;
    }

    /** A retention offer whose current step is open from..to. */
    private static Offer retention(long id, String title, long from, long to) {
        Offer offer = offer(id, title, Offer.RewardAfter.RETENTION);
        // The execution and its single step both take the offer's id; the step is in progress, and
        // from and to set its window, which decides the offer's group.
        OfferExecution execution = new OfferExecution(id, id, "in_progress");
        execution.setUserSteps(Arrays.asList(new UserStep(id, EventType.APP_OPENED, new Date(from), new Date(to), 3, UserStep.Status.IN_PROGRESS)));
        offer.setExecution(execution);
        return offer;
    }
}
