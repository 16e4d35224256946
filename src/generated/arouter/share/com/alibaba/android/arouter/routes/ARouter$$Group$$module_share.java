/*
 * Builds the route table for the module_share group, which ARouter loads the first time any
 * /module_share path is resolved, through the mapping in ARouter$$Root$$share. It holds 31 routes,
 * 13 activities and 18 fragments, drawn from the main, Interact, crowdfunding, my, pay and zbj
 * subpackages. Each route is keyed by a path whose last segment is the simple class name, with one
 * case-spelling exception at the end. Activity routes are started by navigation, while Fragment
 * routes return an instance for a host to embed.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.share.main.Interact.InteractMyCrowdfundingFragment;
import com.aldafen.ssm.module.share.main.Interact.InteractMyDemandFragment;
import com.aldafen.ssm.module.share.main.Interact.InteractMyWorkFragment;
import com.aldafen.ssm.module.share.main.ShareFeedFragment;
import com.aldafen.ssm.module.share.main.SharePublishFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundEditActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsHostActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingFeedFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingPublishFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingTypeFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingTypeListActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalWatchActivity;
import com.aldafen.ssm.module.share.main.my.MyCrowdfundingFragment;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailActivity;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailFragment;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailHostActivity;
import com.aldafen.ssm.module.share.main.my.MyDemandEditActivity;
import com.aldafen.ssm.module.share.main.my.MyDemandEditFragment;
import com.aldafen.ssm.module.share.main.my.MyDemandFragment;
import com.aldafen.ssm.module.share.main.my.MyShareActivity;
import com.aldafen.ssm.module.share.main.my.MyWorkFragment;
import com.aldafen.ssm.module.share.main.my.ShareAMixedListFragment;
import com.aldafen.ssm.module.share.main.pay.SharePayActivity;
import com.aldafen.ssm.module.share.main.zbj.ZBJCreateWorkActivity;
import com.aldafen.ssm.module.share.main.zbj.ZBJFeedFragment;
import com.aldafen.ssm.module.share.main.zbj.ZBJPublishFragment;
import com.aldafen.ssm.module.share.main.zbj.ZBJWorkRanksActivity;
import com.aldafen.ssm.module.share.main.zbj.ZBJWorkRanksFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_share implements IRouteGroup {
  /**
   * ARouter passes in the shared group map. Entries go in with put, so if a key were already
   * present, the later value would replace it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // On each line the key and the path argument are identical strings, and the group is always
    // module_share. Keeping them in step is what lets a path lookup land in this group. The path
    // spells Crowdfund, not Crowdfunding, because it copies the class name, so callers must use
    // this exact form.
    atlas.put("/module_share/CrowdfundEditActivity", RouteMeta.build(RouteType.ACTIVITY, CrowdfundEditActivity.class, "/module_share/CrowdfundEditActivity", "module_share", null, -1, -2147483648));
    // CrowdfundingDetailsActivity and CrowdfundingDetailsHostActivity below are two separate
    // routes to two classes, so a caller must name the exact one it wants.
    atlas.put("/module_share/CrowdfundingDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CrowdfundingDetailsActivity.class, "/module_share/CrowdfundingDetailsActivity", "module_share", null, -1, -2147483648));
    // This fragment shares its base name with the activity route above, and only the Activity or
    // Fragment suffix in the path tells the two apart.
    atlas.put("/module_share/CrowdfundingDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, CrowdfundingDetailsFragment.class, "/module_share/CrowdfundingDetailsFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/CrowdfundingDetailsHostActivity", RouteMeta.build(RouteType.ACTIVITY, CrowdfundingDetailsHostActivity.class, "/module_share/CrowdfundingDetailsHostActivity", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/CrowdfundingFeedFragment", RouteMeta.build(RouteType.FRAGMENT, CrowdfundingFeedFragment.class, "/module_share/CrowdfundingFeedFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/CrowdfundingPublishFragment", RouteMeta.build(RouteType.FRAGMENT, CrowdfundingPublishFragment.class, "/module_share/CrowdfundingPublishFragment", "module_share", null, -1, -2147483648));
    // CrowdfundingTypeFragment and the CrowdfundingTypeListActivity route that follows differ by
    // more than their suffix, so neither path can be formed from the other.
    atlas.put("/module_share/CrowdfundingTypeFragment", RouteMeta.build(RouteType.FRAGMENT, CrowdfundingTypeFragment.class, "/module_share/CrowdfundingTypeFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/CrowdfundingTypeListActivity", RouteMeta.build(RouteType.ACTIVITY, CrowdfundingTypeListActivity.class, "/module_share/CrowdfundingTypeListActivity", "module_share", null, -1, -2147483648));
    // The three Interact fragments come from the Interact subpackage, which starts with a capital
    // letter. The path carries only the simple class name, so the subpackage does not appear in
    // any route.
    atlas.put("/module_share/InteractMyCrowdfundingFragment", RouteMeta.build(RouteType.FRAGMENT, InteractMyCrowdfundingFragment.class, "/module_share/InteractMyCrowdfundingFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/InteractMyDemandFragment", RouteMeta.build(RouteType.FRAGMENT, InteractMyDemandFragment.class, "/module_share/InteractMyDemandFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/InteractMyWorkFragment", RouteMeta.build(RouteType.FRAGMENT, InteractMyWorkFragment.class, "/module_share/InteractMyWorkFragment", "module_share", null, -1, -2147483648));
    // MyCrowdfundingFragment here and InteractMyCrowdfundingFragment above are distinct classes
    // with distinct paths. The same holds for the MyDemand and MyWork pairs.
    atlas.put("/module_share/MyCrowdfundingFragment", RouteMeta.build(RouteType.FRAGMENT, MyCrowdfundingFragment.class, "/module_share/MyCrowdfundingFragment", "module_share", null, -1, -2147483648));
    // MyDemandDetail has an Activity route, a Fragment route and a separate HostActivity route,
    // each reached only by its own full path.
    atlas.put("/module_share/MyDemandDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyDemandDetailActivity.class, "/module_share/MyDemandDetailActivity", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/MyDemandDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MyDemandDetailFragment.class, "/module_share/MyDemandDetailFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/MyDemandDetailHostActivity", RouteMeta.build(RouteType.ACTIVITY, MyDemandDetailHostActivity.class, "/module_share/MyDemandDetailHostActivity", "module_share", null, -1, -2147483648));
    // The edit screen follows the same pattern, with an Activity route and a Fragment route that
    // share the MyDemandEdit base name.
    atlas.put("/module_share/MyDemandEditActivity", RouteMeta.build(RouteType.ACTIVITY, MyDemandEditActivity.class, "/module_share/MyDemandEditActivity", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/MyDemandEditFragment", RouteMeta.build(RouteType.FRAGMENT, MyDemandEditFragment.class, "/module_share/MyDemandEditFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/MyDemandFragment", RouteMeta.build(RouteType.FRAGMENT, MyDemandFragment.class, "/module_share/MyDemandFragment", "module_share", null, -1, -2147483648));
    // MyShareActivity is the only activity from the my subpackage that has no fragment of the same
    // base name.
    atlas.put("/module_share/MyShareActivity", RouteMeta.build(RouteType.ACTIVITY, MyShareActivity.class, "/module_share/MyShareActivity", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/MyWorkFragment", RouteMeta.build(RouteType.FRAGMENT, MyWorkFragment.class, "/module_share/MyWorkFragment", "module_share", null, -1, -2147483648));
    // The path repeats the class name ShareAMixedListFragment exactly, including its capital A.
    atlas.put("/module_share/ShareAMixedListFragment", RouteMeta.build(RouteType.FRAGMENT, ShareAMixedListFragment.class, "/module_share/ShareAMixedListFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/ShareFeedFragment", RouteMeta.build(RouteType.FRAGMENT, ShareFeedFragment.class, "/module_share/ShareFeedFragment", "module_share", null, -1, -2147483648));
    // SharePayActivity is the only route taken from the pay subpackage.
    atlas.put("/module_share/SharePayActivity", RouteMeta.build(RouteType.ACTIVITY, SharePayActivity.class, "/module_share/SharePayActivity", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/SharePublishFragment", RouteMeta.build(RouteType.FRAGMENT, SharePublishFragment.class, "/module_share/SharePublishFragment", "module_share", null, -1, -2147483648));
    // WithdrawalActivity and WithdrawalWatchActivity both come from the crowdfunding subpackage,
    // even though their names do not say so.
    atlas.put("/module_share/WithdrawalActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawalActivity.class, "/module_share/WithdrawalActivity", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/WithdrawalWatchActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawalWatchActivity.class, "/module_share/WithdrawalWatchActivity", "module_share", null, -1, -2147483648));
    // The ZBJ routes come from the zbj subpackage and use upper-case ZBJ in their paths, except
    // for the last entry.
    atlas.put("/module_share/ZBJCreateWorkActivity", RouteMeta.build(RouteType.ACTIVITY, ZBJCreateWorkActivity.class, "/module_share/ZBJCreateWorkActivity", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/ZBJFeedFragment", RouteMeta.build(RouteType.FRAGMENT, ZBJFeedFragment.class, "/module_share/ZBJFeedFragment", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/ZBJWorkRanksActivity", RouteMeta.build(RouteType.ACTIVITY, ZBJWorkRanksActivity.class, "/module_share/ZBJWorkRanksActivity", "module_share", null, -1, -2147483648));
    atlas.put("/module_share/ZBJWorkRanksFragment", RouteMeta.build(RouteType.FRAGMENT, ZBJWorkRanksFragment.class, "/module_share/ZBJWorkRanksFragment", "module_share", null, -1, -2147483648));
    // The path spells Zbj while the class is ZBJPublishFragment. Lookups compare the exact string,
    // so /module_share/ZBJPublishFragment would not match. This entry sorts after the ZBJ keys
    // because upper-case B comes before lower-case b.
    atlas.put("/module_share/ZbjPublishFragment", RouteMeta.build(RouteType.FRAGMENT, ZBJPublishFragment.class, "/module_share/ZbjPublishFragment", "module_share", null, -1, -2147483648));
  }
}
