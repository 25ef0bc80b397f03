/*
 * IntDef of battery-level sources (charging case, left earbud, right earbud); flag = true lets
 * lint also accept OR-combined values.
 */
package com.dormerio.edifierconnect.utile;

import androidx.annotation.IntDef;

@IntDef(flag = true, value = {
        BatType.BOX, BatType.LEFT, BatType.RIGHT
})
public @interface BatType {
    int BOX = 0x01; //充电仓电量
    int LEFT = 0x02; //左耳电量
    int RIGHT = 0x03; //右耳电量
}
