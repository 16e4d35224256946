/*
 * Interface the Hilt component implements to inject SettingNoticeActivity's members.
 */
package com.aldafen.ssm.module.home.im;

public interface SettingNoticeActivity_GeneratedInjector {
  void injectSettingNoticeActivity(SettingNoticeActivity settingNoticeActivity);
}
