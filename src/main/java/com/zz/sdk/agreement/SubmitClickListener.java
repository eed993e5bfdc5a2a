/*
 * Validates the password-change form when the confirm button is clicked, then starts the request.
 * Each field is trimmed, stored on the owner view and checked in order: account, then old
 * password, then new password. The first rule that fails shows a toast and returns, so no request
 * starts. Only input that passes every check reaches startChangeTask.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zz.sdk.util.AccountManager;

class SubmitClickListener implements View.OnClickListener
{
    final ChangePasswordView owner;
    final Context context;

    SubmitClickListener(ChangePasswordView owner, Context ctx)
    {
        this.owner = owner;
        context = ctx;
    }

    //  重写回调
    @Override
    public void onClick(View v)
    {
        /**
         * 获取账号
         */
        owner.accountName = owner.accountInput.getText().toString().trim();

        // The trimmed value is stored on the owner before it is checked, so a rejected submit
        // still replaces the previous accountName. Trimming means surrounding spaces do not count:
        // "  abcdef " becomes "abcdef", six characters, which passes.
        if (owner.accountName != null)
        {
            // The account rules run in order: empty, shorter than 6, longer than 20. For example,
            // "abc" stops at the 6-character message.
            if (owner.accountName.length() < 1)
            {
                Toast.makeText(context, "账号不可为空", Toast.LENGTH_LONG).show();
                return;
            }

            if (owner.accountName.length() < 6)
            {
                Toast.makeText(context, "帐号长度至少6位", Toast.LENGTH_SHORT).show();
                return;
            }

            if (owner.accountName.length() > 20)
            {
                Toast.makeText(context, "账号长度不能超过20位", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }

        /**
         * 获取旧密码
         */
        owner.oldPassword = owner.oldPasswordInput.getText().toString().trim();

        // A password must be 6 to 15 characters and must contain nothing that
        // AccountManager.containsChinese flags. For example, a 16-character old password gets the
        // 15-character message.
        if (owner.oldPassword != null)
        {
            if (owner.oldPassword.length() < 1)
            {
                Toast.makeText(context, "旧密码不可为空", Toast.LENGTH_LONG).show();
                return;
            }

            if (owner.oldPassword.length() < 6)
            {
                Toast.makeText(context, "密码长度至少6位", Toast.LENGTH_SHORT).show();
                return;
            }

            if (owner.oldPassword.length() > 15)
            {
                Toast.makeText(context, "密码长度不能超过15位", Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            if (AccountManager.containsChinese(owner.oldPassword))
            {
                Toast.makeText(context, "密码不能包含中文", Toast.LENGTH_SHORT).show();

                return;
            }
        }

        /**
         * 获取密码
         */
        owner.newPassword = owner.newPasswordInput.getText().toString().trim();

        // The new password goes through the same four checks as the old one, with its own message
        // only for the empty case.
        if (owner.newPassword != null)
        {
            if (owner.newPassword.length() < 1)
            {
                Toast.makeText(context, "新密码不可为空", Toast.LENGTH_LONG).show();
                return;
            }

            if (owner.newPassword.length() < 6)
            {
                Toast.makeText(context, "密码长度至少6位", Toast.LENGTH_SHORT).show();
                return;
            }

            if (owner.newPassword.length() > 15)
            {
                Toast.makeText(context, "密码长度不能超过15位", Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            if (AccountManager.containsChinese(owner.newPassword))
            {
                Toast.makeText(context, "密码不能包含中文", Toast.LENGTH_SHORT).show();

                return;
            }
        }

        /**
         * 开始修改密码
         */
        owner.startChangeTask(owner.accountName, owner.oldPassword, owner.newPassword);
    }
}
