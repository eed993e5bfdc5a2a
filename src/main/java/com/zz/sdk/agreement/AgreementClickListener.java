/*
 * Copies the register form's account, password and repeat-password text into the SdkClient, then
 * replaces the dialog's content with an AgreementView that uses the register form's host.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;

/**
 * Keeps what was typed in the register form, for its return, and shows the agreement.
 */
class AgreementClickListener implements View.OnClickListener
{
  AgreementClickListener(RegisterView owner, Context context)
  {
    this.owner = owner;
    this.context = context;
  }

  public void onClick(View view)
  {
    SdkClient client = SdkClient.getInstance(this.context);
    // The SdkClient instance holds these three values for the register form to read back once the
    // agreement closes.
    client.pendingAccount = owner.accountInput.getText().toString();
    client.pendingPassword = owner.passwordInput.getText().toString();
    client.pendingRepeatPassword = owner.repeatPasswordInput.getText().toString();
    AgreementView contentView = new AgreementView(this.context, owner.host);

    SdkDialog dialog = client.getDialog();
    dialog.show();
    dialog.setContentView(contentView);
    // With FLAG_ALT_FOCUSABLE_IM cleared, the dialog window uses the input method normally, so the
    // soft keyboard can serve its fields.
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    // Back cannot close the dialog while the agreement is shown.
    dialog.setCancelable(false);
  }
  final RegisterView owner;
  final Context context;
}
