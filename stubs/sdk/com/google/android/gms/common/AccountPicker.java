// Stand-in for Google Play services' AccountPicker (play-services-base): the intent of Play
// services' account chooser; its result carries AccountManager.KEY_ACCOUNT_NAME.
package com.google.android.gms.common;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public final class AccountPicker {
    public static Intent newChooseAccountIntent(Account selectedAccount, ArrayList<Account> allowableAccounts,
                                                String[] allowableAccountTypes, boolean alwaysPromptForAccount,
                                                String descriptionOverrideText, String addAccountAuthTokenType,
                                                String[] addAccountRequiredFeatures, Bundle addAccountOptions) {
        return new Intent("com.google.android.gms.common.account.CHOOSE_ACCOUNT")
                .setPackage("com.google.android.gms")
                .putExtra("selectedAccount", selectedAccount)
                .putExtra("allowableAccounts", allowableAccounts)
                .putExtra("allowableAccountTypes", allowableAccountTypes)
                .putExtra("alwaysPromptForAccount", alwaysPromptForAccount)
                .putExtra("descriptionTextOverride", descriptionOverrideText)
                .putExtra("authTokenType", addAccountAuthTokenType)
                .putExtra("addAccountRequiredFeatures", addAccountRequiredFeatures)
                .putExtra("addAccountOptions", addAccountOptions);
    }
}
