/*
 * The start: launches the app as a phone would, under Robolectric (the phone's stand-in), against
 * the stand-in for the app's own server (StubServer). It starts the server, points Configuration's
 * host at it, creates the app through ProductionApplication, opens the launcher activity
 * (SplashActivity), answers its permission request as a user allowing it would, and follows each
 * activity the app starts, printing "== ActivityName" and the visible texts of every screen.
 * Run: mvn -q test -Dtest=Phone -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.welmevia.stubserver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.welmevia.android.ProductionApplication;
import com.welmevia.library.Configuration;
import com.welmevia.library.ui.enter.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ProductionApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Phone {

    private static final int MAX_SCREENS = 12;
    private static final long WAIT_FOR_NEXT_SCREEN_MILLIS = 10000;
    /** The system's permission dialog, which this phone answers itself (see waitForNextScreen). */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0).start();
        try {
            // ProductionApplication sets the production host when its class initializes; the
            // application is created lazily (on getApplication), so the host set here, after that
            // and before BonusApplication.onCreate builds the component, is the one the app uses.
            Class.forName(ProductionApplication.class.getName(), true, Phone.class.getClassLoader());
            Configuration.getInstance().setHost(server.url());
            Application application = RuntimeEnvironment.getApplication();
            // Android installs the manifest's providers at start; Robolectric leaves Chuck's to us.
            Robolectric.setupContentProvider(ChuckContentProvider.class, "ru.welmevia.android.chuck.provider");
            shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            System.out.println("Server stand-in: " + server.url());

            Intent next = new Intent(application, SplashActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER);
            for (int screens = 0; next != null && screens < MAX_SCREENS; screens++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                next = waitForNextScreen(application, activity);
                print(activity);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Runs the main looper while the app's background work (network, database) goes on, answers
     * permission requests, and returns the next activity the app starts, or null when none starts.
     */
    private static Intent waitForNextScreen(Application application, Activity activity) throws InterruptedException {
        ShadowActivity.PermissionsRequest answered = null;
        long deadline = System.currentTimeMillis() + WAIT_FOR_NEXT_SCREEN_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();

            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                int[] results = new int[request.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = application.checkSelfPermission(request.requestedPermissions[i]);
                }
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                for (int i = 0; i < results.length; i++) {
                    System.out.println("   (permission " + request.requestedPermissions[i]
                            + (results[i] == PackageManager.PERMISSION_GRANTED ? " allowed)" : " denied)"));
                }
                continue;
            }

            Intent started = shadowOf(application).getNextStartedActivity();
            if (started != null) {
                if (started.getComponent() != null) {
                    shadowOf(Looper.getMainLooper()).idle();
                    return started;
                }
                if (!REQUEST_PERMISSIONS.equals(started.getAction())) {
                    System.out.println("   (opens " + started + ")");
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0 && textView.getHint() != null) {
                System.out.println("   [" + textView.getHint() + "]");
            } else if (text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
