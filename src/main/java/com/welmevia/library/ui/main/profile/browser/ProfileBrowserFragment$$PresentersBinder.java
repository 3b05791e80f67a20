/*
 * Tells the MVP library how to supply and attach the fragment's single presenter. Its one field
 * entry takes the presenter from the fragment's own providePresenter and writes the bound instance
 * back into the fragment's presenter field.
 */
package com.welmevia.library.ui.main.profile.browser;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ProfileBrowserFragment$$PresentersBinder extends PresenterBinder<ProfileBrowserFragment> {
    @Override
    public List<PresenterField<ProfileBrowserFragment>> getPresenterFields() {
        List<PresenterField<ProfileBrowserFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<ProfileBrowserFragment> {
        public presenterBinder() {
            // The tag "presenter", the LOCAL type and a null id describe the field. The class
            // argument is the type that bind casts the presenter to before storing it.
            super("presenter", PresenterType.LOCAL, null, ProfileBrowserPresenter.class);
        }

        @Override
        public void bind(ProfileBrowserFragment target, MvpPresenter presenter) {
            target.presenter = (ProfileBrowserPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileBrowserFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
