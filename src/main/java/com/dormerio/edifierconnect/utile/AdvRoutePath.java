/*
 * Source-retained annotation type that serves only as a holder for a route-name string constant.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdvRoutePath {
    String COMMUNITY = "community";
}
