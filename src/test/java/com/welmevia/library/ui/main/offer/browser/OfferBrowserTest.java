/*
 * Runs the offer screen against the test server: the text it shows, its download, share and rules
 * buttons, retention steps and review offers. Offers reach the app's database in one of two ways:
 * by opening the offers list until it shows a given row count (loadOffers), or by inserting
 * greenDAO entities straight into that database. open() then starts the screen by offer id.
 * Downloads are checked through the VIEW intent they start and, for traced links, through the
 * redirect chain logged under the Loggly tag. Clipboard text and toasts are read back after
 * clicks.
 */
package com.welmevia.library.ui.main.offer.browser;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.DaoSession;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.EventType;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecution;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Date;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferBrowserTest extends AppTest {

    /**
     * The store page that the tracked link of offer 101 ends at.
     */
    private static final String TAXI = "https://play.google.com/store/apps/details?id=ru.example.taxi";

    @Test
    public void theOfferScreenShowsTheOfferAndItsButtonsWork() throws Exception {
        splash();
        signUp();
        // Eleven rows on the list mean the server's offers are stored locally, which open() relies
        // on.
        loadOffers(11);
        Activity screen = open(101);
        assertEquals("Такси Мигом", text(screen, R.id.title));
        assertEquals("+15₽", text(screen, R.id.cost));
        assertEquals("Установите приложение такси и получите награду", text(screen, R.id.description));
        // The note and the steps are markdown, shown as text
        assertEquals("Награда начисляется только за первую установку на устройстве.", text(screen, R.id.note).trim());
        // Whitespace between the markdown steps is collapsed so that only their words are
        // compared.
        assertEquals("Нажмите «Скачать» Установите приложение Откройте его", text(screen, R.id.offer_actions).replaceAll("\\s+", " ").trim());
        assertEquals(View.GONE, screen.findViewById(R.id.copy_review_text).getVisibility());

        // Download: the tracked link with the advertising id is traced hop by hop, the chain goes
        // to Loggly and the store link it ends in opens in the browser
        ShadowLog.clear();
        // The download traces the link before opening it; the log was cleared just before, so
        // get(0) is this trace.
        screen.findViewById(R.id.download).performClick();
        assertEquals(TAXI, browserOpened().getDataString());
        // The chain is logged as JSON: global_success for the whole trace and redirects for the
        // hops in order.
        JsonObject chain = JsonParser.parseString(ShadowLog.getLogsForTag("Loggly").get(0).msg).getAsJsonObject();
        assertTrue(chain.get("global_success").getAsBoolean());
        JsonArray redirects = chain.getAsJsonArray("redirects");
        String tracked = redirects.get(0).getAsJsonObject().get("url").getAsString();
        String user = serverGet("api/v1/my").getAsJsonObject("user").get("id").getAsString();
        // The first hop is the server's go link for offer 101 and this user, with the advertising
        // id as idfa.
        assertTrue(tracked, tracked.startsWith(server.url() + "go/101/" + user + "?idfa="));
        assertEquals(36, HttpUrl.parse(tracked).queryParameter("idfa").length());
        // The second hop is the store link, the same one the browser was given.
        assertEquals(TAXI, redirects.get(1).getAsJsonObject().get("url").getAsString());

        screen.findViewById(R.id.share).performClick();
        // Share copies the offer's public link and confirms it with a toast.
        assertEquals("https://static.rewards-portal.example/offers/101", clip());
        assertEquals(app.getString(R.string.referrer_link_was_copied), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rules_button).performClick();
        Intent rules = nextActivity();
        assertEquals(FaqAnswerActivity.class.getName(), rules.getComponent().getClassName());
        // The rules button opens the FAQ answer with a Question whose about is rules.
        assertEquals("rules", ((Question) rules.getParcelableExtra("extra_question")).getAbout());

        // A prepared review offer copies a text the server hands out; it can't be shared
        Activity review = open(103);
        assertEquals(View.VISIBLE, review.findViewById(R.id.copy_review_text).getVisibility());
        // The text comes from the server, so the clipboard is awaited rather than read at once.
        review.findViewById(R.id.copy_review_text).performClick();
        waitUntil(() -> "Отличное приложение для чтения! Большая библиотека и удобный интерфейс.".equals(clip()));
        assertEquals(app.getString(R.string.prepared_review_copied), ShadowToast.getTextOfLatestToast());
        // Review offers refuse sharing with a toast.
        review.findViewById(R.id.share).performClick();
        assertEquals(app.getString(R.string.sharing_does_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retentionStepsShowByTheUsersStepStatesAndTheLaunchIsReported() throws Exception {
        signUp();
        loadOffers(11);
        // Not started yet: the first step has the download button, each later one waits for the one before
        LinearLayout steps = open(102).findViewById(R.id.retention_steps);
        assertEquals(3, steps.getChildCount());
        assertNotNull(steps.getChildAt(0).findViewById(R.id.button));
        // The third step's subtitle names step 2, the step it waits for.
        assertEquals(app.getString(R.string.offer_step_subtitle, "2"), text(steps.getChildAt(2), R.id.subtitle));

        // A postback for offer 102 records the install on the server.
        serverSend("POST", "api/v1/offers/102/check_result", new Authentification_(app).getToken(),
                "{\"postback\":{\"device_id\":{\"device_id\":\"phone\"}}}");
        // The list now shows one row more, so the stored offers are refreshed before the screen
        // opens again.
        loadOffers(12);
        Activity screen = open(102);
        // Once the offer is started, its own download button hides.
        assertEquals(View.GONE, screen.findViewById(R.id.download).getVisibility());
        steps = screen.findViewById(R.id.retention_steps);
        View installed = steps.getChildAt(0);
        assertEquals(View.VISIBLE, installed.findViewById(R.id.done).getVisibility());
        assertEquals(View.GONE, installed.findViewById(R.id.cost).getVisibility());
        // A done step shows its credited amount in the subtitle, and its cost field is hidden.
        assertEquals(app.getString(R.string.user_step_accrued_subtitle, "+5₽"), text(installed, R.id.subtitle));
        assertEquals(app.getString(R.string.retention_offer_step_1), text(steps.getChildAt(1), R.id.action_1));
        // The third step is locked for a while; the subtitle shows the remaining wait as 23:59.
        assertEquals(app.getString(R.string.will_be_available_in, "23:59"), text(steps.getChildAt(2), R.id.subtitle));

        // Launch: the app is not installed yet, then it is; the launch is reported and credited
        TextView launch = steps.getChildAt(1).findViewById(R.id.button);
        assertEquals(app.getString(R.string.btn_launch), launch.getText().toString());
        launch.performClick();
        // With no launcher activity for the package, the click only toasts that the app is not
        // installed.
        assertEquals(app.getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast());
        ResolveInfo weather = new ResolveInfo();
        weather.activityInfo = new ActivityInfo();
        weather.activityInfo.packageName = "ru.example.weather";
        weather.activityInfo.name = "ru.example.weather.MainActivity";
        // Registers a launcher activity for the package, so that the same click now resolves and
        // starts it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("ru.example.weather"), weather);
        launch.performClick();
        assertEquals("ru.example.weather", nextActivity().getComponent().getPackageName());
        // The launch is reported: step 1 of offer 102 becomes completed on the server.
        waitUntil(() -> stepStatus(102, 1).equals("completed"));
    }

    @Test
    public void storedStepStatesAndReviewOffersShowAsTheirKind() throws Exception {
        signUp();
        loadOffers(11);
        // Opens the app's database by its file name to store entities that the server never sent.
        DaoSession db = new DaoMaster(new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getWritableDatabase()).newSession();
        // Step times are offsets from now, so their states do not depend on when the test runs.
        long now = System.currentTimeMillis();
        Offer retention = offer(901, Offer.RewardAfter.RETENTION, false, null);
        db.insert(retention);
        db.insert(new OfferExecution(901, 2, "failed"));
        // Step 0 ran from 9,000,000 ms to 5,000,000 ms ago (about 2.5 h to 1.4 h) and failed.
        db.insert(new UserStep(1, 0, 901, EventType.APP_INSTALLED, new Date(now - 9000000), new Date(now - 5000000), 4, UserStep.Status.FAILED));
        // Step 1 ended 1000 ms ago while still in progress, so its time has passed.
        db.insert(new UserStep(2, 1, 901, EventType.APP_OPENED, new Date(now - 5000000), new Date(now - 1000), 5, UserStep.Status.IN_PROGRESS));
        // A step that failed is greyed with a red notice; one whose time passed just shows its reward
        LinearLayout steps = open(901).findViewById(R.id.retention_steps);
        assertEquals(app.getString(R.string.step_is_not_completed_in_time), text(steps.getChildAt(0), R.id.subtitle));
        assertEquals(app.getColor(R.color.red), ((TextView) steps.getChildAt(0).findViewById(R.id.subtitle)).getCurrentTextColor());
        // The expired step still shows its reward, 5, as +5₽.
        assertEquals("+5₽", text(steps.getChildAt(1), R.id.cost));

        // A calibration review: the invite code is shown and copied, and the download asks first
        String user = serverGet("api/v1/my").getAsJsonObject("user").get("id").getAsString();
        // A calibration offer whose link is the server's go link for offer 101.
        db.insert(offer(902, null, true, server.url() + "go/101/" + user));
        Activity review = open(902);
        String code = serverGet("api/v1/my").getAsJsonObject("user").get("invite_code").getAsString();
        // The screen fetches the invite code, shows it and copies it, and both results are
        // awaited.
        waitUntil(() -> code.equals(text(review, R.id.review_code)) && code.equals(clip()));
        assertEquals(View.VISIBLE, review.findViewById(R.id.default_offer_review_actions).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.default_offer_actions).getVisibility());
        // The star line carries exactly one inline image within its first 100 characters.
        assertEquals(1, ((Spanned) ((TextView) review.findViewById(R.id.with_stars)).getText()).getSpans(0, 100, ImageSpan.class).length);
        review.findViewById(R.id.download).performClick();
        // The download asks first; the wait is for an AlertDialog, not for any dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.your_invite_code_was_copied), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming opens the go link with the advertising id added as idfa.
        assertTrue(browserOpened().getDataString().startsWith(server.url() + "go/101/" + user + "?idfa="));

        // An offer whose redirects the browser handles opens its link untraced
        ShadowLog.clear();
        // Offer 104 comes from the server; its link goes straight to the browser, and no chain is
        // logged.
        open(104).findViewById(R.id.download).performClick();
        assertTrue(browserOpened().getDataString().startsWith(server.url() + "go/104/" + user + "?idfa="));
        assertTrue(ShadowLog.getLogsForTag("Loggly").isEmpty());

        // A link with an empty idfa gets the advertising id there, and the rest of it stays
        Offer tagged = offer(904, null, false, "https://tracker.example/click?idfa=&sub=app");
        // Marked as browser-handled, so the link is opened without being traced.
        tagged.setWebRedirectsHandler(true);
        db.insert(tagged);
        open(904).findViewById(R.id.download).performClick();
        String opened = browserOpened().getDataString();
        assertTrue(opened, opened.startsWith("https://tracker.example/click?"));
        // The sub parameter survives and idfa is filled in.
        assertEquals("app", HttpUrl.parse(opened).queryParameter("sub"));
        assertEquals(36, HttpUrl.parse(opened).queryParameter("idfa").length());
    }

    @Test
    public void copyingAReviewTextSaysWhenNoneIsLeftOrWhatTheServerAnsweredAndNoteLinksStay() throws Exception {
        signUp();
        loadOffers(11);
        // Three other users took the offer's three texts
        for (int i = 0; i < 3; i++) {
            // Each new user signs up with an empty user object and takes one of offer 103's
            // prepared texts.
            String other = serverSend("POST", "api/v1/signup", null, "{\"user\":{}}").get("auth_token").getAsString();
            serverSend("POST", "api/v1/offers/103/prepared_reviews/take", other, "{}");
        }
        // All three texts are taken, so the copy ends in the no-texts toast.
        open(103).findViewById(R.id.copy_review_text).performClick();
        waitUntil(() -> app.getString(R.string.no_texts_available).equals(ShadowToast.getTextOfLatestToast()));

        DaoSession db = new DaoMaster(new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getWritableDatabase()).newSession();
        Offer stored = offer(903, Offer.RewardAfter.PREPARED_REVIEW_PUBLICATION, false, null);
        // The note uses markdown link syntax.
        stored.setNote("Читайте [правила](https://example.ru/rules)");
        db.insert(stored);
        Activity screen = open(903);
        TextView note = screen.findViewById(R.id.note);
        assertEquals("Читайте правила", note.getText().toString().trim());
        // The link syntax is gone from the shown text but kept as a URLSpan over it.
        assertEquals("https://example.ru/rules", ((Spanned) note.getText()).getSpans(0, note.length(), URLSpan.class)[0].getURL());
        // The server doesn't know this offer
        screen.findViewById(R.id.copy_review_text).performClick();
        // Offer 903 exists only locally, so the server's not-found message is toasted.
        waitUntil(() -> "Задание не найдено".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the offers list until it shows this many rows: the server's offers are then stored. */
    private void loadOffers(int rows) {
        RecyclerView list = Robolectric.buildActivity(OffersListActivity.class).setup().get().findViewById(android.R.id.list);
        // Only the row count is awaited; reaching it is what tells the test the offers are stored.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    private Activity open(long offer) {
        // The screen looks the offer up by the long id passed as extra_offer.
        return Robolectric.buildActivity(OfferBrowserActivity.class, new Intent(app, OfferBrowserActivity.class)
                .putExtra("extra_offer", offer)).setup().get();
    }

    private static Offer offer(long id, Offer.RewardAfter rewardAfter, boolean calibration, String link) {
        // The title is Задание plus the id; a calibration offer also gets the string calibration
        // where other offers get null.
        return new Offer(id, 0, "Задание " + id, "", "", link, 10, rewardAfter, true, calibration, false, false,
                "", "", "", "ru.example.stored", calibration ? "calibration" : null, "Скачать");
    }

    private Intent browserOpened() {
        // A one-slot array, because the lambda cannot assign a local variable;
        // getNextStartedActivity also takes the intent off the queue, so each call sees the next
        // one.
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Every link that is opened must go out as a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        return opened[0];
    }

    private String clip() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // null when nothing was copied, which equals() on a literal treats as no match.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private String stepStatus(long offer, int step) {
        try {
            // Scans the user's executions for the one belonging to this offer and reads the status
            // of the step at the given index.
            for (Object execution : serverGet("api/v1/offer_executions").getAsJsonArray("offer_executions")) {
                JsonObject json = (JsonObject) execution;
                if (json.getAsJsonObject("offer").get("id").getAsLong() == offer) {
                    return json.getAsJsonArray("user_steps").get(step).getAsJsonObject().get("status").getAsString();
                }
            }
            // An empty string when the offer has no execution yet, so a caller that is waiting
            // keeps waiting.
            return "";
        } catch (IOException e) {
            // Rethrown unchecked so that the method declares no checked exception and can be
            // called inside a waitUntil condition.
            throw new UncheckedIOException(e);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity overload, but for a view inside the screen, such as a step.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
