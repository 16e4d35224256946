/*
 * Declares the one method that fills MyCrowdfundingFragment's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyCrowdfundingFragment_GeneratedInjector {
  void injectMyCrowdfundingFragment(MyCrowdfundingFragment myCrowdfundingFragment);
}
