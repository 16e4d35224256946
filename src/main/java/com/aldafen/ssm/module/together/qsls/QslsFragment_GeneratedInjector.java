/*
 * Declares the entry point that receives a QslsFragment for field injection.
 */
package com.aldafen.ssm.module.together.qsls;

public interface QslsFragment_GeneratedInjector {
  void injectQslsFragment(QslsFragment qslsFragment);
}
