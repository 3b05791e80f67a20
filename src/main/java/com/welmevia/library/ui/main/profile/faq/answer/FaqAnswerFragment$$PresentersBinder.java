/*
 * Tells the MVP library which presenter field the fragment has and how to fill it.
 * getPresenterFields lists a single entry. That entry's providePresenter asks the fragment for its
 * instance, and its bind writes the instance the library hands back into the fragment's presenter
 * field.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FaqAnswerFragment$$PresentersBinder extends PresenterBinder<FaqAnswerFragment> {
    @Override
    public List<PresenterField<FaqAnswerFragment>> getPresenterFields() {
        List<PresenterField<FaqAnswerFragment>> presenters = new ArrayList<PresenterField<FaqAnswerFragment>>();
        presenters.add(new presenterBinder());
        return presenters;
    }


    /**
     * Presenter field: <br/>
     * type = FaqAnswerPresenter <br/>
     * tag = null
     */
    public class presenterBinder extends PresenterField<FaqAnswerFragment> {
        public presenterBinder() {
            // Field name "presenter", LOCAL scope and a null tag, with FaqAnswerPresenter as the
            // class the library keeps for this fragment.
            super("presenter", PresenterType.LOCAL, null, FaqAnswerPresenter.class);
        }

        @Override
        public void bind(FaqAnswerFragment target, MvpPresenter presenter) {
            target.presenter = (FaqAnswerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FaqAnswerFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
