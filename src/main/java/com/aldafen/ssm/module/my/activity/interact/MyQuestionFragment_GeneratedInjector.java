/*
 * Declares one method that takes a MyQuestionFragment to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.interact;

public interface MyQuestionFragment_GeneratedInjector {
  void injectMyQuestionFragment(MyQuestionFragment myQuestionFragment);
}
