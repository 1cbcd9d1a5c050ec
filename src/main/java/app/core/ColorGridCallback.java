/*
 * Builds swatch views for two colour rows under a root view and keeps them in step with a shared
 * IntCounter. invoke fills both rows from the layout's row ids, then marks the current selection.
 * Clicking a swatch writes its colour into selected and reruns the marking. The swatches map and
 * snapPoints list come from the caller and are filled here.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dralalio.launcher.R;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the theme colour grid: the main colours in the first row, the named hues in the second.
 * A click selects a colour (selected.value) and moves the icon mark to it.
 */
public final class ColorGridCallback implements Function1<View, Unit> {
    public final List<ColorOption> mainColors;
    public final List<ColorOption> chromaColors;
    /** Colour to its swatch view. */
    public final Map<Integer, View> swatches;
    /** The swatch views in grid order. */
    public final List<View> snapPoints;
    public final int defaultColor;
    public final IntCounter selected;
    public final IconResource icon;

    public ColorGridCallback(List mainColors, List chromaColors, Map swatches, List snapPoints, int defaultColor, IntCounter selected, IconResource icon) {
        this.mainColors = mainColors;
        this.chromaColors = chromaColors;
        this.swatches = swatches;
        this.snapPoints = snapPoints;
        this.defaultColor = defaultColor;
        this.selected = selected;
        this.icon = icon;
    }

    @Override
    public Unit invoke(View root) {
        addRow((LinearLayout) root.findViewById(R.id.theme_color_main_row), this.mainColors);
        addRow((LinearLayout) root.findViewById(R.id.theme_color_chroma_row), this.chromaColors);
        // Marks the selection only after both rows exist, so a preselected colour shows as soon as
        // the grid opens.
        showSelection();
        return Unit.INSTANCE;
    }

    private void addRow(LinearLayout row, List<ColorOption> options) {
        // Swatches are 40 dp squares; at density 2.0 this rounds to 80 px.
        int size = Math.round(40 * row.getResources().getDisplayMetrics().density);
        for (ColorOption option : options) {
            ImageView swatch = new ImageView(row.getContext());
            swatch.setBackground(new ColorDrawable(option.color));
            swatch.setContentDescription(option.label);
            // The click stores this swatch's colour, then redraws the marks across all swatches.
            swatch.setOnClickListener(v -> {
                this.selected.value = option.color;
                showSelection();
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
            // The map is keyed by colour, so a colour listed twice keeps only its last swatch
            // here, while snapPoints keeps both.
            this.swatches.put(option.color, swatch);
            this.snapPoints.add(swatch);
        }
    }

    private void showSelection() {
        for (Map.Entry<Integer, View> entry : this.swatches.entrySet()) {
            // The matching swatch is set selected and shows the icon; every other swatch is
            // cleared with resource 0.
            boolean isSelected = entry.getKey() == this.selected.value;
            entry.getValue().setSelected(isSelected);
            ((ImageView) entry.getValue()).setImageResource(isSelected ? this.icon.resId : 0);
        }
    }
}
