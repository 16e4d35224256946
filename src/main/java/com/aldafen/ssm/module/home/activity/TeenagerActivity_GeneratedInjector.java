/*
 * Declares one method that takes a TeenagerActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface TeenagerActivity_GeneratedInjector {
  void injectTeenagerActivity(TeenagerActivity teenagerActivity);
}
