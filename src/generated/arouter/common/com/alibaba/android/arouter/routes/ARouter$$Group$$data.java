/*
 * Adds the single provider route of group data to the path-keyed atlas; ARouter$$Root$$common maps
 * the name data to this class.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.common.route.DataCacheServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$data implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the group is data, with no module_ prefix, so the path starts with /data to match it.
    atlas.put("/data/service/data_cache", RouteMeta.build(RouteType.PROVIDER, DataCacheServiceImpl.class, "/data/service/data_cache", "data", null, -1, -2147483648));
  }
}
