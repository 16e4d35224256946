/*
 * Declares the injection hook for a MyAggregatorInformationFragment instance.
 */
package com.aldafen.ssm.module.my.fragment;

public interface MyAggregatorInformationFragment_GeneratedInjector {
  void injectMyAggregatorInformationFragment(MyAggregatorInformationFragment myAggregatorInformationFragment);
}
