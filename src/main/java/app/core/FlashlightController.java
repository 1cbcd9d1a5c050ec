package app.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/** The flashlight: the camera with a flash and its torch state. */
public final class FlashlightController {
  public final Context context;
  public final FlashTorchCallback torchCallback = new FlashTorchCallback(this);
  public CameraManager cameraManager;
  public String flashCameraId;
  public boolean torchOn;

  public FlashlightController(Context context) {
    this.context = context;
  }
}
