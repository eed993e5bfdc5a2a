package com.zz.sdk.agreement;

import android.os.AsyncTask;

import com.zz.sdk.protocol.result.LoginResult;

/**
 * Forwards a registration result only while its task is still current.
 */
class RegisterListener implements TaskListener
{
  RegisterListener(RegisterView owner)
  {
    this.owner = owner;
  }

  public void onTaskFinished(AsyncTask task, Object who, LoginResult result)
  {
    if (owner.clearTaskIfCurrent(task))
      owner.handleResponse(result);
  }
  final RegisterView owner;
}
