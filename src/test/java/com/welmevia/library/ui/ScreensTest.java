/*
 * Each test opens a group of screens through open(), which runs the lifecycle and the main looper,
 * asserts the screen did not close and applies shown(). After that, view() asserts a view exists
 * with the expected type, text() that a TextView is non-empty, and picture() that an ImageView has
 * a drawable or a background. Screens fed by the server are opened after signUp() or signIn() from
 * AppTest, and their data-filled views are read in waitUntil loops. db() reads back rows those
 * screens stored, so later screens can be opened with a real offer or question.
 */
package com.welmevia.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.welmevia.android.ads.PersonaOffersActivity;
import com.welmevia.android.ads.partners.impl.PersonaLyPartner;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.DaoSession;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.ui.enter.ban.BannedDeviceActivity;
import com.welmevia.library.ui.enter.login.providers.LoginActivity;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.enter.promo.PromoCodeActivity;
import com.welmevia.library.ui.enter.splash.SplashActivity;
import com.welmevia.library.ui.enter.tutorial.TutorialActivity;
import com.welmevia.library.ui.enter.update.UpdateActivity;
import com.welmevia.library.ui.main.friends.ExpandableFriendsActivity;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserActivity;
import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardActivity;
import com.welmevia.library.ui.main.money.withdrawal.phoneoperatorselector.PhoneOperatorSelectorActivity;
import com.welmevia.library.ui.main.money.withdrawal.withdrawaloperatorselector.WithdrawalOperatorSelectorActivity;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.main.offer.partners.PartnersActivity;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserActivity;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;
import com.welmevia.library.ui.main.profile.faq.list.FaqListActivity;
import com.welmevia.library.ui.main.profile.license.LicenseActivity;
import com.welmevia.library.ui.main.profile.phoneconfirmation.PhoneConfirmationActivity;
import com.welmevia.library.ui.main.profile.settings.SettingsActivity;
import com.welmevia.library.ui.view.BabushkaText;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens every screen of the app with what it needs and checks that its layout gives the views the
 * code looks up, with the types it casts to, and that what it shows is set.
 */
public class ScreensTest extends AppTest {

    @Test
    public void theEntryScreensOpen() {
        Activity splash = open(SplashActivity.class, SplashActivity.intent(app));
        view(splash, R.id.root_view, View.class);
        view(splash, R.id.progress_circular, ProgressBar.class);
        view(splash, R.id.loading_text, TextView.class);

        // The tutorial is opened with a null intent, as it takes no extras.
        Activity tutorial = open(TutorialActivity.class, null);
        ViewPager pager = view(tutorial, R.id.viewpager, ViewPager.class);
        view(tutorial, R.id.indicator, CirclePageIndicator.class);
        // The flavor name must appear in the messages of the first and the fourth page.
        String flavor = app.getString(R.string.flavor_name);
        assertTrue(text(tutorial, R.id.tutorial_message_1).contains(flavor));
        // One Next click per page after the first: with a count of 4 the loop clicks three times,
        // leaving the current item at count − 1, which must be 3.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            ArrayList<View> next = new ArrayList<>();
            // The Next button is found by its label text, and the first match is clicked.
            tutorial.getWindow().getDecorView().findViewsWithText(next, app.getString(R.string.tutorial_next), View.FIND_VIEWS_WITH_TEXT);
            next.get(0).performClick();
            // Each page reached must pass the same checks as a newly opened screen.
            shown(tutorial);
        }
        assertEquals(3, pager.getCurrentItem());
        assertTrue(text(tutorial, R.id.tutorial_message_4).contains(flavor));

        // The message passed to the intent factory is shown unchanged on both the banned and the
        // update screen.
        assertEquals("banned", text(open(BannedDeviceActivity.class, BannedDeviceActivity.intent(app, "banned")), R.id.message));
        assertEquals("old", text(open(UpdateActivity.class, UpdateActivity.intent(app, "old")), R.id.message));

        Activity quick = open(QuickLoginActivity.class, QuickLoginActivity.intent(app));
        view(quick, R.id.start, View.class);
        view(quick, R.id.existed_user, View.class);

        Activity login = open(LoginActivity.class, LoginActivity.intent(app));
        view(login, R.id.login, EditText.class);
        view(login, R.id.password, EditText.class);
        // These are the plain enter button and the three social ones.
        for (int id : new int[]{R.id.enter_button, R.id.enter_button_vk, R.id.enter_button_google, R.id.enter_button_fb}) {
            view(login, id, View.class);
        }
        // Both links only need to exist with non-empty text.
        text(login, R.id.forgot_password);
        text(login, R.id.have_not_account);

        Activity promo = open(PromoCodeActivity.class, PromoCodeActivity.intent(app));
        // The promo code field uses the platform edit id.
        view(promo, android.R.id.edit, EditText.class);
        view(promo, R.id.activate, View.class);
        view(promo, R.id.cancel, View.class);

