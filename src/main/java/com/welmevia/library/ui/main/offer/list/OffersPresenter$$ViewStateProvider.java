/*
 * Supplies the view state for the offers presenter, creating a new `OffersView$$State` on each
 * `getViewState` call.
 */
package com.welmevia.library.ui.main.offer.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OffersPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new OffersView$$State();
	}
}
