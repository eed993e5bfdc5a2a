/*
 * Stand-in for the SDK's account server (a sign-in service, which is not rebuilt here).
 * AccountManager calls it in-process. It keeps each app's accounts in memory and starts with none:
 * registering refuses a taken name, logging in tells an unknown name from a wrong password, and
 * changing the password checks the old one. Each successful login or registration gets the
 * account's user id and a fresh token. A real server would also check the app secret; this one
 * takes it and does not.
 */
package com.zz.sdk.server;

import com.zz.sdk.protocol.result.LoginResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AccountServer {

    public static final int NO_SUCH_ACCOUNT = 2;

    public static final int NAME_TAKEN = 3;

    /**
     * Under "appKey/name": the user id and the password.
     */
    private static final Map<String, String[]> accounts = new HashMap<String, String[]>();

    private static int nextUserId = 100001;

    private AccountServer() {
    }

    public static synchronized LoginResult register(String appKey, String appSecret, String name,
            String password) {
        if (accounts.containsKey(appKey + "/" + name)) {
            return new LoginResult(NAME_TAKEN, "该账号已被注册");
        }
        String[] account = {String.valueOf(nextUserId++), password};
        accounts.put(appKey + "/" + name, account);
        return loggedIn(name, account);
    }

    public static synchronized LoginResult login(String appKey, String appSecret, String name,
            String password) {
        String[] account = accounts.get(appKey + "/" + name);
        if (account == null) {
            return new LoginResult(NO_SUCH_ACCOUNT, "账号不存在");
        }
        if (!account[1].equals(password)) {
            return new LoginResult(LoginResult.PASSWORD_ERROR, "密码错误");
        }
        return loggedIn(name, account);
    }

    public static synchronized LoginResult changePassword(String appKey, String appSecret,
            String name, String oldPassword, String newPassword) {
        String[] account = accounts.get(appKey + "/" + name);
        if (account == null) {
            return new LoginResult(NO_SUCH_ACCOUNT, "账号不存在");
        }
        if (!account[1].equals(oldPassword)) {
            return new LoginResult(LoginResult.PASSWORD_ERROR, "旧密码错误");
        }
        account[1] = newPassword;
        return new LoginResult(LoginResult.SUCCESS, null);
    }

    private static LoginResult loggedIn(String name, String[] account) {
        LoginResult result = new LoginResult(LoginResult.SUCCESS, null);
        result.userId = account[0];
        result.token = UUID.randomUUID().toString();
        result.loginName = name;
        return result;
    }
}
