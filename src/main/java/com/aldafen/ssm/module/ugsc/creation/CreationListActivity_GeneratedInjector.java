/*
 * Declares one method that takes a CreationListActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.creation;

public interface CreationListActivity_GeneratedInjector {
  void injectCreationListActivity(CreationListActivity creationListActivity);
}
