/*
 * Opens the change-password screen in the shared SDK dialog. Before that, it stores a trimmed
 * account or password of at least six characters on the SdkClient singleton as a pending value.
 * Shorter input leaves any earlier pending value as it was.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;

class ChangePasswordClickListener implements View.OnClickListener {

    final LoginView loginView;

    final Context context;

    ChangePasswordClickListener(LoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String acc = loginView.accountField.getText().toString().trim();
        if (acc != null && acc.length() >= 6) {
            SdkClient.getInstance(loginView.context).pendingAccount = acc;
        }
        String pwd = loginView.passwordField.getText().toString().trim();
        if (pwd != null && pwd.length() >= 6) {
            SdkClient.getInstance(loginView.context).pendingPassword = pwd;
        }
        final ChangePasswordView pwdView = new ChangePasswordView(context, loginView.host);
        SdkDialog dialog = SdkClient.getInstance(context).getDialog();
        dialog.show();
        dialog.setContentView(pwdView);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with the new screen's fields,
        // and setCancelable(false) stops the back key from closing it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(false);
    }

}
