/*
 * Checks how the app links installed packages to offers: after sign-up two package-added
 * broadcasts are sent and only the offer whose bundle names an installed package is reported to
 * the server. A second test covers how Bundles.getDefault picks one offer from a list.
 */
package com.welmevia.library.background;

import android.content.Intent;
import android.net.Uri;

import com.welmevia.library.AppTest;
import com.google.gson.Gson;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.network.model.response.Bundles;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class InstallAppReceiverTest extends AppTest {

    @Test
    public void installingTheAppOfAnOfferReportsTheInstallOfThatOffer() {
        signUp();
        String token = new Authentification_(app).getToken();

        // No offer names the first package: only the second one's offer is reported
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:ru.example.unknown")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:ru.example.weather")));

        waitUntil(() -> server.recorded(token).getAsJsonArray("executions").size() > 0);
        // The executions are compared as JSON text, so 102 must be the only offer id reported and
        // the unknown package must add nothing.
        assertEquals("[102]", server.recorded(token).get("executions").toString());
    }

    @Test
    public void ofOffersForOneBundleTheClickedOneIsTheDefaultElseTheFirst() {
        Bundles bundles = new Gson().fromJson("{\"offers\":[{\"id\":1},{\"id\":2,\"click\":true},{\"id\":3,\"click\":true}]}", Bundles.class);
        // Offers 2 and 3 are both clicked and the earlier one, 2, wins; a list with no clicked
        // offer gives its first, and an empty list gives null.
        assertEquals(2, Bundles.getDefault(bundles.getOffers()).getId());
        assertEquals(1, Bundles.getDefault(bundles.getOffers().subList(0, 1)).getId());
        assertNull(Bundles.getDefault(new ArrayList<>()));
    }
}
