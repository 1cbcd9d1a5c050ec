package app.core;

import android.location.Address;
import java.util.Locale;

/** A place weather is shown for: its geocoded address when known, else its coordinates. */
public final class WeatherLocation {
    public final Address address;
    public final double latitude;
    public final double longitude;

    public WeatherLocation(Address address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final String getDisplayName() {
        if (this.address != null && this.address.getLocality() != null) {
            return this.address.getLocality();
        }
        return String.format(Locale.ROOT, "%.4f, %.4f", this.latitude, this.longitude);
    }
}
