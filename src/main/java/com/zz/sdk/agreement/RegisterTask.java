/*
 * Runs LoginTask's background flow but sends the account to the server's register call instead of
 * login.
 */
package com.zz.sdk.agreement;

import android.os.AsyncTask;

import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.util.AccountManager;

/**
 * A LoginTask that registers the account instead.
 */
class RegisterTask extends LoginTask
{
    /**
     * Builds a RegisterTask, so runWork's call reaches the override below; the parameter order
     * stays LoginTask's.
     */
    protected static AsyncTask start(AccountManager manager, TaskListener tl,
                                     Object who, String account, String password)
    {
        RegisterTask task = new RegisterTask();
        task.execute(manager, tl, who, account, password);
        return task;
    }

    @Override
    protected LoginResult call(AccountManager manager, String account, String password)
    {
        // The reply goes through AccountManager.remember, so a successful registration also
        // becomes the last reply.
        return manager.register(account, password);
    }
}
