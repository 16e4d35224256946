/*
 * Interface the Hilt component implements to inject GroupListActivity's members.
 */
package com.aldafen.ssm.module.home.im;

public interface GroupListActivity_GeneratedInjector {
  void injectGroupListActivity(GroupListActivity groupListActivity);
}
