/*
 * Interface the Hilt component implements to inject HomeNewFragment's members.
 */
package com.aldafen.ssm.module.home.fragment;

public interface HomeNewFragment_GeneratedInjector {
  void injectHomeNewFragment(HomeNewFragment homeNewFragment);
}
