/*
 * Declares the entry point that receives a QslsEditActivity for field injection.
 */
package com.aldafen.ssm.module.together.publish;

public interface QslsEditActivity_GeneratedInjector {
  void injectQslsEditActivity(QslsEditActivity qslsEditActivity);
}
