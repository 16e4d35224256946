/*
 * Declares one method taking a PrivacyActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface PrivacyActivity_GeneratedInjector {
  void injectPrivacyActivity(PrivacyActivity privacyActivity);
}
