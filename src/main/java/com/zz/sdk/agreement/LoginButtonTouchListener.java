/*
 * Gives the login button pressed feedback: touch-down switches to the selected background and
 * touch-up switches back to the default. Other actions, such as a cancelled gesture, leave the
 * background unchanged. Returning false leaves the touch unconsumed, so the button's click
 * listener still fires.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zz.sdk.util.DrawableRes;

class LoginButtonTouchListener implements View.OnTouchListener {

    final LoginView loginView;

    final Button button;

    final Context context;

    LoginButtonTouchListener(LoginView loginView, Button button, Context context) {
        this.loginView = loginView;
        this.button = button;
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_SELECTED.getDrawable(context));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            button.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_DEFAULT.getDrawable(context));
        }

        return false;
    }

}
