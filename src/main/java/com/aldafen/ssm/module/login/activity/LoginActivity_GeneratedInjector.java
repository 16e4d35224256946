/*
 * Declares one method that receives a LoginActivity to be injected.
 */
package com.aldafen.ssm.module.login.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
