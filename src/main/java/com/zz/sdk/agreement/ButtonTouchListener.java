/*
 * Gives the confirm button a pressed look by hand. It shows the selected login-button drawable
 * when a touch goes down and puts back the default drawable when it comes up.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zz.sdk.util.DrawableRes;

class ButtonTouchListener implements View.OnTouchListener
{
  ButtonTouchListener(RegisterView owner, Button button, Context context)
  {
    this.owner = owner;
    this.button = button;
    this.context = context;
  }

  /**
   * Returning false leaves the event unconsumed, so the button's click listener still runs.
   */
  public boolean onTouch(View view, MotionEvent motionEvent)
  {
    // MOVE and CANCEL events change nothing, so only a later UP puts back the default drawable.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
      this.button.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_SELECTED.getDrawable(this.context));
    else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
      this.button.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_DEFAULT.getDrawable(this.context));
    return false;
  }
  final RegisterView owner;
  final Button button;
  final Context context;
  
}
