/*
 * Fills ARouter's route table for the module_message group, which ARouter$$Root$$message maps to
 * this class, and ARouter calls loadInto the first time a path in this group is needed. Each entry
 * maps a path string to a RouteMeta that holds the destination class and whether that class is an
 * Activity or a Fragment.
 */
package com.alibaba.android.arouter.routes;

import com.aldafen.ssm.module.message.activity.MessageActivity;
import com.aldafen.ssm.module.message.activity.MessageCollectionActivity;
import com.aldafen.ssm.module.message.activity.MessageCustomerMessageActivity;
import com.aldafen.ssm.module.message.activity.MessageInteractionCollectionActivity;
import com.aldafen.ssm.module.message.activity.MessageTradeCollectionActivity;
import com.aldafen.ssm.module.message.fragment.ConversationListFragment;
import com.aldafen.ssm.module.message.fragment.MessageCollectionFragment;
import com.aldafen.ssm.module.message.fragment.MessageFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Hand-written in the shape of arouter-compiler's output (the tree has none). */
public class ARouter$$Group$$module_message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // On every entry the map key and the path argument are the same string, and the group argument
    // is module_message, the key the root uses. The trailing -1 and -2147483648 are the same on
    // every line. The keys are distinct, so no put overwrites another.
    atlas.put("/module_message/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/module_message/MessageActivity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/MessageCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCollectionActivity.class, "/module_message/MessageCollectionActivity", "module_message", null, -1, -2147483648));
    // A FRAGMENT route makes navigation return a new fragment instance for a host to embed, rather
    // than starting a screen.
    atlas.put("/module_message/MessageCollectionFragment", RouteMeta.build(RouteType.FRAGMENT, MessageCollectionFragment.class, "/module_message/MessageCollectionFragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/MessageCustomerMessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCustomerMessageActivity.class, "/module_message/MessageCustomerMessageActivity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/MessageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/module_message/MessageFragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/MessageInteractionCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MessageInteractionCollectionActivity.class, "/module_message/MessageInteractionCollectionActivity", "module_message", null, -1, -2147483648));
    // The path name differs from the class here: a caller that asks for
    // /module_message/MessageListFragment gets a ConversationListFragment, and no path contains
    // that class name.
    atlas.put("/module_message/MessageListFragment", RouteMeta.build(RouteType.FRAGMENT, ConversationListFragment.class, "/module_message/MessageListFragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/MessageTradeCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MessageTradeCollectionActivity.class, "/module_message/MessageTradeCollectionActivity", "module_message", null, -1, -2147483648));
  }
}
