/*
 * Drives the friends referral screen. On first view attach it loads the invite code, the referral
 * statistics and the first page of referral history, and passes each to the view state on the main
 * thread. Each click handler reloads the promo content and turns it into a clipboard copy or a
 * share intent for one platform, which the view then acts on. The info click loads a question for
 * the view to open. Every subscription reports errors through the shared default handler.
 */
package com.welmevia.library.ui.main.friends;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.SpannableString;

import com.welmevia.library.R;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.share.intents.FacebookShareIntent;
import com.welmevia.library.share.intents.InstagramShareIntent;
import com.welmevia.library.share.intents.TwitterShareIntent;
import com.welmevia.library.share.intents.vk.VkShareIntent;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for expandable friends view
 */

@InjectViewState
public class ExpandableFriendsPresenter extends MvpPresenter<ExpandableFriendsView> {

    /**
     * These collaborators are set only by the injected constructor: the network API serves the
     * statistics and history, and the data controller serves the profile, the promo content and
     * the question.
     */
    Api api;
    IDataController dataController;
    ClipboardManager clipboardManager;

    /**
     * Dagger calls this through ExpandableFriendsPresenter_Factory, which takes each argument from
     * its own provider.
     */
    @Inject
    public ExpandableFriendsPresenter(Api api, IDataController dataController, ClipboardManager clipboardManager) {
        this.api = api;
        this.dataController = dataController;
        this.clipboardManager = clipboardManager;
    }

    /**
     * Runs once for this presenter, not on every view reattach. The loads are independent, so the
     * promo code, the statistics and the events can arrive in any order. All hop back to the main
     * thread because view-state commands reach the UI.
     */
    @Override
    protected void onFirstViewAttach() {
        // The profile's invite code is what the view shows as the promo code; the profile is
        // loaded on the computation scheduler rather than IO.
        dataController.loadProfile()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> getViewState().showPromoCode(profile.getInviteCode()), RxHelper.defaultOnError());

        // The statistics are unwrapped from the details wrapper before they reach the view.
        api.readReferralsDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(referralsDetailsWrapper -> getViewState().showStatistics(referralsDetailsWrapper.getReferralsDetails()), RxHelper.defaultOnError());

        // The first page of referral events, also from the network.
        api.readReferralsHistory(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(referralsHistoryWrapper -> getViewState().showFriendsEvents(referralsHistoryWrapper.getReferralsHistory()), RxHelper.defaultOnError());
    }

    /**
     * No scheduler is set here, so the callback runs on whatever thread loadPromoContent emits on.
     * The text is stored under the clip label "promo", and the confirmation message is shown only
     * after the copy succeeds.
     */
    void onCopyPromoClicked() {
        dataController.loadPromoContent()
                .subscribe(content -> {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("promo", content.text));
                    getViewState().showMessage(R.string.promo_copied);
                }, RxHelper.defaultOnError());
    }

    /**
     * VK receives only the promo text as its description, with no link.
     */
    void onVkShareClicked() {
        dataController.loadPromoContent()
                .subscribe(content -> {
                    VkShareIntent intent = new VkShareIntent()
                            .setContentDescription(content.text);
                    getViewState().share(intent);
                }, RxHelper.defaultOnError());
    }

    void onFacebookShareClicked() {
        dataController.loadPromoContent()
                .subscribe(content -> {
                    // Facebook gets both the promo text and the link.
                    FacebookShareIntent intent = new FacebookShareIntent()
                            .setContentDescription(content.text)
                            .setContentUrl(content.link);
                    getViewState().share(intent);
                }, RxHelper.defaultOnError());
    }

    void onTwitterShareClicked() {
        dataController.loadPromoContent()
                .subscribe(content -> {
                    // Twitter takes its title from the separate twitter field instead of the
                    // general text, plus the link.
                    TwitterShareIntent intent = new TwitterShareIntent()
                            .setContentUrl(content.link)
                            .setContentTitle(content.twitter);
                    getViewState().share(intent);
                }, RxHelper.defaultOnError());
    }

    void onInstagramShareClicked() {
        dataController.loadPromoContent()
                .subscribe(content -> {
                    // Instagram gets the text wrapped as a SpannableString and an image asset
                    // given by file name.
                    InstagramShareIntent intent = new InstagramShareIntent()
                            .setHtmlContent(new SpannableString(content.text))
                            .setAsset("instagram_share_image.jpg");
                    getViewState().share(intent);
                }, RxHelper.defaultOnError());
    }

    /**
     * Unlike the share handlers, this load is moved to IO and observed on the main thread, so
     * openQuestion reaches the UI thread.
     */
    void onReferralsInfoClicked() {
        dataController.loadReferralsQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(question -> getViewState().openQuestion(question), RxHelper.defaultOnError());
    }
}
