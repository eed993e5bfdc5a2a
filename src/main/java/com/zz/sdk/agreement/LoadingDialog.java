package com.zz.sdk.agreement;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

/**
 * The spinner a form shows while its login or registration runs. Back closes it, and then the
 * request is not sent.
 */
class LoadingDialog extends ProgressDialog
{
    LoadingDialog(View owner, Context context)
    {
        super(context);
        setMessage("请稍候…");
    }
}
