/*
 * Posted by showLoadingDialog. Starts the login with the view's stored account and password only
 * if the loading dialog exists and is still showing.
 */
package com.zz.sdk.agreement;

class AutoLoginRunnable implements Runnable {

    final LoginView loginView;

    AutoLoginRunnable(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void run() {
        if (loginView.loadingDialog != null && loginView.loadingDialog.isShowing()) {
            loginView.startLogin(loginView.account, loginView.password);
        }
    }

}
