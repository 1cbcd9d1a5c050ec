/*
 * Builds the rows of the credits list. Each addSection call adds one header item, then one row per
 * name entry. A running itemIndex, kept across calls, numbers the rows, so indices keep rising
 * from one section to the next.
 */
package app.core;

import android.content.Context;

import java.util.List;

/** The credits list: names by section from the remote config. */
public final class CreditsListModel {
  public final Context context;
  public final ConfigValues config;
  public final CreditsDimensions dimensions;
  public final CreditRowFactory rowFactory = new CreditRowFactory();
  public final Object onItemClick;
  /**
   * The constructor does not set this field, so it stays null unless assigned before addSection
   * runs.
   */
  public PositionTracker positionTracker;
  public int itemIndex;

  public CreditsListModel(Context context, ConfigValues config, CreditsDimensions dimensions, Object onItemClick) {
    this.context = context;
    this.config = config;
    this.dimensions = dimensions;
    this.onItemClick = onItemClick;
  }

  /** A section header, then a row per "name;trailing" entry. */
  public void addSection(List rows, int titleRes, String key, List names) {
    rows.add(new HeaderItem(this.context, titleRes, 0, null, 60));
    for (Object value : names) {
      // A limit of 2 keeps any later semicolons in the trailing part: "Ada;core;ui" gives "Ada"
      // and "core;ui", while "Ada" alone leaves the trailing value null.
      String[] parts = ((String) value).split(";", 2);
      rows.add(CreditRowFactory.createDefault(this.rowFactory, parts[0], this.positionTracker, this.itemIndex++, parts.length > 1 ? parts[1] : null, null, this.onItemClick, 16));
    }
  }
}
