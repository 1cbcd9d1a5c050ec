/*
 * Sets up a RecyclerView as a horizontal strip fed by an HourlyWeatherAdapter and reports every
 * scroll to a TileScrollListener as the first visible item position. A hint view, when one is
 * given, is hidden as soon as the strip moves sideways, and nothing here shows it again.
 */
package app.core;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import dralalio.launcher.ui.RubberBandLayout;

/** Wires the weather strip: horizontal list, scroll hint shown until scrolled, scrolls reported. */
public final class HorizontalStripBinder {
    public final RecyclerView recycler;

    public HorizontalStripBinder(RecyclerView recycler, HourlyWeatherAdapter adapter, TaskScope scope, RubberBandLayout rubber,
            View scrollHint, TileScrollListener listener) {
        this.recycler = recycler;
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only sideways movement (dx not 0) hides the hint, so a scroll callback with dx
                // 0, such as one after a layout pass, leaves it visible.
                if (dx != 0 && scrollHint != null) {
                    scrollHint.setVisibility(View.GONE);
                }
                // The cast holds only because the constructor installed a LinearLayoutManager, so
                // setting another manager type later would make it fail.
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                listener.onScrolled(manager.findFirstVisibleItemPosition());
            }
        });
    }
}
