/*
 * Receives the finished login task. The result goes to handleLoginResult only when completeTask
 * confirms that the task is still the view's current one, so replaced or cancelled tasks are
 * ignored.
 */
package com.zz.sdk.agreement;

import android.os.AsyncTask;

import com.zz.sdk.protocol.result.LoginResult;

class LoginCallback implements TaskListener {

    final LoginView loginView;

    LoginCallback(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onTaskFinished(AsyncTask task, Object arg1, LoginResult result) {
        if (this.loginView.completeTask(task)) {
            loginView.handleLoginResult(result);
        }
    }

}
