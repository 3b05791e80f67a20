/*
 * Tests device helpers against Robolectric shadows. DrmDeviceIdProvider reads the device unique id
 * from a shadowed MediaDrm and hashes it. UsageStatsHelper decides usage-stats access from the
 * AppOps mode and the manifest permission, and decides the foreground app from usage events. The
 * modes and events are set on the shadows of the app's own system services before each helper
 * call.
 */
package com.welmevia.library.device;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.media.MediaDrm;
import android.os.Process;

import com.welmevia.library.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow is installed for every test of this class, so any MediaDrm created during these tests
 * is the fake below.
 */
@Config(shadows = DeviceHelpersTest.WidevineDrm.class)
public class DeviceHelpersTest extends AppTest {

    /** The phone's Widevine DRM, whose device unique id is the bytes 01 ff 7f. */
    @Implements(MediaDrm.class)
    public static class WidevineDrm {
        /**
         * The real constructor is replaced with an empty one, so no DRM scheme has to be
         * available.
         */
        @Implementation
        protected void __constructor__(UUID uuid) {
        }

        @Implementation
        protected byte[] getPropertyByteArray(String name) {
            // Only the device unique id property has a value; any other property name gives null.
            return MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(name) ? new byte[]{1, -1, 127} : null;
        }

        /**
         * Closing is a no-op, so releasing the DRM object after reading it cannot fail.
         */
        @Implementation
        protected void close() {
        }
    }

    @Test
    public void theDrmDeviceIdIsTheSha256OfTheDrmUniqueIdInHex() throws Exception {
        // The expected value is the SHA-256 of the three shadow bytes, written as 64 lowercase hex
        // digits, two per digest byte.
        assertEquals("5a0c1fec64751e82c0d4861d0bc19c7580525d2f47667956bbd9d79e260aae00", DrmDeviceIdProvider.getDeviceId());
    }

    @Test
    public void usageStatsAccessIsTheAppOpOrByDefaultThePermission() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With MODE_DEFAULT the answer falls back to the PACKAGE_USAGE_STATS permission: false
        // before it is granted, true after.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        assertFalse(UsageStatsHelper.hasUsageStatsPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        assertTrue(UsageStatsHelper.hasUsageStatsPermission(app));

        // An explicit IGNORED mode wins over the permission that is now granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(UsageStatsHelper.hasUsageStatsPermission(app));
        // ALLOWED grants access through the app op alone.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(UsageStatsHelper.hasUsageStatsPermission(app));
    }

    @Test
    public void anAppIsInTheForegroundFromItsLastResumeUntilItPausesOrAnotherResumes() {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Told out of order: the events are taken by their time
        usage(usage, "ru.example.taxi", now - 2000, UsageEvents.Event.ACTIVITY_RESUMED);
        // Maps is added second but with the earlier time, 3000 ms before now against taxi's 2000
        // ms, so taxi's resume is the latest and only taxi counts as foreground.
        usage(usage, "ru.example.maps", now - 3000, UsageEvents.Event.ACTIVITY_RESUMED);
        assertTrue(UsageStatsHelper.isAppInForeground(app, "ru.example.taxi"));
        assertFalse(UsageStatsHelper.isAppInForeground(app, "ru.example.maps"));
        // A package with no events at all is not in the foreground.
        assertFalse(UsageStatsHelper.isAppInForeground(app, "ru.example.books"));

        // A pause 1000 ms before now comes after taxi's resume at 2000 ms before now, so taxi
        // leaves the foreground.
        usage(usage, "ru.example.taxi", now - 1000, UsageEvents.Event.ACTIVITY_PAUSED);
        assertFalse(UsageStatsHelper.isAppInForeground(app, "ru.example.taxi"));
    }

    /**
     * Adds one event with the given package, time and type to the shadow UsageStatsManager.
     */
    private static void usage(UsageStatsManager usage, String packageName, long time, int type) {
        shadowOf(usage).addEvent(packageName, time, type);
    }
}
