/*
 * Interface the Hilt component implements to inject MyConversationActivity's members.
 */
package com.aldafen.ssm.module.home.im;

public interface MyConversationActivity_GeneratedInjector {
  void injectMyConversationActivity(MyConversationActivity myConversationActivity);
}
