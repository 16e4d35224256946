/*
 * Declares one method that takes a TogetherJoinActivity so a component can inject it.
 */
package com.aldafen.ssm.module.together;

public interface TogetherJoinActivity_GeneratedInjector {
  void injectTogetherJoinActivity(TogetherJoinActivity togetherJoinActivity);
}
