package com.aldafen.ssm.module.live.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Level badge art: the mipmap named "lv_" plus the level number. */
public class LiveRoleUtils {

    public static int getLevel(int lv) {
        Context context = Utils.getApp();
        return context.getResources().getIdentifier("lv_" + lv, "mipmap", context.getPackageName());
    }
}
