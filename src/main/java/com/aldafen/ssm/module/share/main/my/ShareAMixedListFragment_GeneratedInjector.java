/*
 * Declares the one method that fills ShareAMixedListFragment's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface ShareAMixedListFragment_GeneratedInjector {
  void injectShareAMixedListFragment(ShareAMixedListFragment shareAMixedListFragment);
}
