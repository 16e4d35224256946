/*
 * Declares one method that takes a HistoryActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
