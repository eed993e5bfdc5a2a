/*
 * Click handler for the row area beside the account field. Each click opens that field's
 * saved-account suggestion list.
 */
package com.zz.sdk.agreement;

import android.view.View;

class AccountDropDownClickListener implements View.OnClickListener {

    final LoginView loginView;

    AccountDropDownClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View view) {
        loginView.accountField.showDropDown();
    }

}
