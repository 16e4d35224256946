/*
 * One-method interface through which an implementer injects a CrowdfundingTypeFragment instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface CrowdfundingTypeFragment_GeneratedInjector {
  void injectCrowdfundingTypeFragment(CrowdfundingTypeFragment crowdfundingTypeFragment);
}
