/*
 * Interface the Hilt component implements to inject HomeEmptyFragment's members.
 */
package com.aldafen.ssm.module.home.fragment;

public interface HomeEmptyFragment_GeneratedInjector {
  void injectHomeEmptyFragment(HomeEmptyFragment homeEmptyFragment);
}
