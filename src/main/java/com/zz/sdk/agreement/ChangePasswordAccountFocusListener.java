/*
 * Keeps the account field and the row around it styled together. On each focus change,
 * ChangePasswordView.setInputFocusStyle gives both the selected background while focused and the
 * default background otherwise.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

class ChangePasswordAccountFocusListener implements View.OnFocusChangeListener
{
    final ChangePasswordView owner;
    final Context context;
    final LinearLayout row;

    ChangePasswordAccountFocusListener(ChangePasswordView owner, Context context, LinearLayout row)
    {
        this.owner = owner;
        this.context = context;
        this.row = row;
    }

    // 重写回调
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        owner.setInputFocusStyle(owner.accountInput, hasFocus, context);
        owner.setInputFocusStyle(row, hasFocus, context);
    }
}
