// Stand-in for the OnLite library's @Convert marker (not served by the Maven registry).
// It marks a function that turns a field value into its stored form or back.
package com.hacknife.onlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Convert {
}
