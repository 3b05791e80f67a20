/*
 * Shows the FAQ questions as a list with a footer row. A tap on a question opens its answer
 * screen, and a tap on the footer asks for tech support. Dagger fills both presenter fields in
 * onCreate, and the @ProvidePresenter methods give those same instances to the MVP library. The
 * presenter delivers questions through show into QuestionAdapter. Row taps come out of the adapter
 * as positions on an observable, and the fragment maps them back to questions. The footer row and
 * the menu's question action both end in techSupportPresenter.onTechSupportCall.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.ui.main.profile.TechSupportPresenter;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.welmevia.library.ui.view.StickyFooterItemDecoration;
import com.welmevia.library.utils.IntentHelper;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class FaqListFragment extends BaseFragment implements FaqListView {

    @Inject
    @InjectPresenter
    FaqListPresenter presenter;

    @Inject
    @InjectPresenter
    TechSupportPresenter techSupportPresenter;

    protected QuestionAdapter adapter;

    public static FaqListFragment newInstance() {
        return new FaqListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields that the provide methods return are
        // already set if the superclass asks for presenters during its own onCreate.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        // Without this flag the fragment never gets onCreateOptionsMenu, and the question action
        // would not appear.
        setHasOptionsMenu(true);
    }

    @ProvidePresenter
    public FaqListPresenter provideFaqListPresenter() {
        return presenter;
    }

    @ProvidePresenter
    public TechSupportPresenter provideTechSupportPresenter() {
        return techSupportPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_faq_list, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(View view) {
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StickyFooterItemDecoration());
        adapter = new QuestionAdapter();
        // A tap within 500 ms of an accepted tap is dropped, so a quick double tap opens one
        // screen. Each position is then turned into a question by getItem. Example: with three
        // questions, positions 0 to 2 give questions and position 3, the footer, gives null.
        adapter.getClickListener()
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(position -> adapter.getItem(position))
                .subscribe(question -> {
                    // the footer has no question and opens tech support
                    if (question == null) {
                        callTechSupport();
                    } else {
                        startActivity(FaqAnswerActivity.intent(getContext(), question));
                    }
                });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void show(List<Question> questions) {
        // The adapter keeps this list reference and redraws every row, including the footer.
        adapter.notifyDataSetChanged(questions);
    }

    @Override
    public void sendEmail(String subject, String address) {
        // The single address goes in a one-element array because the helper takes recipients as an
        // array.
        startActivity(IntentHelper.sendTextEmail(null, subject, new String[]{address}));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_faq, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;
        if (item.getItemId() == R.id.action_question) {
            callTechSupport();
            isHandled = true;
        } else {
            // Any other item goes to the superclass, whose answer is returned unchanged.
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    protected void callTechSupport() {
        techSupportPresenter.onTechSupportCall();
    }

    /**
     * Lists the questions followed by one extra footer row at index data.size(). Taps are
     * republished as adapter positions on a BehaviorSubject, which also hands its latest position
     * to any new subscriber.
     */
    static class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_FOOTER = 1;

        private List<Question> data = new ArrayList<>();
        private BehaviorSubject<Integer> clickListener = BehaviorSubject.create();

        private QuestionAdapter() {}

        public Observable<Integer> getClickListener() {
            return clickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return viewType == TYPE_FOOTER
                    ? new FooterViewHolder(layoutInflater.inflate(R.layout.v_faq_list_footer, parent, false))
                    : new ViewHolder(layoutInflater.inflate(R.layout.v_faq_question_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer holders get no text. Only question rows read data at this position, which
            // stays inside the list because the footer index equals data.size().
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bind(data.get(position).getText());
            }
            // Each bind sets a click listener on the row view that pushes the position captured at
            // this bind into clickListener. A tap on the footer pushes data.size().
            RxView.clicks(holder.itemView).subscribe(aVoid -> clickListener.onNext(position));
        }

        @Override
        public int getItemCount() {
            // The extra row is the footer, so an empty list still shows one row: the footer alone.
            return data.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: with 2 questions, positions 0 and 1 are TYPE_ITEM and position 2 is
            // TYPE_FOOTER.
            return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
        }

        public Question getItem(int position) {
            // Returns null for the footer position; the fragment's tap handler reads that null as
            // a tech support request.
            return position < data.size() ? data.get(position) : null;
        }

        public void notifyDataSetChanged(List<Question> data) {
            // The passed list is stored as-is, not copied, and the following notify redraws all
            // rows from it.
            this.data = data;
            notifyDataSetChanged();
        }

        static class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Question rows put their label in the platform text1 id.
                textView = (TextView) itemView.findViewById(android.R.id.text1);
            }

            public void bind(String text) {
                textView.setText(text);
            }
        }
    }
}
