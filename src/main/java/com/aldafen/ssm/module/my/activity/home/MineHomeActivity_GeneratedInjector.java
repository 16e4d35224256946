/*
 * Declares one method that takes a MineHomeActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.home;

public interface MineHomeActivity_GeneratedInjector {
  void injectMineHomeActivity(MineHomeActivity mineHomeActivity);
}
