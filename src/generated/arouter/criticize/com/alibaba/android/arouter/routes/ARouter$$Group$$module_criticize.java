/*
 * Fills the path-keyed atlas with the module_criticize group: two activities, two fragments and
 * one provider, each key also passed as the RouteMeta path with group module_criticize.
 * ARouter$$Root$$criticize maps the group name to this class, and the provider reappears under its
 * interface name in ARouter$$Providers$$criticize.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.criticize.create.CreateCriticizeActivity;
import com.aldafen.ssm.module.criticize.main.CriticizeActivity;
import com.aldafen.ssm.module.criticize.main.CriticizeFragment;
import com.aldafen.ssm.module.criticize.main.MyCriticizeFragment;
import com.aldafen.ssm.module.criticize.route.CriticizeModuleServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_criticize implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes a null parameter-type map, priority -1 and extra Integer.MIN_VALUE, as
    // does every entry in these route files.
    atlas.put("/module_criticize/CreateCriticizeActivity", RouteMeta.build(RouteType.ACTIVITY, CreateCriticizeActivity.class, "/module_criticize/CreateCriticizeActivity", "module_criticize", null, -1, -2147483648));
    atlas.put("/module_criticize/CriticizeActivity", RouteMeta.build(RouteType.ACTIVITY, CriticizeActivity.class, "/module_criticize/CriticizeActivity", "module_criticize", null, -1, -2147483648));
    // Keys are case-sensitive: this fragment's path segment starts with lowercase
    // criticizeFragment, unlike its class name.
    atlas.put("/module_criticize/criticizeFragment", RouteMeta.build(RouteType.FRAGMENT, CriticizeFragment.class, "/module_criticize/criticizeFragment", "module_criticize", null, -1, -2147483648));
    atlas.put("/module_criticize/myCriticizeFragment", RouteMeta.build(RouteType.FRAGMENT, MyCriticizeFragment.class, "/module_criticize/myCriticizeFragment", "module_criticize", null, -1, -2147483648));
    atlas.put("/module_criticize/service/CriticizeModuleServiceImpl", RouteMeta.build(RouteType.PROVIDER, CriticizeModuleServiceImpl.class, "/module_criticize/service/CriticizeModuleServiceImpl", "module_criticize", null, -1, -2147483648));
  }
}
