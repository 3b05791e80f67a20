/*
 * Declares the app-wide object graph, built from the Android, network, storage and scheduler
 * modules. It lists the members-injection entry points for the activities, fragments, services,
 * receiver and application that take @Inject fields. Each inject call fills the given object's
 * fields from this graph. @Singleton bindings are shared by all of them for as long as the
 * component lives. plus opens a subcomponent for PartnersFragment, which adds
 * PartnersFragmentModule's bindings on top of this graph.
 */
package com.welmevia.library.injection;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.background.CompetitorsCheckJobService;
import com.welmevia.library.background.InstallAppReceiver;
import com.welmevia.library.push.BonusFirebaseInstanceIdService;
import com.welmevia.library.push.BonusFirebaseMessagingService;
import com.welmevia.library.ui.YandexMetricaDeepLinkActivity;
import com.welmevia.library.ui.enter.login.providers.LoginActivity;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.enter.promo.PromoCodeActivity;
import com.welmevia.library.ui.enter.splash.SplashActivity;
import com.welmevia.library.ui.main.friends.ExpandableFriendsFragment;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserFragment;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardFragment;
import com.welmevia.library.ui.main.navigation.NavigationDrawerFragment;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserFragment;
import com.welmevia.library.ui.main.offer.list.OfferListFragment;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.main.offer.partners.PartnersFragment;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserFragment;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerFragment;
import com.welmevia.library.ui.main.profile.faq.list.FaqListFragment;
import com.welmevia.library.ui.main.profile.phoneconfirmation.PhoneConfirmationFragment;
import com.welmevia.library.ui.main.profile.settings.SettingsFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidModule.class, NetworkModule.class, StorageModule.class, SchedulerModule.class})
public interface ApplicationComponent {

    // Dagger picks the overload by the argument's declared type. If a subclass is passed through
    // one of these types, only the fields that type declares get injected.
    void inject(YandexMetricaDeepLinkActivity yandexMetricaDeepLinkActivity);

    void inject(OffersListActivity offersListActivity);

    void inject(QuickLoginActivity quickLoginActivity);

    void inject(LoginActivity loginActivity);

    void inject(SplashActivity splashActivity);

    void inject(PromoCodeActivity promoCodeActivity);

    void inject(OfferBrowserFragment offerBrowserFragment);

    void inject(PhoneConfirmationFragment phoneConfirmationFragment);

    void inject(ExpandableFriendsFragment expandableFriendsFragment);

    void inject(OfferListFragment offerListFragment);

    void inject(BalanceBrowserFragment balanceBrowserFragment);

    void inject(WithdrawalCardFragment withdrawalCardFragment);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(ProfileBrowserFragment profileBrowserFragment);

    void inject(FaqListFragment faqListFragment);

    void inject(FaqAnswerFragment faqAnswerFragment);

    // The platform creates the application, the services and the receiver itself, so each must
    // call its inject method to receive its fields.
    void inject(BonusApplication application);

    void inject(BonusFirebaseInstanceIdService service);

    void inject(CompetitorsCheckJobService service);

    void inject(BonusFirebaseMessagingService service);

    void inject(InstallAppReceiver receiver);

    // Each call makes a new subcomponent. It sees every binding here, singletons included, plus
    // those of the module it is given.
    PartnersFragment.PartnersFragmentComponent plus(PartnersFragment.PartnersFragmentModule partnersFragmentModule);
}
