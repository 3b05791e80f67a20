/*
 * Screen contract for a FAQ answer: the progress view's methods plus setters for the question and
 * answer text.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

public interface FaqAnswerView extends ProgressMvpView {

    void showQuestion(CharSequence question);
    void showAnswer(CharSequence answer);
}
