package com.dormerio.edifierconnect.mode;

/**
 * Reply of the magic-sound info request. No field of it is read yet.
 */
public class DownLoadMagicBean {
}
