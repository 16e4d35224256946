/*
 * Declares a single method that receives a HomeCulturalBazaarHistoryListFragment instance to
 * inject into.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface HomeCulturalBazaarHistoryListFragment_GeneratedInjector {
  void injectHomeCulturalBazaarHistoryListFragment(
      HomeCulturalBazaarHistoryListFragment homeCulturalBazaarHistoryListFragment);
}
