/*
 * Declares a single method that receives a HomeTraditionalCultureAuctionDepositFragment instance
 * to inject dependencies into.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface HomeTraditionalCultureAuctionDepositFragment_GeneratedInjector {
  void injectHomeTraditionalCultureAuctionDepositFragment(
      HomeTraditionalCultureAuctionDepositFragment homeTraditionalCultureAuctionDepositFragment);
}
