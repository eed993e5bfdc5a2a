/*
 * Gives a ChangePasswordView button a pressed look. It swaps in the selected login-button drawable
 * on touch down and the default drawable on touch up.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zz.sdk.util.DrawableRes;

class ChangePasswordButtonTouchListener implements View.OnTouchListener
{
    final ChangePasswordView owner;
    final Button button;
    final Context context;

    ChangePasswordButtonTouchListener(ChangePasswordView owner, Button button, Context context)
    {
        this.owner = owner;
        this.button = button;
        // The context is used only to resolve the drawables.
        this.context = context;
    }

    // 重写回调
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Other actions leave the background as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The drawable is resolved again through DrawableRes on every press rather than
            // cached.
            button.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_SELECTED.getDrawable(context));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {

            button.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_DEFAULT.getDrawable(context));
        }
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;
    }
}
