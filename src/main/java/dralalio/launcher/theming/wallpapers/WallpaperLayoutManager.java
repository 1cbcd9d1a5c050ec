package dralalio.launcher.theming.wallpapers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.RubberBandScrollable;
import app.core.RubberBandScroller;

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
    this.setSmoothScrollbarEnabled(false);
  }

  @Override
  public final void onScrollStateChanged(int newState) {
    scroller.scrollTo(newState);
  }

  // Plain scroll of the grid, used by the rubber band scroller.
  @Override
  public final int scrollDirectlyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    // Must call the superclass version: this class's own scrollVerticallyBy hands the scroll back to the
    // scroller instead of moving the grid.
    return super.scrollVerticallyBy(dy, recycler, state);
  }

  // Scrolling is routed through the rubber band scroller.
  @Override
  public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    return scroller.scrollBy(dy, recycler, state, this);
  }
}
