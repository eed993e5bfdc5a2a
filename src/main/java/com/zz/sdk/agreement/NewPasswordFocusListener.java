/*
 * Keeps the new-password field and the row around it styled together. On each focus change,
 * setInputFocusStyle gives both the selected background while focused and the default background
 * otherwise.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

class NewPasswordFocusListener implements View.OnFocusChangeListener
{
    final ChangePasswordView owner;
    final Context context;
    final LinearLayout row;

    NewPasswordFocusListener(ChangePasswordView owner, Context context, LinearLayout row)
    {
        this.owner = owner;
        this.context = context;
        this.row = row;
    }

    // 重写回调
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        owner.setInputFocusStyle(owner.newPasswordInput, hasFocus, context);
        owner.setInputFocusStyle(row, hasFocus, context);
    }
}
