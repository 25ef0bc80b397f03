// Stand-in for the OnLite library's @Table marker (not served by the Maven registry).
// The project's hand-written *Lite classes name their table themselves, so nothing reads it.
package com.hacknife.onlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Table {
}
