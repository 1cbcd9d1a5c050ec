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
import dralalio.launcher.ui.HomeActivity;

/** The onboarding page of block "get_used_to_it": its texts, its chart card and a next button. */
public final class GetUsedToItFragment extends Fragment {

    /** Stored once the user has gone through onboarding. */
    public static BooleanPref doneFlag(Context context) {
        return new BooleanPref(context.getSharedPreferences("onboarding", 0), "onboarding_done", false);
    }

    /** Until onboarding is done, the handlers' pending page is this block's; it shows when HomeActivity resumes. */
    public static void showOnFirstStart(HomeActivity activity) {
        if (doneFlag(activity).isEnabled()) {
            return;
        }
        for (Object callback : CallbackRegistry.callbacks) {
            if (callback instanceof OnboardingHandler) {
                ((OnboardingHandler) callback).pendingOnboarding = new OnboardingPage(BlockType.GetUsedToIt.id);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        GetUsedToItContent content = GetUsedToItContent.legacyContent;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setClickable(true);
        root.setBackgroundColor(ThemeUtils.resolveColor(context, android.R.attr.colorBackground, null, 0));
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
        final CanvasNode chart = (CanvasNode) composer.nodes.get(0);
        final float density = context.getResources().getDisplayMetrics().density;
        View chartView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                chart.draw(canvas, this.getWidth(), this.getHeight(), density);
            }
        };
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

    /** The flow has no block after this one: onboarding is stored as done and the page is removed. */
    public void next() {
        doneFlag(this.requireContext()).set(Boolean.TRUE);
        HomeActivity activity = (HomeActivity) this.requireActivity();
        for (Object callback : CallbackRegistry.callbacks) {
            if (callback instanceof OnboardingHandler) {
                OnboardingHandler handler = (OnboardingHandler) callback;
                handler.pendingOnboarding = null;
                handler.showOnboarding(activity, handler.currentState);
            }
        }
    }
}
