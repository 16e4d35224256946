/*
 * Declares one method taking a MyEditInfoActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MyEditInfoActivity_GeneratedInjector {
  void injectMyEditInfoActivity(MyEditInfoActivity myEditInfoActivity);
}
