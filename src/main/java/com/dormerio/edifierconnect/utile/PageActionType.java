/*
 * String labels for three page actions: jumping to another page, entering the background, and
 * locking the screen; with no @Retention the annotation stays in class files.
 */
package com.dormerio.edifierconnect.utile;

public @interface PageActionType {
    String JUMP = "跳转其他页面";
    String BACKGROUND = "进入后台";
    String LOCK = "锁屏";
}
