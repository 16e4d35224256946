/*
 * Source-only marker for int parameters listing the two shape transform codes, circle and rounded
 * rectangle.
 */
package com.aldafen.ssm.base.utils.media.preview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.SOURCE)
public @interface ShapeTransformType {

    int CIRCLE = 0;
    int ROUND_RECT = 1;
}
