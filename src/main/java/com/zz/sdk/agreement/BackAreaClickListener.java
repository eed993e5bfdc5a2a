/*
 * Handles a tap on the title bar's back area by leaving registration. It reads the stored account
 * and builds a login page if one exists, or a first-login page if not. It then shows that page in
 * the shared SDK dialog and makes the dialog non-cancelable.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;
import com.zz.sdk.util.AccountManager;

class BackAreaClickListener implements View.OnClickListener
{
  final Context context;

  BackAreaClickListener(RegisterView owner, Context context)
  {
    this.owner = owner;
    this.context = context;
  }

  public void onClick(View view)
  {
    String str = AccountManager.getInstance(this.context).getAccount();
    // Null and empty both count as no saved account, so a blank stored string still leads to the
    // first-login page.
    boolean hasAccount=(str != null) && (str.length() > 0);
    LinearLayout contentView;
    if (hasAccount)
      contentView=new LoginView(this.context,false,owner.host);
    else
      contentView=new FirstLoginView(this.context,owner.host);

    // The dialog is shown before its content is set, and setContentView then replaces whatever the
    // dialog held.
    SdkDialog dialog = SdkClient.getInstance(this.context).getDialog();
    dialog.show();
    dialog.setContentView(contentView);
    // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text fields show the soft keyboard.
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog.setCancelable(false);
  }
  final RegisterView owner;

  
}
