/*
 * Validates the register form when its submit button is pressed. Each value is read from the owner
 * RegisterView's input, trimmed and stored back on the owner. Only owner.showProgress starts the
 * registration, which it does after every check passes, so no request leaves with a value that
 * failed a check.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zz.sdk.util.AccountManager;

/**
 * Checks run in order: account, password, repeat, match. The first failure toasts and stops; only
 * full success calls showProgress.
 */
class RegisterSubmitClickListener implements View.OnClickListener
{
  RegisterSubmitClickListener(RegisterView owner, Context context)
  {
    this.owner = owner;
    this.context = context;
  }

  public void onClick(View view)
  {
    // Values are trimmed and stored on the owner, where the progress runnable reads them.
    owner.account = owner.accountInput.getText().toString().trim();
    
    // The account is trimmed before it is measured, so "  ab  " counts as 2 characters and gets
    // the at-least-6 toast.
    if ((owner.account == null) || (owner.account.length() == 0))
    {
    	Toast.makeText(context, "账号不能为空", Toast.LENGTH_SHORT).show();
    }
    else if (owner.account.length() > 20)
    {
    	Toast.makeText(context, "账号长度不能超过20位", Toast.LENGTH_SHORT).show();
    }
    else if (owner.account.length() < 6)
    {
    	Toast.makeText(context, "帐号长度至少6位", Toast.LENGTH_SHORT).show();
    }
    else if(!owner.account.matches("^(?![0-9]*$)[a-zA-Z0-9_]+$"))
    {
    	// The pattern allows only letters, digits and underscores, and the lookahead rejects an
    	// account made only of digits. So "hero_one" passes, while "123456" and "ab-cde" are
    	// refused.
    	Toast.makeText(context, "帐号6-20个字符，数字、字母、下划线组合", Toast.LENGTH_SHORT).show();
    }
    else
    {
      // The password is read only after the account passes, so on an account failure the owner
      // keeps the password from the last submit.
      owner.password = owner.passwordInput.getText().toString().trim();
      if ((owner.password == null) || (owner.password.length() == 0))
      {
    	  Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
      }
      else if (owner.password.length() < 6)
      {
    	  Toast.makeText(context, "密码长度至少6位", Toast.LENGTH_SHORT).show();
      }
      else if (owner.password.length() > 15)
      {
    	  // The password limits are 6 to 15 characters, measured after trimming. For example,
    	  // "secret1" is 7 characters and passes.
    	  Toast.makeText(context, "密码长度不能超过15位", Toast.LENGTH_SHORT).show();
      }
      else if(AccountManager.containsChinese(owner.password)){
    	  // Any CJK ideograph fails, wherever it sits; the other checks above have already passed
    	  // by this point.
    	  Toast.makeText(context, "密码不能包含中文", Toast.LENGTH_SHORT).show();
      }
      else
      {
        // The repeat is trimmed the same way as the password, so a trailing space typed in only
        // one of the two fields does not cause a mismatch.
        owner.repeatPassword = owner.repeatPasswordInput.getText().toString().trim();
        
        if ((owner.repeatPassword == null) || (owner.repeatPassword.length() == 0))
        {
        	Toast.makeText(context, "重复密码格式不能为空", Toast.LENGTH_SHORT).show();
        }
        else if (owner.password.length() < 6)
        {
        	Toast.makeText(context, "密码长度至少6位", Toast.LENGTH_SHORT).show();
        }
        else if (owner.password.length() > 15)
        {
        	Toast.makeText(context, "密码长度不能超过15位", Toast.LENGTH_SHORT).show();
        }
        else if(AccountManager.containsChinese(owner.password)){
      	  Toast.makeText(context, "密码不能包含中文", Toast.LENGTH_SHORT).show();
        }
        else
        {
          //判断前面两次密码是否相同
          if (!owner.password.equals(owner.repeatPassword))
          {
        	  // The comparison is case-sensitive, so "Secret1" against "secret1" gets the mismatch
        	  // toast.
        	  Toast.makeText(context, "两次密码不匹配", Toast.LENGTH_SHORT).show();
          }
          else
		  {
			// Every check has passed here; the owner's account, password and repeatPassword now
			// hold the trimmed values.
			owner.showProgress();
		  }
        }
      }
    }
  }
  /**
   * The form whose inputs are read and whose fields receive the values.
   */
  final RegisterView owner;
  final Context context;
}
