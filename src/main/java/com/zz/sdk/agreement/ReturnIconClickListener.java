/*
 * Handles taps on the header's back icon by swapping the shared SDK dialog's content to a new
 * LoginView built with false and the form's callback. The dialog is shown, cleared of
 * FLAG_ALT_FOCUSABLE_IM so its fields can use the soft keyboard, and made non-cancelable. These
 * are the same steps as the back-area listener, with the opposite flag.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;

class ReturnIconClickListener implements View.OnClickListener
{
    final ChangePasswordView owner;
    final Context context;

    ReturnIconClickListener(ChangePasswordView owner, Context ctx)
    {
        this.owner = owner;
        context = ctx;
    }

    // 重写回调
    @Override
    public void onClick(View v)
    {
        LoginView l = new LoginView(context, false, owner.listener);

        SdkDialog dialog = SdkClient.getInstance(context)
                .getDialog();
        dialog.show();
        dialog.setContentView(l);

        /**
         清除 FLAG_ALT_FOCUSABLE_IM 标志
         */
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        /**
         * 设置是否可以取消
         */
        dialog.setCancelable(false);
    }
}
