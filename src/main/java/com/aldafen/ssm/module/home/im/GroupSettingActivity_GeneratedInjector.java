/*
 * Interface the Hilt component implements to inject GroupSettingActivity's members.
 */
package com.aldafen.ssm.module.home.im;

public interface GroupSettingActivity_GeneratedInjector {
  void injectGroupSettingActivity(GroupSettingActivity groupSettingActivity);
}
