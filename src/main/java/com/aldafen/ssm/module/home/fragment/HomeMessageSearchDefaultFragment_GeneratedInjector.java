/*
 * Interface the Hilt component implements to inject HomeMessageSearchDefaultFragment's members.
 */
package com.aldafen.ssm.module.home.fragment;

public interface HomeMessageSearchDefaultFragment_GeneratedInjector {
  void injectHomeMessageSearchDefaultFragment(
      HomeMessageSearchDefaultFragment homeMessageSearchDefaultFragment);
}
