/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.dormerio.edifierconnect.utile;

public class PinYin {
}
