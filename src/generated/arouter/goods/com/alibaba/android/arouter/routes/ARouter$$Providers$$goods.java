/*
 * Makes the goods module service findable by its interface name,
 * com.aldafen.ssm.common.route.service.IGoodsModuleService, the only interface key here in a
 * service subpackage.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.goods.route.GoodsModuleServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Providers$$goods implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group must equal the service entry in ARouter$$Group$$module_goods.
    providers.put("com.aldafen.ssm.common.route.service.IGoodsModuleService", RouteMeta.build(RouteType.PROVIDER, GoodsModuleServiceImpl.class, "/module_goods/service/CriticizeModuleServiceImpl", "module_goods", null, -1, -2147483648));
  }
}
