/*
 * Declares one method taking a MySexAgeActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MySexAgeActivity_GeneratedInjector {
  void injectMySexAgeActivity(MySexAgeActivity mySexAgeActivity);
}