        // A deep link without a signed-up user routes to the splash screen, then closes.
        Activity link = Robolectric.buildActivity(YandexMetricaDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("welmevia://promo"))).setup().get();
        // nextActivity returns the intent the link screen started.
        assertEquals(SplashActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(link.isFinishing());
    }

    @Test
    public void theOfferScreensOpen() {
        // The account is signed up first, so the screens below load that account's data.
        signUp();
        Activity offers = open(OffersListActivity.class, OffersListActivity.intent(app));
        view(offers, R.id.drawer_layout, DrawerLayout.class);
        // The drawer fragment's list carries the fragment's id.
        ListView menu = view(offers, R.id.navigation_drawer, ListView.class);
        // The drawer lists one row more than the navigation_menu array, so an array of 5 entries
        // gives a count of 6.
        assertEquals(app.getResources().getStringArray(R.array.navigation_menu).length + 1, menu.getCount());
        view(offers, R.id.refreshLayout, SwipeRefreshLayout.class);
        // The list is looked up under R.id.content, so the list of the content area is found and
        // not another view with the platform list id.
        RecyclerView list = view(offers.findViewById(R.id.content), android.R.id.list, RecyclerView.class);
        // Waits for more than three rows and for a balance TextView inside the list to be filled.
        waitUntil(() -> list.getAdapter().getItemCount() > 3 && view(list, R.id.balance, TextView.class).length() > 0);
        text(menu, R.id.balance);
        picture(menu, android.R.id.icon);
        picture(list, R.id.avatar);
        // The screen is checked again once the data is in, since open() ran its checks before the
        // list filled.
        shown(offers);

        // The first offer stored in the app's database is the one opened next.
        Offer offer = db().getOfferDao().loadAll().get(0);
        Activity browser = open(OfferBrowserActivity.class, OfferBrowserActivity.intent(app, offer));
        // The browser's title must equal the stored offer's title.
        assertEquals(offer.getTitle(), text(browser, R.id.title));
        picture(browser.getWindow().getDecorView(), R.id.avatar);
        text(browser, R.id.cost);
        view(browser, R.id.description, TextView.class);
        view(browser, R.id.note, TextView.class);
        view(browser, R.id.download, Button.class);
        view(browser, R.id.copy_review_text, Button.class);
        view(browser, R.id.share, View.class);
        view(browser, R.id.rules_button, View.class);
        view(browser, R.id.calibration_text, View.class);
        view(browser, R.id.review_code, TextView.class);
        view(browser, R.id.offer_actions, TextView.class);
        view(browser, R.id.retention_steps, LinearLayout.class);
        view(browser, R.id.default_offer_actions, View.class);
        // with_stars is looked up only inside its enclosing actions block, not in the whole
        // window.
        text(browser.findViewById(R.id.default_offer_review_actions), R.id.with_stars);

        Activity partners = open(PartnersActivity.class, PartnersActivity.intent(app));
        RecyclerView partnerList = view(partners, android.R.id.list, RecyclerView.class);
        // Waits for at least two partners before the rows are checked.
        waitUntil(() -> partnerList.getAdapter().getItemCount() > 1);
        shown(partners);
        picture(partnerList, android.R.id.icon);
        picture(partnerList, R.id.statistic_indicator);

        // The SDK is initialised with the app id "app" before its screen opens.
        PersonaLyPartner.PersonaOffersSdk.init(app, "app", "user");
        Activity persona = open(PersonaOffersActivity.class, new Intent(app, PersonaOffersActivity.class));
        assertFalse(persona.isFinishing());
        // The WebView is the first child of the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) persona.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The loaded page carries the app id that was given to init.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("appid=app"));
    }

    @Test
    public void theMoneyScreensOpen() {
        signUp();
        Activity balance = open(BalanceBrowserActivity.class, BalanceBrowserActivity.intent(app));
        view(balance, R.id.refreshLayout, SwipeRefreshLayout.class);
        view(balance, R.id.list, RecyclerView.class);
        // current_balance may not be inflated yet, so it is checked for null before view(), which
        // fails on a missing view.
        waitUntil(() -> balance.findViewById(R.id.current_balance) != null && view(balance, R.id.current_balance, TextView.class).length() > 0);
        // Each of the three amounts must show text.
        for (int id : new int[]{R.id.my_profit, R.id.friend_profit, R.id.withdrawal_sum}) {
            text(balance, id);
        }
        view(balance, R.id.withdrawal_money, View.class);
        shown(balance);

        Activity operators = open(WithdrawalOperatorSelectorActivity.class, WithdrawalOperatorSelectorActivity.intent(app));
        // The four withdrawal operators must be LinearLayout rows.
        for (int id : new int[]{R.id.webmoney, R.id.qiwi, R.id.phone, R.id.yandex}) {
            view(operators, id, LinearLayout.class);
        }

        // One card screen is opened per Operator value, and each is titled with that operator's
        // string resource.
        for (Operator operator : Operator.values()) {
            WithdrawalCardActivity card = open(WithdrawalCardActivity.class, WithdrawalCardActivity.intent(app, operator));
            assertEquals(app.getString(operator.getValue()), card.getSupportActionBar().getTitle());
            view(card, R.id.container_operator, LinearLayout.class);
            view(card, R.id.container_account, LinearLayout.class);
            view(card, R.id.account_caption, TextView.class);
            view(card, R.id.account_view, EditText.class);
            view(card, R.id.action, Button.class);
            view(card, R.id.operator, TextView.class);
            view(card, R.id.sum, EditText.class);
            // The balance on each card is filled later, so it is polled.
            waitUntil(() -> view(card, R.id.balance, TextView.class).length() > 0);
        }

        // The selector is opened with one operator already chosen.
        Activity phoneOperators = open(PhoneOperatorSelectorActivity.class, PhoneOperatorSelectorActivity.intent(app, PhoneOperator.MTS));
        for (int id : new int[]{R.id.megafon, R.id.mts, R.id.beeline, R.id.tele, R.id.other}) {
            view(phoneOperators, id, View.class);
        }
        // Only the tick of the chosen operator is shown; the other four are hidden.
        assertTrue(view(phoneOperators, R.id.mts_tick_icon, View.class).isShown());
        for (int id : new int[]{R.id.megafon_tick_icon, R.id.beeline_tick_icon, R.id.tele_tick_icon, R.id.unknown_tick_icon}) {
            assertFalse(view(phoneOperators, id, View.class).isShown());
        }
    }

    @Test
    public void theFriendsAndProfileScreensOpen() {
        // splash() and then signIn with fixed credentials, as an existing user logs in.
        splash();
        signIn("ivan@example.ru", "qwerty123");
        Activity friends = open(ExpandableFriendsActivity.class, ExpandableFriendsActivity.intent(app));
        // These four containers must be LinearLayouts.
        for (int id : new int[]{R.id.statistics, R.id.events, R.id.events_container, R.id.promo_copy}) {
            view(friends, id, LinearLayout.class);
        }
        picture(friends.getWindow().getDecorView(), R.id.statistic_indicator);
        for (int id : new int[]{R.id.share_title_container, R.id.how_earn_more_container, R.id.share_twitter,
                R.id.share_instagram, R.id.share_fb, R.id.share_vk, R.id.statistics_toggle}) {
            view(friends, id, View.class);
        }
        text(friends, R.id.share_title_text);
        // The promo code and the friend total come from the server, so both are polled.
        waitUntil(() -> view(friends, R.id.promo, TextView.class).length() > 0 && view(friends, R.id.total_friends, TextView.class).length() > 0);
        for (int id : new int[]{R.id.today_friends, R.id.friend_profit, R.id.today_profit}) {
            text(friends, id);
        }

        // The current level's icon shows once the levels are loaded.
        Activity profile = Robolectric.buildActivity(ProfileBrowserActivity.class, ProfileBrowserActivity.intent(app)).setup().get();
        // The profile screen is built without open(), so its screen checks are left until the
        // level data has loaded.
        for (int id : new int[]{R.id.phone_field, R.id.name_field, R.id.mail_field}) {
            view(profile, id, EditText.class);
        }
        // The level progress bar has a maximum of 100.
        assertEquals(100, view(profile, R.id.level_progress, ProgressBar.class).getMax());
        view(profile, R.id.installes_remains, BabushkaText.class);
        view(profile, R.id.installes_done, BabushkaText.class);
        view(profile, R.id.pager, ViewPager.class);
        view(profile, R.id.save, Button.class);
        for (int id : new int[]{R.id.phone_message, R.id.confirm_phone_button, R.id.prev_level, R.id.next_level}) {
            view(profile, id, View.class);
        }
        // Polls until the level name and the profit percentage are filled.
        waitUntil(() -> view(profile, R.id.level, TextView.class).length() > 0 && view(profile, R.id.percent_profit, TextView.class).length() > 0);
        assertNotNull(view(profile, R.id.toolbar, Toolbar.class).getMenu().findItem(R.id.action_settings));
        shown(profile);
        // The three field status icons, the level icon and both social buttons must each show a
        // picture.
        for (int id : new int[]{R.id.phone_status_icon, R.id.name_status_icon, R.id.mail_status_icon, android.R.id.icon, R.id.btn_fb, R.id.btn_vk}) {
            picture(profile.getWindow().getDecorView(), id);
        }

        Activity confirmation = open(PhoneConfirmationActivity.class, PhoneConfirmationActivity.intent(app));
        view(confirmation, R.id.code, EditText.class);
        view(confirmation, R.id.tech_support, View.class);
        view(confirmation, R.id.confirm, View.class);

        Activity settings = open(SettingsActivity.class, SettingsActivity.intent(app));
        view(settings, R.id.show_push, CheckBox.class);
        view(settings, R.id.push_sound, CheckBox.class);
        // All five actions are Buttons, so shown() also requires a label on each one that is
        // visible.
        for (int id : new int[]{R.id.web_cab, R.id.faq, R.id.license, R.id.push_test, R.id.exit}) {
            view(settings, id, Button.class);
        }
        view(settings, R.id.competitors_check_count, TextView.class);
        // The "signed in as" text is filled later, so it is polled.
        waitUntil(() -> view(settings, R.id.enter_as, TextView.class).length() > 0);

        // The license text must be more than 100 characters long.
        assertTrue(text(open(LicenseActivity.class, LicenseActivity.intent(app)), R.id.answer).length() > 100);

        Activity faq = open(FaqListActivity.class, FaqListActivity.intent(app));
        RecyclerView questions = view(faq, android.R.id.list, RecyclerView.class);
        // Waits for at least two questions.
        waitUntil(() -> questions.getAdapter().getItemCount() > 1);
        shown(faq);
        // The first row's text1 must carry text.
        text(questions.getChildAt(0), android.R.id.text1);
        assertNotNull(view(faq, R.id.toolbar, Toolbar.class).getMenu().findItem(R.id.action_question));

        // The first stored question is the one the answer screen opens with.
        Question question = db().getQuestionDao().loadAll().get(0);
        Activity answer = open(FaqAnswerActivity.class, FaqAnswerActivity.intent(app, question));
        // The answer screen shows the question's text unchanged.
        assertEquals(question.getText(), text(answer, R.id.question));
        text(answer, R.id.answer);
    }

    private DaoSession db() {
        // Opens the app's named database rather than an in-memory one, so rows the screens saved
        // are visible; each call opens a new session.
        return new DaoMaster(new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getWritableDatabase()).newSession();
    }

    /** Opens a screen and checks what every screen must show (see {@link #shown}). */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted to the main looper during setup before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The assertion message names the screen that finished.
        assertFalse(type.getSimpleName() + " closed", activity.isFinishing());
        shown(activity);
        return activity;
    }

    /**
     * Every shown button carries a word, and where a screen has
     * a toolbar its content starts below it.
     */
    private static void shown(Activity activity) {
        // Walks the visible view tree looking for buttons without text.
        check(activity.getWindow().getDecorView());
        View toolbar = activity.findViewById(R.id.toolbar);
        View content = activity.findViewById(R.id.content);
        // Screens without a toolbar skip the layout check; a screen that has one must also have
        // R.id.content.
        if (toolbar != null) {
            assertTrue(toolbar instanceof Toolbar);
            assertTrue(toolbar.getHeight() > 0);
            // The content must start at or below the toolbar's bottom and have a height, so the
            // toolbar does not cover it.
            assertTrue(content.getTop() >= toolbar.getBottom() && content.getHeight() > 0);
        }
    }

    private static void check(View view) {
        // A view that is not shown is skipped together with all of its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof Button) {
            // The message names the button by its resource entry name or its class.
            assertTrue(name(view) + " has no text", ((Button) view).getText().length() > 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recurses into every child of a shown group.
                check(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** An image that shows: its picture, or the placeholder behind a picture the server names. */
    private static void picture(View root, int id) {
        ImageView image = view(root, id, ImageView.class);
        // Either a drawable or a background counts as a picture.
        assertTrue(name(image) + " has no picture", image.getDrawable() != null || image.getBackground() != null);
    }

    private static <T extends View> T view(Activity activity, int id, Class<T> type) {
        return view(activity.getWindow().getDecorView(), id, type);
    }

    private static <T extends View> T view(View root, int id, Class<T> type) {
        // Searches only the subtree of root.
        View view = root.findViewById(id);
        // A missing view fails with its resource entry name.
        assertNotNull(root.getResources().getResourceEntryName(id) + " missing", view);
        // A view of the wrong type fails with the class it actually has.
        assertTrue(name(view) + " is a " + view.getClass().getName(), type.isInstance(view));
        return type.cast(view);
    }

    /** The text of a TextView, which must be set. */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // view() first checks that the view is a TextView, and then the text is read.
        String text = view(root, id, TextView.class).getText().toString();
        assertFalse(root.getResources().getResourceEntryName(id) + " is empty", text.isEmpty());
        return text;
    }

    private static String name(View view) {
        // Views without an id are named by their class's simple name, and all others by their
        // resource entry name.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
