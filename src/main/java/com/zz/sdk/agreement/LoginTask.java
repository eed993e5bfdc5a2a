package com.zz.sdk.agreement;

import android.os.AsyncTask;

import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.util.AccountManager;

/**
 * Logs in on a background thread and hands the result to its listener, as PasswordChangeTask does
 * for a password change.
 */
class LoginTask extends AsyncTask
{
    private TaskListener listener;
    private Object tag;

    protected static AsyncTask start(AccountManager manager, TaskListener tl,
                                     Object who, String account, String password)
    {
        LoginTask task = new LoginTask();
        // runWork casts each parameter by position 0 to 4.
        task.execute(manager, tl, who, account, password);
        return task;
    }

    /**
     * Runs on the background thread.
     */
    protected LoginResult call(AccountManager manager, String account, String password)
    {
        return manager.login(account, password);
    }

    protected LoginResult runWork(Object... params)
    {
        LoginResult result = call((AccountManager) params[0], (String) params[3], (String) params[4]);

        // A cancelled task keeps no listener, so it delivers nothing.
        if (!isCancelled())
        {
            listener = (TaskListener) params[1];
            tag = params[2];
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return runWork(params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (listener != null)
        {
            listener.onTaskFinished(this, tag, (LoginResult) result);
        }
        listener = null;
        tag = null;
    }
}
