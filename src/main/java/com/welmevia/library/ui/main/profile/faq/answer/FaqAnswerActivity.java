/*
 * Opens a screen for one FAQ question: intent packs the Question into the launching Intent, and
 * createFragment reads that same extra back to build the fragment that shows it.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import android.content.Context;
import android.content.Intent;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.ui.skeleton.FragmentHolderActivity;

public class FaqAnswerActivity extends FragmentHolderActivity<FaqAnswerFragment> {

    /**
     * Key shared by intent and createFragment; if the two strings differed, the fragment would
     * receive null.
     */
    private static final String EXTRA_QUESTION = "extra_question";

    public static Intent intent(Context context, Question question) {
        return new Intent(context, FaqAnswerActivity.class)
                .putExtra(EXTRA_QUESTION, question);
    }

    @Override
    protected FaqAnswerFragment createFragment() {
        return FaqAnswerFragment.newInstance(
                (Question) getIntent().getParcelableExtra(EXTRA_QUESTION)
        );
    }
}
