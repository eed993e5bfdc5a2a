/*
 * Only the key-down of the delete key blanks the password, so the password is dropped whenever the
 * user edits the account. Returning false lets the field still perform the deletion itself.
 */
package com.zz.sdk.agreement;

import android.view.KeyEvent;
import android.view.View;

/**
 * Clears the password field when the account field is edited with backspace.
 */
class ClearPasswordKeyListener implements View.OnKeyListener {

    final LoginView loginView;

    ClearPasswordKeyListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (this.loginView.passwordField != null) {
                this.loginView.passwordField.setText("");
            }
        }

        return false;
    }

}
