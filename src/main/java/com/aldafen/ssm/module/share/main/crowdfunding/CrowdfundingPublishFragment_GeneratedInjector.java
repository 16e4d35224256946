/*
 * One-method interface through which an implementer injects a CrowdfundingPublishFragment
 * instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface CrowdfundingPublishFragment_GeneratedInjector {
  void injectCrowdfundingPublishFragment(
      CrowdfundingPublishFragment crowdfundingPublishFragment);
}
