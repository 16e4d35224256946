// Stand-in for the Aliyun number sign-in SDK (com.mobile.auth.gatewayauth): the sign-in page's activity.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
