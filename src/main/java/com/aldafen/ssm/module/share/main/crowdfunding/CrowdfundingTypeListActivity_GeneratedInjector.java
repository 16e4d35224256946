/*
 * One-method interface through which an implementer injects a CrowdfundingTypeListActivity
 * instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface CrowdfundingTypeListActivity_GeneratedInjector {
  void injectCrowdfundingTypeListActivity(
      CrowdfundingTypeListActivity crowdfundingTypeListActivity);
}
