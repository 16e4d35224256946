/*
 * Declares one method taking a ModifyInfoActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface ModifyInfoActivity_GeneratedInjector {
  void injectModifyInfoActivity(ModifyInfoActivity modifyInfoActivity);
}
