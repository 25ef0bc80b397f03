/*
 * Empty abstract root type; it declares no fields or methods.
 */
package com.dormerio.edifierconnect.base;

public abstract class BaseObject {
}
