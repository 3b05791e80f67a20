package com.welmevia.library.ui.main.offer.partners;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fyber.Fyber;
import com.welmevia.android.ads.PersonaOffersActivity;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;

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
        String url = shadowOf((WebView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://offers.example/androidwidget/") && url.contains("userid=" + user));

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
        RecyclerView list = Robolectric.buildActivity(PartnersActivity.class).setup().get().findViewById(android.R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == 8);
        row(list, 1).performClick();
        waitUntil(() -> app.getString(R.string.partner_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
