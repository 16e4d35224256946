/*
 * Base activity that draws its window fullscreen with a transparent status bar and a hidden
 * navigation bar in sticky immersive mode. A reflective system-property read decides whether the
 * translucent-status flag is kept, and the color argument picks the status-bar icon style; new
 * intents also go to an analytics helper.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Method;

/**
 * 用于设置全屏，并且检测华为手机 EMUI 3.1 的特殊状况
 */
public abstract class a extends Activity {

    // 读取系统属性中的 EMUI 版本，失败时返回空串
    private String getEmuiVersion() {
        String emuiVersion = "";
        try {
            // SystemProperties is not public API, so it is reached by reflection.
            Class<?> clzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = clzSystemProperties.getDeclaredMethod("get", new Class<?>[]{String.class});
            emuiVersion = (String) getMethod.invoke(clzSystemProperties, new Object[]{"ro.build.version.emui"});
        } catch (Exception e) {
            emuiVersion = "";
        }
        return emuiVersion;
    }

    private boolean isEmui31() {
        String emuiVersion = getEmuiVersion();
        if ("EmotionUI_3.1".equals(emuiVersion)) {
            return true;
        }
        return false;
    }

    public void a(String color) {
        View decorView = getWindow().getDecorView();
        // Only on that exact version string is the translucent-status flag kept; elsewhere it is
        // cleared so the transparent bar color set below applies.
        if (!isEmui31()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Anything but exactly "black", null included, requests dark status-bar icons.
        if (!"black".equals(color)) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Default handling runs first, then the intent is forwarded to tracking.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
