/*
 * Keeps the password field's look in step with its focus: on each focus change it swaps the
 * owner's password input and its wrapping row between selected and default backgrounds.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

class PasswordFocusListener implements View.OnFocusChangeListener
{
  PasswordFocusListener(RegisterView owner, Context context, LinearLayout layout)
  {
    this.owner = owner;
    this.context = context;
    this.layout = layout;
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    owner.updateInputBackground(owner.passwordInput, hasFocus, this.context);
    owner.updateLayoutBackground(this.layout, this.context, hasFocus);
  }
  final RegisterView owner;
  final Context context;
  final LinearLayout layout;
}
