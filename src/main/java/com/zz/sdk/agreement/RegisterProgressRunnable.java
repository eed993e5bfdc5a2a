/*
 * Starts registration with the owner's stored account and password, but only while its progress
 * dialog exists and is showing.
 */
package com.zz.sdk.agreement;

class RegisterProgressRunnable implements Runnable
{
  RegisterProgressRunnable(RegisterView owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    if ((owner.progressDialog != null) && (owner.progressDialog.isShowing()))
    {
      RegisterView.requestRegister(owner, owner.account, owner.password);
    }
  }
  final RegisterView owner;
}
