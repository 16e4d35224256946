/*
 * Declares a single hook that receives a HomeTraditionalCultureFragment instance for injection.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface HomeTraditionalCultureFragment_GeneratedInjector {
  void injectHomeTraditionalCultureFragment(
      HomeTraditionalCultureFragment homeTraditionalCultureFragment);
}
