/*
 * Sets the fragment's presenter field from a provider, either on an injector instance or through
 * the static helper.
 */
package com.welmevia.library.ui.main.money.balance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceBrowserFragment_MembersInjector implements MembersInjector<BalanceBrowserFragment> {
    private final Provider<BalanceBrowserPresenter> presenterProvider;

    public BalanceBrowserFragment_MembersInjector(Provider<BalanceBrowserPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // accepted.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BalanceBrowserFragment instance) {
        // A null fragment is rejected with an explicit NullPointerException message rather than
        // failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again, so whether the presenter is shared between
            // fragments depends on the provider's scope.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<BalanceBrowserFragment> create(Provider<BalanceBrowserPresenter> presenterProvider) {
        return new BalanceBrowserFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static variant that writes the field directly, without the null-instance check.
     */
    public static void injectPresenter(BalanceBrowserFragment instance, Provider<BalanceBrowserPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
