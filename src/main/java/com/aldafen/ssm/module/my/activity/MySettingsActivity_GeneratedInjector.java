/*
 * Declares one method taking a MySettingsActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MySettingsActivity_GeneratedInjector {
  void injectMySettingsActivity(MySettingsActivity mySettingsActivity);
}
