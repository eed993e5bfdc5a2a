package com.zz.sdk;

/**
 * What the game's Handler gets with a successful login.
 */
public class LoginCallbackInfo {

    public String sdkuserid;

    public String accessToken;

    public String loginName;
}
