/*
 * One-method interface through which an implementer injects a CrowdfundingDetailsFragment
 * instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface CrowdfundingDetailsFragment_GeneratedInjector {
  void injectCrowdfundingDetailsFragment(CrowdfundingDetailsFragment crowdfundingDetailsFragment);
}
