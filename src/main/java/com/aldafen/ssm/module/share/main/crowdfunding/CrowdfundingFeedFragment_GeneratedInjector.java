/*
 * One-method interface through which an implementer injects a CrowdfundingFeedFragment instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface CrowdfundingFeedFragment_GeneratedInjector {
  void injectCrowdfundingFeedFragment(CrowdfundingFeedFragment crowdfundingFeedFragment);
}
