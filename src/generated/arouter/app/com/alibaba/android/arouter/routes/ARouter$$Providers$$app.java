/*
 * Maps an interface's fully qualified name to its implementation's provider RouteMeta, so the
 * service is found by type instead of by path.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.route.AccountServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key's package differs from the implementation's; path and group must match the
    // module_app atlas entry.
    providers.put("com.aldafen.ssm.common.route.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceImpl.class, "/module_app/service/IAccountService", "module_app", null, -1, -2147483648));
  }
}
