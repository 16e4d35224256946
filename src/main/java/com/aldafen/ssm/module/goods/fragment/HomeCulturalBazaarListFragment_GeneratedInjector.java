/*
 * Declares a single hook that receives a HomeCulturalBazaarListFragment instance for injection.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface HomeCulturalBazaarListFragment_GeneratedInjector {
  void injectHomeCulturalBazaarListFragment(
      HomeCulturalBazaarListFragment homeCulturalBazaarListFragment);
}
