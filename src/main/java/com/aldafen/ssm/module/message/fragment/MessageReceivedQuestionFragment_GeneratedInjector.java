/*
 * Declares one method taking a MessageReceivedQuestionFragment for dependency injection into it.
 */
package com.aldafen.ssm.module.message.fragment;

public interface MessageReceivedQuestionFragment_GeneratedInjector {
  void injectMessageReceivedQuestionFragment(
      MessageReceivedQuestionFragment messageReceivedQuestionFragment);
}
