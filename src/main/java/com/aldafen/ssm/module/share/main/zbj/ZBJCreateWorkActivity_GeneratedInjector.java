/*
 * Declares one method that takes a ZBJCreateWorkActivity so a component can inject it.
 */
package com.aldafen.ssm.module.share.main.zbj;

public interface ZBJCreateWorkActivity_GeneratedInjector {
  void injectZBJCreateWorkActivity(ZBJCreateWorkActivity zBJCreateWorkActivity);
}
