/*
 * Declares one method taking an ErrorPostActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface ErrorPostActivity_GeneratedInjector {
  void injectErrorPostActivity(ErrorPostActivity errorPostActivity);
}
