package com.welmevia.library;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.welmevia.android.ProductionApplication;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.ui.enter.login.providers.LoginActivity;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.enter.splash.SplashActivity;
import com.welmevia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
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

    /** Runs the splash as a first start does (levels and FAQ into the database); returns the screen it opens. */
    protected Intent splash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        return nextActivity();
    }

    /** The server's answer to a GET of path (e.g. "api/v1/my") for the signed-in user. */
    protected JsonObject serverGet(String path) throws IOException {
        return serverSend("GET", path, new Authentification_(app).getToken(), null);
    }

    /** Signs in through the sign-in screen (the seed has ivan@example.ru / qwerty123); returns the next screen. */
    protected Intent signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.enter_button).performClick();
        return nextActivity();
    }

    /** Sends a call to the server as another device would, for the user with this token (null: none). */
    protected JsonObject serverSend(String method, String path, String token, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        for (String header : new String[]{"X-Device-Id", "X-Application-Id", "X-Secret", "X-Device-Type"}) {
            request.header(header, "test");
        }
        if (token != null) {
            request.header("X-Token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A friend signs up on another phone with this invite code, sets an e-mail and installs the offer. */
    protected void inviteFriend(String inviteCode, String email, long offerId) throws IOException {
        String token = serverSend("POST", "api/v1/signup", null, "{\"user\":{}}").get("auth_token").getAsString();
        serverSend("PATCH", "api/v1/my/update_promo", token, "{\"user\":{\"promo_code\":\"" + inviteCode + "\"}}");
        serverSend("PATCH", "api/v1/my", token, "{\"user\":{\"email\":\"" + email + "\"}}");
        serverSend("POST", "api/v1/offers/" + offerId + "/check_result", token,
                "{\"postback\":{\"device_id\":{\"device_id\":\"" + email + "\"}}}");
    }

    /** No profile is stored on this phone, and fetching it fails (the token has expired). */
    protected void loseTheProfile() {
        new DaoMaster(new DaoMaster.DevOpenHelper(app, "welmevia-db-new").getWritableDatabase()).newSession().getProfileDao().deleteAll();
        new Authentification_(app).setToken("expired");
    }

    /** A list's row at this position, laid out (the list is made tall enough to hold every row). */
    protected static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(50000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
