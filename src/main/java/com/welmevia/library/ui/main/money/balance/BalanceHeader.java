/*
 * Inflates the balance summary layout into itself, fills four text fields from a Balance and
 * reports taps on the withdrawal button. Clicks flow from RxView into a BehaviorSubject of
 * ClickEvent, and getWithdrawalClickListener filters that stream down to withdrawal taps emitted
 * as Void. bind can be called any number of times after construction, since it only overwrites
 * text.
 */
package com.welmevia.library.ui.main.money.balance;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.utils.format.CurrencyHelper;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class BalanceHeader extends LinearLayout {

    private TextView currentBalance;

    private TextView myProfit;

    private TextView friendsProfit;

    private TextView withdrawalSum;

    private View withdrawalMoney;

    /**
     * A BehaviorSubject replays its latest item to each new subscriber, so a listener subscribing
     * after a tap still receives that last click.
     */
    private BehaviorSubject<ClickEvent> clickSubject = BehaviorSubject.create();

    public BalanceHeader(Context context) {
        super(context);
        // The layout is attached to this view, so the findViewById lookups below only work after
        // this inflate.
        inflate(context, R.layout.v_balance_header, this);

        currentBalance = (TextView) findViewById(R.id.current_balance);
        myProfit = (TextView) findViewById(R.id.my_profit);
        friendsProfit = (TextView) findViewById(R.id.friend_profit);
        withdrawalSum = (TextView) findViewById(R.id.withdrawal_sum);
        withdrawalMoney = findViewById(R.id.withdrawal_money);

        RxView.clicks(withdrawalMoney).subscribe(new Action1<Void>() {
            @Override
            public void call(Void notification) {
                clickSubject.onNext(new WithdrawalClickEvent());
            }
        });
    }

    public Observable<Void> getWithdrawalClickListener(){
        return clickSubject.filter(new Func1<ClickEvent, Boolean>() {
            @Override
            public Boolean call(ClickEvent clickEvent) {
                return clickEvent instanceof WithdrawalClickEvent;
            }
        }).map(new Func1<ClickEvent, Void>() {
            @Override
            public Void call(ClickEvent clickEvent) {
                // Void has no instance, so null is the only value the mapped stream can emit.
                return null;
            }
        });
    }

    public void bind(@NonNull Balance balance) {
        currentBalance.setText(CurrencyHelper.convert(balance.getActiveBalance()));
        // Profits get a leading plus and the withdrawal sum a leading minus, placed before
        // whatever text CurrencyHelper.convert returns.
        myProfit.setText("+" + CurrencyHelper.convert(balance.getTasksProfit()));
        friendsProfit.setText("+" + CurrencyHelper.convert(balance.getReferralsProfit()));
        withdrawalSum.setText("-" + CurrencyHelper.convert(balance.getWithdrawalSum()));
    }

    /**
     * The private constructor limits subclasses to nested classes, which share private access
     * within BalanceHeader.
     */
    static class ClickEvent{
        private ClickEvent() {}
    };

    private static class WithdrawalClickEvent extends ClickEvent{
        private WithdrawalClickEvent() {
            super();
        }
    };
}
