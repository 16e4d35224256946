/*
 * Declares one method that takes a RealNameSuccessActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface RealNameSuccessActivity_GeneratedInjector {
  void injectRealNameSuccessActivity(RealNameSuccessActivity realNameSuccessActivity);
}
