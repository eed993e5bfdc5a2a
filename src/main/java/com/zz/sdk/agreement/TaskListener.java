package com.zz.sdk.agreement;

import android.os.AsyncTask;

import com.zz.sdk.protocol.result.LoginResult;

/**
 * Gets an account task's result on the main thread, with the object that started it.
 */
interface TaskListener
{
    void onTaskFinished(AsyncTask task, Object who, LoginResult result);
}
