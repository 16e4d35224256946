/*
 * Declares one method taking a UserAgreementActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface UserAgreementActivity_GeneratedInjector {
  void injectUserAgreementActivity(UserAgreementActivity userAgreementActivity);
}
