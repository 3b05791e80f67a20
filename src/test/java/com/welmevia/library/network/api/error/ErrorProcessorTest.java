/*
 * Tests ErrorProcessor, which turns failed responses into exceptions. It is exercised once through
 * Contract2 built from the app's NetworkModule against AppTest's server, and once by calling
 * proceedFailedResponse directly. A JSON body with an "error" string yields SimpleApiException,
 * and an "errors" object of per-field lists yields ComplexApiException. A body that cannot be
 * read, or a null response, yields the unknown-error message.
 */
package com.welmevia.library.network.api.error;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.welmevia.library.AppTest;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.injection.NetworkModule;
import com.welmevia.library.network.api.retrofit.Contract2;
import com.welmevia.library.network.model.request.LoginRequest;
import com.welmevia.library.utils.device.DeviceUtils;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ErrorProcessorTest extends AppTest {

    @Test
    public void theServersTwoErrorShapesReachSubscribersAsTheirExceptions() {
        // server.url() is the base address of the test server that AppTest provides.
        Contract2 contract = contract(server.url());

        // A wrong password comes back as a single message, so the exception class is exactly
        // SimpleApiException.
        Throwable wrongPassword = failure(contract.login(new LoginRequest("ivan@example.ru", "wrong")));
        assertEquals(SimpleApiException.class, wrongPassword.getClass());
        assertEquals("Неверный e-mail или пароль", wrongPassword.getMessage());

        // An empty e-mail comes back as field errors; getByTag returns the messages for one field,
        // and the exception message equals the e-mail message.
        ComplexApiException noEmail = (ComplexApiException) failure(contract.login(new LoginRequest("", "qwerty123")));
        assertEquals(List.of("Укажите e-mail"), noEmail.getByTag("email"));
        assertEquals("Укажите e-mail", noEmail.getMessage());

        // No server answer at all: the failure is passed on as it is
        assertTrue(failure(contract("http://127.0.0.1:1/").readBalance()) instanceof IOException);
    }

    @Test
    public void aGeneralErrorWinsOverFieldErrorsAndAnUnreadableBodyIsAnUnknownError() {
        ErrorProcessor processor = new ErrorProcessor();
        // With both keys present, the general "error" decides and the field errors are not used.
        Exception both = processor.proceedFailedResponse(error("{\"error\":\"Доступ запрещён\",\"errors\":{\"email\":[\"Занят\"]}}"));
        assertEquals(SimpleApiException.class, both.getClass());
        assertEquals("Доступ запрещён", both.getMessage());

        // An HTML body is not JSON, so neither error shape matches.
        assertEquals("Неизвестная ошибка", processor.proceedFailedResponse(error("<h1>502 Bad Gateway</h1>")).getMessage());
        // A null response gets the same unknown-error message instead of a null pointer failure.
        assertEquals("Неизвестная ошибка", processor.proceedFailedResponse(null).getMessage());
    }

    /** Contract2 over the app's own HTTP stack (NetworkModule), as the app builds it. */
    private Contract2 contract(String host) {
        NetworkModule network = new NetworkModule();
        Resources resources = app.getResources();
        // DeviceUtils is built from the Robolectric telephony and Wi-Fi services, as the API
        // interceptor takes it.
        DeviceUtils deviceUtils = new DeviceUtils((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE),
                (WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        // The API interceptor gets the stored authentication, the device data, and the app id,
        // secret and device type read from resources.
        Interceptor api = network.provideApiInterceptor(new Authentification_(app), deviceUtils,
                network.provideApplicationId(resources), network.provideSecret(resources), network.provideDeviceType(resources));
        // The ErrorProcessor goes into the call adapter factory, the path through which the
        // failures above reach subscribers; host becomes the base URL.
        return network.provideContract2(network.provideHttpClient(network.provideLoggingInterceptor(), api, network.provideChuckInterceptor(app)),
                network.provideConverterFactory(network.provideGson()), network.provideCallAdapterFactory(new ErrorProcessor()), host);
    }

    private static Throwable failure(Observable<?> call) {
        // materialize turns an error into a notification, so last() returns it instead of
        // throwing; for a call that completes normally the throwable is null.
        return call.materialize().toBlocking().last().getThrowable();
    }

    private static Response<?> error(String body) {
        // Builds a 422 response with a JSON content type around the given body; only the body
        // differs between cases.
        return Response.error(422, ResponseBody.create(MediaType.parse("application/json"), body));
    }
}
