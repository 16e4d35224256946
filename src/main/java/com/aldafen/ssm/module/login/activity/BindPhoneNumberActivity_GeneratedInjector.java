/*
 * Declares one method that receives a BindPhoneNumberActivity to be injected.
 */
package com.aldafen.ssm.module.login.activity;

public interface BindPhoneNumberActivity_GeneratedInjector {
  void injectBindPhoneNumberActivity(BindPhoneNumberActivity bindPhoneNumberActivity);
}
