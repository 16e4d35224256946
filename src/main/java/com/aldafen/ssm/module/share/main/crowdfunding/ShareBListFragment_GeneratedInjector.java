/*
 * One-method interface through which an implementer injects a ShareBListFragment instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface ShareBListFragment_GeneratedInjector {
  void injectShareBListFragment(ShareBListFragment shareBListFragment);
}
