/*
 * Builds the route table for the module_together group, which ARouter$$Root$$together maps to this
 * class, pairing ten paths with five Activity and five Fragment destinations. Several path names
 * here differ from their class names, so callers must use the path string rather than derive it
 * from a class.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.together.TogetherFragment;
import com.aldafen.ssm.module.together.TogetherJoinActivity;
import com.aldafen.ssm.module.together.circle.CircleFragment;
import com.aldafen.ssm.module.together.circle.PostDetailActivity;
import com.aldafen.ssm.module.together.detail.TogetherDetailActivity;
import com.aldafen.ssm.module.together.publish.PublishActivity;
import com.aldafen.ssm.module.together.publish.PublishFragment;
import com.aldafen.ssm.module.together.publish.QslsEditActivity;
import com.aldafen.ssm.module.together.publish.QslsEditFragment;
import com.aldafen.ssm.module.together.qsls.QslsFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_together implements IRouteGroup {
  /**
   * Every entry uses module_together as its group and the same string for the key and the path
   * argument. The keys are distinct, so no put replaces another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_together/CircleFragment", RouteMeta.build(RouteType.FRAGMENT, CircleFragment.class, "/module_together/CircleFragment", "module_together", null, -1, -2147483648));
    // The path DetailActivity maps to TogetherDetailActivity, and only this shorter path reaches
    // that class.
    atlas.put("/module_together/DetailActivity", RouteMeta.build(RouteType.ACTIVITY, TogetherDetailActivity.class, "/module_together/DetailActivity", "module_together", null, -1, -2147483648));
    atlas.put("/module_together/PostDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/module_together/PostDetailActivity", "module_together", null, -1, -2147483648));
    // This PublishActivity and the one under module_publish share a simple name but are different
    // classes. The group prefix in each path keeps their routes apart.
    atlas.put("/module_together/PublishActivity", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/module_together/PublishActivity", "module_together", null, -1, -2147483648));
    atlas.put("/module_together/PublishFragment", RouteMeta.build(RouteType.FRAGMENT, PublishFragment.class, "/module_together/PublishFragment", "module_together", null, -1, -2147483648));
    atlas.put("/module_together/QslsFragment", RouteMeta.build(RouteType.FRAGMENT, QslsFragment.class, "/module_together/QslsFragment", "module_together", null, -1, -2147483648));
    // TogetherFragment and QslsFragment come from different subpackages, but both sit under the
    // same module_together prefix.
    atlas.put("/module_together/TogetherFragment", RouteMeta.build(RouteType.FRAGMENT, TogetherFragment.class, "/module_together/TogetherFragment", "module_together", null, -1, -2147483648));
    // The path TogetherJoin drops the Activity suffix that the class TogetherJoinActivity has.
    atlas.put("/module_together/TogetherJoin", RouteMeta.build(RouteType.ACTIVITY, TogetherJoinActivity.class, "/module_together/TogetherJoin", "module_together", null, -1, -2147483648));
    // These two paths add a Together prefix that the classes QslsEditActivity and QslsEditFragment
    // lack, and their classes live in the publish subpackage, not the qsls one.
    atlas.put("/module_together/TogetherQslsEditActivity", RouteMeta.build(RouteType.ACTIVITY, QslsEditActivity.class, "/module_together/TogetherQslsEditActivity", "module_together", null, -1, -2147483648));
    atlas.put("/module_together/TogetherQslsEditFragment", RouteMeta.build(RouteType.FRAGMENT, QslsEditFragment.class, "/module_together/TogetherQslsEditFragment", "module_together", null, -1, -2147483648));
  }
}
