package com.zz.sdk.agreement;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;

import com.zz.sdk.LoginCallbackInfo;
import com.zz.sdk.ParamChain;
import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;
import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.util.AccountManager;

/**
 * The host that every SDK view passes on: the game's Activity, the SDK's parameters, and the
 * game's Handler with its message code. It opens the first view, and when the SDK dialog closes it
 * sends Message(what, 0, loginStatus, a LoginCallbackInfo when loginStatus is 0) to the Handler.
 */
public class AgreementCallback implements DialogInterface.OnDismissListener {

    /**
     * loginStatus until a view logs the user in and sets it to 0.
     */
    public static final int STATUS_NOT_LOGGED_IN = -1;

    public int loginStatus = STATUS_NOT_LOGGED_IN;

    private final Activity activity;

    private final ParamChain env;

    private final Handler handler;

    private final int what;

    public AgreementCallback(Activity activity, ParamChain env, Handler handler, int what) {
        this.activity = activity;
        this.env = env;
        this.handler = handler;
        this.what = what;
    }

    public Activity getActivity() {
        return activity;
    }

    public ParamChain getEnv() {
        return env;
    }

    public ParamChain getEnvForChild() {
        return new ParamChain(env);
    }

    /**
     * Shows LoginView when an account is saved, else FirstLoginView, in a dialog that Back still
     * closes. With autoLogin and a saved password the login starts at once.
     */
    public void show(boolean autoLogin) {
        AccountManager accountStore = AccountManager.getInstance(activity);
        LoginView view = accountStore.getAccount().length() > 0
                ? new LoginView(activity, true, this) : new FirstLoginView(activity, this);
        SdkDialog dialog = SdkClient.getInstance(activity).getDialog();
        dialog.setOnDismissListener(this);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setContentView(view);
        if (autoLogin && accountStore.getPassword().length() > 0) {
            view.showLoadingDialog();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LoginCallbackInfo info = null;
        if (loginStatus == 0) {
            LoginResult reply = AccountManager.getInstance(activity).getLastReply();
            info = new LoginCallbackInfo();
            info.sdkuserid = reply.userId;
            info.accessToken = reply.token;
            info.loginName = reply.loginName;
        }
        handler.obtainMessage(what, 0, loginStatus, info).sendToTarget();
    }
}
