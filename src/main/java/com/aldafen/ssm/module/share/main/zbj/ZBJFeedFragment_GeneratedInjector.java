/*
 * Declares one method that takes a ZBJFeedFragment so a component can inject it.
 */
package com.aldafen.ssm.module.share.main.zbj;

public interface ZBJFeedFragment_GeneratedInjector {
  void injectZBJFeedFragment(ZBJFeedFragment zBJFeedFragment);
}
