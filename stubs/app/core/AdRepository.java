// Stand-in for the ad service, which can't be had here: nothing is fetched, so the list holds only
// what is put into it.
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The sponsored apps to show. */
public final class AdRepository {
    public final ArrayList<SponsoredApp> sponsoredApps = new ArrayList<>();

    public final List<SponsoredApp> getSponsoredApps() {
        return new ArrayList<>(this.sponsoredApps);
    }
}
