/*
 * Declares one method that receives a CancelUserActivity to be injected.
 */
package com.aldafen.ssm.module.login.activity;

public interface CancelUserActivity_GeneratedInjector {
  void injectCancelUserActivity(CancelUserActivity cancelUserActivity);
}
