/*
 * Declares one method taking a MyProfileMoreActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MyProfileMoreActivity_GeneratedInjector {
  void injectMyProfileMoreActivity(MyProfileMoreActivity myProfileMoreActivity);
}
