/*
 * Declares the one method that injects members into a FriendRecommendFragment.
 */
package com.aldafen.ssm.module.ugsc.fragment;

public interface FriendRecommendFragment_GeneratedInjector {
  void injectFriendRecommendFragment(FriendRecommendFragment friendRecommendFragment);
}
