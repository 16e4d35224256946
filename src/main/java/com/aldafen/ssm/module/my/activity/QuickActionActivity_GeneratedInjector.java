/*
 * Declares one method taking a QuickActionActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface QuickActionActivity_GeneratedInjector {
  void injectQuickActionActivity(QuickActionActivity quickActionActivity);
}
