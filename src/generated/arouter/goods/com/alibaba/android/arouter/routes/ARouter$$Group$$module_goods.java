/*
 * Builds the module_goods part of the path-keyed route atlas: eight activities, five fragments and
 * one provider, each stored under its path with group module_goods. ARouter$$Root$$goods maps the
 * group name to this class, alongside the second goods group, module_traditional_culture. Lookups
 * use the exact path string, so renaming a class leaves its route unchanged, while a caller still
 * using an old path finds no entry.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.goods.activity.AntiBiddingActivity;
import com.aldafen.ssm.module.goods.activity.BrandStoryActivity;
import com.aldafen.ssm.module.goods.activity.BrandStoryFragment;
import com.aldafen.ssm.module.goods.activity.GoodsDetailsActivity;
import com.aldafen.ssm.module.goods.activity.GoodsQuestionActivity;
import com.aldafen.ssm.module.goods.activity.GoodsQuestionDetailActivity;
import com.aldafen.ssm.module.goods.activity.MerchantsHomeActivity;
import com.aldafen.ssm.module.goods.activity.MerchantsLicenseActivity;
import com.aldafen.ssm.module.goods.activity.TraditionalCultureActivityListActivity;
import com.aldafen.ssm.module.goods.fragment.GoodsInteractQuestionFragment;
import com.aldafen.ssm.module.goods.fragment.GoodsInteractQuestionListFragment;
import com.aldafen.ssm.module.goods.fragment.HomeCulturalBazaarHistoryListFragment;
import com.aldafen.ssm.module.goods.fragment.HomeCulturalBazaarListFragment;
import com.aldafen.ssm.module.goods.route.GoodsModuleServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_goods implements IRouteGroup {
  /**
   * Entries go in ASCII order of path, uppercase before lowercase, which is why the service/ route
   * comes last; order has no effect on lookup by key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_goods/AntiBiddingActivity", RouteMeta.build(RouteType.ACTIVITY, AntiBiddingActivity.class, "/module_goods/AntiBiddingActivity", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/BrandStoryActivity", RouteMeta.build(RouteType.ACTIVITY, BrandStoryActivity.class, "/module_goods/BrandStoryActivity", "module_goods", null, -1, -2147483648));
    // BrandStoryFragment sits in the activity package yet is typed FRAGMENT; the RouteType
    // argument, not the package, marks it as a fragment route.
    atlas.put("/module_goods/BrandStoryFragment", RouteMeta.build(RouteType.FRAGMENT, BrandStoryFragment.class, "/module_goods/BrandStoryFragment", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/GoodsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity.class, "/module_goods/GoodsDetailsActivity", "module_goods", null, -1, -2147483648));
    // This key and the next differ only by List; Map.put with an equal key would silently replace
    // the earlier RouteMeta instead of adding one.
    atlas.put("/module_goods/GoodsInteractQuestionFragment", RouteMeta.build(RouteType.FRAGMENT, GoodsInteractQuestionFragment.class, "/module_goods/GoodsInteractQuestionFragment", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/GoodsInteractQuestionListFragment", RouteMeta.build(RouteType.FRAGMENT, GoodsInteractQuestionListFragment.class, "/module_goods/GoodsInteractQuestionListFragment", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/GoodsQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsQuestionActivity.class, "/module_goods/GoodsQuestionActivity", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/GoodsQuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsQuestionDetailActivity.class, "/module_goods/GoodsQuestionDetailActivity", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/HomeCulturalBazaarHistoryListFragment", RouteMeta.build(RouteType.FRAGMENT, HomeCulturalBazaarHistoryListFragment.class, "/module_goods/HomeCulturalBazaarHistoryListFragment", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/HomeCulturalBazaarListFragment", RouteMeta.build(RouteType.FRAGMENT, HomeCulturalBazaarListFragment.class, "/module_goods/HomeCulturalBazaarListFragment", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/MerchantsHomeActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantsHomeActivity.class, "/module_goods/MerchantsHomeActivity", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/MerchantsLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantsLicenseActivity.class, "/module_goods/MerchantsLicenseActivity", "module_goods", null, -1, -2147483648));
    atlas.put("/module_goods/TraditionalCultureActivityListActivity", RouteMeta.build(RouteType.ACTIVITY, TraditionalCultureActivityListActivity.class, "/module_goods/TraditionalCultureActivityListActivity", "module_goods", null, -1, -2147483648));
    // The key stays distinct from the criticize group's service path because its first segment is
    // /module_goods; ARouter$$Providers$$goods passes the same path string, so both must change
    // together.
    atlas.put("/module_goods/service/CriticizeModuleServiceImpl", RouteMeta.build(RouteType.PROVIDER, GoodsModuleServiceImpl.class, "/module_goods/service/CriticizeModuleServiceImpl", "module_goods", null, -1, -2147483648));
  }
}
