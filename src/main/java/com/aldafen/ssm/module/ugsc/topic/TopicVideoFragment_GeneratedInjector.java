/*
 * Declares the method Hilt's component calls to inject a TopicVideoFragment.
 */
package com.aldafen.ssm.module.ugsc.topic;

public interface TopicVideoFragment_GeneratedInjector {
  void injectTopicVideoFragment(TopicVideoFragment topicVideoFragment);
}
