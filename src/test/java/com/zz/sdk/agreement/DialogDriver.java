package com.zz.sdk.agreement;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quavivan.AUG.CmgeProxyActivity;
import com.zz.sdk.core.SdkClient;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Does Unity's and the user's part under Robolectric: starts the game's Activity, clicks what the
 * SDK dialog shows, and reads what Unity receives.
 */
public final class DialogDriver {

    private DialogDriver() {
    }

    /**
     * Account tasks run on the main thread, so that idle() delivers their results.
     */
    public static CmgeProxyActivity startGame() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(CmgeProxyActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view the SDK dialog shows.
     */
    public static View shown(Context context) {
        idle();
        ViewGroup content = (ViewGroup) SdkClient.getInstance(context).getDialog().findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    public static void click(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        idle();
    }

    /**
     * The first TextView whose text starts with text.
     */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the title bar's return icon: the view's first clickable image.
     */
    public static void clickReturn(View root) {
        returnIcon(root).performClick();
        idle();
    }

    private static View returnIcon(View root) {
        if (root instanceof ImageView && root.hasOnClickListeners()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = returnIcon(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * "method message" for each message Unity received.
     */
    public static List<String> unityMessages() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Fills the login form the SDK dialog shows and clicks 登录.
     */
    public static void logIn(Context context, String account, String password) {
        LoginView form = (LoginView) shown(context);
        form.accountField.setText(account);
        form.passwordField.setText(password);
        click(form, "登录");
    }
}
