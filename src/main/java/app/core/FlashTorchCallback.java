/*
 * Keeps the controller's torchOn field in step with the system torch callbacks for its flash
 * camera.
 */
package app.core;

import android.hardware.camera2.CameraManager;

/** Follows the torch state of the flash camera. */
public final class FlashTorchCallback extends CameraManager.TorchCallback {
  public final FlashlightController controller;

  public FlashTorchCallback(FlashlightController controller) {
    this.controller = controller;
  }

  @Override
  public void onTorchModeChanged(String cameraId, boolean enabled) {
    // Callbacks for other cameras are skipped; while flashCameraId is null nothing matches and
    // torchOn keeps its value.
    if (cameraId.equals(this.controller.flashCameraId)) {
      this.controller.torchOn = enabled;
    }
  }
}
