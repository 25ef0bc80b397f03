// Stand-in for the camera manager of the unpublished qrlibrary module (com.example.qrlibrary).
// The camera is a device this build does not drive, so there is no torch to switch.
package com.example.qrlibrary.qrcode.camera;

public class CameraManager {
    public void setTorch(boolean on) {
    }
}
