/*
 * Declares one method taking a MyAccountSecurityActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MyAccountSecurityActivity_GeneratedInjector {
  void injectMyAccountSecurityActivity(MyAccountSecurityActivity myAccountSecurityActivity);
}
