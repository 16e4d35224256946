/*
 * Declares one method that receives a BindPhoneFailActivity to be injected.
 */
package com.aldafen.ssm.module.login.activity;

public interface BindPhoneFailActivity_GeneratedInjector {
  void injectBindPhoneFailActivity(BindPhoneFailActivity bindPhoneFailActivity);
}
