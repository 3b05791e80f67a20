/*
 * Checks the scheduled competitor check: after sign-up a package is installed on the emulated
 * device, the main looper's clock is moved a day ahead so the job runs again, and the test waits
 * until the server has recorded that package for this user.
 */
package com.welmevia.library.background;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.welmevia.library.AppTest;
import com.welmevia.library.data.cache.Authentification_;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CompetitorsCheckJobServiceTest extends AppTest {

    @Test
    public void theDailyCheckReportsTheInstalledCompetitorsAndIsCounted() {
        // The job the app scheduled at its start has run once by now
        signUp();
        String token = new Authentification_(app).getToken();
        PackageInfo competitor = new PackageInfo();
        competitor.packageName = "com.advertapp";
        competitor.applicationInfo = new ApplicationInfo();
        competitor.applicationInfo.packageName = competitor.packageName;
        shadowOf(app.getPackageManager()).installPackage(competitor);

        // The count of 2 checked below is the earlier run plus the one this day's advance sets
        // off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));

        waitUntil(() -> server.recorded(token).getAsJsonArray("competitors").size() > 0);
        assertEquals("[\"com.advertapp\"]", server.recorded(token).get("competitors").toString());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("competitorsCheckCount", 0));
    }
}
