/*
 * Runs AccountManager.changePassword on an AsyncTask worker thread and hands the LoginResult to a
 * TaskListener on the main thread. start packs six arguments in a fixed order (manager, listener,
 * tag, account, old password, new password), and runWork unpacks them by position. runWork records
 * the listener and tag only if the task was not cancelled during the call. deliverResult then
 * calls the listener once and clears both fields, so a cancelled task reports nothing.
 */
package com.zz.sdk.agreement;

import android.os.AsyncTask;

import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.util.AccountManager;

class PasswordChangeTask extends AsyncTask
{
    private TaskListener listener;
    private Object tag;

    /**
     * constructor
     */
    private PasswordChangeTask()
    {
    }

    /**
     * 执行密码修改
     *
     * @param manager 账号管理器
     * @param tl      任务回调
     * @param who     数据来源
     * @param uin     服务器账号
     * @param oldPwd  旧密码
     * @param newPwd  新密码
     * @return 异步任务
     */
    protected static AsyncTask start(AccountManager manager, TaskListener tl,
                                     Object who, String uin, String oldPwd, String newPwd)
    {
        PasswordChangeTask task = new PasswordChangeTask();
        // execute begins the background work at once, so the caller receives a task that is
        // already running.
        task.execute(manager, tl, who, uin, oldPwd, newPwd);
        return task;
    }

    protected LoginResult runWork(Object... params)
    {
        AccountManager accountManager = (AccountManager) params[0];
        TaskListener l = (TaskListener) params[1];
        Object who = params[2];

        String uin = (String) params[3];
        String oldPwd = (String) params[4];
        String newPwd = (String) params[5];

        LoginResult result =
                accountManager.changePassword(uin, oldPwd, newPwd);

        if (!isCancelled())
        {
            listener = l;
            tag = who;
        }

        return result;
    }

    protected void deliverResult(LoginResult result)
    {
        if (listener != null)
        {
            listener.onTaskFinished(this, tag, result);
        }

        listener = null;
        tag = null;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return runWork(params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        deliverResult((LoginResult) result);
    }
}
