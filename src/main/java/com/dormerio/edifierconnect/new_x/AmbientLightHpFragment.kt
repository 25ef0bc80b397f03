/*
 * Declares a fragment extending NewBaseFragment that adds only a constant tag.
 */
package com.dormerio.edifierconnect.new_x

import com.dormerio.edifierconnect.base.NewBaseFragment

class AmbientLightHpFragment : NewBaseFragment() {

    companion object {
        /**
         * Equals the class name.
         */
        const val TAG = "AmbientLightHpFragment"
    }
}
