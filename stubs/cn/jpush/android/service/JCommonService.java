// Stand-in for JPush/JCore (cn.jpush.android): the background service the app declares; it serves no binding here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
