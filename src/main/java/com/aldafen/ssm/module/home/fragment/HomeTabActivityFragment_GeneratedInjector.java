/*
 * Interface the Hilt component implements to inject HomeTabActivityFragment's members.
 */
package com.aldafen.ssm.module.home.fragment;

public interface HomeTabActivityFragment_GeneratedInjector {
  void injectHomeTabActivityFragment(HomeTabActivityFragment homeTabActivityFragment);
}
