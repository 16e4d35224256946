/*
 * Fills the atlas with the module_login group: six activities and one provider, each key repeated
 * as the RouteMeta path with group module_login. Keys follow the class simple names, so each
 * screen's path can be read straight from its class.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.login.activity.BindPhoneFailActivity;
import com.aldafen.ssm.module.login.activity.BindPhoneNumberActivity;
import com.aldafen.ssm.module.login.activity.CancelSuccessActivity;
import com.aldafen.ssm.module.login.activity.CancelUserActivity;
import com.aldafen.ssm.module.login.activity.LoginActivity;
import com.aldafen.ssm.module.login.activity.LoginVerifyCodeActivity;
import com.aldafen.ssm.module.login.route.LoginModuleServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_login implements IRouteGroup {
  /**
   * Only activities and one provider appear here; no FRAGMENT route belongs to this group.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_login/BindPhoneFailActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneFailActivity.class, "/module_login/BindPhoneFailActivity", "module_login", null, -1, -2147483648));
    atlas.put("/module_login/BindPhoneNumberActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneNumberActivity.class, "/module_login/BindPhoneNumberActivity", "module_login", null, -1, -2147483648));
    atlas.put("/module_login/CancelSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, CancelSuccessActivity.class, "/module_login/CancelSuccessActivity", "module_login", null, -1, -2147483648));
    atlas.put("/module_login/CancelUserActivity", RouteMeta.build(RouteType.ACTIVITY, CancelUserActivity.class, "/module_login/CancelUserActivity", "module_login", null, -1, -2147483648));
    // A caller asking for /module_login/loginActivity misses this entry, because the keys are
    // compared with String.equals, which is case-sensitive.
    atlas.put("/module_login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_login/LoginActivity", "module_login", null, -1, -2147483648));
    atlas.put("/module_login/LoginVerifyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, LoginVerifyCodeActivity.class, "/module_login/LoginVerifyCodeActivity", "module_login", null, -1, -2147483648));
    // The provider path inserts a service/ segment before the class name, as every provider route
    // in these files does, which keeps service paths apart from screen paths in the same group.
    atlas.put("/module_login/service/LoginModuleServiceImpl", RouteMeta.build(RouteType.PROVIDER, LoginModuleServiceImpl.class, "/module_login/service/LoginModuleServiceImpl", "module_login", null, -1, -2147483648));
  }
}
