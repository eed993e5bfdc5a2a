/*
 * Click handler for the small arrow button. Like the row handler, each click shows the account
 * field's saved-account drop-down.
 */
package com.zz.sdk.agreement;

import android.view.View;

class DropDownButtonClickListener implements View.OnClickListener {

    final LoginView loginView;

    DropDownButtonClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View view) {
        loginView.accountField.showDropDown();
    }

}
