/*
 * Declares one method taking a MessageCollectionFragment for dependency injection into it.
 */
package com.aldafen.ssm.module.message.fragment;

public interface MessageCollectionFragment_GeneratedInjector {
  void injectMessageCollectionFragment(MessageCollectionFragment messageCollectionFragment);
}
