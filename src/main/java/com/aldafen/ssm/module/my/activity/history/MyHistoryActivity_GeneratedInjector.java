package com.aldafen.ssm.module.my.activity.history;

/**
 * Injection entry point a component implements to populate MyHistoryActivity instances.
 */
public interface MyHistoryActivity_GeneratedInjector {
  void injectMyHistoryActivity(MyHistoryActivity myHistoryActivity);
}
