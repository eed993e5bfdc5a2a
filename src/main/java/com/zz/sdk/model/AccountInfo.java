package com.zz.sdk.model;

/**
 * A saved account: its login name and password.
 */
public class AccountInfo {

    public String loginName;

    public String password;

    public AccountInfo(String loginName, String password) {
        this.loginName = loginName;
        this.password = password;
    }

    /**
     * The text of its row in the drop-down.
     */
    @Override
    public String toString() {
        return loginName;
    }
}
