package app.core;

import android.content.Context;

/** One entry of the weather strip: time text, icon and temperature label; highlighted marks a boundary. */
public final class HourlyWeatherItem {
    public final long time;
    public final Context context;
    public final int iconRes;
    public final CharSequence timeText;
    public final CharSequence label;
    public boolean highlighted;

    public HourlyWeatherItem(long time, Context context, int iconRes, CharSequence timeText, CharSequence label) {
        this.time = time;
        this.context = context;
        this.iconRes = iconRes;
        this.timeText = timeText;
        this.label = label;
    }
}
