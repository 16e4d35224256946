/*
 * Declares the method Hilt's component calls to inject a TopicActivity.
 */
package com.aldafen.ssm.module.ugsc.topic;

public interface TopicActivity_GeneratedInjector {
  void injectTopicActivity(TopicActivity topicActivity);
}
