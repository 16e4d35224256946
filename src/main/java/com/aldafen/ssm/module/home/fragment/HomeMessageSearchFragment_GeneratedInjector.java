/*
 * Interface the Hilt component implements to inject HomeMessageSearchFragment's members.
 */
package com.aldafen.ssm.module.home.fragment;

public interface HomeMessageSearchFragment_GeneratedInjector {
  void injectHomeMessageSearchFragment(HomeMessageSearchFragment homeMessageSearchFragment);
}
