/*
 * Declares the entry point that receives a TogetherPublishFragment for field injection.
 */
package com.aldafen.ssm.module.together.publish;

public interface TogetherPublishFragment_GeneratedInjector {
  void injectTogetherPublishFragment(TogetherPublishFragment togetherPublishFragment);
}
