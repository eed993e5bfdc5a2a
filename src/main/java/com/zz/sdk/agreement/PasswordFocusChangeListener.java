/*
 * Focus handler for the password field. On every focus change, it switches both the surrounding
 * row and the field between the selected and default input backgrounds, so the row highlights as
 * one.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

class PasswordFocusChangeListener implements View.OnFocusChangeListener {

    final LoginView loginView;

    final LinearLayout layout;

    final Context context;

    PasswordFocusChangeListener(LoginView loginView, LinearLayout layout, Context context) {
        this.loginView = loginView;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        loginView.setInputFocusBackground(layout, focused, context);
        loginView.setInputFocusBackground(loginView.passwordField, focused, context);
    }

}
