package com.welmevia.library;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.welmevia.android.ProductionApplication;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app as the phone does: a fresh server stand-in on 127.0.0.1,
 * Configuration's host pointed at it, then the app created through ProductionApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProductionApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {

    protected StubServer server;
    protected ProductionApplication app;

    @Before
    public void startApp() throws Exception {
        server = new StubServer(0).start();
        // ProductionApplication sets the production host when its class loads; the application
        // itself is created lazily, so the host set here is the one its component uses.
        Class.forName(ProductionApplication.class.getName(), true, getClass().getClassLoader());
        Configuration.getInstance().setHost(server.url());
        app = (ProductionApplication) RuntimeEnvironment.getApplication();
        // Android installs the manifest's providers at start; Robolectric leaves Chuck's to us.
        Robolectric.setupContentProvider(ChuckContentProvider.class, "ru.welmevia.android.chuck.provider");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs up a new user through the quick sign-up screen, as a first run does, and returns the
     * screen it opens next (the promo code screen for a new user).
     */
    protected Intent signUp() {
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        login.findViewById(R.id.start).performClick();
        return nextActivity();
    }

    /** Waits for the next activity the app starts (skipping the system's permission dialog). */
    protected Intent nextActivity() {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Runs the main looper while background work (network, database) goes on, until done. */
    protected static void waitUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
