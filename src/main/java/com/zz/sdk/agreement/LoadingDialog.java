package com.zz.sdk.agreement;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

/**
 * The spinner a form shows while its login or registration runs. The request starts only while it
 * shows; Back closes it, and a request already started still delivers its result.
 */
class LoadingDialog extends ProgressDialog
{
    LoadingDialog(View owner, Context context)
    {
        super(context);
        setMessage("请稍候…");
    }
}
