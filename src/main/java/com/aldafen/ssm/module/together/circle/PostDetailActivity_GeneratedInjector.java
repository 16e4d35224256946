/*
 * Cast target for the activity component; Hilt_PostDetailActivity.inject() calls it once.
 */
package com.aldafen.ssm.module.together.circle;

public interface PostDetailActivity_GeneratedInjector {
  void injectPostDetailActivity(PostDetailActivity postDetailActivity);
}
