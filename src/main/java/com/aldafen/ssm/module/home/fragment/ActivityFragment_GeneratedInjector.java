/*
 * Interface the Hilt component implements to inject ActivityFragment's members.
 */
package com.aldafen.ssm.module.home.fragment;

public interface ActivityFragment_GeneratedInjector {
  void injectActivityFragment(ActivityFragment activityFragment);
}
