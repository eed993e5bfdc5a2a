package com.zz.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.zz.common.util.AccountRecords;
import com.zz.sdk.agreement.AgreementCallback;
import com.zz.sdk.core.SdkClient;
import com.zz.sdk.server.PaymentService;
import com.zz.sdk.util.AccountManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The SDK's entry point. The static settings are applied first; then getInstance makes the one
 * instance, which lasts until recycle.
 */
public class SDKManager {

    /**
     * The SDK settings file in the app's assets.
     */
    private static final String SETTINGS_FILE = "zz_sdk.properties";

    private static SDKManager instance;

    private static boolean common;

    private static String appKey;

    private static String appSecretKey;

    /**
     * appId, key and secret.
     */
    private static String[] weichatPay;

    private static Properties settings;

    private final Activity activity;

    /**
     * The root of the parameters every view gets; it holds the Activity under this class's name.
     */
    private final ParamChain env = new ParamChain();

    private SDKManager(Context context) {
        activity = (Activity) context;
        env.add(SDKManager.class.getName(), context);
    }

    public static synchronized SDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new SDKManager(context);
        }
        return instance;
    }

    /**
     * Closes the SDK dialog and drops the instance and the client and account state, so that the
     * next getInstance starts afresh.
     */
    public static synchronized void recycle() {
        instance = null;
        SdkClient.recycle();
        AccountManager.recycle();
    }

    /**
     * true for the public flavour, false for the game's own.
     */
    public static void setCommon(boolean isCommon) {
        common = isCommon;
    }

    public static boolean isCommon() {
        return common;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppSecretKey(String key) {
        appSecretKey = key;
    }

    public static String getAppSecretKey() {
        return appSecretKey;
    }

    /**
     * config is "appId|key|secret".
     */
    public static void setWeichatPay(Context context, String config) {
        weichatPay = config.split("\\|");
    }

    public static void resetFromAssets(Context context) {
        Properties loaded = new Properties();
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            loaded.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SETTINGS_FILE, e);
        }
        settings = loaded;
    }

    public static String getGameServerId(Context context) {
        if (settings == null) {
            resetFromAssets(context);
        }
        return settings.getProperty("game_server_id");
    }

    /**
     * Opens the login dialog. The handler gets Message(what, 0, loginStatus, LoginCallbackInfo
     * when logged in) when it closes.
     */
    public void showLoginView(Handler handler, int what, boolean autoLogin) {
        new AgreementCallback(activity, env, handler, what).show(autoLogin);
    }

    /**
     * Hands the order to the payment service; the handler gets Message(what, 1, the reply's code,
     * PaymentCallbackInfo when paid). The three options and productId go with the order as the
     * game gives them.
     */
    public void showPaymentView(Handler handler, int what, String serverId, String extInfo,
            int amount, boolean option1, boolean option2, boolean option3, String productId,
            String productName) {
        Map<String, Object> order = new LinkedHashMap<String, Object>();
        order.put("appKey", appKey);
        order.put("weichatPay", weichatPay);
        order.put("paySequenceCallCharge", SDKDIY.paySequenceCallCharge);
        order.put("serverId", serverId);
        order.put("extInfo", extInfo);
        order.put("amount", amount);
        order.put("options", new boolean[]{option1, option2, option3});
        order.put("productId", productId);
        order.put("productName", productName);
        PaymentService.Reply reply = PaymentService.pay(order);
        PaymentCallbackInfo info = null;
        if (reply.code == PaymentService.PAID) {
            info = new PaymentCallbackInfo();
            info.cmgeOrderNumber = reply.orderNumber;
        }
        handler.obtainMessage(what, 1, reply.code, info).sendToTarget();
    }

    /**
     * true once a login or a registration succeeded.
     */
    public boolean isLogined() {
        return AccountManager.getInstance(activity).isLogined();
    }

    /**
     * The logged-in login name, or null.
     */
    public String getAccountName() {
        return isLogined() ? AccountManager.getInstance(activity).getLoginName() : null;
    }

    /**
     * The logged-in name as the user sees it.
     */
    public String getGameUserName() {
        return AccountRecords.toDisplayAccount(getAccountName());
    }
}
