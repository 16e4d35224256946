/*
 * Declares one method that takes an InviteActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface InviteActivity_GeneratedInjector {
  void injectInviteActivity(InviteActivity inviteActivity);
}
