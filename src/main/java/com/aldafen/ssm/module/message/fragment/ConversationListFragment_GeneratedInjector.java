/*
 * Declares one method taking a ConversationListFragment for dependency injection into it.
 */
package com.aldafen.ssm.module.message.fragment;

public interface ConversationListFragment_GeneratedInjector {
  void injectConversationListFragment(ConversationListFragment conversationListFragment);
}
