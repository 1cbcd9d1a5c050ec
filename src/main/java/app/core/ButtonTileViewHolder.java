/*
 * Binds a ButtonTile to its row view and forwards row clicks to that tile's action.
 */
package app.core;

import android.view.View;
import android.widget.TextView;
import dralalio.launcher.R;

/** A button tile: icon, text and (promotion) label; a click runs the tile's action. */
public final class ButtonTileViewHolder extends TileViewHolder {
    public final WeatherTileAdapter adapter;

    public ButtonTileViewHolder(WeatherTileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Reads this.tile when the click happens, not when the listener is set.
        itemView.setOnClickListener(v -> ((ButtonTile) this.tile).action.invoke(v));
    }

    @Override
    public void bind(Object tile) {
        super.bind(tile);
        ButtonTile button = (ButtonTile) tile;
        TextView title = this.itemView.findViewById(R.id.tile_title);
        title.setText(button.textRes);
        // Puts the icon at the start edge, which is the right side in right-to-left layouts; the
        // zeros mean no drawable on the other edges.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(button.iconRes, 0, 0, 0);
        TextView label = this.itemView.findViewById(R.id.tile_subtitle);
        if (label != null) {
            label.setText(button.label);
        }
    }
}
