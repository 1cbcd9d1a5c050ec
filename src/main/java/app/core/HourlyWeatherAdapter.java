/*
 * Shows each HourlyWeatherItem in its TileDiffer's items list as one centred TextView, with the
 * time text and label on two lines and the icon drawn above them. Both the item count and the
 * binding read differ.items, so that list is the only source of rows. A highlighted item sets the
 * view's selected state, and clicks are forwarded to the strip listener.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The weather strip: one column per item (time, icon, label); highlighted items are tinted. */
public final class HourlyWeatherAdapter extends RecyclerView.Adapter<HourlyWeatherAdapter.Holder> {
    public final Context context;
    public final WeatherStripListener listener;
    public final TileDiffer differ = new TileDiffer(this, null);

    public HourlyWeatherAdapter(Context context, WeatherStripListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(this.context);
        view.setGravity(Gravity.CENTER);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every entry of differ.items must be an HourlyWeatherItem, or this cast fails.
        HourlyWeatherItem item = (HourlyWeatherItem) this.differ.items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(new SpannableStringBuilder(item.timeText).append('\n').append(item.label));
        // The icon goes in the top drawable slot, so it sits above the text, and an iconRes of 0
        // shows no icon.
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        // Highlighting is expressed only through the selected state, so any tint comes from
        // selected-state styling of the view.
        view.setSelected(item.highlighted);
        // Without a strip listener the tiles take no clicks.
        if (this.listener != null) {
            // The lambda captures the item of this bind, so a recycled view reports the item it
            // currently shows.
            view.setOnClickListener(v -> this.listener.onItemClicked(item));
        }
    }

    @Override
    public int getItemCount() {
        return this.differ.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
