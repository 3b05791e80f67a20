/*
 * Declares the server's REST endpoints as a Retrofit interface, each call returning an rx
 * Observable of its parsed response type. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path the base URL carries. The user's own data
 * sits under /api/v1/my and offers under /api/v1/offers. Sign-up, sign-in, password reset and
 * provider login come last. RetrofitApi forwards to these methods one to one.
 */
package com.welmevia.library.network.api.retrofit;

import com.welmevia.library.network.model.request.CompetitorsOutput;
import com.welmevia.library.network.model.request.ConfirmPhoneRequest;
import com.welmevia.library.network.model.request.DeviceRequest;
import com.welmevia.library.network.model.request.EventRequest;
import com.welmevia.library.network.model.request.LoginRequest;
import com.welmevia.library.network.model.request.PostbackRequest;
import com.welmevia.library.network.model.request.PromoRequest;
import com.welmevia.library.network.model.request.PushTestRequest;
import com.welmevia.library.network.model.request.QuickAuthRequest;
import com.welmevia.library.network.model.request.ResetPasswordRequest;
import com.welmevia.library.network.model.request.SignUpRequest;
import com.welmevia.library.network.model.request.UserRequest;
import com.welmevia.library.network.model.request.WithdrawalRequest;
import com.welmevia.library.network.model.response.BalanceWrapper;
import com.welmevia.library.network.model.response.Bundles;
import com.welmevia.library.network.model.response.Competitors;
import com.welmevia.library.network.model.response.DataWrapper;
import com.welmevia.library.network.model.response.HistoryWrapper;
import com.welmevia.library.network.model.response.LastVersionWrapper;
import com.welmevia.library.network.model.response.LevelsWrapper;
import com.welmevia.library.network.model.response.LoginWrapper;
import com.welmevia.library.network.model.response.OfferExecutionsWrapper;
import com.welmevia.library.network.model.response.OffersWrapper;
import com.welmevia.library.network.model.response.PartnersWrapper;
import com.welmevia.library.network.model.response.PreparedReviewWrapper;
import com.welmevia.library.network.model.response.QuestionsWrapper;
import com.welmevia.library.network.model.response.ReferralsDetailsWrapper;
import com.welmevia.library.network.model.response.ReferralsHistoryWrapper;
import com.welmevia.library.network.model.response.SettingsWrapper;
import com.welmevia.library.network.model.response.SimpleResult;
import com.welmevia.library.network.model.response.UserWrapper;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Contract2 {

    @GET("/api/v1/my")
    Observable<UserWrapper> readProfile();

    /**
     * The page number goes out as a query parameter; for example, readHistory(2) requests
     * /api/v1/my/history?page=2.
     */
    @GET("/api/v1/my/history")
    Observable<HistoryWrapper> readHistory(@Query("page") long page);

    @GET("/api/v1/my/referrals_history")
    Observable<ReferralsHistoryWrapper> readReferralsHistory(@Query("page") long page);

    @GET("/api/v1/my/balance")
    Observable<BalanceWrapper> readBalance();

    /**
     * registerDevice and unregisterDevice take the same DeviceRequest body and differ only in
     * path.
     */
    @POST("/api/v1/my/register_device")
    Observable<DataWrapper> registerDevice(@Body DeviceRequest body);

    @POST("/api/v1/my/unregister_device")
    Observable<DataWrapper> unregisterDevice(@Body DeviceRequest body);

    @POST("/api/v1/my/confirm_phone")
    Observable<DataWrapper> confirmPhone(@Body ConfirmPhoneRequest codeConfirmationInput);

    /**
     * Shares its path with readProfile. The PATCH method alone turns the read into a write, and
     * the reply is parsed as the same UserWrapper.
     */
    @PATCH("/api/v1/my")
    Observable<UserWrapper> writeProfile(@Body UserRequest user);

    @POST("/api/v1/my/withdrawal")
    Observable<DataWrapper> withdrawal(@Body WithdrawalRequest withdrawalInput);

    @POST("/api/v1/my/push_test")
    Observable<DataWrapper> pushTest(@Body PushTestRequest pushTest);

    @PATCH("/api/v1/my/update_promo")
    Observable<DataWrapper> updatePromo(@Body PromoRequest updatePromo);

    @GET("/api/v1/offers")
    Observable<OffersWrapper> getOffers(@Query("page") long page);

    @GET("/api/v1/offer_executions")
    Observable<OfferExecutionsWrapper> getOffersExecution();

    @GET("/api/v1/offers/bundles")
    Observable<Bundles> getBundles();

    @GET("/api/v1/faq")
    Observable<QuestionsWrapper> getFaq();

    @GET("/api/v1/my/referrals_details")
    Observable<ReferralsDetailsWrapper> readReferralsDetails();

    @POST("/api/v1/my/request_confirmation")
    Observable<DataWrapper> requestConfirmation();

    @GET("/api/v1/settings")
    Observable<SettingsWrapper> getSettings();

    @GET("/api/v1/levels")
    Observable<LevelsWrapper> getLevels();

    @GET("/api/v1/competitors")
    Observable<Competitors> getCompetitors();

    @POST("/api/v1/my/competitors")
    Observable<DataWrapper> sendCompetitors(@Body CompetitorsOutput competitorsOutput);

    /**
     * Retrofit fills {id} from offerId; for example, offerId 42 posts the PostbackRequest to
     * /api/v1/offers/42/check_result.
     */
    @POST("/api/v1/offers/{id}/check_result")
    Observable<DataWrapper> checkResult(@Path("id") long offerId,
                                        @Body PostbackRequest postbackInput);

    /**
     * The path is /api/v1/sdk, although the result is parsed as PartnersWrapper.
     */
    @GET("/api/v1/sdk")
    Observable<PartnersWrapper> getPartners();

    /**
     * The android segment is fixed in the path, not a parameter.
     */
    @GET("/api/v1/mobile_apps/android/last")
    Observable<LastVersionWrapper> getLastVersion();

    @POST("/api/v1/events")
    Observable<DataWrapper> sendEvent(@Body EventRequest eventRequest);

    /**
     * Also a POST without a body. offerId fills {offer_id}; for example, 7 gives
     * /api/v1/offers/7/prepared_reviews/take.
     */
    @POST("/api/v1/offers/{offer_id}/prepared_reviews/take")
    Observable<PreparedReviewWrapper> takePreparedReview(@Path("offer_id") long offerId);


    // AUTH POINT
    @POST("/api/v1/signup")
    Observable<LoginWrapper> login(@Body SignUpRequest body);

    /**
     * Both auth methods are named login, and Java picks the overload by argument type. A
     * SignUpRequest posts to /api/v1/signup and a LoginRequest to /api/v1/signin.
     */
    @POST("/api/v1/signin")
    Observable<LoginWrapper> login(@Body LoginRequest body);

    /**
     * Unlike the login calls, the reply is parsed as SimpleResult rather than LoginWrapper.
     */
    @POST("/api/v1/reset_password")
    Observable<SimpleResult> resetPassword(@Body ResetPasswordRequest body);

    /**
     * provider is placed into the path and percent-encoded by Retrofit, and the request uses PATCH
     * rather than POST.
     */
    @PATCH("/api/v1/auth_services/{provider}")
    Observable<LoginWrapper> quickAuth(@Path("provider") String provider, @Body QuickAuthRequest body);
}
