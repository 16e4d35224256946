/*
 * Registers the module_traditional_culture group, two fragments and two activities whose classes
 * live in the goods module's packages; ARouter$$Root$$goods maps this group name to this class
 * next to module_goods.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.goods.activity.PaySuccessActivity;
import com.aldafen.ssm.module.goods.activity.TraditionalCultureTabEditActivity;
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureFragment;
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureOrderFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_traditional_culture implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_traditional_culture/HomeTraditionalCultureOrderFragment", RouteMeta.build(RouteType.FRAGMENT, HomeTraditionalCultureOrderFragment.class, "/module_traditional_culture/HomeTraditionalCultureOrderFragment", "module_traditional_culture", null, -1, -2147483648));
    atlas.put("/module_traditional_culture/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/module_traditional_culture/PaySuccessActivity", "module_traditional_culture", null, -1, -2147483648));
    // The path ends in TraditionalCultureCustomEditActivity while the class is
    // TraditionalCultureTabEditActivity; the atlas is keyed by the path string, so callers must
    // use this key, not the class name.
    atlas.put("/module_traditional_culture/TraditionalCultureCustomEditActivity", RouteMeta.build(RouteType.ACTIVITY, TraditionalCultureTabEditActivity.class, "/module_traditional_culture/TraditionalCultureCustomEditActivity", "module_traditional_culture", null, -1, -2147483648));
    // Likewise the key TraditionalCultureFragment omits the Home prefix of
    // HomeTraditionalCultureFragment.
    atlas.put("/module_traditional_culture/TraditionalCultureFragment", RouteMeta.build(RouteType.FRAGMENT, HomeTraditionalCultureFragment.class, "/module_traditional_culture/TraditionalCultureFragment", "module_traditional_culture", null, -1, -2147483648));
  }
}
