/*
 * Declares one method that takes a SetTeenPassWordActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface SetTeenPassWordActivity_GeneratedInjector {
  void injectSetTeenPassWordActivity(SetTeenPassWordActivity setTeenPassWordActivity);
}
