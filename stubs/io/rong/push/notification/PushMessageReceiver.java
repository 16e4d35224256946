// Stand-in for RongCloud IM push (io.rong.push.notification): the receiver of push broadcasts,
// which hands each one to the matching callback.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String type = intent.getStringExtra("pushType");
        PushType pushType = PushType.RONG;
        if (type != null) try { pushType = PushType.valueOf(type); } catch (IllegalArgumentException ignored) { }
        PushNotificationMessage message = intent.getParcelableExtra("message");
        if (ACTION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (ACTION_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, pushType, message);
        } else if (ACTION_STATE.equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {}

    public boolean handleVoIPNotification(Context context, PushNotificationMessage message, String type) {
        return false;
    }
}
