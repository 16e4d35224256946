/*
 * Declares one method taking a MyNotifySettingActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MyNotifySettingActivity_GeneratedInjector {
  void injectMyNotifySettingActivity(MyNotifySettingActivity myNotifySettingActivity);
}
