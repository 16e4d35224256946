/*
 * Declares one method that takes a MyHistoryFragment to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.history;

public interface MyHistoryFragment_GeneratedInjector {
  void injectMyHistoryFragment(MyHistoryFragment myHistoryFragment);
}
