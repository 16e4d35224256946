/*
 * Single-method contract for injecting dependencies into a BrandStoryFragment instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface BrandStoryFragment_GeneratedInjector {
  void injectBrandStoryFragment(BrandStoryFragment fragment);
}
