/*
 * Declares a single hook that receives a HomeTraditionalCultureOrderFragment instance for
 * injection.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface HomeTraditionalCultureOrderFragment_GeneratedInjector {
  void injectHomeTraditionalCultureOrderFragment(
      HomeTraditionalCultureOrderFragment homeTraditionalCultureOrderFragment);
}
