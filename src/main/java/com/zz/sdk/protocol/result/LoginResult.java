package com.zz.sdk.protocol.result;

/**
 * The account server's reply to a login, a registration or a password change: a code and a
 * message, and on success the account's user id, token, login name, game account and bind flag.
 */
public class LoginResult {

    public static final int SUCCESS = 0;

    /**
     * A wrong password, or a wrong old password for a change.
     */
    public static final int PASSWORD_ERROR = 1;

    private final int code;

    private final String message;

    public String userId;

    public String token;

    public String loginName;

    public String gameAccount;

    /**
     * The server asks the SDK to offer account binding.
     */
    public boolean bindHint;

    public LoginResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public boolean isPasswordError() {
        return code == PASSWORD_ERROR;
    }

    public boolean hasMessage() {
        return message != null && message.length() > 0;
    }

    public String getMessage() {
        return message;
    }
}
