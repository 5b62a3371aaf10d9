/*
 * Wraps Umeng analytics setup and event reporting behind static methods. initApplication turns SDK
 * logging on or off and initializes the SDK with app_key and channel. initActivity stores the
 * Activity that setEvent later passes to Umeng, so it should run before any event is sent.
 * setEvent parses a JSON string into attributes and reports either a plain event or one with
 * attributes.
 */
package org.garlebex.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UmengEvent {
    private static Activity mActivity;
    /**
     * app_key, channel and isShowLog are read only inside initApplication, so they must be set
     * before that call.
     */
    public static String app_key = "YOUR_UMENG_APP_KEY";
    public static String channel = "vivo";
    public static boolean isShowLog = false;
    private static String TAG = "UMENG_EVENT";

    public static void initActivity(Activity activity) {
        Log.i(TAG, "UmengEvent initActivity ");
        mActivity = activity;
        UMConfigure.setProcessEvent(true);
    }

    public static void initApplication(Context context) {
        Log.i(TAG, "UmengEvent initApplication app_key:" + app_key + "  channel:" + channel);
        UMConfigure.setLogEnabled(isShowLog);
        UMConfigure.init(context, app_key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    public static void setEvent(String eventId, String msg) {
        Log.i(TAG, "UmengEvent setEvent eventId:" + eventId + "  msg:" + msg);
        Map<String, Object> eventInfo = new HashMap<>();
        try {
            JSONObject json = new JSONObject(msg);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString stores each value in its string form, so {"level":3} becomes the
                // attribute level="3".
                eventInfo.put(key, json.optString(key));
            }
        } catch (Exception e) {
            // malformed or missing JSON: send the event without attributes
        }
        Log.i(TAG, "UmengEvent setEvent eventId：" + eventId + " eventInfo:" + eventInfo);
        // The map is empty when msg could not be parsed or has no keys, and then the event is sent
        // without attributes.
        if (eventInfo.isEmpty()) {
            MobclickAgent.onEvent(mActivity, eventId);
        } else {
            MobclickAgent.onEventObject(mActivity, eventId, eventInfo);
        }
    }
}
