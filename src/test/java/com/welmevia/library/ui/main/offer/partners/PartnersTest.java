/*
 * Robolectric tests for the partners screen, a list of offer-wall providers with a disclaimer row
 * on top. They check the row names and which rows are enabled, that taps start each provider's
 * wall, and that a provider failing to start shows the partner_error toast. They also check that a
 * profile table that cannot be read crashes nothing on the main thread, and that recreating the
 * screen leaves one Vungle listener. Static fields inside the SDK classes are set by reflection to
 * reach the states the tests need.
 */
package com.welmevia.library.ui.main.offer.partners;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fyber.Fyber;
import com.nativex.monetization.MonetizationManager;
import com.vungle.publisher.VunglePub;
import com.welmevia.android.ads.PersonaOffersActivity;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.ProfileDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PartnersTest extends AppTest {

    @Test
    public void thePartnersComeFromTheServerAndATapShowsThatPartnersOfferWall() throws Exception {
        signUp();
        String user = serverGet("api/v1/my").getAsJsonObject("user").get("id").getAsString();
        RecyclerView list = Robolectric.buildActivity(PartnersActivity.class).setup().get().findViewById(android.R.id.list);
        // Eight rows: the disclaimer at 0, then seven partners at 1 to 7, read from their name
        // views.
        waitUntil(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(app.getString(R.string.partners_disclaimer), ((TextView) row(list, 0).findViewById(R.id.disclaimer)).getText().toString());
        List<String> names = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.name)).getText().toString());
        }
        assertEquals(Arrays.asList("Офферы Fyber", "Видео AdColony", "Офферы NativeX", "Persona.ly", "Офферы Supersonic",
                "Видео Unity", "Видео Vungle"), names);
        assertTrue(row(list, 6).isEnabled());
        assertEquals(false, row(list, 7).isEnabled());

        // Persona.ly's wall: its page, for this user
        row(list, 4).performClick();
        Intent wall = nextActivity();
        assertEquals(PersonaOffersActivity.class.getName(), wall.getComponent().getClassName());
        ViewGroup page = Robolectric.buildActivity(PersonaOffersActivity.class, wall).setup().get().findViewById(android.R.id.content);
        // The wall's WebView is the first child of the first child of the content view, and its
        // last loaded URL must carry this user's id.
        WebView web = (WebView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://offers.example/androidwidget/") && url.contains("userid=" + user));
        // a market link on a phone with no store app opens nothing, and the wall stays
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes a start with no matching activity throw, so getting true
        // back with no exception shows the client took the market link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=com.example.game"));
        shadowOf(app).checkActivities(false);

        // The list drops taps that come within half a second of the last one, so the test waits
        // before tapping row 1.
        long throttled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > throttled);
        row(list, 1).performClick();
        assertEquals("com.fyber.ads.ofw.OfferWallActivity", nextActivity().getComponent().getClassName());
    }

    @Test
    public void aPartnerThatFailsSaysSo() throws Exception {
        // No one is signed in, so no SDK is started (the stand-in's start lasts for the JVM: undone here)
        Field started = Fyber.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        Field session = MonetizationManager.class.getDeclaredField("sessionId");
        session.setAccessible(true);
        session.set(null, null);
        RecyclerView list = Robolectric.buildActivity(PartnersActivity.class).setup().get().findViewById(android.R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == 8);
        row(list, 1).performClick();
        waitUntil(() -> app.getString(R.string.partner_error).equals(ShadowToast.getTextOfLatestToast()));

        // NativeX has no session either: its fetch ends with an error, which it says too
        ShadowToast.reset();
        long throttled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > throttled);
        row(list, 3).performClick();
        waitUntil(() -> app.getString(R.string.partner_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aProfileThatCantBeReadLeavesTheScreenUp() throws Exception {
        signUp();
        new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getWritableDatabase().execSQL("DROP TABLE " + ProfileDao.TABLENAME);
        // An error no one handles on the main thread goes to its uncaught handler: on a phone, a crash
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Errors are collected instead of ending the test, and the previous handler is put back in
        // finally so later tests keep it.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            RecyclerView list = Robolectric.buildActivity(PartnersActivity.class).setup().get().findViewById(android.R.id.list);
            waitUntil(() -> list.getAdapter().getItemCount() == 8);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        // An empty list means nothing reached the handler while the screen loaded.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void vungleKeepsOnlyTheOpenScreensListener() throws Exception {
        // the screen is left and opened again, as when its activity is recreated
        Robolectric.buildActivity(PartnersActivity.class).setup().destroy();
        Robolectric.buildActivity(PartnersActivity.class).setup();
        Field listeners = VunglePub.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(VunglePub.getInstance())).size());
    }
}
