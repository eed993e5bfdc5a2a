package com.zz.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The saved accounts, newest first, kept in SharedPreferences as a count and a name and password
 * per index.
 */
public class AccountHistory {

    private final SharedPreferences prefs;

    private AccountHistory(Context context) {
        prefs = context.getSharedPreferences("zz_sdk_accounts", Context.MODE_PRIVATE);
    }

    public static AccountHistory getInstance(Context context) {
        return new AccountHistory(context);
    }

    /**
     * null when none is saved.
     */
    public AccountInfo[] getAccounts() {
        int count = prefs.getInt("count", 0);
        if (count == 0) {
            return null;
        }
        AccountInfo[] accounts = new AccountInfo[count];
        for (int i = 0; i < count; i++) {
            accounts[i] = new AccountInfo(prefs.getString("name" + i, ""), prefs.getString("password" + i, ""));
        }
        return accounts;
    }

    /**
     * Puts the account first, in place of an older entry with that name.
     */
    public void add(String name, String password) {
        ArrayList<AccountInfo> accounts = new ArrayList<AccountInfo>();
        accounts.add(new AccountInfo(name, password));
        AccountInfo[] saved = getAccounts();
        if (saved != null) {
            for (AccountInfo account : saved) {
                if (!account.loginName.equals(name)) {
                    accounts.add(account);
                }
            }
        }
        SharedPreferences.Editor editor = prefs.edit().putInt("count", accounts.size());
        for (int i = 0; i < accounts.size(); i++) {
            editor.putString("name" + i, accounts.get(i).loginName);
            editor.putString("password" + i, accounts.get(i).password);
        }
        editor.apply();
    }
}
