/*
 * Handles Xiaomi push callbacks by recording the latest content, topic, alias or user account,
 * registration id and accept-time window in instance fields. A clicked notification may start the
 * app's launch activity. If its content is JSON with ptype 5, selected fields go to JS as an
 * "activity_push" event through JPushHelper. Command and register results update fields only when
 * the result code is 0.
 */
package com.meldemex.ymj.reciver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jiguang.plugins.push.helper.JPushHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.iaskdr.common.utils.AppUtil;
import com.iaskdr.common.utils.LogUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    /**
     * Each callback overwrites only the fields it touches, so a value from an earlier callback
     * stays until a later one replaces it.
     */
    private String   mCommand;
    private long     mResultCode = -1;
    private String   mReason;
    private String   mMessage;
    private String   mRegId;
    private String   mAlias;
    private String   mTopic;
    private String   mUserAccount;
    private String   mStartTime;
    private String   mEndTime;

    @Override
    public void  onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        mMessage = miPushMessage.getContent();
        LogUtil.d("XIAOMIreciver","onReceivePassThroughMessage mMessage:"+mMessage);
        // Only the first non-empty one of topic, alias and user account is stored. For example, a
        // message with both a topic and an alias sets only mTopic.
        if(!TextUtils.isEmpty(miPushMessage.getTopic())){
            mTopic = miPushMessage.getTopic();
        }else if(!TextUtils.isEmpty(miPushMessage.getAlias())){
            mAlias = miPushMessage.getAlias();
        }else if(!TextUtils.isEmpty(miPushMessage.getUserAccount())){
            mUserAccount = miPushMessage.getUserAccount();
        }
    }

    @Override
    public void  onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        mMessage = miPushMessage.getContent();
        LogUtil.d("XIAOMIreciver","onNotificationMessageClicked mMessage:"+mMessage);

        if(!TextUtils.isEmpty(miPushMessage.getTopic())){
            mTopic = miPushMessage.getTopic();
        }else if(!TextUtils.isEmpty(miPushMessage.getAlias())){
            mAlias = miPushMessage.getAlias();
        }else if(!TextUtils.isEmpty(miPushMessage.getUserAccount())){
            mUserAccount = miPushMessage.getUserAccount();
        }
        // When getCurrentTask returns false, or when it returns true and isAppAlive returns 2, the
        // package's launch intent is started. Other results start nothing. NEW_TASK is needed
        // because the context is not an Activity.
        if (!AppUtil.getCurrentTask(context)) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchIntent);
        } else {
            if (AppUtil.isAppAlive(context) == 2) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(launchIntent);
            }
        }
        // Parse errors and any other exception in this block are swallowed, so a non-JSON payload
        // just sends no event.
        try {
            if (!TextUtils.isEmpty(miPushMessage.getContent())) {
                JSONObject object = JSON.parseObject(miPushMessage.getContent());
                // getIntValue gives 0 for a missing ptype, so only payloads with ptype 5 go on.
                // For example, {"ptype":5,"itemid":"7"} sends activity_push carrying only itemid
                // "7".
                if (object.getIntValue("ptype") == 5) {
                    WritableMap map = Arguments.createMap();
                    // Each of the nine keys is copied as a string only when present. Absent keys
                    // are left out of the map rather than sent as null.
                    if (object.containsKey("adurl")){
                        map.putString("adurl",object.getString("adurl"));
                    }
                    if (object.containsKey("itemgroupid")){
                        map.putString("itemgroupid",object.getString("itemgroupid"));
                    }
                    if (object.containsKey("newitemstyleid")){
                        map.putString("newitemstyleid",object.getString("newitemstyleid"));
                    }
                    if (object.containsKey("itemstyleid")){
                        map.putString("itemstyleid",object.getString("itemstyleid"));
                    }
                    if (object.containsKey("itemid")){
                        map.putString("itemid",object.getString("itemid"));
                    }
                    if (object.containsKey("pid")){
                        map.putString("pid",object.getString("pid"));
                    }
                    if (object.containsKey("showid")){
                        map.putString("showid",object.getString("showid"));
                    }
                    if (object.containsKey("showtypeid")){
                        map.putString("showtypeid",object.getString("showtypeid"));
                    }
                    if (object.containsKey("materialid")){
                        map.putString("materialid",object.getString("materialid"));
                    }
                    // The event is sent only when at least one key was copied; a ptype 5 payload
                    // with none of the nine keys sends nothing.
                    if (map.toHashMap() != null && map.toHashMap().size()>0) {
                        JPushHelper.sendEvent("activity_push", map);
                    }
                }
            }
        } catch (Exception e) { }

    }

    @Override
    public void  onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // This updates the same fields as a click, but launches nothing and sends no event.
        mMessage = miPushMessage.getContent();
        LogUtil.d("XIAOMIreciver","onNotificationMessageArrived mMessage:"+mMessage);
        if(!TextUtils.isEmpty(miPushMessage.getTopic())){
            mTopic = miPushMessage.getTopic();
        }else if(!TextUtils.isEmpty(miPushMessage.getAlias())){
            mAlias = miPushMessage.getAlias();
        }else if(!TextUtils.isEmpty(miPushMessage.getUserAccount())){
            mUserAccount = miPushMessage.getUserAccount();
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        LogUtil.d("XIAOMIreciver","onCommandResult command:"+command);
        LogUtil.d("XIAOMIreciver","onCommandResult arguments:"+JSON.toJSONString(arguments));
        // Each argument is null when the list is null or too short, so a successful command
        // without arguments stores null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch stores only on result code 0. Set and unset alias both write the first
        // argument into mAlias, and the subscribe and unsubscribe branches both write mTopic.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // For accept-time, the first argument becomes mStartTime and the second mEndTime.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        LogUtil.d("XIAOMIreciver","onReceiveRegisterResult command:"+command);
        LogUtil.d("XIAOMIreciver","onReceiveRegisterResult arguments:"+JSON.toJSONString(arguments));

        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only the "register" command is handled here. A successful result stores the first
        // argument as mRegId, as in onCommandResult.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // The superclass is called first; this method then only logs the requested permissions as
        // a JSON array.
        super.onRequirePermissions(context, permissions);
        LogUtil.d("XIAOMIreciver","onRequirePermissions Permission:"+JSON.toJSONString(permissions));
    }
}
