/*
 * Declares one method that takes a MyViewHistoryActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.history;

public interface MyViewHistoryActivity_GeneratedInjector {
  void injectMyViewHistoryActivity(MyViewHistoryActivity myViewHistoryActivity);
}
