/*
 * One-method interface through which an implementer injects a CrowdfundingDetailsHostActivity
 * instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface CrowdfundingDetailsHostActivity_GeneratedInjector {
  void injectCrowdfundingDetailsHostActivity(
      CrowdfundingDetailsHostActivity crowdfundingDetailsHostActivity);
}
