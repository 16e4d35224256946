/*
 * Declares one method that takes a RealNameAuthenticationActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface RealNameAuthenticationActivity_GeneratedInjector {
  void injectRealNameAuthenticationActivity(
      RealNameAuthenticationActivity realNameAuthenticationActivity);
}
