/*
 * Declares an empty class with no fields or methods.
 */
package com.dormerio.edifierconnect.service;

public class GetProductsListRunnable {
}
