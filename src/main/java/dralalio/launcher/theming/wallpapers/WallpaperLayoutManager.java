package dralalio.launcher.theming.wallpapers;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.RecyclerState;
import app.core.RubberBandScrollable;
import app.core.RubberBandScroller;
import app.core.ViewRecycler;

import dralalio.launcher.R;
import dralalio.launcher.ui.RubberBandLayout;

/**
 * Grid whose column count comes from the wallpaper_collection_columns integer resource and whose
 * scrolling runs through a RubberBandScroller.
 */
public final class WallpaperLayoutManager extends GridLayoutManager implements RubberBandScrollable {
  public final RubberBandScroller scroller;

  public WallpaperLayoutManager(WallpaperCollectionActivity context, RubberBandLayout rubberBandLayout) {
    super(context, context.getResources().getInteger(R.integer.wallpaper_collection_columns));
    this.scroller = new RubberBandScroller(rubberBandLayout);
    this.VG1onujHpkgKW5YsMfOh5Evj7pT = false;
  }

  @Override
  public final void My19Qnw0dBDB2UQFj6h(int position) {
    scroller.scrollTo(position);
  }

  // Plain scroll of the grid, used by the rubber band scroller.
  @Override
  public final int scrollDirectlyBy(int dy, ViewRecycler recycler, RecyclerState state) {
    // Must call the superclass version: this class's own v8X6txS4vgB hands the scroll back to the
    // scroller instead of moving the grid.
    return super.v8X6txS4vgB(dy, recycler, state);
  }

  // Scrolling is routed through the rubber band scroller.
  @Override
  public final int v8X6txS4vgB(int dy, ViewRecycler recycler, RecyclerState state) {
    return scroller.scrollBy(dy, recycler, state, this);
  }
}
