/*
 * Registers the app's Glide module and turns off scanning the manifest for other Glide modules.
 */
package com.dormerio.edifierconnect.utile;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GeneratedAppGlideModule  extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled(){
        return false;
    }

}
