/*
 * Sets QuickLoginActivity's presenter field from a Dagger Provider; the activity reaches this
 * through the component's inject call in onCreate. Each injection calls Provider.get, so the
 * provider's scope decides whether activities share a presenter.
 */
package com.welmevia.library.ui.enter.login.quick;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginActivity_MembersInjector implements MembersInjector<QuickLoginActivity> {
    private final Provider<QuickLoginPresenter> presenterProvider;

    public QuickLoginActivity_MembersInjector(Provider<QuickLoginPresenter> presenterProvider) {
        // Java asserts run only when enabled; otherwise a null provider is stored and fails later
        // at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QuickLoginActivity> create(Provider<QuickLoginPresenter> presenterProvider) {
        return new QuickLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(QuickLoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * Static variant that does not check instance for null.
     */
    public static void injectPresenter(QuickLoginActivity instance, Provider<QuickLoginPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
