// Stand-in for JPush (cn.jpush.android): base of the app's JPush receiver; no JPush service sends it anything here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {}

    public void onMessage(Context context, CustomMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onCommandResult(Context context, CmdMessage message) {}
}
