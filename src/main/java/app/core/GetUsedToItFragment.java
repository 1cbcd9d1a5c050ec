/*
 * Builds the onboarding block's screen in code: a vertical column of texts, a chart and a continue
 * button. The heads_up argument picks brand content over legacy content. The chart card is
 * composed once in onCreateView, and its first node is drawn each time the chart view draws, at
 * the view's current size. The button hands control to OnboardingSteps for the next block.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dralalio.launcher.R;

/** The onboarding page of block "get_used_to_it": its texts, its chart card and a next button. */
public final class GetUsedToItFragment extends Fragment {

    /** Stored once the user has gone through onboarding. */
    public static BooleanPref doneFlag(Context context) {
        // Mode 0 is private; the flag reads false until something writes it.
        return new BooleanPref(context.getSharedPreferences("onboarding", 0), "onboarding_done", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // requireArguments throws when no arguments were set; a missing heads_up key reads false
        // and picks the legacy content.
        GetUsedToItContent content = this.requireArguments().getBoolean("heads_up") ? GetUsedToItContent.brandContent : GetUsedToItContent.legacyContent;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A clickable root takes the taps so they don't reach views behind the fragment.
        root.setClickable(true);
        root.setBackgroundColor(ThemeUtils.resolveColor(context, android.R.attr.colorBackground, null, 0));
        // The eyebrow text is optional; the title, quote and name are always added.
        if (content.eyebrow != null) {
            addText(root, content.eyebrow);
        }
        addText(root, content.title);
        addText(root, content.review.quote);
        addText(root, content.review.name);
        SlotComposer composer = new SlotComposer(0L);
        composer.locals.put(PlatformLocals.CONTEXT, context);
        ChartStyles.ChartCard(content.chartLabels, content.chartStyle, new UiModifier(), composer, 0);
        composer.endComposition();
        // The chart is the first node left after composition ends, read as a CanvasNode.
        final CanvasNode chart = (CanvasNode) composer.nodes.get(0);
        // Density is captured once and passed to every draw along with the view's current size.
        final float density = context.getResources().getDisplayMetrics().density;
        View chartView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                chart.draw(canvas, this.getWidth(), this.getHeight(), density);
            }
        };
        // The height is 271 dp turned into pixels, e.g. 813 px at density 3.0, and the width fills
        // the column.
        root.addView(chartView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (271.0f * density)));
        Button next = new Button(context);
        next.setText(R.string.button_continue);
        next.setOnClickListener(view -> this.next());
        root.addView(next);
        return root;
    }

    private static void addText(LinearLayout root, int text) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        root.addView(view);
    }

    /** This block is done: the onboarding goes on to its next step. */
    public void next() {
        OnboardingSteps.next(BlockType.GetUsedToIt.id);
    }
}
