/*
 * Declares one method that takes a BestFriendListFragment and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.bestfriend;

public interface BestFriendListFragment_GeneratedInjector {
  void injectBestFriendListFragment(BestFriendListFragment bestFriendListFragment);
}
