package com.zz.sdk.agreement;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zz.sdk.model.AccountInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The saved accounts in the login form's drop-down, newest first.
 */
class AccountAdapter extends ArrayAdapter<AccountInfo>
{
    AccountAdapter(Context context, AccountInfo[] accounts, boolean bindAccountWhenLogin)
    {
        super(context, android.R.layout.simple_dropdown_item_1line,
                new ArrayList<AccountInfo>(Arrays.asList(accounts)));
    }

    /**
     * Puts the pair first, in place of an entry with the same name.
     */
    void addAccount(String account, String password)
    {
        for (int i = getCount() - 1; i >= 0; i--)
        {
            if (getItem(i).loginName.equals(account))
            {
                remove(getItem(i));
            }
        }
        insert(new AccountInfo(account, password), 0);
    }

    String getAccount(int position)
    {
        return getItem(position).loginName;
    }

    String getPassword(int position)
    {
        return getItem(position).password;
    }
}
