/*
 * Holds one Question and, on the first view attach, sends its text and its rendered answer to the
 * view.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import android.text.Html;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.commonsware.cwac.anddown.AndDown;

import javax.inject.Inject;

@InjectViewState
public class FaqAnswerPresenter extends MvpPresenter<FaqAnswerView> {

    private Question question;

    @Inject
    public FaqAnswerPresenter() {
    }

    @Override
    protected void onFirstViewAttach() {
        getViewState().showQuestion(question.getText());
        // The answer is Markdown: AndDown turns it into HTML and Html.fromHtml into styled text,
        // so "**Yes**" shows as a bold Yes.
        getViewState().showAnswer(Html.fromHtml(new AndDown().markdownToHtml(question.getAnswer())));
    }

    public void setQuestion(Question question) {
        this.question = question;
    }
}
