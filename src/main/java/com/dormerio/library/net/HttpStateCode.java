/*
 * Named integer codes: the HTTP statuses 413, 415, 416 and 502, plus the small codes 0, 1 and 2.
 */
package com.dormerio.library.net;

public class HttpStateCode {
    public static final int STATE_CODE_415 = 415;
    public static final int STATE_CODE_413 = 413;
    public static final int STATE_CODE_416 = 416;
    public static final int STATE_CODE_0 = 0;
    public static final int STATE_CODE_1 = 1;
    public static final int STATE_CODE_2 = 2;

    public static final int STATE_CODE_502 = 502;
}
