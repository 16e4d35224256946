/*
 * Declares one method taking a BlackListActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface BlackListActivity_GeneratedInjector {
  void injectBlackListActivity(BlackListActivity blackListActivity);
}
