/*
 * Declares one method taking an InviteCodeActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface InviteCodeActivity_GeneratedInjector {
  void injectInviteCodeActivity(InviteCodeActivity inviteCodeActivity);
}
