/*
 * Editor-action handler for the account field. It consumes the Go action by returning true without
 * starting anything, and returns false for every other action so the default handling applies.
 */
package com.zz.sdk.agreement;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginView loginView;

    LoginEditorActionListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionID, KeyEvent event) {
        if (actionID == EditorInfo.IME_ACTION_GO) {
            return true;
        }

        return actionID == EditorInfo.IME_ACTION_GO;
    }

}
