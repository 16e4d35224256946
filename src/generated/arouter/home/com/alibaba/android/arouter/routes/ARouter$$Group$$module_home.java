/*
 * Builds the largest group in these files, module_home: fifteen activities and seven fragments, no
 * provider, each stored under its path with group module_home. ARouter$$Root$$home maps
 * module_home to this class, and ARouter$$Providers$$home adds nothing, in line with the absence
 * of a provider entry here. Classes come from several packages (activity, fragment, im, webview
 * and webview.fragment), but all share the one group because their paths start with /module_home.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.home.activity.AMapActivity;
import com.aldafen.ssm.module.home.activity.FollowFanActivity;
import com.aldafen.ssm.module.home.activity.HomeActivity;
import com.aldafen.ssm.module.home.activity.RealNameAuthenticationActivity;
import com.aldafen.ssm.module.home.activity.RealNameSuccessActivity;
import com.aldafen.ssm.module.home.activity.ReportActivity;
import com.aldafen.ssm.module.home.activity.SearchActivity;
import com.aldafen.ssm.module.home.activity.SetTeenPassWordActivity;
import com.aldafen.ssm.module.home.activity.SplashActivity;
import com.aldafen.ssm.module.home.activity.TeenagerActivity;
import com.aldafen.ssm.module.home.fragment.ActivityFragment;
import com.aldafen.ssm.module.home.fragment.HomeEmptyFragment;
import com.aldafen.ssm.module.home.fragment.HomeMessageSearchDefaultFragment;
import com.aldafen.ssm.module.home.fragment.HomeMessageSearchFragment;
import com.aldafen.ssm.module.home.fragment.HomeNewFragment;
import com.aldafen.ssm.module.home.fragment.HomeTabActivityFragment;
import com.aldafen.ssm.module.home.im.GroupListActivity;
import com.aldafen.ssm.module.home.im.GroupSettingActivity;
import com.aldafen.ssm.module.home.im.SettingNoticeActivity;
import com.aldafen.ssm.module.home.im.ShareFeedActivity;
import com.aldafen.ssm.module.home.webview.BrowserActivity;
import com.aldafen.ssm.module.home.webview.fragment.WebViewFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_home implements IRouteGroup {
  /**
   * Paths are inserted in ASCII order, so AMapActivity precedes ActivityFragment because M sorts
   * before c.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every value repeats its key as the path argument; a key and path that disagreed would store
    // the route under one string and describe it with another.
    atlas.put("/module_home/AMapActivity", RouteMeta.build(RouteType.ACTIVITY, AMapActivity.class, "/module_home/AMapActivity", "module_home", null, -1, -2147483648));
    // ActivityFragment is a fragment despite its name; the FRAGMENT type is what marks it.
    atlas.put("/module_home/ActivityFragment", RouteMeta.build(RouteType.FRAGMENT, ActivityFragment.class, "/module_home/ActivityFragment", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/BrowserActivity", RouteMeta.build(RouteType.ACTIVITY, BrowserActivity.class, "/module_home/BrowserActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/FollowFanActivity", RouteMeta.build(RouteType.ACTIVITY, FollowFanActivity.class, "/module_home/FollowFanActivity", "module_home", null, -1, -2147483648));
    // GroupListActivity comes from the im package yet is in module_home; group membership is the
    // group argument plus the path's first segment, not the package.
    atlas.put("/module_home/GroupListActivity", RouteMeta.build(RouteType.ACTIVITY, GroupListActivity.class, "/module_home/GroupListActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/GroupSettingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupSettingActivity.class, "/module_home/GroupSettingActivity", "module_home", null, -1, -2147483648));
    // HomeActivity shares the group with HomeEmptyFragment and HomeNewFragment; ACTIVITY versus
    // FRAGMENT is the only field telling these destination kinds apart here.
    atlas.put("/module_home/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/module_home/HomeActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/HomeEmptyFragment", RouteMeta.build(RouteType.FRAGMENT, HomeEmptyFragment.class, "/module_home/HomeEmptyFragment", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/HomeNewFragment", RouteMeta.build(RouteType.FRAGMENT, HomeNewFragment.class, "/module_home/HomeNewFragment", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/HomeTabActivityFragment", RouteMeta.build(RouteType.FRAGMENT, HomeTabActivityFragment.class, "/module_home/HomeTabActivityFragment", "module_home", null, -1, -2147483648));
    // The key MessageSearchDefaultFragment drops the Home prefix of the class
    // HomeMessageSearchDefaultFragment; callers must use the key as written.
    atlas.put("/module_home/MessageSearchDefaultFragment", RouteMeta.build(RouteType.FRAGMENT, HomeMessageSearchDefaultFragment.class, "/module_home/MessageSearchDefaultFragment", "module_home", null, -1, -2147483648));
    // Same for MessageSearchFragment, whose class is HomeMessageSearchFragment; keys are compared
    // exactly, so /module_home/HomeMessageSearchFragment finds nothing.
    atlas.put("/module_home/MessageSearchFragment", RouteMeta.build(RouteType.FRAGMENT, HomeMessageSearchFragment.class, "/module_home/MessageSearchFragment", "module_home", null, -1, -2147483648));
    // RealNameAuthenticationActivity and RealNameSuccessActivity are two separate keys; each put
    // with a distinct key adds an entry, while a repeated key would replace the earlier RouteMeta.
    atlas.put("/module_home/RealNameAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthenticationActivity.class, "/module_home/RealNameAuthenticationActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/RealNameSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameSuccessActivity.class, "/module_home/RealNameSuccessActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/module_home/ReportActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/module_home/SearchActivity", "module_home", null, -1, -2147483648));
    // The path keeps the class's mixed-case SetTeenPassWord spelling; a lookup spelled Password
    // would miss, since keys are case-sensitive.
    atlas.put("/module_home/SetTeenPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, SetTeenPassWordActivity.class, "/module_home/SetTeenPassWordActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/SettingNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, SettingNoticeActivity.class, "/module_home/SettingNoticeActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/ShareFeedActivity", RouteMeta.build(RouteType.ACTIVITY, ShareFeedActivity.class, "/module_home/ShareFeedActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/module_home/SplashActivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/TeenagerActivity", RouteMeta.build(RouteType.ACTIVITY, TeenagerActivity.class, "/module_home/TeenagerActivity", "module_home", null, -1, -2147483648));
    // WebViewFragment is the one route from the webview.fragment package; its FRAGMENT type sets
    // it apart from the BrowserActivity route of the sibling webview package.
    atlas.put("/module_home/WebViewFragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/module_home/WebViewFragment", "module_home", null, -1, -2147483648));
  }
}
