/*
 * Hands the Moxy framework a new OfferBrowserView$$State object each time it asks for this
 * presenter's view state.
 */
package com.welmevia.library.ui.main.offer.browser;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OfferBrowserPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new OfferBrowserView$$State();
	}
}
