/*
 * Declares one method that takes a SplashActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
