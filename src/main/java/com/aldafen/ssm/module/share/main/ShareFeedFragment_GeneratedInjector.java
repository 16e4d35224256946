/*
 * One-method interface through which an implementer injects a ShareFeedFragment instance.
 */
package com.aldafen.ssm.module.share.main;

public interface ShareFeedFragment_GeneratedInjector {
  void injectShareFeedFragment(ShareFeedFragment shareFeedFragment);
}
