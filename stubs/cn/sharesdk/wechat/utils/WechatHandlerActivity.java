// Stand-in for ShareSDK (cn.sharesdk): the base of the WeChat callback activity.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
