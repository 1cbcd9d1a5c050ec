/*
 * Base for home-screen popups. The constructor captures the activity's content view and
 * input-method service, and a subclass that implements KeyHandler installs itself as the
 * activity's key handler. dismissCurrent removes that handler only if it is still this popup, then
 * cancels the popup's MainScope so coroutines launched in it stop. The hooks are no-ops by
 * default, for subclasses to override. The static helpers read dimensions and theme colours,
 * append icon spans, read EditText text and build circular reveals.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dralalio.launcher.ui.HomeActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** A popup over the home screen, with its model, its coroutine scope and the hooks it answers; while open it takes the screen's keys. */
public abstract class BasePopup {
    public final HomeActivity activity;
    public final Context themedContext;
    public final Object model;
    public final EventBus eventBus;
    /**
     * MainScope runs on the main thread; once dismissCurrent cancels it, nothing launched in it
     * runs further.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final HapticFeedback feedback = new HapticFeedback();
    public final View container;
    public final InputMethodManager inputMethodManager;

    public BasePopup(HomeActivity activity, Object model, EventBus eventBus) {
        this.activity = activity;
        // The themed context is the activity itself.
        this.themedContext = activity;
        this.model = model;
        this.eventBus = eventBus;
        this.container = activity.findViewById(android.R.id.content);
        this.inputMethodManager = activity.getSystemService(InputMethodManager.class);
        // Each new KeyHandler popup replaces whichever handler was installed before it.
        if (this instanceof KeyHandler) {
            activity.keyHandler = (KeyHandler) this;
        }
    }

    /** Closes the popup and stops its work. */
    public void dismissCurrent() {
        // This check stops a dismissed older popup from unhooking a newer one that has taken the
        // keys since.
        if (this.activity.keyHandler == this) {
            this.activity.keyHandler = null;
        }
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * The default ignores flag changes.
     */
    public void onFlagsChanged(int flags) {}

    public void onItemsChanged(PackageUserKey key, PackageRecord record, boolean isRemoval) {}

    /**
     * The default returns false; subclasses that send replies override it.
     */
    public boolean onSendReply(ReplyAction action, CharSequence text) {
        return false;
    }

    public static int dimensionPx(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /** The theme's colour for the attribute, grey when the theme has none. */
    public static int resolveThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, references are followed, so data holds the final value
        // rather than a resource id.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : Color.GRAY;
    }

    public static void appendIconSpan(SpannableStringBuilder builder, Drawable icon) {
        if (icon == null) {
            return;
        }
        int start = builder.length();
        // Two spaces go in, but the span covers only the first, which the icon draws over; the
        // second leaves a gap after it. For example, on "ab" the span covers positions 2 to 3.
        builder.append("  ");
        builder.setSpan(new ImageSpan(icon), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static String textOf(EditText editText) {
        Editable text = editText.getText();
        // Returns null when the EditText has no Editable.
        return text != null ? text.toString() : null;
    }

    /** A circle growing from (x, y) in the view's parent coordinates until it covers the view. */
    public static Animator createRevealAnimator(View view, int x, int y) {
        // The radius reaches the farthest corner. For left 0, right 100, top 0, bottom 50 and a
        // touch at (20, 10): max(20, 80) = 80, max(10, 40) = 40, and hypot gives about 89.4.
        float radius = (float) Math.hypot(Math.max(x - view.getLeft(), view.getRight() - x), Math.max(y - view.getTop(), view.getBottom() - y));
        // createCircularReveal takes its centre in the view's own coordinates, so left and top are
        // subtracted.
        return ViewAnimationUtils.createCircularReveal(view, x - view.getLeft(), y - view.getTop(), 0f, radius);
    }

    public static boolean isGroupSummary(PopupGroup group) {
        return group.getSummary();
    }
}
