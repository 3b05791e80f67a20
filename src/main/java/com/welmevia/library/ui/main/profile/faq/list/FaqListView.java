/*
 * Declares the FAQ list's view contract: show for the question list, plus everything from
 * ProgressMvpView and TechSupportView. FaqListView$$State implements all of it.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.ui.main.profile.TechSupportView;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

import java.util.List;

public interface FaqListView extends ProgressMvpView, TechSupportView {

    void show(List<Question> questions);
}
