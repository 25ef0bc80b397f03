// Stand-in for the OnLite library's @Version marker (not served by the Maven registry).
// The schema version that counts is the one each *Lite class sets in its `version` field.
package com.hacknife.onlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Version {
    int value() default 0;
}
