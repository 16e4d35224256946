/*
 * Declares one method taking a MessageFragment for dependency injection into it.
 */
package com.aldafen.ssm.module.message.fragment;

public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);
}
