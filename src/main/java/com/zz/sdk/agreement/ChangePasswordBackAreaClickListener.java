/*
 * Handles taps on the header's back area of the password-change form. The shared SDK dialog's
 * content is swapped to a new LoginView built with true and the form's callback. The dialog is
 * then shown and cleared of FLAG_ALT_FOCUSABLE_IM so its fields can use the soft keyboard. It is
 * also made non-cancelable, so a back press or an outside tap cannot dismiss it.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;

/**
 * 返回点击监听器
 */
class ChangePasswordBackAreaClickListener implements View.OnClickListener
{
    final ChangePasswordView owner;

    /**
     * context
     */
    final Context context;

    /**
     * 构造方法
     */
    ChangePasswordBackAreaClickListener(ChangePasswordView owner, Context ctx)
    {
        this.owner = owner;
        context = ctx;
    }

    //  重写回调
    @Override
    public void onClick(View v)
    {
        LoginView l = new LoginView(this.context,
                true, this.owner.listener);
        SdkDialog dialog = SdkClient.getInstance(context).getDialog();
        dialog.show();
        dialog.setContentView(l);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(false);
    }
}
