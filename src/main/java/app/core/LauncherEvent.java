/*
 * Two launcher events: flashlight turned on and flashlight turned off.
 */
package app.core;

public enum LauncherEvent {
  FLASHLIGHT_ON,
  FLASHLIGHT_OFF
}
