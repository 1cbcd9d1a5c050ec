package app.core;

import android.app.AlarmManager;
import android.content.Context;

import kotlin.Lazy;

/** The system alarm manager, looked up on first use. */
public final class AlarmClockSource {
  public final Lazy alarmManager;

  public AlarmClockSource(Context context) {
    this.alarmManager = LazyFactory.lazy(1, () -> context.getSystemService(AlarmManager.class));
  }
}
