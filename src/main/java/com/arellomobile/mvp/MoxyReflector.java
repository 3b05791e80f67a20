/*
 * Looks classes up in three maps, all filled once by the static initializer when the class is
 * first used and never changed afterwards. Presenter classes map to view-state providers, view
 * classes (activities and fragments) map to lists of presenter binders, and strategy classes map
 * to one shared strategy object. Lookups use the exact class given and never walk up to a
 * superclass, so a subclass of a listed presenter or view finds nothing. Each of the three public
 * methods answers null for a class that is not a key, and leaves it to the caller what to do then.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.welmevia.library.ui.enter.login.providers.LoginActivity;
import com.welmevia.library.ui.enter.login.providers.LoginActivity$$PresentersBinder;
import com.welmevia.library.ui.enter.login.providers.LoginPresenter;
import com.welmevia.library.ui.enter.login.providers.LoginPresenter$$ViewStateProvider;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity$$PresentersBinder;
import com.welmevia.library.ui.enter.login.quick.QuickLoginPresenter;
import com.welmevia.library.ui.enter.login.quick.QuickLoginPresenter$$ViewStateProvider;
import com.welmevia.library.ui.enter.promo.PromoCodeActivity;
import com.welmevia.library.ui.enter.promo.PromoCodeActivity$$PresentersBinder;
import com.welmevia.library.ui.enter.promo.PromoCodePresenter;
import com.welmevia.library.ui.enter.promo.PromoCodePresenter$$ViewStateProvider;
import com.welmevia.library.ui.enter.splash.SplashActivity;
import com.welmevia.library.ui.enter.splash.SplashActivity$$PresentersBinder;
import com.welmevia.library.ui.enter.splash.SplashPresenter;
import com.welmevia.library.ui.enter.splash.SplashPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.friends.ExpandableFriendsFragment;
import com.welmevia.library.ui.main.friends.ExpandableFriendsFragment$$PresentersBinder;
import com.welmevia.library.ui.main.friends.ExpandableFriendsPresenter;
import com.welmevia.library.ui.main.friends.ExpandableFriendsPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserFragment;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserFragment$$PresentersBinder;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserPresenter;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardFragment;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardFragment$$PresentersBinder;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardPresenter;
import com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.navigation.NavigationDrawerFragment;
import com.welmevia.library.ui.main.navigation.NavigationDrawerFragment$$PresentersBinder;
import com.welmevia.library.ui.main.navigation.NavigationPresenter;
import com.welmevia.library.ui.main.navigation.NavigationPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserFragment;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserFragment$$PresentersBinder;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserPresenter;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.offer.list.OfferListFragment;
import com.welmevia.library.ui.main.offer.list.OfferListFragment$$PresentersBinder;
import com.welmevia.library.ui.main.offer.list.OffersPresenter;
import com.welmevia.library.ui.main.offer.list.OffersPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.offer.partners.PartnersFragment;
import com.welmevia.library.ui.main.offer.partners.PartnersFragment$$PresentersBinder;
import com.welmevia.library.ui.main.offer.partners.PartnersPresenter;
import com.welmevia.library.ui.main.offer.partners.PartnersPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.profile.TechSupportPresenter;
import com.welmevia.library.ui.main.profile.TechSupportPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserFragment;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserFragment$$PresentersBinder;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserPresenter;
import com.welmevia.library.ui.main.profile.browser.ProfileBrowserPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerFragment;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerFragment$$PresentersBinder;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerPresenter;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.profile.faq.list.FaqListFragment;
import com.welmevia.library.ui.main.profile.faq.list.FaqListFragment$$PresentersBinder;
import com.welmevia.library.ui.main.profile.faq.list.FaqListPresenter;
import com.welmevia.library.ui.main.profile.faq.list.FaqListPresenter$$ViewStateProvider;
import com.welmevia.library.ui.main.profile.phoneconfirmation.PhoneConfirmationFragment;
import com.welmevia.library.ui.main.profile.phoneconfirmation.PhoneConfirmationFragment$$PresentersBinder;
import com.welmevia.library.ui.main.profile.settings.SettingsFragment;
import com.welmevia.library.ui.main.profile.settings.SettingsFragment$$PresentersBinder;
import com.welmevia.library.ui.main.profile.settings.SettingsPresenter;
import com.welmevia.library.ui.main.profile.settings.SettingsPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry Moxy looks presenters' view states, views' presenter binders and view command
 * strategies up in. Moxy's annotation processor would generate it from the $$ViewStateProvider,
 * $$PresentersBinder and $$State classes; those are committed, so this is written to match them.
 */
public final class MoxyReflector {

