// Stand-in for the Aliyun number sign-in SDK (com.mobile.auth.gatewayauth): fills in a custom layout on the sign-in page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
