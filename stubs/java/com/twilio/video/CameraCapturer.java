// Stand-in for com.twilio.video.CameraCapturer (Twilio Programmable Video, not served here): a VideoCapturer for the front or back camera, which can switch between them. No camera is opened here.
package com.twilio.video;

import android.content.Context;

public class CameraCapturer implements VideoCapturer {
  public enum CameraSource { FRONT_CAMERA, BACK_CAMERA }

  private CameraSource cameraSource;

  public CameraCapturer(Context context, CameraSource cameraSource) {
    this.cameraSource = cameraSource;
  }

  public synchronized CameraSource getCameraSource() {
    return cameraSource;
  }

  public synchronized void switchCamera() {
    cameraSource = cameraSource == CameraSource.FRONT_CAMERA ? CameraSource.BACK_CAMERA : CameraSource.FRONT_CAMERA;
  }

  @Override
  public boolean isScreencast() {
    return false;
  }
}
