// Stand-in for Meizu push (com.meizu.cloud.pushsdk): base of the app's receiver; hands register/unregister feedback sent by PushManager to its callbacks.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Only the register and unregister feedback broadcasts reach a callback in this stub, and the
 * register status always has a null push id; the push SDK's receiver also delivers messages,
 * notification events and switch, tag and alias statuses.
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    public static final String ACTION_UNREGISTER = "com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK";
    static final String EXTRA_CODE = "code";

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra(EXTRA_CODE);
        if (ACTION_REGISTER.equals(intent.getAction())) onRegisterStatus(context, new RegisterStatus(code, null));
        else if (ACTION_UNREGISTER.equals(intent.getAction())) onUnRegisterStatus(context, new UnRegisterStatus(code));
    }

    public void onMessage(Context context, String message, String platformExtra) {}

    public void onNotificationArrived(Context context, MzPushMessage message) {}

    public void onNotificationClicked(Context context, MzPushMessage message) {}

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);
}
