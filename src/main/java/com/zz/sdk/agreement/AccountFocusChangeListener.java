/*
 * Focus handler for the account field. On every focus gain or loss, it switches both the
 * surrounding row and the field itself between the selected and default input backgrounds, so the
 * whole row highlights as one.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

class AccountFocusChangeListener implements View.OnFocusChangeListener {

    final LoginView loginView;

    final LinearLayout layout;

    final Context context;

    AccountFocusChangeListener(LoginView loginView, LinearLayout layout, Context context) {
        this.loginView = loginView;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        loginView.setInputFocusBackground(layout, focused, context);
        loginView.setInputFocusBackground(loginView.accountField, focused, context);
    }

}
