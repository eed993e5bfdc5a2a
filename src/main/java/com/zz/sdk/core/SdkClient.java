package com.zz.sdk.core;

import android.content.Context;

/**
 * The SDK's state in this process: the page shown, what one form hands to the next, the name last
 * logged in, and the one SdkDialog that every view is shown in.
 */
public class SdkClient {

    private static SdkClient instance;

    /**
     * 1 login, 2 register, 3 change password, 7 agreement.
     */
    public int currentPage;

    public String pendingAccount;

    public String pendingPassword;

    public String pendingRepeatPassword;

    public String loginAccount;

    /**
     * The Activity the dialog is made with.
     */
    private final Context context;

    private SdkDialog dialog;

    private SdkClient(Context context) {
        this.context = context;
    }

    public static synchronized SdkClient getInstance(Context context) {
        if (instance == null) {
            instance = new SdkClient(context);
        }
        return instance;
    }

    public SdkDialog getDialog() {
        if (dialog == null) {
            dialog = new SdkDialog(context);
        }
        return dialog;
    }

    /**
     * Closes the dialog and forgets this state.
     */
    public static synchronized void recycle() {
        if (instance != null && instance.dialog != null) {
            instance.dialog.dismiss();
        }
        instance = null;
    }
}
