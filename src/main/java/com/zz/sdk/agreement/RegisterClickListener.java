/*
 * Opens the registration screen in the shared SDK dialog. It builds a RegisterView for the login
 * view's host and sets SdkClient's current page to 2, where the login view sets 1. It then shows
 * the dialog, swaps its content, enables keyboard input and makes it non-cancelable.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;

class RegisterClickListener implements View.OnClickListener {

    final LoginView loginView;

    final Context context;

    RegisterClickListener(LoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    @Override
    public void onClick(View arg0) {
        RegisterView regView = new RegisterView(context, loginView.host);
        SdkDialog dialog = SdkClient.getInstance(context).getDialog();
        SdkClient.getInstance(context).currentPage = 2;
        dialog.show();
        dialog.setContentView(regView);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(false);
    }

}
