/*
 * Holds one data-binding id constant, _all, set to zero.
 */
package com.dormerio.edifierconnect;

public class BR {
  public static final int _all = 0;
}
