/*
 * Opens the forgot-password screen. It builds a ForgotPasswordView bound to the login view's host,
 * shows the shared SDK dialog and swaps its content to that view. It then re-enables soft keyboard
 * input and makes the dialog non-cancelable.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;

class ForgotPasswordClickListener implements View.OnClickListener {

    final LoginView loginView;

    final Context context;

    ForgotPasswordClickListener(LoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    @Override
    public void onClick(View arg0) {
        ForgotPasswordView fpwd = new ForgotPasswordView(context, loginView.host);
        SdkDialog dialog = SdkClient.getInstance(context).getDialog();
        dialog.show();
        dialog.setContentView(fpwd);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(false);
    }

}
