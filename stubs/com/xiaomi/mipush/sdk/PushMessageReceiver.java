// Stand-in for MiPush (com.xiaomi.mipush.sdk): base of the app's receiver; hands command results sent by MiPushClient to its callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_RESULT_CODE = "resultCode";

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if (command == null) return;
        // This stub always leaves the command arguments null, so a register result carries no
        // regId, unlike MiPush, which puts the regId first among them.
        MiPushCommandMessage message = new MiPushCommandMessage(command, null, intent.getLongExtra(EXTRA_RESULT_CODE, MiPushClient.ERROR_SERVICE_UNAVAILABLE));
        if ("register".equals(command)) onReceiveRegisterResult(context, message);
        onCommandResult(context, message);
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {}

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {}

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {}

    public void onCommandResult(Context context, MiPushCommandMessage message) {}

    public void onRequirePermissions(Context context, String[] permissions) {}
}
