/*
 * Declares one method that takes a SelectUserActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface SelectUserActivity_GeneratedInjector {
  void injectSelectUserActivity(SelectUserActivity selectUserActivity);
}
