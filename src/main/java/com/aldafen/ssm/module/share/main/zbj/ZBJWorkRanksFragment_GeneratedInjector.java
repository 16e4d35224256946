/*
 * Declares one method that takes a ZBJWorkRanksFragment so a component can inject it.
 */
package com.aldafen.ssm.module.share.main.zbj;

public interface ZBJWorkRanksFragment_GeneratedInjector {
  void injectZBJWorkRanksFragment(ZBJWorkRanksFragment zBJWorkRanksFragment);
}
