/*
 * Builds the wallpaper collection screen in code: a FrameLayout holding a RubberBandLayout that
 * holds a RecyclerView. The adapter reads the wallpapers and, on a tap, calls this activity's
 * controller.
 */
package dralalio.launcher.theming.wallpapers;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.WallpaperCollectionController;
import dralalio.launcher.ui.RubberBandLayout;

/** The wallpaper collection: a grid of wallpapers that stretches when dragged past its ends. */
public final class WallpaperCollectionActivity extends AppCompatActivity {
    public FrameLayout rootLayout;
    public RubberBandLayout rubberBandLayout;
    public RecyclerView recyclerView;
    /** Applies a picked wallpaper with this screen's width/height ratio. */
    public final WallpaperCollectionController controller = new WallpaperCollectionController(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootLayout = new FrameLayout(this);
        this.rubberBandLayout = new RubberBandLayout(this);
        this.recyclerView = new RecyclerView(this);
        // The layout manager gets the same RubberBandLayout that wraps the list, so both work with
        // one view.
        this.recyclerView.setLayoutManager(new WallpaperLayoutManager(this, rubberBandLayout));
        this.recyclerView.setAdapter(new WallpaperCollectionAdapter(this));
        // The list has to be a child of the RubberBandLayout, because that layout only moves its
        // own children.
        this.rubberBandLayout.addView(recyclerView);
        this.rootLayout.addView(rubberBandLayout);
        this.setContentView(rootLayout);
    }
}
