/*
 * Registers the module_live group, five activities and one fragment, under paths that in several
 * cases differ from the class names; ARouter$$Root$$live maps module_live to this class, and
 * ARouter$$Providers$$live adds no provider.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.live.activity.LiveAnchorApplyActivity;
import com.aldafen.ssm.module.live.activity.LiveEndActivity;
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2;
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2Hoster;
import com.aldafen.ssm.module.live.activity.LiveStartActivityV2;
import com.aldafen.ssm.module.live.activity.LiveStartFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key reads EndLiveActivity while the class is LiveEndActivity, so lookups must use the
    // word order of the path.
    atlas.put("/module_live/EndLiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveEndActivity.class, "/module_live/EndLiveActivity", "module_live", null, -1, -2147483648));
    atlas.put("/module_live/LiveAnchorApplyActivity", RouteMeta.build(RouteType.ACTIVITY, LiveAnchorApplyActivity.class, "/module_live/LiveAnchorApplyActivity", "module_live", null, -1, -2147483648));
    // The two room keys omit V2: LiveRoomActivity resolves to LiveRoomActivityV2 and
    // LiveRoomActivityHoster to LiveRoomActivityV2Hoster, so the destination class can change
    // without touching any path.
    atlas.put("/module_live/LiveRoomActivity", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivityV2.class, "/module_live/LiveRoomActivity", "module_live", null, -1, -2147483648));
    atlas.put("/module_live/LiveRoomActivityHoster", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivityV2Hoster.class, "/module_live/LiveRoomActivityHoster", "module_live", null, -1, -2147483648));
    // LiveStartActivity likewise maps to LiveStartActivityV2.
    atlas.put("/module_live/LiveStartActivity", RouteMeta.build(RouteType.ACTIVITY, LiveStartActivityV2.class, "/module_live/LiveStartActivity", "module_live", null, -1, -2147483648));
    atlas.put("/module_live/LiveStartFragment", RouteMeta.build(RouteType.FRAGMENT, LiveStartFragment.class, "/module_live/LiveStartFragment", "module_live", null, -1, -2147483648));
  }
}
