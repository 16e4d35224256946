/*
 * Registers the criticize module service for lookup by its interface name,
 * com.aldafen.ssm.common.route.ICriticizeModuleService, pointing at the implementation in the
 * criticize module.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.criticize.route.CriticizeModuleServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Providers$$criticize implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group repeat the provider entry of ARouter$$Group$$module_criticize and must be
    // changed together.
    providers.put("com.aldafen.ssm.common.route.ICriticizeModuleService", RouteMeta.build(RouteType.PROVIDER, CriticizeModuleServiceImpl.class, "/module_criticize/service/CriticizeModuleServiceImpl", "module_criticize", null, -1, -2147483648));
  }
}
