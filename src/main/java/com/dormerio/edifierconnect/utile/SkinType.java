/*
 * Source-retained int skin codes, declared out of numeric order; 0 through 11 are all taken, as
 * are -1 for INITIALIZE, 111, 119 and 333, so a new constant must pick an unused value.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 皮肤类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SkinType {
    int NULLVALUE                       = 119;
    int INITIALIZE                      = -1;
    int DEFAULT_                        = 0;
    int COMMON                          = 1;
    int HECATE							= 3;
    int NEOBUDS_PRO                     = 4;
    int DREAMPODS_PRO                   = 5;
    int S3000                 		    = 7;
    int NEOBUDS_S                       = 8;
    int MINIONS_V2                      = 9;
    int NEW_X                           = 10;
    int NEOBUDS_PRO2                    = 11;
    int NB3                    		    = 333;
    int STAX_S3                         = 6;
	int MARVEL							= 2;
	int MINIONS							= 111;

}
