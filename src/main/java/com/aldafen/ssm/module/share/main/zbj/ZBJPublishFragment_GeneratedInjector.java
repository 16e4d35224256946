/*
 * Declares one method that takes a ZBJPublishFragment so a component can inject it.
 */
package com.aldafen.ssm.module.share.main.zbj;

public interface ZBJPublishFragment_GeneratedInjector {
  void injectZBJPublishFragment(ZBJPublishFragment zBJPublishFragment);
}
