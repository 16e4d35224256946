/*
 * Declares one method that takes a CreativityActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface CreativityActivity_GeneratedInjector {
  void injectCreativityActivity(CreativityActivity creativityActivity);
}
