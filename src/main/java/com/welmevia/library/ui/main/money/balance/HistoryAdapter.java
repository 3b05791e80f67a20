/*
 * Shows a paged balance history in a RecyclerView: a balance header at position 0, one row per
 * History entry, then a "more" footer after the last entry. Callers append pages through
 * addMoreItems with a flag saying whether more exist, and push the current Balance through
 * showBalance; both trigger a full rebind. The view type is a negative constant for header and
 * footer, and otherwise the ordinal of the entry's HistoryOperationType, which onCreateViewHolder
 * maps back to the enum to pick a layout. Header and footer clicks are forwarded into subjects and
 * exposed as filtered Observables.
 */
package com.welmevia.library.ui.main.money.balance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.data.model.HistoryOperationType;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.History;
import com.welmevia.library.utils.format.CurrencyHelper;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header and footer types are negative so they cannot collide with enum ordinals, which start
     * at zero.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = -1;
    private static final int ITEM_VIEW_TYPE_FOOTER = -2;
    private static final int HEADER_POSITION = 0;
    /**
     * History entries in display order; adapter position p maps to index p - 1.
     */
    private final List<History> data = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Set by each addMoreItems call; drives the footer button's visibility and gates footerClicks.
     */
    private boolean hasMoreItems = false;
    /**
     * A BehaviorSubject replays its latest event, so a subscriber that attaches after a tap still
     * receives that last tap.
     */
    private final BehaviorSubject<Void> footerClickSubject = BehaviorSubject.create();
    private final BehaviorSubject<HeaderClickEvent> headerClickSubject = BehaviorSubject.create();
    private Balance balance;
    private boolean phoneConfirmed;

    public HistoryAdapter() {
    }

    public void addMoreItems(List<History> items, boolean hasMoreItems) {
        // Appends rather than replaces, so pages accumulate in the order they arrive.
        data.addAll(items);
        this.hasMoreItems = hasMoreItems;
        // A full rebind is needed because the footer's visibility depends on the new flag, not
        // just the inserted rows.
        notifyDataSetChanged();
    }

    public void removeAllItems() {
        data.clear();
    }

    public Observable<Void> footerClicks() {
        // The filter reads hasMoreItems when each click is emitted, so taps on the footer while no
        // more items exist are dropped even though the footer view stays clickable.
        return footerClickSubject.filter(ignored -> hasMoreItems);
    }

    /**
     * Clicks are mapped to null so subscribers see a plain Void signal.
     */
    public Observable<Void> withdrawalClicks() {
        return headerClickSubject
                .filter(headerClickEvent -> headerClickEvent instanceof WithdrawalHeaderClickEvent)
                .map(headerClickEvent -> null);
    }

    public Observable<Void> phoneConfirmationClicks() {
        return headerClickSubject
                .filter(headerClickEvent -> headerClickEvent instanceof PhoneConfirmationHeaderClickEvent)
                .map(headerClickEvent -> null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // The inflater is created from the first parent's context and reused for every later view.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            View v = inflater.inflate(R.layout.v_more_footer, parent, false);
            // Each created footer view gets its own subscription; recycled footer holders keep
            // theirs.
            RxView.clicks(v)
                    .subscribe(aVoid -> footerClickSubject.onNext(null));

            holder = new MoreItemsViewHolder(v);
        } else if (viewType == ITEM_VIEW_TYPE_HEADER) {
            BalanceHeader header = new BalanceHeader(parent.getContext());
            header.getWithdrawalClickListener()
                    .subscribe(ignored -> headerClickSubject.onNext(new WithdrawalHeaderClickEvent()));

            holder = new HeaderViewHolder(header);
        } else {
            int layoutId;

            // viewType here is an ordinal produced by getItemViewType, so values()[viewType]
            // recovers the enum constant, e.g. 2 gives the third constant.
            HistoryOperationType operationType = HistoryOperationType.values()[viewType];

            switch (operationType) {
                case OPERATION_TYPE_WITHDRAWAL:
                    layoutId = R.layout.v_balance_withdrawal;
                    break;
                case OPERATION_TYPE_IN_PROGRESS:
                    layoutId = R.layout.v_balance_withdrawal_in_progress;
                    break;
                case OPERATION_TYPE_SIGN_UP:
                    layoutId = R.layout.v_balance_promo;
                    break;
                // Every other operation type shares the profit layout.
                default:
                    layoutId = R.layout.v_balance_profit;
                    break;
            }

            View v = inflater.inflate(layoutId, parent, false);
            holder = new HistoryViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            // The type is derived again from the position rather than read from the holder.
            HistoryOperationType itemHistoryType = HistoryOperationType.values()[getItemViewType(position)];
            History item = getItem(position);
            final HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

            viewHolder.setAmount(formatAmountWithSign(item.getAmount()));
            viewHolder.showAvatar(item.getOfferIcon());

            // Because holders are created per view type, in-progress rows are never given a
            // description here and keep their layout's text.
            if (itemHistoryType != HistoryOperationType.OPERATION_TYPE_IN_PROGRESS) {
                viewHolder.setDescription(item.getReference());
            }

            // For withdrawals the reference set above is overwritten with a fixed string chosen by
            // withdrawal type.
            if (itemHistoryType == HistoryOperationType.OPERATION_TYPE_WITHDRAWAL) {
                String withdrawalType = item.getWithdrawalType();
                // Comparing from the literal side keeps a null withdrawal type safe; it falls
                // through to the generic text.
                if ("phone".equals(withdrawalType)) {
                    viewHolder.setDescription(R.string.balance_withdrawal_money_phone);
                } else if ("qiwi".equals(withdrawalType)) {
                    viewHolder.setDescription(R.string.balance_withdrawal_money_qiwi);
                } else if ("yad".equals(withdrawalType)) {
                    viewHolder.setDescription(R.string.balance_withdrawal_money_yandex);
                } else if ("wm".equals(withdrawalType)) {
                    viewHolder.setDescription(R.string.balance_withdrawal_money_webmoney);
                } else {
                    viewHolder.setDescription(R.string.balance_withdrawal_money);
                }
            }

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Uses the adapter's latest balance, which may still be null before showBalance is
            // called.
            headerViewHolder.showBalance(balance);
        } else if (holder instanceof MoreItemsViewHolder) {
            MoreItemsViewHolder moreItemsViewHolder = (MoreItemsViewHolder) holder;
            moreItemsViewHolder.setHasMoreItems(hasMoreItems);
        }
    }

    // history items plus the header and the footer
    @Override
    public int getItemCount() {
        return data.size() + 2;
    }

    private String formatAmountWithSign(double amount) {
        // Only positive amounts get an explicit "+": 150.0 becomes "+" followed by the converted
        // text, while 0 and -20 get no added sign.
        String sign = amount > 0 ? "+" : "";
        return sign + CurrencyHelper.convert(amount);
    }

    // adapter positions are shifted by one because of the header
    private History getItem(int position) {
        return data.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        // With 3 entries: position 0 is the header, 1 to 3 map to data indexes 0 to 2, and 4 is
        // the footer.
        if (position == HEADER_POSITION) {
            type = ITEM_VIEW_TYPE_HEADER;
        } else if (position == data.size() + 1) {
            type = ITEM_VIEW_TYPE_FOOTER;
        } else {
            History item = getItem(position);
            String operationType = item.getOperationType();
            // The stored operation string is parsed into the enum, and its ordinal becomes the
            // view type used by onCreateViewHolder.
            type = HistoryOperationType.from(operationType).ordinal();
        }
        return type;
    }

    public void showBalance(Balance balance) {
        this.balance = balance;
        // Full rebind so the header holder redraws with the new balance.
        notifyDataSetChanged();
    }

    public void showPhoneConfirmed(boolean phoneNumberConfirmed) {
        this.phoneConfirmed = phoneNumberConfirmed;
        notifyDataSetChanged();
    }

    /**
     * Marker events pushed into headerClickSubject; the two click Observables split the stream by
     * subclass.
     */
    static class HeaderClickEvent {
        private HeaderClickEvent() {
        }
    }

    private static class WithdrawalHeaderClickEvent extends HeaderClickEvent {
        private WithdrawalHeaderClickEvent() {
        }
    }

    private static class PhoneConfirmationHeaderClickEvent extends HeaderClickEvent {
        private PhoneConfirmationHeaderClickEvent() {
        }
    }

    /**
     * itemView must be a BalanceHeader, since showBalance casts it.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        public void showBalance(Balance balance) {
            // A null balance leaves the header showing whatever it last bound.
            if (balance != null) {
                ((BalanceHeader) itemView).bind(balance);
            }
        }
    }

    public static class MoreItemsViewHolder extends RecyclerView.ViewHolder {

        private final View button;

        public MoreItemsViewHolder(View itemView) {
            super(itemView);
            // The button is looked up inside the footer layout; INVISIBLE rather than GONE keeps
            // the footer's height unchanged when it is hidden.
            button = itemView.findViewById(R.id.button);
        }

        public void setHasMoreItems(boolean hasMoreItems) {
            button.setVisibility(hasMoreItems ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView amount;
        private final TextView description;
        private final ImageView avatar;

        /**
         * Some row layouts may lack these views, so each setter checks for null before use; the
         * description lives in the platform text1 id.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);

            amount = (TextView) itemView.findViewById(R.id.amount);
            description = (TextView) itemView.findViewById(android.R.id.text1);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
        }

        public void setAmount(String amount) {
            if (this.amount != null) {
                this.amount.setText(amount);
            }
        }

        public void setDescription(String description) {
            if (this.description != null) {
                this.description.setText(description);
            }
        }

        /**
         * Overload for a string resource id, which TextView resolves to text.
         */
        public void setDescription(int description) {
            if (this.description != null) {
                this.description.setText(description);
            }
        }

        public void showAvatar(String avatarUrl) {
            if (avatar == null) {
                return;
            }

            // A null or empty URL cancels a pending load and clears the image so a recycled row
            // does not keep or later get the previous item's icon.
            if (StringUtils.isNotEmpty(avatarUrl)) {
                Picasso.with(avatar.getContext())
                        .load(avatarUrl)
                        .into(avatar);
            } else {
                Picasso.with(avatar.getContext()).cancelRequest(avatar);
                avatar.setImageDrawable(null);
            }
        }
    }
}
