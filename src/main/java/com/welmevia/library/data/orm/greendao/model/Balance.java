/*
 * Holds one set of six double amounts under a long id and can be passed between Android components
 * as a Parcel. BalanceDao stores the same seven values as table columns. The id starts at the
 * constant 1 unless it is set, so every Balance made with the no-argument constructor carries the
 * same key. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Balance implements Parcelable, PersistentObject {

    /**
     * Default key given to every Balance built without an explicit id, so any two such objects
     * share key 1.
     */
    public static final long _ID = 1;

    private long id = _ID;
    private double activeBalance;
    private double heldBalance;
    private double pendingWithdrawal;
    private double referralsProfit;
    private double tasksProfit;
    private double withdrawalSum;

    public Balance() {}

    public Balance(long id, double activeBalance, double heldBalance, double pendingWithdrawal, double referralsProfit, double tasksProfit, double withdrawalSum) {
        this.id = id;
        this.activeBalance = activeBalance;
        this.heldBalance = heldBalance;
        this.pendingWithdrawal = pendingWithdrawal;
        this.referralsProfit = referralsProfit;
        this.tasksProfit = tasksProfit;
        this.withdrawalSum = withdrawalSum;
    }

    /**
     * The id accessor comes from PersistentObject, since Parcelable declares none; BalanceDao
     * reads the key through it.
     */
    @Override
    public long getId() {
        return id;
    }

    public double getActiveBalance() {
        return activeBalance;
    }

    public double getHeldBalance() {
        return heldBalance;
    }

    public double getPendingWithdrawal() {
        return pendingWithdrawal;
    }

    public double getReferralsProfit() {
        return referralsProfit;
    }

    public double getTasksProfit() {
        return tasksProfit;
    }

    public double getWithdrawalSum() {
        return withdrawalSum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id, then the six amounts in declaration order. The Parcel constructor reads them
     * back by position, so adding or reordering a field needs the same change in both places, or
     * values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeDouble(this.activeBalance);
        dest.writeDouble(this.heldBalance);
        dest.writeDouble(this.pendingWithdrawal);
        dest.writeDouble(this.referralsProfit);
        dest.writeDouble(this.tasksProfit);
        dest.writeDouble(this.withdrawalSum);
    }

    protected Balance(Parcel in) {
        this.id = in.readLong();
        this.activeBalance = in.readDouble();
        this.heldBalance = in.readDouble();
        this.pendingWithdrawal = in.readDouble();
        this.referralsProfit = in.readDouble();
        this.tasksProfit = in.readDouble();
        this.withdrawalSum = in.readDouble();
    }

    /**
     * The Android framework uses this to rebuild Balance objects and arrays from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<Balance> CREATOR = new Creator<Balance>() {
        @Override
        public Balance createFromParcel(Parcel source) {
            return new Balance(source);
        }

        @Override
        public Balance[] newArray(int size) {
            return new Balance[size];
        }
    };

    public void setActiveBalance(double activeBalance) {
        this.activeBalance = activeBalance;
    }

    public void setHeldBalance(double heldBalance) {
        this.heldBalance = heldBalance;
    }

    public void setPendingWithdrawal(double pendingWithdrawal) {
        this.pendingWithdrawal = pendingWithdrawal;
    }

    public void setReferralsProfit(double referralsProfit) {
        this.referralsProfit = referralsProfit;
    }

    public void setTasksProfit(double tasksProfit) {
        this.tasksProfit = tasksProfit;
    }

    public void setWithdrawalSum(double withdrawalSum) {
        this.withdrawalSum = withdrawalSum;
    }

    public void setId(long id) {
        this.id = id;
    }
}
