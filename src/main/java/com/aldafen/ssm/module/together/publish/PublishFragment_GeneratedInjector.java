/*
 * Declares one method taking a PublishFragment, through which its members get injected.
 */
package com.aldafen.ssm.module.together.publish;

public interface PublishFragment_GeneratedInjector {
  void injectPublishFragment(PublishFragment publishFragment);
}
