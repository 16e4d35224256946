package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.call.CallActivity;
import com.aldafen.ssm.module.dialog.DialogCallActivity;
import com.aldafen.ssm.module.ugsc.activity.AUIVideoListPlayerActivity;
import com.aldafen.ssm.module.ugsc.activity.CreativityActivity;
import com.aldafen.ssm.module.ugsc.activity.DetailEmptyActivity;
import com.aldafen.ssm.module.ugsc.activity.HistoryActivity;
import com.aldafen.ssm.module.ugsc.activity.InviteActivity;
import com.aldafen.ssm.module.ugsc.activity.InviteMemberActivity;
import com.aldafen.ssm.module.ugsc.activity.LocationSelectActivity;
import com.aldafen.ssm.module.ugsc.activity.PublishHistoryActivity;
import com.aldafen.ssm.module.ugsc.activity.SelectUserActivity;
import com.aldafen.ssm.module.ugsc.bestfriend.BestFriendListFragment;
import com.aldafen.ssm.module.ugsc.creation.CreationListActivity;
import com.aldafen.ssm.module.ugsc.dialog.copyright.CopyrightFragment;
import com.aldafen.ssm.module.ugsc.edit.EditContentActivity;
import com.aldafen.ssm.module.ugsc.edit.EditPhotoActivity;
import com.aldafen.ssm.module.ugsc.fragment.AUIVideoListPlayerFragment;
import com.aldafen.ssm.module.ugsc.fragment.EnterpriseFragment;
import com.aldafen.ssm.module.ugsc.fragment.FriendRecommendFragment;
import com.aldafen.ssm.module.ugsc.fragment.InteractFragment;
import com.aldafen.ssm.module.ugsc.fragment.InteractUserFragment;
import com.aldafen.ssm.module.ugsc.fragment.PictureTextListFragment;
import com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerFragment;
import com.aldafen.ssm.module.ugsc.picture.PictureTextPublishActivity;
import com.aldafen.ssm.module.ugsc.publish.PenNameActivity;
import com.aldafen.ssm.module.ugsc.publish.PublishVideoActivity;
import com.aldafen.ssm.module.ugsc.route.UgscModuleServiceImpl;
import com.aldafen.ssm.module.ugsc.topic.TopicActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_ugsc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_ugsc/AUIVideoListPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, AUIVideoListPlayerActivity.class, "/module_ugsc/AUIVideoListPlayerActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/AUIVideoListPlayerFragment", RouteMeta.build(RouteType.FRAGMENT, AUIVideoListPlayerFragment.class, "/module_ugsc/AUIVideoListPlayerFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/BestFriendListFragment", RouteMeta.build(RouteType.FRAGMENT, BestFriendListFragment.class, "/module_ugsc/BestFriendListFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/CallActivity", RouteMeta.build(RouteType.ACTIVITY, CallActivity.class, "/module_ugsc/CallActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/CopyrightFragment", RouteMeta.build(RouteType.FRAGMENT, CopyrightFragment.class, "/module_ugsc/CopyrightFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/CreationListActivity", RouteMeta.build(RouteType.ACTIVITY, CreationListActivity.class, "/module_ugsc/CreationListActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/CreativityActivity", RouteMeta.build(RouteType.ACTIVITY, CreativityActivity.class, "/module_ugsc/CreativityActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/DetailEmptyActivity", RouteMeta.build(RouteType.ACTIVITY, DetailEmptyActivity.class, "/module_ugsc/DetailEmptyActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/DialogCallActivity", RouteMeta.build(RouteType.ACTIVITY, DialogCallActivity.class, "/module_ugsc/DialogCallActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/EditContentActivity", RouteMeta.build(RouteType.ACTIVITY, EditContentActivity.class, "/module_ugsc/EditContentActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/EditPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, EditPhotoActivity.class, "/module_ugsc/EditPhotoActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/EnterpriseFragment", RouteMeta.build(RouteType.FRAGMENT, EnterpriseFragment.class, "/module_ugsc/EnterpriseFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/FriendRecommendFragment", RouteMeta.build(RouteType.FRAGMENT, FriendRecommendFragment.class, "/module_ugsc/FriendRecommendFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/HistoryActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryActivity.class, "/module_ugsc/HistoryActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/IUgscModuleService", RouteMeta.build(RouteType.PROVIDER, UgscModuleServiceImpl.class, "/module_ugsc/IUgscModuleService", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/InteractFragment", RouteMeta.build(RouteType.FRAGMENT, InteractFragment.class, "/module_ugsc/InteractFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/InteractUserFragment", RouteMeta.build(RouteType.FRAGMENT, InteractUserFragment.class, "/module_ugsc/InteractUserFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/module_ugsc/InviteActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/InviteMemberActivity", RouteMeta.build(RouteType.ACTIVITY, InviteMemberActivity.class, "/module_ugsc/InviteMemberActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/LocationSelectActivity", RouteMeta.build(RouteType.ACTIVITY, LocationSelectActivity.class, "/module_ugsc/LocationSelectActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/PenNameActivity", RouteMeta.build(RouteType.ACTIVITY, PenNameActivity.class, "/module_ugsc/PenNameActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/PictureTextListFragment", RouteMeta.build(RouteType.FRAGMENT, PictureTextListFragment.class, "/module_ugsc/PictureTextListFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/PictureTextPlayerFragment", RouteMeta.build(RouteType.FRAGMENT, PictureTextPlayerFragment.class, "/module_ugsc/PictureTextPlayerFragment", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/PictureTextPublishActivity", RouteMeta.build(RouteType.ACTIVITY, PictureTextPublishActivity.class, "/module_ugsc/PictureTextPublishActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/PublishHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, PublishHistoryActivity.class, "/module_ugsc/PublishHistoryActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/PublishVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PublishVideoActivity.class, "/module_ugsc/PublishVideoActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/SelectUserActivity", RouteMeta.build(RouteType.ACTIVITY, SelectUserActivity.class, "/module_ugsc/SelectUserActivity", "module_ugsc", null, -1, -2147483648));
    atlas.put("/module_ugsc/TopicActivity", RouteMeta.build(RouteType.ACTIVITY, TopicActivity.class, "/module_ugsc/TopicActivity", "module_ugsc", null, -1, -2147483648));
  }
}
