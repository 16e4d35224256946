/*
 * One-method interface through which an implementer injects a SharePublishFragment instance.
 */
package com.aldafen.ssm.module.share.main;

public interface SharePublishFragment_GeneratedInjector {
  void injectSharePublishFragment(SharePublishFragment sharePublishFragment);
}
