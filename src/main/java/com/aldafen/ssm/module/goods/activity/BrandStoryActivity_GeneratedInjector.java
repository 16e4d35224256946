/*
 * Single-method contract for injecting dependencies into a BrandStoryActivity instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface BrandStoryActivity_GeneratedInjector {
  void injectBrandStoryActivity(BrandStoryActivity activity);
}
