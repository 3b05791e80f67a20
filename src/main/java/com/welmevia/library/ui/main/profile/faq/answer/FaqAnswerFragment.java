/*
 * Shows one FAQ question and its answer. newInstance stores the Question in the arguments.
 * onCreate injects the presenter and hands it that Question. The presenter later pushes text
 * through showQuestion and showAnswer into the two TextViews found in onCreateView.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import javax.inject.Inject;

public class FaqAnswerFragment extends BaseFragment implements FaqAnswerView {

    private static final String ARG_QUESTION = "arg_question";

    /**
     * Set by injection in onCreate; providePresenter hands this injected instance to the MVP
     * library, which assigns it back through the binder.
     */
    @Inject
    @InjectPresenter
    FaqAnswerPresenter presenter;

    /**
     * Null until onCreateView inflates the layout, so showQuestion and showAnswer must not run
     * before it.
     */
    protected TextView questionView;
    protected TextView answerView;

    public static FaqAnswerFragment newInstance(Question question) {
        FaqAnswerFragment fragment = new FaqAnswerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so presenter is already set while the base class's
        // onCreate runs.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        // The presenter reads this question when its view is first attached, so it has to be set
        // before that attach.
        presenter.setQuestion(((Question) getArguments().getParcelable(ARG_QUESTION)));
    }

    @ProvidePresenter
    public FaqAnswerPresenter providePresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.f_faq_answer, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(View view) {
        questionView = (TextView) view.findViewById(R.id.question);
        answerView = (TextView) view.findViewById(R.id.answer);
    }

    @Override
    public void showQuestion(CharSequence question) {
        questionView.setText(question);
    }

    @Override
    public void showAnswer(CharSequence answer) {
        answerView.setText(answer);
    }
}
