/*
 * Bridges a Unity game to the SDK in com.zz.sdk. onCreate applies the static SDKManager settings,
 * takes its instance and sends OnInitSuccess. login, switchAccount and recharge move to the UI
 * thread, open an SDK login or payment view and give it a Handler; that Handler turns the reply
 * Message into a named Unity callback with either a map or an empty string. A successful login
 * stores userId and token in fields that getUserId and getToken return, so both give null until
 * then. onCreate must run before any other method, since all of them use mSDKManager.
 */
package com.Quavivan.AUG;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unity3d.player.UnityPlayerExActivity;
import com.zz.sdk.LoginCallbackInfo;
import com.zz.sdk.PaymentCallbackInfo;
import com.zz.sdk.SDKDIY;
import com.zz.sdk.SDKManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CmgeProxyActivity extends UnityPlayerExActivity {
    // Unity回调方法
    private static final String CALLBACK_ON_INIT_SUCCESS = "OnInitSuccess";
    private static final String CALLBACK_ON_LOGIN_SUCCESS = "OnLoginSuccess";
    private static final String CALLBACK_ON_LOGIN_ERROR = "OnLoginError";
    private static final String CALLBACK_ON_RECHARGE_SUCCESS = "OnRechargeSuccess";
    private static final String CALLBACK_ON_RECHARGE_ERROR = "OnRechargeError";
    /**
     * OnError is the catch-all: a Message with an unexpected what or arg1, a success whose obj has
     * the wrong type, or a recharge JSON that fails to parse.
     */
    private static final String CALLBACK_ON_ERROR = "OnError";
    // 平台名称
    private final String platformName = "Cmge";
    // 账号信息
    private final String appId = "YOUR_APP_ID";
    /**
     * Like appId, this is only read by its getter.
     */
    private final String weChatId = "YOUR_WECHAT_ID";
    // 服信息
    private final String CONFIG_GAME_SERVER_ID = "YOUR_GAME_SERVER_ID";
    private final String CONFIG_APP_KEY = "YOUR_APP_KEY";
    /**
     * Applied before every login view rather than once in onCreate.
     */
    private final String CONFIG_APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Login uses 2014 and payment 2015, so each Handler can tell its own reply by msg.what and
     * sends anything else to OnError.
     */
    private final int _MSG_USER_ = 2013;
    private final int MSG_LOGIN_CALLBACK = _MSG_USER_ + 1;
    private final int MSG_PAYMENT_CALLBACK = _MSG_USER_ + 2;

    /**
     * Null until onCreate assigns it; every later method dereferences it.
     */
    private SDKManager mSDKManager;
    /**
     * Written only by a successful login reply, so a failed login or switch leaves the previous
     * account's userId and token in place.
     */
    private String userId = null;
    private String token = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All static SDKManager setup runs before getInstance.
        SDKManager.setCommon(false);
        SDKManager.setAppKey(CONFIG_APP_KEY);
        // The three WeChat pay values go in as one '|'-separated string.
        SDKManager.setWeichatPay(this, "YOUR_WECHAT_PAY_APP_ID|YOUR_WECHAT_PAY_KEY|YOUR_WECHAT_PAY_SECRET");
        SDKManager.resetFromAssets(this);
        SDKDIY.setPaySequence_CallCharge(true);
        mSDKManager = SDKManager.getInstance(this);
        // Sent only after mSDKManager is assigned, so a caller reacting to it can go on to login
        // or recharge.
        UnitySendMessage(CALLBACK_ON_INIT_SUCCESS, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKManager.recycle();
    }

    /**
     * Automatic login; switchAccount takes the same path with autoLogin false.
     */
    public void login() {
        login(true);
    }

    public void switchAccount() {
        login(false);
    }

    public void login(boolean autoLogin) {
        // Whatever thread calls this, the view and its Handler are built on the UI thread; a
        // no-argument Handler binds to the looper of the thread that creates it, so replies are
        // handled there too.
        this.runOnUiThread(new Runnable() {
            public void run() {
                SDKManager.setAppSecretKey(CONFIG_APP_SECRET);
                mSDKManager.showLoginView(new Handler() {
                    public void handleMessage(Message msg) {
                        // Only a login message with arg1 0 goes further; arg2 then separates
                        // success (0) from an SDK error code.
                        if (msg.what != MSG_LOGIN_CALLBACK
                                || msg.arg1 != 0) {
                            UnitySendMessage(CALLBACK_ON_ERROR, "");
                            return;
                        }
                        if (msg.arg2 == 0) {
                            // A success whose obj is not a LoginCallbackInfo goes to OnError, not
                            // OnLoginError, and leaves userId and token unchanged.
                            if (msg.obj instanceof LoginCallbackInfo) {
                                LoginCallbackInfo loginCallbackInfo = (LoginCallbackInfo) msg.obj;
                                CmgeProxyActivity.this.userId = loginCallbackInfo.sdkuserid;
                                CmgeProxyActivity.this.token = loginCallbackInfo.accessToken;
                                String username = loginCallbackInfo.loginName;
                                // The nickname comes from the SDK, not from the callback object.
                                String nickname = CmgeProxyActivity.this.mSDKManager
                                        .getGameUserName();
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("userId", CmgeProxyActivity.this.userId);
                                map.put("username", username);
                                map.put("nickname", nickname);
                                map.put("token", CmgeProxyActivity.this.token);
                                UnitySendJson(CALLBACK_ON_LOGIN_SUCCESS, map);
                            } else {
                                UnitySendMessage(CALLBACK_ON_ERROR, "");
                            }
                        } else {
                            Map<String, Object> map = new HashMap<String, Object>();
                            // arg2 is boxed as an Integer, so arg2 5 gives a map holding errorCode
                            // 5.
                            map.put("errorCode", msg.arg2);
                            UnitySendJson(CALLBACK_ON_LOGIN_ERROR, map);
                        }
                    }
                }, MSG_LOGIN_CALLBACK, autoLogin);

            }
        });
    }

    /**
     * Expects a JSON object with an int money and string productName and extInfo; a missing key or
     * a money org.json cannot turn into an int throws JSONException, which sends OnError with
     * errorMsg and opens no payment view.
     */
    public void recharge(final String json) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                String productName, extInfo;
                int product_user_price;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    product_user_price = jsonObject.getInt("money");
                    productName = jsonObject.getString("productName");
                    extInfo = jsonObject.getString("extInfo");
                    // The amount passed on is money times 100 as an int: money 6 gives 600, and
                    // for money above 21474836 the product wraps.
                    mSDKManager.showPaymentView(new Handler() {
                        public void handleMessage(Message msg) {
                            // Payment replies are accepted only with arg1 1, unlike login's 0.
                            if (msg.what != MSG_PAYMENT_CALLBACK
                                    || msg.arg1 != 1) {
                                UnitySendMessage(CALLBACK_ON_ERROR, "");
                                return;
                            }
                            if (msg.arg2 == 0) {
                                if (msg.obj instanceof PaymentCallbackInfo) {
                                    PaymentCallbackInfo paymentCallbackInfo = (PaymentCallbackInfo) msg.obj;
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    // Only the cmgeOrderNumber is forwarded, under the key
                                    // orderNo.
                                    String orderNo = paymentCallbackInfo.cmgeOrderNumber;
                                    map.put("orderNo", orderNo);
                                    UnitySendJson(CALLBACK_ON_RECHARGE_SUCCESS, map);
                                } else {
                                    UnitySendMessage(CALLBACK_ON_ERROR, "");
                                }
                            } else {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("errorCode", msg.arg2);
                                UnitySendJson(CALLBACK_ON_RECHARGE_ERROR, map);
                            }
                        }
                    }, MSG_PAYMENT_CALLBACK, SDKManager
                                    .getGameServerId(CmgeProxyActivity.this),
                            extInfo, product_user_price * 100,
                            true, true,
                            true, null, productName
                    );
                } catch (JSONException e) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // e.toString() holds the exception class name followed by its message.
                    map.put("errorMsg", e.toString());
                    UnitySendJson(CALLBACK_ON_ERROR, map);
                }
            }
        });
    }

    /**
     * Asks the SDK each time, unlike getUserId and getToken, which return the fields cached at
     * login.
     */
    public boolean isLogined() {
        return mSDKManager.isLogined();
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getAppId() {
        return appId;
    }

    public String getWeChatId() {
        return weChatId;
    }

    /**
     * Null until the first successful login reply.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        // A live SDK query; it can differ from the loginName sent with OnLoginSuccess.
        return mSDKManager.getAccountName();
    }

    public String getNickName() {
        // Same source as the nickname sent with OnLoginSuccess.
        return mSDKManager.getGameUserName();
    }

    public String getToken() {
        return token;
    }
}
