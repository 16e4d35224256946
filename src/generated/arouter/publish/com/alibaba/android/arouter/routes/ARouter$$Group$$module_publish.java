/*
 * Registers the one route of the module_publish group, /module_publish/PublishActivity, and
 * ARouter$$Root$$publish points at this class.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.publish.activity.PublishActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This PublishActivity is the publish module's own class. It is separate from the class of the
    // same simple name routed under module_together.
    atlas.put("/module_publish/PublishActivity", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/module_publish/PublishActivity", "module_publish", null, -1, -2147483648));
  }
}
