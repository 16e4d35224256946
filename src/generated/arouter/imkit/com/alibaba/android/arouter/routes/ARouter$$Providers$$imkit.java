/*
 * Exposes the imkit service under the interface name com.aldafen.ssm.common.route.IIMKitService,
 * although the implementation class comes from io.rong.imkit.route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import io.rong.imkit.route.IMKitServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Providers$$imkit implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group must stay equal to the provider entry in ARouter$$Group$$imkit.
    providers.put("com.aldafen.ssm.common.route.IIMKitService", RouteMeta.build(RouteType.PROVIDER, IMKitServiceImpl.class, "/imkit/service/IMKitServiceImpl", "imkit", null, -1, -2147483648));
  }
}