	/**
	 * Keyed by presenter class; the values are stored as Object and cast back to ViewStateProvider
	 * in getViewState.
	 */
	private static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * Keyed by view class; each list built below holds exactly one binder, and because it comes
	 * from Arrays.asList it is fixed-size, so add or remove on it throws
	 * UnsupportedOperationException.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Keyed by strategy class; the value is the single instance handed out to every caller that
	 * asks for that class.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		// Class does not override equals, so keys match only the identical Class object; no two
		// entries here share a key, so each put adds a new entry.
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(LoginPresenter.class, new LoginPresenter$$ViewStateProvider());
		sViewStateProviders.put(QuickLoginPresenter.class, new QuickLoginPresenter$$ViewStateProvider());
		sViewStateProviders.put(PromoCodePresenter.class, new PromoCodePresenter$$ViewStateProvider());
		sViewStateProviders.put(SplashPresenter.class, new SplashPresenter$$ViewStateProvider());
		sViewStateProviders.put(ExpandableFriendsPresenter.class, new ExpandableFriendsPresenter$$ViewStateProvider());
		sViewStateProviders.put(BalanceBrowserPresenter.class, new BalanceBrowserPresenter$$ViewStateProvider());
		sViewStateProviders.put(WithdrawalCardPresenter.class, new WithdrawalCardPresenter$$ViewStateProvider());
		sViewStateProviders.put(NavigationPresenter.class, new NavigationPresenter$$ViewStateProvider());
		sViewStateProviders.put(OfferBrowserPresenter.class, new OfferBrowserPresenter$$ViewStateProvider());
		sViewStateProviders.put(OffersPresenter.class, new OffersPresenter$$ViewStateProvider());
		sViewStateProviders.put(PartnersPresenter.class, new PartnersPresenter$$ViewStateProvider());
		sViewStateProviders.put(TechSupportPresenter.class, new TechSupportPresenter$$ViewStateProvider());
		sViewStateProviders.put(ProfileBrowserPresenter.class, new ProfileBrowserPresenter$$ViewStateProvider());
		sViewStateProviders.put(FaqAnswerPresenter.class, new FaqAnswerPresenter$$ViewStateProvider());
		sViewStateProviders.put(FaqListPresenter.class, new FaqListPresenter$$ViewStateProvider());
		sViewStateProviders.put(SettingsPresenter.class, new SettingsPresenter$$ViewStateProvider());

		// Sixteen views are registered, one binder each; a view class missing here makes
		// getPresenterBinders return null for it.
		sPresenterBinders = new HashMap<>();
		// The explicit <Object> type argument makes asList return List<Object> rather than a list
		// of the binder type, which is what the map's value type requires.
		sPresenterBinders.put(LoginActivity.class, Arrays.<Object>asList(new LoginActivity$$PresentersBinder()));
		sPresenterBinders.put(QuickLoginActivity.class, Arrays.<Object>asList(new QuickLoginActivity$$PresentersBinder()));
		sPresenterBinders.put(PromoCodeActivity.class, Arrays.<Object>asList(new PromoCodeActivity$$PresentersBinder()));
		sPresenterBinders.put(SplashActivity.class, Arrays.<Object>asList(new SplashActivity$$PresentersBinder()));
		sPresenterBinders.put(ExpandableFriendsFragment.class, Arrays.<Object>asList(new ExpandableFriendsFragment$$PresentersBinder()));
		sPresenterBinders.put(BalanceBrowserFragment.class, Arrays.<Object>asList(new BalanceBrowserFragment$$PresentersBinder()));
		sPresenterBinders.put(WithdrawalCardFragment.class, Arrays.<Object>asList(new WithdrawalCardFragment$$PresentersBinder()));
		sPresenterBinders.put(NavigationDrawerFragment.class, Arrays.<Object>asList(new NavigationDrawerFragment$$PresentersBinder()));
		sPresenterBinders.put(OfferBrowserFragment.class, Arrays.<Object>asList(new OfferBrowserFragment$$PresentersBinder()));
		sPresenterBinders.put(OfferListFragment.class, Arrays.<Object>asList(new OfferListFragment$$PresentersBinder()));
		sPresenterBinders.put(PartnersFragment.class, Arrays.<Object>asList(new PartnersFragment$$PresentersBinder()));
		sPresenterBinders.put(ProfileBrowserFragment.class, Arrays.<Object>asList(new ProfileBrowserFragment$$PresentersBinder()));
		sPresenterBinders.put(FaqAnswerFragment.class, Arrays.<Object>asList(new FaqAnswerFragment$$PresentersBinder()));
		sPresenterBinders.put(FaqListFragment.class, Arrays.<Object>asList(new FaqListFragment$$PresentersBinder()));
		sPresenterBinders.put(PhoneConfirmationFragment.class, Arrays.<Object>asList(new PhoneConfirmationFragment$$PresentersBinder()));
		sPresenterBinders.put(SettingsFragment.class, Arrays.<Object>asList(new SettingsFragment$$PresentersBinder()));

		// Only one strategy is registered, so getStrategy is non-null for AddToEndStrategy.class
		// alone.
		sStrategies = new HashMap<>();
		// Created once here, so every lookup of AddToEndStrategy receives this same object rather
		// than a fresh one.
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
	}

	/**
	 * A new view state for a presenter of this class, or null for a class without one.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		// HashMap.get accepts a null key and, as none was put, answers null for it, so a null
		// presenterClass takes the same path as an unregistered class.
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		// For example, getViewState(String.class) finds no entry and ends here with null instead
		// of throwing.
		if (viewStateProvider == null) {
			return null;
		}

		// The view state itself comes from the provider on each call; this class keeps no view
		// state of its own.
		return viewStateProvider.getViewState();
	}

	/**
	 * The binders of the presenters declared in this class, or null when it declares none.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		// Hands back the registry's own list, not a copy, so every call for the same view class
		// gets the same list object; a class not among the sixteen gives null.
		return sPresenterBinders.get(delegated);
	}

	/**
	 * The shared instance of a view command strategy.
	 */
	public static Object getStrategy(Class<?> strategyClass) {
		// Returns the shared instance put in the static initializer, or null for any class other
		// than AddToEndStrategy.
		return sStrategies.get(strategyClass);
	}
}
