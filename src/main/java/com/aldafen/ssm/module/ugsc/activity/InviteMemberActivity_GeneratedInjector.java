/*
 * Declares one method that takes an InviteMemberActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface InviteMemberActivity_GeneratedInjector {
  void injectInviteMemberActivity(InviteMemberActivity inviteMemberActivity);
}
