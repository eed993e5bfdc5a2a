/*
 * Stand-in for Unity's player activity (the host engine, which is not rebuilt here). It only lets
 * CmgeProxyActivity run: each message meant for Unity is logged as one line under the tag "Unity",
 * "method message", where a run or a test can read it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class UnityPlayerExActivity extends Activity {

    public static final String TAG = "Unity";

    public void UnitySendMessage(String method, String message) {
        Log.i(TAG, method + " " + message);
    }

    public void UnitySendJson(String method, Map<String, Object> map) {
        UnitySendMessage(method, new JSONObject(map).toString());
    }
}
