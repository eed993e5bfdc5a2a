package com.zz.sdk.agreement;

import android.content.Context;

/**
 * The login form for when no account is saved: a LoginView with no account binding on login.
 */
public class FirstLoginView extends LoginView {

    public FirstLoginView(Context context, AgreementCallback host) {
        super(context, false, host);
    }
}
