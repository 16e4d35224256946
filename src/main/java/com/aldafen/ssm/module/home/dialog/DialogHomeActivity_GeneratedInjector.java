/*
 * Interface the Hilt component implements to inject DialogHomeActivity's members.
 */
package com.aldafen.ssm.module.home.dialog;

public interface DialogHomeActivity_GeneratedInjector {
  void injectDialogHomeActivity(
      DialogHomeActivity dialogHomeActivity);
}
