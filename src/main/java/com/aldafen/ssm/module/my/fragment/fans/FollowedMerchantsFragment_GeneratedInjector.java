/*
 * Declares the injection hook for a FollowedMerchantsFragment instance.
 */
package com.aldafen.ssm.module.my.fragment.fans;

public interface FollowedMerchantsFragment_GeneratedInjector {
  void injectFollowedMerchantsFragment(FollowedMerchantsFragment followedMerchantsFragment);
}
