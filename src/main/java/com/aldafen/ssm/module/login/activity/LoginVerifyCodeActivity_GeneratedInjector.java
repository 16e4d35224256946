/*
 * Declares one method that receives a LoginVerifyCodeActivity to be injected.
 */
package com.aldafen.ssm.module.login.activity;

public interface LoginVerifyCodeActivity_GeneratedInjector {
  void injectLoginVerifyCodeActivity(LoginVerifyCodeActivity loginVerifyCodeActivity);
}
