/*
 * Declares one method that takes an AMapActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface AMapActivity_GeneratedInjector {
  void injectAMapActivity(AMapActivity aMapActivity);
}
