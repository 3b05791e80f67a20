/*
 * Builds the application's object graph and fills fields of activities, fragments, services, a
 * broadcast receiver and the application object through its inject methods. The Builder collects
 * four modules. It creates default storage, network and scheduler modules when they are not set,
 * but requires an Android module. The private constructor then runs initialize, which wires each
 * Provider and MembersInjector in dependency order without building any object yet. Providers
 * wrapped in DoubleCheck keep one instance for the life of the component, so the data controller,
 * Api, Gson and the request classes are shared by all their consumers here. Unwrapped providers go
 * back to their factory on each get. The plus method opens a child graph for the partners fragment
 * that reuses the parent's scoped providers.
 */
package com.welmevia.library.injection;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.welmevia.android.ads.partners.PartnersFactory;
import com.welmevia.android.ads.partners.PartnersFactory_Factory;
import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.android.ads.partners.impl.AdColonyPartner;
import com.welmevia.android.ads.partners.impl.AdColonyPartner_Factory;
import com.welmevia.android.ads.partners.impl.FyberPartner;
import com.welmevia.android.ads.partners.impl.FyberPartner_Factory;
import com.welmevia.android.ads.partners.impl.NativeXPartner;
import com.welmevia.android.ads.partners.impl.NativeXPartner_Factory;
import com.welmevia.android.ads.partners.impl.PersonaLyPartner;
import com.welmevia.android.ads.partners.impl.PersonaLyPartner_Factory;
import com.welmevia.android.ads.partners.impl.SuperSonicPartner;
import com.welmevia.android.ads.partners.impl.SuperSonicPartner_Factory;
import com.welmevia.android.ads.partners.impl.UnityPartner;
import com.welmevia.android.ads.partners.impl.UnityPartner_Factory;
import com.welmevia.android.ads.partners.impl.VunglePubPartner;
import com.welmevia.android.ads.partners.impl.VunglePubPartner_Factory;
import com.welmevia.library.BonusApplication;
import com.welmevia.library.BonusApplication_MembersInjector;
import com.welmevia.library.background.BundleProcessor;
import com.welmevia.library.background.BundleProcessor_Factory;
import com.welmevia.library.background.CompetitorsCheckJobService;
import com.welmevia.library.background.CompetitorsCheckJobService_MembersInjector;
import com.welmevia.library.background.InstallAppReceiver;
import com.welmevia.library.background.InstallAppReceiver_MembersInjector;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.cache.Authentification__Factory;
import com.welmevia.library.data.cache.DataHelper_Factory;
import com.welmevia.library.data.cache.DebugStatistics;
import com.welmevia.library.data.cache.DebugStatistics_Factory;
import com.welmevia.library.data.cache.WithdrawalLogger;
import com.welmevia.library.data.cache.WithdrawalLogger_Factory;
import com.welmevia.library.data.cache.WithdrawalSettings_;
import com.welmevia.library.data.cache.WithdrawalSettings__Factory;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.DaoSession;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest_Factory;
import com.welmevia.library.data.orm.greendao.request.OffersRequest;
import com.welmevia.library.data.orm.greendao.request.OffersRequest_Factory;
import com.welmevia.library.data.orm.greendao.request.PartnersRequest;
import com.welmevia.library.data.orm.greendao.request.PartnersRequest_Factory;
import com.welmevia.library.data.orm.greendao.request.ProfileRequest;
import com.welmevia.library.data.orm.greendao.request.ProfileRequest_Factory;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.api.error.ErrorProcessor_Factory;
import com.welmevia.library.network.api.retrofit.Contract2;
import com.welmevia.library.push.BonusFirebaseInstanceIdService;
import com.welmevia.library.push.BonusFirebaseInstanceIdService_MembersInjector;
import com.welmevia.library.push.BonusFirebaseMessagingService;
import com.welmevia.library.push.BonusFirebaseMessagingService_MembersInjector;
import com.welmevia.library.push.BonusNotificationManager;
import com.welmevia.library.push.BonusNotificationManager_Factory;
import com.welmevia.library.redirect.RedirectTracer;
import com.welmevia.library.redirect.RedirectTracer_Factory;
import com.welmevia.library.ui.YandexMetricaDeepLinkActivity;
import com.welmevia.library.ui.YandexMetricaDeepLinkActivity_MembersInjector;
import com.welmevia.library.ui.enter.login.providers.LoginActivity;
import com.welmevia.library.ui.enter.login.providers.LoginActivity_MembersInjector;
import com.welmevia.library.ui.enter.login.providers.LoginPresenter;
import com.welmevia.library.ui.enter.login.providers.LoginPresenter_Factory;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity_MembersInjector;
import com.welmevia.library.ui.enter.login.quick.QuickLoginPresenter;
import com.welmevia.library.ui.enter.login.quick.QuickLoginPresenter_Factory;
import com.welmevia.library.ui.enter.promo.PromoCodeActivity;
import com.welmevia.library.ui.enter.promo.PromoCodeActivity_MembersInjector;
import com.welmevia.library.ui.enter.promo.PromoCodePresenter;
import com.welmevia.library.ui.enter.promo.PromoCodePresenter_Factory;
import com.welmevia.library.ui.enter.splash.SplashActivity;
import com.welmevia.library.ui.enter.splash.SplashActivity_MembersInjector;
import com.welmevia.library.ui.enter.splash.SplashPresenter;
import com.welmevia.library.ui.enter.splash.SplashPresenter_Factory;
import com.welmevia.library.ui.main.friends.ExpandableFriendsFragment;
import com.welmevia.library.ui.main.friends.ExpandableFriendsFragment_MembersInjector;
import com.welmevia.library.ui.main.friends.ExpandableFriendsPresenter;
import com.welmevia.library.ui.main.friends.ExpandableFriendsPresenter_Factory;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserFragment;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserFragment_MembersInjector;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserPresenter;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserPresenter_Factory;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardFragment;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardFragment_MembersInjector;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardPresenter;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardPresenter_Factory;
import com.welmevia.library.ui.main.navigation.NavigationDrawerFragment;
import com.welmevia.library.ui.main.navigation.NavigationDrawerFragment_MembersInjector;
import com.welmevia.library.ui.main.navigation.NavigationPresenter;
import com.welmevia.library.ui.main.navigation.NavigationPresenter_Factory;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserFragment;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserFragment_MembersInjector;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserPresenter;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserPresenter_Factory;
import com.welmevia.library.ui.main.offer.list.OfferListFragment;
import com.welmevia.library.ui.main.offer.list.OfferListFragment_MembersInjector;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity_MembersInjector;
import com.welmevia.library.ui.main.offer.list.OffersPresenter;
import com.welmevia.library.ui.main.offer.list.OffersPresenter_Factory;
import com.welmevia.library.ui.main.offer.partners.PartnersFragment;
import com.welmevia.library.ui.main.offer.partners.PartnersFragment_MembersInjector;
import com.welmevia.library.ui.main.offer.partners.PartnersFragment_PartnersFragmentModule_ProvideActivityFactory;
import com.welmevia.library.ui.main.offer.partners.PartnersFragment_PartnersFragmentModule_ProvideAdsConfigurationFactory;
import com.welmevia.library.ui.main.offer.partners.PartnersFragment_PartnersFragmentModule_ProvidePresenterFactory;
import com.welmevia.library.ui.main.offer.partners.PartnersPresenter;
import com.welmevia.library.ui.main.profile.TechSupportPresenter;
import com.welmevia.library.ui.main.profile.TechSupportPresenter_Factory;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserFragment;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserFragment_MembersInjector;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserPresenter;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserPresenter_Factory;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerFragment;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerFragment_MembersInjector;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerPresenter;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerPresenter_Factory;
import com.welmevia.library.ui.main.profile.faq.list.FaqListFragment;
import com.welmevia.library.ui.main.profile.faq.list.FaqListFragment_MembersInjector;
import com.welmevia.library.ui.main.profile.faq.list.FaqListPresenter;
import com.welmevia.library.ui.main.profile.faq.list.FaqListPresenter_Factory;
import com.welmevia.library.ui.main.profile.phoneconfirmation.PhoneConfirmationFragment;
import com.welmevia.library.ui.main.profile.phoneconfirmation.PhoneConfirmationFragment_MembersInjector;
import com.welmevia.library.ui.main.profile.settings.SettingsFragment;
import com.welmevia.library.ui.main.profile.settings.SettingsFragment_MembersInjector;
import com.welmevia.library.ui.main.profile.settings.SettingsPresenter;
import com.welmevia.library.ui.main.profile.settings.SettingsPresenter_Factory;
import com.welmevia.library.utils.ResourcesManager;
import com.welmevia.library.utils.ResourcesManager_Factory;
import com.welmevia.library.utils.device.ApplicationPackageManager;
import com.welmevia.library.utils.device.ApplicationPackageManager_Factory;
import com.welmevia.library.utils.device.DeviceUtils;
import com.welmevia.library.utils.device.DeviceUtils_Factory;
import com.welmevia.library.utils.device.GoogleUtils;
import com.welmevia.library.utils.device.GoogleUtils_Factory;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Implements ApplicationComponent by holding one Provider or MembersInjector per binding. The
 * fields are written only in initialize and read by the inject methods, by plus and by the inner
 * partners component. The private constructor runs initialize before the instance is returned, so
 * all of them are set before any of those readers run.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
 /**
  * The Context comes from AndroidModule and is wrapped in DoubleCheck, so the module is asked only
  * once. It feeds the DAO session, Authentification_, WithdrawalSettings_, DebugStatistics,
  * GoogleUtils, the job dispatcher and other context-based bindings.
  */
 private Provider<Context> provideContextProvider;

 /**
  * Not wrapped in DoubleCheck, so each get() calls the factory again. The deep link activity, the
  * API interceptor and the presenters that read it therefore do not share one instance through
  * this provider.
  */
 private Provider<Authentification_> authentification_Provider;

 private MembersInjector<YandexMetricaDeepLinkActivity>
     yandexMetricaDeepLinkActivityMembersInjector;

 private Provider<Resources> provideResourcesProvider;

 /**
  * Scoped to the component. Only the data controller provider reads it, so the controller and its
  * session are created together on first use.
  */
 private Provider<DaoSession> provideDaoSessionProvider;

 private Provider<ResourcesManager> resourcesManagerProvider;

 /**
  * The most widely shared scoped binding. The offers, balance, profile and partners requests, most
  * presenters, the offers list activity, the messaging service and the install receiver all read
  * the same instance from this provider.
  */
 private Provider<IDataController> provideDataControllerProvider;

 private MembersInjector<OffersListActivity> offersListActivityMembersInjector;

 private Provider<Interceptor> provideLoggingInterceptorProvider;

 private Provider<TelephonyManager> provideTelephonyManagerProvider;

 private Provider<WifiManager> provideWifiManagerProvider;

 private Provider<DeviceUtils> deviceUtilsProvider;

 private Provider<String> provideApplicationIdProvider;

 private Provider<String> provideSecretProvider;

 private Provider<String> provideDeviceTypeProvider;

 private Provider<Interceptor> provideApiInterceptorProvider;

 private Provider<Interceptor> provideChuckInterceptorProvider;

 /**
  * Unscoped. Contract2 reads it only through the scoped Api provider, so that path asks for a
  * client once per component. RedirectTracer reads this provider directly, so each tracer triggers
  * a new call into NetworkModule instead of reusing Api's client.
  */
 private Provider<OkHttpClient> provideHttpClientProvider;

 private Provider<Gson> provideGsonProvider;

 private Provider<Converter.Factory> provideConverterFactoryProvider;

 private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

 private Provider<String> provideHostProvider;

 private Provider<Contract2> provideContract2Provider;

 /**
  * Api is the network entry point. Because it is scoped, Contract2 and the HTTP chain behind it
  * are assembled on the first get(), not when the component is created, and then reused.
  */
 private Provider<Api> provideApiProvider;

 private Provider<GoogleUtils> googleUtilsProvider;

 /**
  * One BundleProcessor is shared by QuickLoginPresenter, LoginPresenter and InstallAppReceiver.
  */
 private Provider<BundleProcessor> bundleProcessorProvider;

 private Provider<ApplicationPackageManager> applicationPackageManagerProvider;

 private Provider<QuickLoginPresenter> quickLoginPresenterProvider;

 private MembersInjector<QuickLoginActivity> quickLoginActivityMembersInjector;

 private Provider<LoginPresenter> loginPresenterProvider;

 private MembersInjector<LoginActivity> loginActivityMembersInjector;

 private Provider<SplashPresenter> splashPresenterProvider;

 private MembersInjector<SplashActivity> splashActivityMembersInjector;

 private Provider<PromoCodePresenter> promoCodePresenterProvider;

 private MembersInjector<PromoCodeActivity> promoCodeActivityMembersInjector;

 private Provider<RedirectTracer> redirectTracerProvider;

 private Provider<OfferBrowserPresenter> offerBrowserPresenterProvider;

 private Provider<ClipboardManager> provideClipboardManagerProvider;

 private MembersInjector<OfferBrowserFragment> offerBrowserFragmentMembersInjector;

 private MembersInjector<PhoneConfirmationFragment> phoneConfirmationFragmentMembersInjector;

 private Provider<ExpandableFriendsPresenter> expandableFriendsPresenterProvider;

 private MembersInjector<ExpandableFriendsFragment> expandableFriendsFragmentMembersInjector;

 private Provider<OffersRequest> offersRequestProvider;

 /**
  * One BalanceRequest is read by OffersPresenter, BalanceBrowserPresenter,
  * WithdrawalCardPresenter, NavigationPresenter and the messaging service, so all five talk to the
  * same object.
  */
 private Provider<BalanceRequest> balanceRequestProvider;

 private Provider<OffersPresenter> offersPresenterProvider;

 private MembersInjector<OfferListFragment> offerListFragmentMembersInjector;

 private Provider<BalanceBrowserPresenter> balanceBrowserPresenterProvider;

 private MembersInjector<BalanceBrowserFragment> balanceBrowserFragmentMembersInjector;

 private Provider<ProfileRequest> profileRequestProvider;

 private Provider<WithdrawalSettings_> withdrawalSettings_Provider;

 private Provider<WithdrawalLogger> withdrawalLoggerProvider;

 private Provider<WithdrawalCardPresenter> withdrawalCardPresenterProvider;

 private MembersInjector<WithdrawalCardFragment> withdrawalCardFragmentMembersInjector;

 private Provider<NavigationPresenter> navigationPresenterProvider;

 private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;

 private Provider<DebugStatistics> debugStatisticsProvider;

 private Provider<SettingsPresenter> settingsPresenterProvider;

 private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

 private Provider<ProfileBrowserPresenter> profileBrowserPresenterProvider;

 private MembersInjector<ProfileBrowserFragment> profileBrowserFragmentMembersInjector;

 private Provider<FaqListPresenter> faqListPresenterProvider;

 private Provider<TechSupportPresenter> techSupportPresenterProvider;

 private MembersInjector<FaqListFragment> faqListFragmentMembersInjector;

 private Provider<FaqAnswerPresenter> faqAnswerPresenterProvider;

 private MembersInjector<FaqAnswerFragment> faqAnswerFragmentMembersInjector;

 private Provider<FirebaseJobDispatcher> provideFirebaseJobDispatcherProvider;

 private MembersInjector<BonusApplication> bonusApplicationMembersInjector;

 private MembersInjector<BonusFirebaseInstanceIdService>
     bonusFirebaseInstanceIdServiceMembersInjector;

 private MembersInjector<CompetitorsCheckJobService> competitorsCheckJobServiceMembersInjector;

 private Provider<PowerManager> providePowerManagerProvider;

 private Provider<NotificationManager> provideNotificationManagerProvider;

 private Provider<BonusNotificationManager> bonusNotificationManagerProvider;

 private MembersInjector<BonusFirebaseMessagingService>
     bonusFirebaseMessagingServiceMembersInjector;

 private MembersInjector<InstallAppReceiver> installAppReceiverMembersInjector;

 /**
  * Assigned at the end of initialize and read only by PartnersFragmentComponentImpl, which reaches
  * it through the enclosing instance.
  */
 private Provider<PartnersRequest> partnersRequestProvider;

 /**
  * Private, so a component can only come from Builder.build, which has already filled every module
  * field. The assert runs only when the runtime has assertions enabled; otherwise a null builder
  * fails at the first module field read in initialize.
  */
 private DaggerApplicationComponent(Builder builder) {
  assert builder != null;
  initialize(builder);
 }

 /**
  * Returns an empty builder. androidModule must be set on it before build, because no default
  * exists for that module.
  */
 public static Builder builder() {
  return new Builder();
 }

 /**
  * Each create call stores the Provider reference it is given at that moment, so a provider must
  * be assigned before any later line passes it on. Moving a line above its dependency would hand
  * the factory a null field. For example, authentification_Provider is set before the deep link
  * injector and the API interceptor both capture it. No get() is called here, so objects are made
  * only when an injector or the child component asks for them.
  */
 private void initialize(final Builder builder) {
  this.provideContextProvider =
      DoubleCheck.provider(AndroidModule_ProvideContextFactory.create(builder.androidModule));

  this.authentification_Provider =
      Authentification__Factory.create(provideContextProvider);

  this.yandexMetricaDeepLinkActivityMembersInjector =
      YandexMetricaDeepLinkActivity_MembersInjector.create(authentification_Provider);

  this.provideDaoSessionProvider =
      DoubleCheck.provider(
          StorageModule_ProvideDaoSessionFactory.create(
              builder.storageModule, provideContextProvider));

  // Resources are unscoped, so each get() goes back to AndroidModule. ResourcesManager and the
  // three string bindings for the network module all read from this provider.
  this.provideResourcesProvider =
      AndroidModule_ProvideResourcesFactory.create(builder.androidModule);

  this.resourcesManagerProvider =
      ResourcesManager_Factory.create(provideResourcesProvider);

  // The data controller needs both the scoped DAO session and ResourcesManager, so both are
  // assigned just above it.
  this.provideDataControllerProvider =
      DoubleCheck.provider(
          StorageModule_ProvideDataControllerFactory.create(
              builder.storageModule, provideDaoSessionProvider, resourcesManagerProvider));

  this.offersListActivityMembersInjector =
      OffersListActivity_MembersInjector.create(provideDataControllerProvider);

  // Depends only on NetworkModule and is read only by the HTTP client provider.
  this.provideLoggingInterceptorProvider =
      NetworkModule_ProvideLoggingInterceptorFactory.create(builder.networkModule);

  // The telephony and Wi-Fi managers are scoped, so the module is asked once for each. DeviceUtils
  // is unscoped, and each DeviceUtils it makes wraps those same two instances.
  this.provideTelephonyManagerProvider =
      DoubleCheck.provider(AndroidModule_ProvideTelephonyManagerFactory.create(builder.androidModule));

  this.provideWifiManagerProvider =
      DoubleCheck.provider(AndroidModule_ProvideWifiManagerFactory.create(builder.androidModule));

  this.deviceUtilsProvider =
      DeviceUtils_Factory.create(provideTelephonyManagerProvider, provideWifiManagerProvider);

  // The application id, secret and device type are all Provider<String>. The API interceptor
  // factory tells them apart only by argument position, so their order in its create call must
  // match the module method.
  this.provideApplicationIdProvider =
      NetworkModule_ProvideApplicationIdFactory.create(builder.networkModule, provideResourcesProvider);

  this.provideSecretProvider =
      NetworkModule_ProvideSecretFactory.create(builder.networkModule, provideResourcesProvider);

  this.provideDeviceTypeProvider =
      NetworkModule_ProvideDeviceTypeFactory.create(builder.networkModule, provideResourcesProvider);

  // Combines the authentication cache, DeviceUtils and the three strings. Since neither this
  // provider nor authentification_Provider is scoped, each interceptor produced can pull its own
  // Authentification_ and DeviceUtils.
  this.provideApiInterceptorProvider =
      NetworkModule_ProvideApiInterceptorFactory.create(
          builder.networkModule,
          authentification_Provider,
          deviceUtilsProvider,
          provideApplicationIdProvider,
          provideSecretProvider,
          provideDeviceTypeProvider);

  // Built from NetworkModule and the scoped Context only, and read only by the HTTP client
  // provider.
  this.provideChuckInterceptorProvider =
      NetworkModule_ProvideChuckInterceptorFactory.create(builder.networkModule, provideContextProvider);

  // All three interceptors share the type Interceptor, so only their position in this call decides
  // which slot each fills in the module's client method. Swapping two of them would compile and
  // wire them wrongly.
  this.provideHttpClientProvider =
      NetworkModule_ProvideHttpClientFactory.create(
          builder.networkModule,
          provideLoggingInterceptorProvider,
          provideApiInterceptorProvider,
          provideChuckInterceptorProvider);

  // Scoped, so the converter factory and BonusFirebaseMessagingService share one Gson instance.
  this.provideGsonProvider =
      DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

  this.provideConverterFactoryProvider =
      NetworkModule_ProvideConverterFactoryFactory.create(builder.networkModule, provideGsonProvider);

  // The ErrorProcessor factory is created inline rather than kept in a field, because this call
  // adapter binding is its only reader here.
  this.provideCallAdapterFactoryProvider =
      NetworkModule_ProvideCallAdapterFactoryFactory.create(
          builder.networkModule, ErrorProcessor_Factory.create());

  // The host string comes from NetworkModule with no other inputs. Contract2 is its only reader.
  this.provideHostProvider =
      NetworkModule_ProvideHostFactory.create(builder.networkModule);

  // Contract2 gathers the client, converter, call adapter and host. It is unscoped, but the only
  // reader is the scoped Api provider below.
  this.provideContract2Provider =
      NetworkModule_ProvideContract2Factory.create(
          builder.networkModule,
          provideHttpClientProvider,
          provideConverterFactoryProvider,
          provideCallAdapterFactoryProvider,
          provideHostProvider);

  this.provideApiProvider =
      DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(builder.networkModule, provideContract2Provider));

  // Unscoped and built from Context alone. BundleProcessor, LoginPresenter and
  // OfferBrowserPresenter each read it.
  this.googleUtilsProvider =
      GoogleUtils_Factory.create(provideContextProvider);

  // Scoped over Api, DeviceUtils and GoogleUtils, so the one BundleProcessor keeps the DeviceUtils
  // and GoogleUtils objects it received on creation.
  this.bundleProcessorProvider =
      DoubleCheck.provider(
          BundleProcessor_Factory.create(
              provideApiProvider, deviceUtilsProvider, googleUtilsProvider));

  this.applicationPackageManagerProvider =
      ApplicationPackageManager_Factory.create(provideContextProvider);

  // Presenter factories receive MembersInjectors.noOp(), so presenters get only what their
  // constructor takes and nothing is field-injected afterwards. A separate DataHelper factory is
  // created inline here and again for LoginPresenter.
  this.quickLoginPresenterProvider =
      QuickLoginPresenter_Factory.create(
          MembersInjectors.<QuickLoginPresenter>noOp(),
          provideApiProvider,
          authentification_Provider,
          DataHelper_Factory.create(),
          provideDataControllerProvider,
          bundleProcessorProvider,
          applicationPackageManagerProvider);

  // The activity injector keeps the presenter provider rather than a presenter. As that provider
  // is unscoped, each inject call obtains a presenter from the factory again.
  this.quickLoginActivityMembersInjector =
      QuickLoginActivity_MembersInjector.create(quickLoginPresenterProvider);

  // Takes the same inputs as QuickLoginPresenter, in the same order, with GoogleUtils appended
  // last.
  this.loginPresenterProvider =
      LoginPresenter_Factory.create(
          MembersInjectors.<LoginPresenter>noOp(),
          provideApiProvider,
          authentification_Provider,
          DataHelper_Factory.create(),
          provideDataControllerProvider,
          bundleProcessorProvider,
          applicationPackageManagerProvider,
          googleUtilsProvider);

  this.loginActivityMembersInjector =
      LoginActivity_MembersInjector.create(loginPresenterProvider);

  // Unlike the login presenters, SplashPresenter takes the scoped Context directly and no
  // BundleProcessor.
  this.splashPresenterProvider =
      SplashPresenter_Factory.create(
          MembersInjectors.<SplashPresenter>noOp(),
          provideApiProvider,
          authentification_Provider,
          provideDataControllerProvider,
          provideContextProvider);

  this.splashActivityMembersInjector =
      SplashActivity_MembersInjector.create(splashPresenterProvider);

  // PromoCodePresenter depends on Api alone.
  this.promoCodePresenterProvider =
      PromoCodePresenter_Factory.create(MembersInjectors.<PromoCodePresenter>noOp(), provideApiProvider);

  this.promoCodeActivityMembersInjector =
      PromoCodeActivity_MembersInjector.create(promoCodePresenterProvider);

  // Reads the unscoped HTTP client provider directly rather than going through Api.
  this.redirectTracerProvider =
      RedirectTracer_Factory.create(provideHttpClientProvider);

  this.offerBrowserPresenterProvider =
      OfferBrowserPresenter_Factory.create(
          MembersInjectors.<OfferBrowserPresenter>noOp(),
          provideDataControllerProvider,
          redirectTracerProvider,
          googleUtilsProvider,
          provideApiProvider);

  // Scoped, so OfferBrowserFragment and ExpandableFriendsPresenter share one ClipboardManager.
  this.provideClipboardManagerProvider = DoubleCheck.provider(AndroidModule_ProvideClipboardManagerFactory.create(builder.androidModule));

  // OfferBrowserFragment gets two fields: its presenter and the shared clipboard manager.
  this.offerBrowserFragmentMembersInjector =
      OfferBrowserFragment_MembersInjector.create(
          offerBrowserPresenterProvider, provideClipboardManagerProvider);

  this.expandableFriendsPresenterProvider =
      ExpandableFriendsPresenter_Factory.create(
          MembersInjectors.<ExpandableFriendsPresenter>noOp(),
          provideApiProvider,
          provideDataControllerProvider,
          provideClipboardManagerProvider);

  this.expandableFriendsFragmentMembersInjector =
      ExpandableFriendsFragment_MembersInjector.create(expandableFriendsPresenterProvider);

  // OffersRequest and BalanceRequest are both scoped over Api and the data controller. They must
  // exist before OffersPresenter, which takes both.
  this.offersRequestProvider =
      DoubleCheck.provider(OffersRequest_Factory.create(provideApiProvider, provideDataControllerProvider));

  this.balanceRequestProvider =
      DoubleCheck.provider(BalanceRequest_Factory.create(provideApiProvider, provideDataControllerProvider));

  // Inputs are OffersRequest, BalanceRequest, the data controller and an Authentification_ from
  // the unscoped provider.
  this.offersPresenterProvider =
      OffersPresenter_Factory.create(
          MembersInjectors.<OffersPresenter>noOp(),
          offersRequestProvider,
          balanceRequestProvider,
          provideDataControllerProvider,
          authentification_Provider);

  this.offerListFragmentMembersInjector =
      OfferListFragment_MembersInjector.create(offersPresenterProvider);

  this.balanceBrowserPresenterProvider =
      BalanceBrowserPresenter_Factory.create(
          MembersInjectors.<BalanceBrowserPresenter>noOp(),
          balanceRequestProvider,
          provideDataControllerProvider,
          provideApiProvider);

  this.balanceBrowserFragmentMembersInjector =
      BalanceBrowserFragment_MembersInjector.create(balanceBrowserPresenterProvider);

  // Scoped. WithdrawalCardPresenter and ProfileBrowserPresenter share this ProfileRequest.
  this.profileRequestProvider =
      DoubleCheck.provider(ProfileRequest_Factory.create(provideApiProvider, provideDataControllerProvider));

  // WithdrawalSettings_ is unscoped and built from Context. WithdrawalLogger is also unscoped, so
  // each logger made pulls its own settings object.
  this.withdrawalSettings_Provider =
      WithdrawalSettings__Factory.create(provideContextProvider);

  this.withdrawalLoggerProvider =
      WithdrawalLogger_Factory.create(withdrawalSettings_Provider);

  // Combines the shared balance and profile requests with a logger and Api.
  this.withdrawalCardPresenterProvider =
      WithdrawalCardPresenter_Factory.create(
          MembersInjectors.<WithdrawalCardPresenter>noOp(),
          balanceRequestProvider,
          profileRequestProvider,
          withdrawalLoggerProvider,
          provideApiProvider);

  this.withdrawalCardFragmentMembersInjector =
      WithdrawalCardFragment_MembersInjector.create(withdrawalCardPresenterProvider);

  // Needs only the shared BalanceRequest and a ResourcesManager.
  this.navigationPresenterProvider =
      NavigationPresenter_Factory.create(
          MembersInjectors.<NavigationPresenter>noOp(),
          balanceRequestProvider,
          resourcesManagerProvider);

  this.navigationDrawerFragmentMembersInjector =
      NavigationDrawerFragment_MembersInjector.create(navigationPresenterProvider);

  // Unscoped. SettingsPresenter and CompetitorsCheckJobService each pull a DebugStatistics from
  // the factory, not a shared one.
  this.debugStatisticsProvider =
      DebugStatistics_Factory.create(provideContextProvider);

  this.settingsPresenterProvider =
      SettingsPresenter_Factory.create(
          MembersInjectors.<SettingsPresenter>noOp(),
          provideApiProvider,
          provideDataControllerProvider,
          authentification_Provider,
          debugStatisticsProvider);

  this.settingsFragmentMembersInjector =
      SettingsFragment_MembersInjector.create(settingsPresenterProvider);

  this.profileBrowserPresenterProvider =
      ProfileBrowserPresenter_Factory.create(
          MembersInjectors.<ProfileBrowserPresenter>noOp(),
          provideApiProvider,
          profileRequestProvider,
          provideDataControllerProvider);

  this.profileBrowserFragmentMembersInjector =
      ProfileBrowserFragment_MembersInjector.create(profileBrowserPresenterProvider);

  this.faqListPresenterProvider =
      FaqListPresenter_Factory.create(MembersInjectors.<FaqListPresenter>noOp(), provideDataControllerProvider);

  // TechSupportPresenter is read by both FaqListFragment and PhoneConfirmationFragment. Being
  // unscoped, it is obtained separately for each injection.
  this.techSupportPresenterProvider =
      TechSupportPresenter_Factory.create(
          MembersInjectors.<TechSupportPresenter>noOp(),
          provideDataControllerProvider,
          resourcesManagerProvider);

  // The list presenter comes first and the tech support presenter second, matching the fragment
  // injector's create signature.
  this.faqListFragmentMembersInjector =
      FaqListFragment_MembersInjector.create(faqListPresenterProvider, techSupportPresenterProvider);

  // This fragment receives Api directly, and its tech support presenter as FaqListFragment does.
  this.phoneConfirmationFragmentMembersInjector =
      PhoneConfirmationFragment_MembersInjector.create(provideApiProvider, techSupportPresenterProvider);

  // FaqAnswerPresenter has no inputs besides the no-op members injector.
  this.faqAnswerPresenterProvider =
      FaqAnswerPresenter_Factory.create(MembersInjectors.<FaqAnswerPresenter>noOp());

  this.faqAnswerFragmentMembersInjector =
      FaqAnswerFragment_MembersInjector.create(faqAnswerPresenterProvider);

  // Scoped job dispatcher built from SchedulerModule and Context. BonusApplication's injector is
  // its only reader.
  this.provideFirebaseJobDispatcherProvider =
      DoubleCheck.provider(
          SchedulerModule_ProvideFirebaseJobDispatcherFactory.create(
              builder.schedulerModule, provideContextProvider));

  this.bonusApplicationMembersInjector =
      BonusApplication_MembersInjector.create(provideFirebaseJobDispatcherProvider);

  this.bonusFirebaseInstanceIdServiceMembersInjector =
      BonusFirebaseInstanceIdService_MembersInjector.create(provideApiProvider);

  // The background job gets Api, a DebugStatistics and an ApplicationPackageManager.
  this.competitorsCheckJobServiceMembersInjector =
      CompetitorsCheckJobService_MembersInjector.create(
          provideApiProvider, debugStatisticsProvider, applicationPackageManagerProvider);

  // The power and notification managers are scoped. BonusNotificationManager is unscoped, and each
  // one made wraps these same two instances along with Context.
  this.providePowerManagerProvider =
      DoubleCheck.provider(AndroidModule_ProvidePowerManagerFactory.create(builder.androidModule));

  this.provideNotificationManagerProvider =
      DoubleCheck.provider(AndroidModule_ProvideNotificationManagerFactory.create(builder.androidModule));

  this.bonusNotificationManagerProvider =
      BonusNotificationManager_Factory.create(
          provideContextProvider, providePowerManagerProvider, provideNotificationManagerProvider);

  // The messaging service gets four fields: the notification wrapper, the shared data controller,
  // the shared Gson and the shared BalanceRequest.
  this.bonusFirebaseMessagingServiceMembersInjector =
      BonusFirebaseMessagingService_MembersInjector.create(
          bonusNotificationManagerProvider,
          provideDataControllerProvider,
          provideGsonProvider,
          balanceRequestProvider);

  // The receiver reads the shared Api, BundleProcessor and data controller, plus a DeviceUtils
  // from its unscoped provider.
  this.installAppReceiverMembersInjector =
      InstallAppReceiver_MembersInjector.create(
          provideApiProvider,
          deviceUtilsProvider,
          bundleProcessorProvider,
          provideDataControllerProvider);

  // Scoped like the other request classes. Nothing in this outer class reads it; only the partners
  // child graph does.
  this.partnersRequestProvider =
      DoubleCheck.provider(PartnersRequest_Factory.create(provideApiProvider, provideDataControllerProvider));
 }

 /**
  * Each inject method passes an existing target to the injector stored by initialize. Injection
  * fills fields on that object and does not construct it.
  */
 @Override
 public void inject(YandexMetricaDeepLinkActivity yandexMetricaDeepLinkActivity) {
  yandexMetricaDeepLinkActivityMembersInjector.injectMembers(yandexMetricaDeepLinkActivity);
 }

 @Override
 public void inject(OffersListActivity offersListActivity) {
  offersListActivityMembersInjector.injectMembers(offersListActivity);
 }

 @Override
 public void inject(QuickLoginActivity quickLoginActivity) {
  quickLoginActivityMembersInjector.injectMembers(quickLoginActivity);
 }

 @Override
 public void inject(LoginActivity loginActivity) {
  loginActivityMembersInjector.injectMembers(loginActivity);
 }

 @Override
 public void inject(SplashActivity splashActivity) {
  splashActivityMembersInjector.injectMembers(splashActivity);
 }

 @Override
 public void inject(PromoCodeActivity promoCodeActivity) {
  promoCodeActivityMembersInjector.injectMembers(promoCodeActivity);
 }

 /**
  * Sets both the presenter and the clipboard manager on the fragment.
  */
 @Override
 public void inject(OfferBrowserFragment offerBrowserFragment) {
  offerBrowserFragmentMembersInjector.injectMembers(offerBrowserFragment);
 }

 @Override
 public void inject(PhoneConfirmationFragment phoneConfirmationFragment) {
  phoneConfirmationFragmentMembersInjector.injectMembers(phoneConfirmationFragment);
 }

 @Override
 public void inject(ExpandableFriendsFragment expandableFriendsFragment) {
  expandableFriendsFragmentMembersInjector.injectMembers(expandableFriendsFragment);
 }

 @Override
 public void inject(OfferListFragment offerListFragment) {
  offerListFragmentMembersInjector.injectMembers(offerListFragment);
 }

 @Override
 public void inject(BalanceBrowserFragment balanceBrowserFragment) {
  balanceBrowserFragmentMembersInjector.injectMembers(balanceBrowserFragment);
 }

 @Override
 public void inject(WithdrawalCardFragment withdrawalCardFragment) {
  withdrawalCardFragmentMembersInjector.injectMembers(withdrawalCardFragment);
 }

 @Override
 public void inject(NavigationDrawerFragment navigationDrawerFragment) {
  navigationDrawerFragmentMembersInjector.injectMembers(navigationDrawerFragment);
 }

 @Override
 public void inject(SettingsFragment settingsFragment) {
  settingsFragmentMembersInjector.injectMembers(settingsFragment);
 }

 @Override
 public void inject(ProfileBrowserFragment profileBrowserFragment) {
  profileBrowserFragmentMembersInjector.injectMembers(profileBrowserFragment);
 }

 /**
  * Sets two presenters on the fragment: a FaqListPresenter and a TechSupportPresenter.
  */
 @Override
 public void inject(FaqListFragment faqListFragment) {
  faqListFragmentMembersInjector.injectMembers(faqListFragment);
 }

 @Override
 public void inject(FaqAnswerFragment faqAnswerFragment) {
  faqAnswerFragmentMembersInjector.injectMembers(faqAnswerFragment);
 }

 /**
  * The application object receives only the scoped job dispatcher.
  */
 @Override
 public void inject(BonusApplication application) {
  bonusApplicationMembersInjector.injectMembers(application);
 }

 @Override
 public void inject(BonusFirebaseInstanceIdService service) {
  bonusFirebaseInstanceIdServiceMembersInjector.injectMembers(service);
 }

 @Override
 public void inject(CompetitorsCheckJobService service) {
  competitorsCheckJobServiceMembersInjector.injectMembers(service);
 }

 /**
  * Sets the notification wrapper, data controller, Gson and BalanceRequest on the service.
  */
 @Override
 public void inject(BonusFirebaseMessagingService service) {
  bonusFirebaseMessagingServiceMembersInjector.injectMembers(service);
 }

 @Override
 public void inject(InstallAppReceiver receiver) {
  installAppReceiverMembersInjector.injectMembers(receiver);
 }

 /**
  * Each call builds a new child graph tied to the given module. The activity and ads configuration
  * come from that module, while PartnersRequest and the data controller stay the parent's scoped
  * instances. A null module is rejected by checkNotNull in the child constructor.
  */
 @Override
 public PartnersFragment.PartnersFragmentComponent plus(PartnersFragment.PartnersFragmentModule partnersFragmentModule) {
  return new PartnersFragmentComponentImpl(partnersFragmentModule);
 }

 /**
  * Collects the four modules. Each setter rejects null through Preconditions.checkNotNull, which
  * throws NullPointerException, and returns this so calls can be chained.
  */
 public static final class Builder {
  private AndroidModule androidModule;

  private NetworkModule networkModule;

  private StorageModule storageModule;

  private SchedulerModule schedulerModule;

  private Builder() {}

  /**
   * Throws IllegalStateException naming AndroidModule when it is missing. The other three modules
   * get defaults written back into this builder. Calling build twice therefore reuses the same
   * default module objects, though each call produces a new component with its own scoped
   * instances.
   */
  public ApplicationComponent build() {
   if (androidModule == null) {
    throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
   }
   if (storageModule == null) {
    this.storageModule = new StorageModule();
   }
   if (networkModule == null) {
    this.networkModule = new NetworkModule();
   }
   if (schedulerModule == null) {
    this.schedulerModule = new SchedulerModule();
   }
   return new DaggerApplicationComponent(this);
  }

  /**
   * Required before build. Every AndroidModule-based binding in initialize reads this field.
   */
  public Builder androidModule(AndroidModule androidModule) {
   this.androidModule = Preconditions.checkNotNull(androidModule);
   return this;
  }

  /**
   * Optional. If never called, build installs a default NetworkModule.
   */
  public Builder networkModule(NetworkModule networkModule) {
   this.networkModule = Preconditions.checkNotNull(networkModule);
   return this;
  }

  public Builder storageModule(StorageModule storageModule) {
   this.storageModule = Preconditions.checkNotNull(storageModule);
   return this;
  }

  public Builder schedulerModule(SchedulerModule schedulerModule) {
   this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
   return this;
  }
 }

 /**
  * A non-static inner class, so it reads the parent's partnersRequestProvider and
  * provideDataControllerProvider directly. Everything scoped in the parent is shared with it,
  * while its own providers live only as long as this child.
  */
 private final class PartnersFragmentComponentImpl implements PartnersFragment.PartnersFragmentComponent {
  /**
   * The module supplied through plus. The activity, ads configuration and presenter bindings all
   * come from it.
   */
  private final PartnersFragment.PartnersFragmentModule partnersFragmentModule;

  private Provider<Activity> provideActivityProvider;

  private Provider<AdsConfiguration> provideAdsConfigurationProvider;

  private Provider<AdColonyPartner> adColonyPartnerProvider;

  private Provider<FyberPartner> fyberPartnerProvider;

  private Provider<NativeXPartner> nativeXPartnerProvider;

  private Provider<PersonaLyPartner> personaLyPartnerProvider;

  private Provider<SuperSonicPartner> superSonicPartnerProvider;

  private Provider<UnityPartner> unityPartnerProvider;

  private Provider<VunglePubPartner> vunglePubPartnerProvider;

  private Provider<PartnersFactory> partnersFactoryProvider;

  private Provider<PartnersPresenter> providePresenterProvider;

  private MembersInjector<PartnersFragment> partnersFragmentMembersInjector;

  /**
   * Stores the module after the null check, then wires the child providers.
   */
  private PartnersFragmentComponentImpl(PartnersFragment.PartnersFragmentModule partnersFragmentModule) {
   this.partnersFragmentModule = Preconditions.checkNotNull(partnersFragmentModule);
   initialize();
  }

  /**
   * The activity and ads configuration providers are set first, because each of the seven partner
   * factories below captures both of them.
   */
  private void initialize() {
   this.provideActivityProvider =
       PartnersFragment_PartnersFragmentModule_ProvideActivityFactory.create(partnersFragmentModule);

   this.provideAdsConfigurationProvider =
       PartnersFragment_PartnersFragmentModule_ProvideAdsConfigurationFactory.create(
           partnersFragmentModule);

   // Each partner factory gets a no-op members injector plus the same activity and configuration
   // providers. Partner providers are unscoped, so each get() makes a new partner.
   this.adColonyPartnerProvider =
       AdColonyPartner_Factory.create(
           MembersInjectors.<AdColonyPartner>noOp(),
           provideActivityProvider,
           provideAdsConfigurationProvider);

   this.fyberPartnerProvider =
       FyberPartner_Factory.create(
           MembersInjectors.<FyberPartner>noOp(),
           provideActivityProvider,
           provideAdsConfigurationProvider);

   this.nativeXPartnerProvider =
       NativeXPartner_Factory.create(
           MembersInjectors.<NativeXPartner>noOp(),
           provideActivityProvider,
           provideAdsConfigurationProvider);

   this.personaLyPartnerProvider =
       PersonaLyPartner_Factory.create(
           MembersInjectors.<PersonaLyPartner>noOp(),
           provideActivityProvider,
           provideAdsConfigurationProvider);

   this.superSonicPartnerProvider =
       SuperSonicPartner_Factory.create(
           MembersInjectors.<SuperSonicPartner>noOp(),
           provideActivityProvider,
           provideAdsConfigurationProvider);

   this.unityPartnerProvider =
       UnityPartner_Factory.create(
           MembersInjectors.<UnityPartner>noOp(),
           provideActivityProvider,
           provideAdsConfigurationProvider);

   this.vunglePubPartnerProvider =
       VunglePubPartner_Factory.create(
           MembersInjectors.<VunglePubPartner>noOp(),
           provideActivityProvider,
           provideAdsConfigurationProvider);

   // Takes the seven partner providers, not partner objects, so no partner is created by this
   // wiring.
   this.partnersFactoryProvider =
       PartnersFactory_Factory.create(
           adColonyPartnerProvider,
           fyberPartnerProvider,
           nativeXPartnerProvider,
           personaLyPartnerProvider,
           superSonicPartnerProvider,
           unityPartnerProvider,
           vunglePubPartnerProvider);

   // The module's presenter method receives the parent's scoped PartnersRequest and data
   // controller and this child's PartnersFactory provider. The result is unscoped within the
   // child.
   this.providePresenterProvider =
       PartnersFragment_PartnersFragmentModule_ProvidePresenterFactory.create(
           partnersFragmentModule,
           partnersRequestProvider,
           provideDataControllerProvider,
           partnersFactoryProvider);

   // The injector keeps the presenter provider, so a presenter is pulled from the module each time
   // inject runs.
   this.partnersFragmentMembersInjector =
       PartnersFragment_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Fills the fragment's fields from this child graph. The module behind plus decides which
   * activity and ads configuration the partners see.
   */
  @Override
  public void inject(PartnersFragment partnersFragment) {
   partnersFragmentMembersInjector.injectMembers(partnersFragment);
  }
 }
}
