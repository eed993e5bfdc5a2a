/*
 * Handles a tap on the login button. It trims both input fields into the view's account and
 * password fields and stops with a toast if either is empty. Otherwise it shows the loading
 * dialog, whose posted runnable then starts the login.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class LoginClickListener implements View.OnClickListener {

    final LoginView loginView;

    final Context context;

    LoginClickListener(LoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        loginView.account = loginView.accountField.getText().toString().trim();
        if (loginView.account == null || loginView.account.length() == 0) {
            Toast.makeText(context, "用户名不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        loginView.password = loginView.passwordField.getText().toString().trim();
        if (loginView.password == null || loginView.password.length() == 0) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        loginView.showLoadingDialog();
    }

}
