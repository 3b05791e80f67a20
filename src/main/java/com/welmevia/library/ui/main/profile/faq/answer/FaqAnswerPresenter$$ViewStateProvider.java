/*
 * Supplies the view state for FaqAnswerPresenter; each call returns a fresh FaqAnswerView$$State
 * that records and replays view commands.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FaqAnswerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FaqAnswerView$$State();
    }
}
