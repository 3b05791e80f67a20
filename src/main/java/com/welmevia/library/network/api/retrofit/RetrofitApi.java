/*
 * Implements the app's Api interface by forwarding each call, with its arguments untouched, to the
 * Contract2 proxy supplied at construction. No method adds headers, retries, scheduling or error
 * mapping, so every returned Observable is exactly the one the contract call produced.
 */
package com.welmevia.library.network.api.retrofit;

import com.welmevia.library.network.api.Api;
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

public class RetrofitApi implements Api {

    /**
     * Stored as given, with no null check. A null contract fails only later, with a
     * NullPointerException on the first call.
     */
    private Contract2 contract;

    public RetrofitApi(Contract2 contract) {
        this.contract = contract;
    }

    /**
     * Each login overload passes its argument to the contract overload with the same parameter
     * type, so the request type alone decides whether signin or signup is called.
     */
    @Override
    public Observable<LoginWrapper> login(LoginRequest body) {
        return contract.login(body);
    }

    @Override
    public Observable<LoginWrapper> login(SignUpRequest body) {
        return contract.login(body);
    }

    /**
     * provider is passed through unchecked; it becomes a path segment under /api/v1/auth_services.
     */
    @Override
    public Observable<LoginWrapper> quickAuth(String provider, QuickAuthRequest body) {
        return contract.quickAuth(provider, body);
    }

    /**
     * Password reset replies with SimpleResult rather than a login wrapper.
     */
    @Override
    public Observable<SimpleResult> resetPassword(ResetPasswordRequest body) {
        return contract.resetPassword(body);
    }

    @Override
    public Observable<UserWrapper> readProfile() {
        return contract.readProfile();
    }

    /**
     * page is forwarded without range checks, so 0 or a negative number reaches the server as-is.
     */
    @Override
    public Observable<HistoryWrapper> readHistory(long page) {
        return contract.readHistory(page);
    }

    @Override
    public Observable<ReferralsHistoryWrapper> readReferralsHistory(long page) {
        return contract.readReferralsHistory(page);
    }

    @Override
    public Observable<BalanceWrapper> readBalance() {
        return contract.readBalance();
    }

    /**
     * Both device calls pass the same request type; only the method chosen selects register or
     * unregister.
     */
    @Override
    public Observable<DataWrapper> registerDevice(DeviceRequest registerData) {
        return contract.registerDevice(registerData);
    }

    @Override
    public Observable<DataWrapper> unregisterDevice(DeviceRequest registerData) {
        return contract.unregisterDevice(registerData);
    }

    @Override
    public Observable<DataWrapper> confirmPhone(ConfirmPhoneRequest codeConfirmationInput) {
        return contract.confirmPhone(codeConfirmationInput);
    }

    /**
     * Sends a PATCH to the same /api/v1/my path that readProfile reads with GET.
     */
    @Override
    public Observable<UserWrapper> writeProfile(UserRequest user) {
        return contract.writeProfile(user);
    }

    @Override
    public Observable<DataWrapper> withdrawal(WithdrawalRequest withdrawalInput) {
        return contract.withdrawal(withdrawalInput);
    }

    @Override
    public Observable<DataWrapper> pushTest(PushTestRequest pushTest) {
        return contract.pushTest(pushTest);
    }

    @Override
    public Observable<DataWrapper> updatePromo(PromoRequest updatePromo) {
        return contract.updatePromo(updatePromo);
    }

    /**
     * Paging is left to the caller, as with the history calls; nothing here tracks the next page.
     */
    @Override
    public Observable<OffersWrapper> getOffers(long page) {
        return contract.getOffers(page);
    }

    @Override
    public Observable<OfferExecutionsWrapper> getOffersExecution() {
        return contract.getOffersExecution();
    }

    /**
     * Bundles is parsed directly, without a wrapper type, from /api/v1/offers/bundles.
     */
    @Override
    public Observable<Bundles> getBundles() {
        return contract.getBundles();
    }

    @Override
    public Observable<QuestionsWrapper> getFaq() {
        return contract.getFaq();
    }

    @Override
    public Observable<ReferralsDetailsWrapper> readReferralsDetails() {
        return contract.readReferralsDetails();
    }

    /**
     * Takes no argument and posts an empty body to /api/v1/my/request_confirmation.
     */
    @Override
    public Observable<DataWrapper> requestConfirmation() {
        return contract.requestConfirmation();
    }

    @Override
    public Observable<SettingsWrapper> getSettings() {
        return contract.getSettings();
    }

    @Override
    public Observable<LevelsWrapper> getLevels() {
        return contract.getLevels();
    }

    /**
     * The list is read from /api/v1/competitors, while sendCompetitors posts to
     * /api/v1/my/competitors.
     */
    @Override
    public Observable<Competitors> getCompetitors() {
        return contract.getCompetitors();
    }

    @Override
    public Observable<DataWrapper> sendCompetitors(CompetitorsOutput competitorsOutput) {
        return contract.sendCompetitors(competitorsOutput);
    }

    /**
     * offerId is placed in the path, and postbackInput is sent as the request body.
     */
    @Override
    public Observable<DataWrapper> checkResult(long offerId, PostbackRequest postbackInput) {
        return contract.checkResult(offerId, postbackInput);
    }

    @Override
    public Observable<PartnersWrapper> getPartners() {
        return contract.getPartners();
    }

    @Override
    public Observable<LastVersionWrapper> getLastVersion() {
        return contract.getLastVersion();
    }

    /**
     * Events are posted to /api/v1/events one at a time; no batching or buffering happens here.
     */
    @Override
    public Observable<DataWrapper> sendEvent(EventRequest eventRequest) {
        return contract.sendEvent(eventRequest);
    }

    /**
     * offerId fills the offer_id path segment; the call is a POST carrying no body.
     */
    @Override
    public Observable<PreparedReviewWrapper> takePreparedReview(long offerId) {
        return contract.takePreparedReview(offerId);
    }
}
