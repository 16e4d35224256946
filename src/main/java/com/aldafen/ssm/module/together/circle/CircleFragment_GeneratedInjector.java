/*
 * Declares how a Hilt component injects members into CircleFragment.
 */
package com.aldafen.ssm.module.together.circle;

public interface CircleFragment_GeneratedInjector {
  void injectCircleFragment(CircleFragment circleFragment);
}
