/*
 * When an entry is picked from the account field's suggestion list, its account and password are
 * looked up by list position in the shared adapter and copied into the two input fields.
 */
package com.zz.sdk.agreement;

import android.view.View;
import android.widget.AdapterView;

class AccountItemClickListener implements AdapterView.OnItemClickListener {

    final LoginView loginView;

    AccountItemClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long arg3) {
        loginView.accountField.setText(loginView.accountAdapter.getAccount(position));
        loginView.passwordField.setText(loginView.accountAdapter.getPassword(position));
    }

}
