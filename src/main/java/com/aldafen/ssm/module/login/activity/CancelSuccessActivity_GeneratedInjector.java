/*
 * Declares one method that receives a CancelSuccessActivity to be injected.
 */
package com.aldafen.ssm.module.login.activity;

public interface CancelSuccessActivity_GeneratedInjector {
  void injectCancelSuccessActivity(CancelSuccessActivity cancelSuccessActivity);
}
