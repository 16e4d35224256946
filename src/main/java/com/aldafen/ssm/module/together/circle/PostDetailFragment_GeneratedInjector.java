/*
 * Cast target for the fragment component; Hilt_PostDetailFragment.inject() calls it once.
 */
package com.aldafen.ssm.module.together.circle;

public interface PostDetailFragment_GeneratedInjector {
  void injectPostDetailFragment(PostDetailFragment postDetailFragment);
}
