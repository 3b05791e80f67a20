/*
 * Declares the server calls the app makes, each returning an RxJava 1 Observable that emits the
 * parsed reply. Requests go in as request models and results come back as wrapper types.
 * DataWrapper carries a success flag and a message for the user. The history, referral history and
 * offers reads take a page number. Referral history replies carry a Meta giving the current page
 * and the total number of pages.
 */
package com.welmevia.library.network.api;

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

import rx.Observable;

/**
 * Calls to the app's server. Every Observable performs its request when subscribed.
 */
public interface Api {

    /**
     * E-mail and password sign-in. LoginPresenter turns a SimpleApiException or
     * ComplexApiException from this call into its wrong-credentials message.
     */
    Observable<LoginWrapper> login(LoginRequest body);

    /**
     * The compiler picks this overload by argument type, so passing a SignUpRequest registers the
     * user and yields the same LoginWrapper as sign-in.
     */
    Observable<LoginWrapper> login(SignUpRequest body);

    /**
     * LoginPresenter passes "facebook", "vkontakte" or "google" as provider, with that service's
     * access token in the body.
     */
    Observable<LoginWrapper> quickAuth(String provider, QuickAuthRequest body);

    /**
     * LoginPresenter branches on the reply's success flag and shows the same failure message for a
     * false flag and for any error.
     */
    Observable<SimpleResult> resetPassword(ResetPasswordRequest body);

    Observable<UserWrapper> readProfile();

    Observable<HistoryWrapper> readHistory(long page);

    /**
     * The reply's Meta gives the current and total page, so a caller can tell it has reached the
     * last page when the two are equal.
     */
    Observable<ReferralsHistoryWrapper> readReferralsHistory(long page);

    Observable<BalanceWrapper> readBalance();

    Observable<DataWrapper> registerDevice(DeviceRequest registerData);

    Observable<DataWrapper> unregisterDevice(DeviceRequest registerData);

    /**
     * DataWrapper's toString returns the server's message, so the reply can be shown to the user
     * directly.
     */
    Observable<DataWrapper> confirmPhone(ConfirmPhoneRequest codeConfirmationInput);

    Observable<UserWrapper> writeProfile(UserRequest user);

    Observable<DataWrapper> withdrawal(WithdrawalRequest withdrawalInput);

    Observable<DataWrapper> pushTest(PushTestRequest pushTest);

    Observable<DataWrapper> updatePromo(PromoRequest updatePromo);

    Observable<OffersWrapper> getOffers(long page);

    Observable<OfferExecutionsWrapper> getOffersExecution();

    Observable<Bundles> getBundles();

    Observable<QuestionsWrapper> getFaq();

    Observable<ReferralsDetailsWrapper> readReferralsDetails();

    Observable<DataWrapper> requestConfirmation();

    Observable<SettingsWrapper> getSettings();

    Observable<LevelsWrapper> getLevels();

    Observable<Competitors> getCompetitors();

    Observable<DataWrapper> sendCompetitors(CompetitorsOutput competitorsOutput);

    Observable<DataWrapper> checkResult(long offerId, PostbackRequest postbackInput);

    Observable<PartnersWrapper> getPartners();

    Observable<LastVersionWrapper> getLastVersion();

    Observable<DataWrapper> sendEvent(EventRequest eventRequest);

    /**
     * If the reply has no text key, Gson leaves the text null, and PreparedReviewWrapper.getText
     * then returns null.
     */
    Observable<PreparedReviewWrapper> takePreparedReview(long offerId);
}
