// Stand-in for HeytapPush (com.heytap.msp.push): result of switching the app's notifications.
package com.heytap.msp.push.callback;

public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int code);
}
