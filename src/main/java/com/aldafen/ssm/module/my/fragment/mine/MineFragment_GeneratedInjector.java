/*
 * Declares the injection hook for a MineFragment instance.
 */
package com.aldafen.ssm.module.my.fragment.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
