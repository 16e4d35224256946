// Stand-in for vivo push (com.vivo.push): base of the app's receiver; no vivo service sends it anything here.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}

    public void onReceiveRegId(Context context, String regId) {}

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {}

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {}
}
