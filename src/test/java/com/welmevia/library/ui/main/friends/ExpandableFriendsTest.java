/*
 * Exercises the friends screen against the stub server: the invite code, friend counts, profit and
 * event rows, the collapsible statistics, copying the code and the how-to-earn-more answer. It
 * also covers sharing the invite through VK, Facebook, Twitter and Instagram, including failed and
 * cancelled shares. Each test signs a user in or up first; open then builds the activity and waits
 * for the promo code and friend total, which arrive from the server. The helpers all read the
 * shared activity field, so open must run before text, indicator or the click helpers.
 */
package com.welmevia.library.ui.main.friends;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vk.sdk.VKAccessToken;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.cache.CachedFileProvider;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.share.intents.InstagramShareIntent;
import com.welmevia.library.share.intents.TwitterShareIntent;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExpandableFriendsTest extends AppTest {

    private ExpandableFriendsActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(ExpandableFriendsActivity.class).setup().get();
        // Both texts are filled from server data, so reading them before this wait could see empty
        // strings.
        waitUntil(() -> !text(R.id.promo).isEmpty() && !text(R.id.total_friends).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int indicator() {
        // Returns the drawable resource the indicator image was created from, which tells the plus
        // and minus icons apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.statistic_indicator)).getDrawable()).getCreatedFromResId();
    }

    private String clipboard() {
        // Reads the first item of the primary clip, so it expects something to have been copied
        // already.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Clicks and waits for the message the click ends with. */
    private String clickForMessage(int id) {
        // Clearing toasts first keeps an older toast from ending the wait at once.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and waits for the screen (or app) the click starts. */
    private Intent clickForIntent(int id) {
        activity.findViewById(id).performClick();
        // A one-element array holds the intent because the lambda may only capture effectively
        // final locals; the assignment inside the condition both polls and keeps the result.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** No one is signed in to VK any more. */
    private static void signOutOfVk() throws Exception {
        // setCurrentToken is looked up with getDeclaredMethod and made accessible, so it can be
        // called from the test.
        Method signOut = VKAccessToken.class.getDeclaredMethod("setCurrentToken", VKAccessToken.class);
        signOut.setAccessible(true);
        // The null receiver makes this a static call, and the (Object) cast passes null as the one
        // argument instead of as the whole argument array; a null token means no one is signed in.
        signOut.invoke(null, (Object) null);
    }

    @Test
    public void friendsShowTheCodeStatisticsAndEventsCopyTheCodeAndOpenHowToEarnMore() throws Exception {
        splash();
        signIn("ivan@example.ru", "qwerty123");
        String code = serverGet("api/v1/my").getAsJsonObject("user").get("invite_code").getAsString();
        // Inviting a friend with the user's own code gives one linked friend, so the checks below
        // expect one person both today and in total.
        inviteFriend(code, "friend@example.ru", 103);

        open();
        LinearLayout events = activity.findViewById(R.id.events);
        // Event rows are added after the screen opens, so the test waits for the single row before
        // reading any field.
        waitUntil(() -> events.getChildCount() == 1);
        assertEquals(code, text(R.id.promo));
        assertEquals("1 чел.", text(R.id.today_friends));
        assertEquals("1 чел.", text(R.id.total_friends));
        assertEquals("2 ₽", text(R.id.today_profit));
        assertEquals("2 ₽", text(R.id.friend_profit));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.events_container).getVisibility());
        assertEquals("friend@example.ru", ((TextView) events.getChildAt(0).findViewById(R.id.mail)).getText().toString());
        assertEquals("2 ₽", ((TextView) events.getChildAt(0).findViewById(R.id.sum)).getText().toString());

        // The statistics open and close again
        View statistics = activity.findViewById(R.id.statistics);
        // The statistics start collapsed at height 0, which the toggle below first opens.
        waitUntil(() -> statistics.getLayoutParams().height == 0);
        activity.findViewById(R.id.statistics_toggle).performClick();
        // Advancing the main looper by 400 ms lets the height change run to its end before it is
        // checked; the second toggle below needs the same wait to collapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(statistics.getLayoutParams().height > 0);
        assertEquals(R.drawable.ic_minus, indicator());
        activity.findViewById(R.id.statistics_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, statistics.getLayoutParams().height);
        assertEquals(R.drawable.ic_stat_plus, indicator());

        assertEquals(activity.getString(R.string.promo_copied), clickForMessage(R.id.promo_copy));
        assertTrue(clipboard().contains(code));

        Intent answer = clickForIntent(R.id.how_earn_more_container);
        assertEquals(FaqAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The answer screen receives the whole Question object as a Parcelable under
        // extra_question.
        assertEquals("Как пригласить друга?", answer.<Question>getParcelableExtra("extra_question").getText());
    }

    @Test
    public void theInviteIsSharedThroughVkFacebookTwitterAndInstagram() throws Exception {
        // Android installs the manifest's providers at start; Robolectric leaves this one to us
        Robolectric.setupContentProvider(CachedFileProvider.class, app.getPackageName() + ".cachedfileprovider");
        signUp();
        open();
        // A new user has no friends yet, so no events either
        waitUntil(() -> activity.findViewById(R.id.events_container).getVisibility() == View.GONE);
        // A newly signed-up user has 0 friends, and the expected link is built from the shown code
        // with the same string resource the share checks below compare against.
        assertEquals("0 чел.", text(R.id.total_friends));
        String link = activity.getString(R.string.promo_link, text(R.id.promo));

        // VK signs the user in through its own screen (no one is signed in to VK yet), then posts
        // the invite to the wall
        signOutOfVk();
        // With no VK token, the share must first start the VK SDK's own login activity.
        Intent vkLogin = clickForIntent(R.id.share_vk);
        assertEquals("com.vk.sdk.VKServiceActivity", vkLogin.getComponent().getClassName());
        ShadowToast.reset();
        // A RESULT_OK from that login lets the share go on to the wall post, which ends in the
        // success toast.
        shadowOf(activity).receiveResult(vkLogin, Activity.RESULT_OK, new Intent());
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

        // Facebook's share screen gets the link and the text
        Intent facebook = clickForIntent(R.id.share_fb);
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        // The link and description travel as the url and description extras of the intent that
        // starts the Facebook SDK activity.
        assertEquals(link, facebook.getStringExtra("url"));
        assertTrue(facebook.getStringExtra("description").contains(link));

        // Twitter's composer opens on the short text and the link
        Uri tweet = clickForIntent(R.id.share_twitter).getData();
        // Twitter is opened through a web intent whose query carries the link and a text
        // containing the code.
        assertEquals("twitter.com", tweet.getHost());
        assertEquals(link, tweet.getQueryParameter("url"));
        assertTrue(tweet.getQueryParameter("text").contains(text(R.id.promo)));

        // Instagram gets the image from the app's cache and the caption waits on the clipboard
        Intent chooser = clickForIntent(R.id.share_instagram);
        // Instagram is offered through a chooser; the wrapped intent targets the Instagram package
        // and carries the image as a content URI from the app's own provider.
        Intent instagram = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", instagram.getPackage());
        Uri image = instagram.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".cachedfileprovider", image.getAuthority());
        // The file named by the URI's last path segment must exist in the cache directory with
        // content, which needs the provider registered at the start of the test.
        assertTrue(new File(app.getCacheDir(), image.getLastPathSegment()).length() > 0);
        assertTrue(clipboard().contains(link));
        assertEquals(activity.getString(R.string.promo_share_instagram_paste), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instagramSharesTheImageItIsGivenAfterAnother() throws Exception {
        Robolectric.setupContentProvider(CachedFileProvider.class, app.getPackageName() + ".cachedfileprovider");
        signUp();
        open();
        // The first share uses the screen's own image; the direct share after it must carry
        // agreement.txt instead, which the byte comparison proves.
        clickForIntent(R.id.share_instagram);
        // The fragment under test is taken as the first one in the activity's fragment manager.
        ExpandableFriendsFragment fragment = (ExpandableFriendsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.share(new InstagramShareIntent().setAsset("agreement.txt"));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream asset = app.getAssets().open("agreement.txt")) {
            assertArrayEquals(IOUtils.toByteArray(asset), Files.readAllBytes(new File(app.getCacheDir(), shared.getLastPathSegment()).toPath()));
        }
    }

    @Test
    public void aVkShareWhoseSignInIsCancelledSaysItFailed() throws Exception {
        signUp();
        open();
        signOutOfVk();
        Intent vkLogin = clickForIntent(R.id.share_vk);
        ShadowToast.reset();
        shadowOf(activity).receiveResult(vkLogin, Activity.RESULT_CANCELED, new Intent());
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareRunsOnceAndALaterProfileSaveStartsItNoMore() {
        signUp();
        open();
        clickForIntent(R.id.share_twitter);
        IDataController data = ((ExpandableFriendsFragment) activity.getSupportFragmentManager().getFragments().get(0)).presenter.dataController;
        // Saving the loaded profile unchanged, then idling the main looper, must start nothing;
        // clickForIntent already took the first started intent, so a null here means the share ran
        // only once.
        data.save(data.loadProfile().toBlocking().first());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aShareThatFailsSaysSo() {
        signUp();
        open();
        ExpandableFriendsFragment fragment = (ExpandableFriendsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Instagram without its image fails; Twitter without a link errs
        ShadowToast.reset();
        // Share is called directly, and the error toast is checked without any wait, so it must
        // appear within the call.
        fragment.share(new InstagramShareIntent());
        assertEquals(activity.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A content URL that is not a link is expected to make the Twitter share fail with the
        // same error toast.
        fragment.share(new TwitterShareIntent().setContentTitle("text").setContentUrl("not a link"));
        assertEquals(activity.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
    }
}
