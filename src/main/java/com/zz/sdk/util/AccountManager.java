package com.zz.sdk.util;

import android.content.Context;

import com.zz.sdk.SDKManager;
import com.zz.sdk.model.AccountHistory;
import com.zz.sdk.model.AccountInfo;
import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.server.AccountServer;

/**
 * The account store: the current account, the saved ones, and the last successful reply of the
 * account server, which gets the app key and secret with each call.
 */
public class AccountManager {

    private static AccountManager instance;

    /**
     * The last saved account; empty when none is saved. Never null.
     */
    public AccountInfo currentAccount;

    private final Context context;

    private int loginType;

    private boolean logined;

    private LoginResult lastReply;

    private AccountManager(Context context) {
        this.context = context;
        AccountInfo[] accounts = AccountHistory.getInstance(context).getAccounts();
        currentAccount = accounts == null ? new AccountInfo("", "") : accounts[0];
    }

    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Forgets the login and the reply; the next getInstance reads the saved accounts again.
     */
    public static synchronized void recycle() {
        instance = null;
    }

    public String getAccount() {
        return currentAccount.loginName;
    }

    public String getPassword() {
        return currentAccount.password;
    }

    public LoginResult login(String account, String password) {
        return remember(AccountServer.login(SDKManager.getAppKey(), SDKManager.getAppSecretKey(),
                account, password));
    }

    public LoginResult register(String account, String password) {
        return remember(AccountServer.register(SDKManager.getAppKey(), SDKManager.getAppSecretKey(),
                account, password));
    }

    public LoginResult changePassword(String account, String oldPassword, String newPassword) {
        return AccountServer.changePassword(SDKManager.getAppKey(), SDKManager.getAppSecretKey(),
                account, oldPassword, newPassword);
    }

    private LoginResult remember(LoginResult result) {
        if (result.isSuccess()) {
            lastReply = result;
        }
        return result;
    }

    /**
     * Makes the account the current, saved one and marks the user logged in.
     */
    public void onLoginSuccess(Context context, boolean isAccountLogin, String account,
            String password, int loginType) {
        this.loginType = loginType;
        saveAccount(account, password);
        logined = true;
    }

    public boolean isLogined() {
        return logined;
    }

    /**
     * The last successful reply, or null.
     */
    public LoginResult getLastReply() {
        return lastReply;
    }

    public String getLoginName() {
        return lastReply == null ? null : lastReply.loginName;
    }

    public String getGameAccount() {
        return lastReply == null ? null : lastReply.gameAccount;
    }

    public boolean needsBindHint() {
        return lastReply != null && lastReply.bindHint;
    }

    public int getLoginType() {
        return loginType;
    }

    /**
     * Puts the account first in the history and makes it the current one.
     */
    public void saveAccount(String name, String password) {
        AccountHistory.getInstance(context).add(name, password);
        currentAccount = new AccountInfo(name, password);
    }

    /**
     * true when s holds a CJK ideograph.
     */
    public static boolean containsChinese(String s) {
        for (int i = 0; i < s.length(); i = s.offsetByCodePoints(i, 1)) {
            if (Character.isIdeographic(s.codePointAt(i))) {
                return true;
            }
        }
        return false;
    }
}
