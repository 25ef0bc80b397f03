// Stand-in for the OnLite library's @Column marker (not served by the Maven registry).
// name is the column a field maps to; the *Lite classes spell the same names out by hand.
package com.hacknife.onlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Column {
    String name() default "";
}
