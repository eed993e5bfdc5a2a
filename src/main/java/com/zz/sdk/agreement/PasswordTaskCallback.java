/*
 * Routes a finished change-password task back to its ChangePasswordView. handleResult runs only
 * when releaseIfPending accepts the task as still pending, and the tag argument is ignored.
 */
package com.zz.sdk.agreement;

import android.os.AsyncTask;

import com.zz.sdk.protocol.result.LoginResult;

class PasswordTaskCallback implements TaskListener
{
    final ChangePasswordView owner;

    PasswordTaskCallback(ChangePasswordView owner)
    {
        this.owner = owner;
    }

    // 重写回调
    @Override
    public void onTaskFinished(AsyncTask task, Object who, LoginResult result)
    {
        if (owner.releaseIfPending(task))
        {
            owner.handleResult(result);
        }
    }
}
