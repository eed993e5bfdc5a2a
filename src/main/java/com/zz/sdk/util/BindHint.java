package com.zz.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bind offer is made once per account name; the names offered are kept in SharedPreferences.
 */
public final class BindHint {

    private BindHint() {
    }

    /**
     * true the first time for a name, then false.
     */
    public static boolean shouldShow(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences("zz_sdk_bind_hint", Context.MODE_PRIVATE);
        if (prefs.getBoolean(name, false)) {
            return false;
        }
        prefs.edit().putBoolean(name, true).apply();
        return true;
    }
}
