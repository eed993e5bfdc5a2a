package com.zz.sdk.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The dialog the SDK's views are shown in: no title, and a see-through window so that each view's
 * own background shows.
 */
public class SdkDialog extends Dialog {

    public SdkDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
