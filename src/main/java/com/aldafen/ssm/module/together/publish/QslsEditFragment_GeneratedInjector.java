/*
 * Declares the entry point that receives a QslsEditFragment for field injection.
 */
package com.aldafen.ssm.module.together.publish;

public interface QslsEditFragment_GeneratedInjector {
  void injectQslsEditFragment(QslsEditFragment qslsEditFragment);
}
