/*
 * Builds the HTTP path to the server. Named interceptors and string resources feed an
 * OkHttpClient, Gson feeds a converter, and an error-mapping adapter wraps RxJava's call adapter.
 * Retrofit joins these into Contract2, which is wrapped as the singleton Api. Requests pass the
 * api interceptor first, so the logging and Chuck interceptors after it see the added headers.
 * Only Gson and Api are @Singleton. The other providers build new objects on each injection, so
 * the client behind Api is built when Api is first resolved.
 */
package com.welmevia.library.injection;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.welmevia.library.Configuration;
import com.welmevia.library.R;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.api.error.ErrorProcessor;
import com.welmevia.library.network.api.retrofit.Contract2;
import com.welmevia.library.network.api.retrofit.RetrofitApi;
import com.welmevia.library.utils.device.DeviceUtils;

import dagger.Provides;

import io.github.pelderen.logger.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * The HTTP stack to the app's server: an OkHttp client that signs every request, Gson, and
 * Retrofit's Contract2 under Configuration's host, wrapped as Api.
 */
@dagger.Module
public class NetworkModule {

    /**
     * Header names sent on every request. Request.Builder.header replaces any value the request
     * already had under the same name, so a per-method header with one of these names is
     * overwritten.
     */
    static final String HEADER_TOKEN = "X-Token";
    static final String HEADER_DEVICE_ID = "X-Device-Id";
    static final String HEADER_APPLICATION_ID = "X-Application-Id";
    static final String HEADER_SECRET = "X-Secret";
    static final String HEADER_DEVICE_TYPE = "X-Device-Type";

    public NetworkModule() {
    }

    @Provides
    @Named("logging")
    public Interceptor provideLoggingInterceptor() {
        // Sends OkHttp's log lines to Logger under the tag OkHttp.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(
                message -> Logger.getInstance().d("OkHttp", message));
        // BODY level logs the headers and the full body of each request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Adds the application's credentials, the device id and, once signed in, the user's token to
     * every request. The token is read per request, so a login takes effect at once.
     */
    @Provides
    @Named("api")
    public Interceptor provideApiInterceptor(Authentification_ authentification, DeviceUtils deviceUtils,
                                            @Named("applicationId") String applicationId,
                                            @Named("secret") String secret,
                                            @Named("deviceType") String deviceType) {
        return chain -> {
            // newBuilder copies the original request, so its method, URL and body pass through and
            // only these headers change.
            Request.Builder request = chain.request().newBuilder()
                    .header(HEADER_APPLICATION_ID, applicationId)
                    .header(HEADER_SECRET, secret)
                    .header(HEADER_DEVICE_TYPE, deviceType)
                    .header(HEADER_DEVICE_ID, deviceUtils.getDeviceId().getToken());
            // When the token is null, X-Token is left out entirely.
            String token = authentification.getToken();
            if (token != null) {
                request.header(HEADER_TOKEN, token);
            }
            return chain.proceed(request.build());
        };
    }

    @Provides
    @Named("chuck")
    public Interceptor provideChuckInterceptor(Context context) {
        // Takes the injected application Context.
        return new ChuckInterceptor(context);
    }

    @Provides
    @Named("applicationId")
    public String provideApplicationId(Resources resources) {
        // These three strings are read from resources on each injection, because their providers
        // are unscoped.
        return resources.getString(R.string.api_application_id);
    }

    @Provides
    @Named("secret")
    public String provideSecret(Resources resources) {
        return resources.getString(R.string.api_secret);
    }

    @Provides
    @Named("deviceType")
    public String provideDeviceType(Resources resources) {
        return resources.getString(R.string.api_device_type);
    }

    @Provides
    public OkHttpClient provideHttpClient(@Named("logging") Interceptor loggingInterceptor,
                                          @Named("api") Interceptor apiInterceptor,
                                          @Named("chuck") Interceptor chuckInterceptor) {
        // Interceptors run in the order they are added. The api interceptor edits the request
        // first, so logging and Chuck both record the request with its added headers.
        return new OkHttpClient.Builder()
                .addInterceptor(apiInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chuckInterceptor)
                .build();
    }

    /**
     * The server's JSON uses snake_case names, so fields without @SerializedName map too.
     */
    @Provides
    @Singleton
    public Gson provideGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    @Provides
    public Converter.Factory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * RxJava Observables whose failed HTTP responses arrive as the server's own errors
     * (SimpleApiException or ComplexApiException from the ErrorProcessor) instead of
     * HttpException. Network and parsing failures pass unchanged.
     */
    @Provides
    public CallAdapter.Factory provideCallAdapterFactory(ErrorProcessor errorProcessor) {
        return new ApiErrorCallAdapterFactory(RxJavaCallAdapterFactory.create(), errorProcessor);
    }

    @Provides
    @Named("host")
    public String provideHost() {
        // Read from Configuration on each call, so Contract2 uses whatever host is set there when
        // it is built.
        return Configuration.getInstance().getHost();
    }

    @Provides
    public Contract2 provideContract2(OkHttpClient httpClient, Converter.Factory converterFactory,
                                     CallAdapter.Factory callAdapterFactory, @Named("host") String host) {
        // Retrofit's baseUrl throws IllegalArgumentException when the host's path does not end in
        // a slash.
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(httpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build()
                .create(Contract2.class);
    }

    @Provides
    @Singleton
    public Api provideApi(Contract2 contract2) {
        // Being @Singleton, every injection shares one RetrofitApi and, with it, one Contract2.
        return new RetrofitApi(contract2);
    }

    /**
     * Passes each service method's return type to the RxJava factory and adds error mapping to the
     * adapter it returns.
     */
    private static class ApiErrorCallAdapterFactory extends CallAdapter.Factory {
        private final CallAdapter.Factory rxFactory;
        private final ErrorProcessor errorProcessor;

        ApiErrorCallAdapterFactory(CallAdapter.Factory rxFactory, ErrorProcessor errorProcessor) {
            this.rxFactory = rxFactory;
            this.errorProcessor = errorProcessor;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Observable<?>> rxAdapter =
                    (CallAdapter<Object, Observable<?>>) rxFactory.get(returnType, annotations, retrofit);
            // Null tells Retrofit that this factory cannot handle the return type, so Retrofit
            // looks to the other factories.
            if (rxAdapter == null) {
                return null;
            }
            return new CallAdapter<Object, Observable<?>>() {
                @Override
                public Type responseType() {
                    // Reported unchanged, so the converter still parses the body type that the
                    // RxJava adapter expects.
                    return rxAdapter.responseType();
                }

                @Override
                public Observable<?> adapt(Call<Object> call) {
                    // Only the error signal is swapped, and values and completion pass as before.
                    // For example, a 401 on an Observable of a body type arrives as HttpException
                    // and is replaced by whatever proceedFailedResponse returns for that Response.
                    // A method returning Observable of Response gets failed responses as values,
                    // so nothing is mapped for it.
                    return rxAdapter.adapt(call).onErrorResumeNext(throwable -> Observable.error(
                            throwable instanceof HttpException
                                    ? errorProcessor.proceedFailedResponse(((HttpException) throwable).response())
                                    : throwable));
                }
            };
        }
    }
}
