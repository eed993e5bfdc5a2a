package com.Quavivan.AUG;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zz.sdk.core.SdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: Robolectric hosts the game's Activity, and this does Unity's part. It starts
 * CmgeProxyActivity, calls login() and recharge(...), closes the Activity, and prints every message
 * Unity receives.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() {
        ActivityController<CmgeProxyActivity> game = Robolectric.buildActivity(CmgeProxyActivity.class).setup();
        CmgeProxyActivity activity = game.get();

        activity.login();
        shadowOf(Looper.getMainLooper()).idle();
        Object shown = SdkClient.getInstance(activity).getDialog().findViewById(android.R.id.content);
        System.out.println("login(): the SDK dialog shows "
                + ((android.view.ViewGroup) shown).getChildAt(0).getClass().getSimpleName());

        activity.recharge("{\"money\":6,\"productName\":\"60 gems\",\"extInfo\":\"order-1\"}");
        shadowOf(Looper.getMainLooper()).idle();

        game.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity receives: " + item.msg);
        }
    }
}
