/*
 * Runs the splash screen through each route out of it: a refused phone-state permission, a load
 * error with tap-to-retry, an unresolvable host, the rooted-device and emulator bans, the
 * outdated-version screen, and the normal path through the tutorial. That normal path ends on
 * sign-up or, once signed up, on the offers list. The start helper builds the splash and then
 * answers its permission request, and the tests expect the checks and loading to follow that
 * answer. Ban and update routes are checked by opening the started screen with messageOn and
 * reading its message, and the others by the class of the next started activity.
 */
package com.welmevia.library.ui.enter.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.scottyab.rootbeer.RootBeer;
import com.welmevia.library.AppTest;
import com.welmevia.library.Configuration;
import com.welmevia.library.R;
import com.welmevia.library.ui.enter.ban.BannedDeviceActivity;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.enter.tutorial.TutorialActivity;
import com.welmevia.library.ui.enter.update.UpdateActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /** RootBeer's native check can't run on the JVM; this makes it find root. */
    @Implements(RootBeer.class)
    public static class RootedDevice {
        @Implementation
        protected boolean checkForRootNative() {
            // Returning true makes RootBeer report root whenever a test applies this shadow
            // through @Config.
            return true;
        }
    }

    @Test
    public void refusingThePhoneStatePermissionClosesTheApp() {
        assertTrue(start(PackageManager.PERMISSION_DENIED).isFinishing());
    }

    @Test
    public void aLoadErrorShowsItsMessageAndATapRetries() throws Exception {
        // The port is read before stopping, so a new stub server can be started on the same port
        // later and the app reaches it with no other change.
        int port = server.port();
        server.stop();
        SplashActivity splash = start(PackageManager.PERMISSION_GRANTED);
        TextView text = splash.findViewById(R.id.loading_text);
        waitUntil(() -> text.getText().toString().contains(String.valueOf(port)));
        // An enabled root view is what lets the tap below retry the load.
        assertTrue(splash.findViewById(R.id.root_view).isEnabled());

        server = new StubServer(port).start();
        // The restarted server now answers, so this retry loads normally and goes on to the
        // tutorial.
        splash.findViewById(R.id.root_view).performClick();
        assertEquals(TutorialActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownHostShowsTheNetworkProblem() {
        // The .invalid top-level domain is reserved and never resolves, so the request fails on
        // the host lookup and the generic network-problem text is expected instead of a message
        // with a port.
        Configuration.getInstance().setHost("http://welmevia.invalid/");
        SplashActivity splash = start(PackageManager.PERMISSION_GRANTED);
        TextView text = splash.findViewById(R.id.loading_text);
        waitUntil(() -> splash.getString(R.string.network_problem).equals(text.getText().toString()));
    }

    @Test
    @Config(shadows = RootedDevice.class)
    public void aRootedDeviceEndsOnTheBanScreen() {
        SplashActivity splash = start(PackageManager.PERMISSION_GRANTED);
        assertEquals(splash.getString(R.string.you_have_rooted_device, splash.getString(R.string.flavor_name)),
                messageOn(BannedDeviceActivity.class, nextActivity()));
        // A ban also finishes the splash, so the user cannot go back to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anEmulatorEndsOnTheBanScreen() {
        // Only the build fingerprint is changed here, and the splash is expected to ban on it.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:9/PSR1.180720.075/5124027:user/release-keys");
        SplashActivity splash = start(PackageManager.PERMISSION_GRANTED);
        assertEquals(splash.getString(R.string.you_have_emulator), messageOn(BannedDeviceActivity.class, nextActivity()));
    }

    @Test
    public void anAppOlderThanTheServersLastVersionEndsOnTheUpdateScreen() {
        // The server's last version is 3.0.22: versions compare part by part as numbers
        appVersion("3.0.3");
        // Compared as text, "3.0.3" would sort after "3.0.22", but as numbers the third part gives
        // 3 < 22, so 3.0.3 is older and the update screen opens.
        SplashActivity splash = start(PackageManager.PERMISSION_GRANTED);
        assertEquals(splash.getString(R.string.you_have_outdated_version, splash.getString(R.string.flavor_name)),
                messageOn(UpdateActivity.class, nextActivity()));

        appVersion("3.0.22.1");
        start(PackageManager.PERMISSION_GRANTED);
        assertEquals(TutorialActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheTutorialTheFlowGoesOnToSignUpAndTheTutorialShowsOnlyOnce() {
        SplashActivity splash = start(PackageManager.PERMISSION_GRANTED);
        Intent tutorial = nextActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // Returning RESULT_OK from the tutorial moves the splash on to quick sign-up.
        shadowOf(splash).receiveResult(tutorial, Activity.RESULT_OK, null);
        assertEquals(QuickLoginActivity.class.getName(), nextActivity().getComponent().getClassName());

        // A second start skips the tutorial, which shows that finishing it was remembered between
        // launches.
        start(PackageManager.PERMISSION_GRANTED);
        assertEquals(QuickLoginActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Once signed up, the start opens the offers list
        signUp();
        start(PackageManager.PERMISSION_GRANTED);
        assertEquals(OffersListActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    /** Opens the splash and answers its permission request. */
    private SplashActivity start(int answer) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A single result is passed for the last request: PERMISSION_DENIED makes the splash
        // finish, while PERMISSION_GRANTED lets it go on to its checks.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        return splash;
    }

    private void appVersion(String versionName) {
        // Sets the version name in the package info Robolectric keeps for this app, so the splash
        // sees this as the installed version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    /** Opens the screen the intent names and returns the message it shows. */
    private static String messageOn(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent so it receives the same extras as in the
        // app.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.message)).getText().toString();
    }
}
