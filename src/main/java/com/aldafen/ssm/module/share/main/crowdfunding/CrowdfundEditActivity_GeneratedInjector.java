/*
 * One-method interface through which an implementer injects a CrowdfundEditActivity instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface CrowdfundEditActivity_GeneratedInjector {
  void injectCrowdfundEditActivity(CrowdfundEditActivity crowdfundEditActivity);
}
