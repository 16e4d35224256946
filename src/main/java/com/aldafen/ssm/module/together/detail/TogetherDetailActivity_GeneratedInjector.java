/*
 * Declares the entry point that receives a TogetherDetailActivity for field injection.
 */
package com.aldafen.ssm.module.together.detail;

public interface TogetherDetailActivity_GeneratedInjector {
  void injectTogetherDetailActivity(TogetherDetailActivity togetherDetailActivity);
}
