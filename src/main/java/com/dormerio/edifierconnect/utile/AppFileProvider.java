/*
 * An empty FileProvider subclass; all its behavior comes from the androidx base class.
 */
package com.dormerio.edifierconnect.utile;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
