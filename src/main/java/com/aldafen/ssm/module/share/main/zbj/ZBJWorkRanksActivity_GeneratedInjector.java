/*
 * Declares one method that takes a ZBJWorkRanksActivity so a component can inject it.
 */
package com.aldafen.ssm.module.share.main.zbj;

public interface ZBJWorkRanksActivity_GeneratedInjector {
  void injectZBJWorkRanksActivity(ZBJWorkRanksActivity zBJWorkRanksActivity);
}
