/*
 * Single-method contract for injecting dependencies into a TraditionalCultureActivityListActivity
 * instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface TraditionalCultureActivityListActivity_GeneratedInjector {
  void injectTraditionalCultureActivityListActivity(TraditionalCultureActivityListActivity activity);
}
