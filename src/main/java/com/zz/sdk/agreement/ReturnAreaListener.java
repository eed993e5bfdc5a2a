package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;

/**
 * Goes back from the agreement to the register form, which reads back what was typed there.
 */
class ReturnAreaListener implements View.OnClickListener
{
	final AgreementView view;
	final Context context;

	ReturnAreaListener(AgreementView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		RegisterView registerView = new RegisterView(context, view.callback);
		SdkDialog dialog = SdkClient.getInstance(context).getDialog();
		dialog.show();
		dialog.setContentView(registerView);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialog.setCancelable(false);
	}
}
