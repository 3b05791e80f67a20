/*
 * Loads the FAQ questions once, when the first view attaches, and passes them to the view state's
 * show.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class FaqListPresenter extends MvpPresenter<FaqListView> {

    IDataController dataController;

    @Inject
    public FaqListPresenter(IDataController dataController) {
        this.dataController = dataController;
    }

    @Override
    protected void onFirstViewAttach() {
        // The query is subscribed on the io scheduler and its result is delivered on the main
        // thread, because show updates the adapter. Errors go to RxHelper.defaultOnError. Views
        // that attach later get the list from the view state, not from a new load.
        dataController.loadQuestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questions -> getViewState().show(questions), RxHelper.defaultOnError());
    }
}
