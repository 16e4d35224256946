/*
 * Declares one method taking a RewardDetailActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface RewardDetailActivity_GeneratedInjector {
  void injectRewardDetailActivity(RewardDetailActivity rewardDetailActivity);
}
