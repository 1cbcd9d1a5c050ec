/*
 * Collects a bottom sheet's title, rows and buttons into items in call order; show() then builds a
 * BottomSheetDialog whose vertical body holds the icon, title, subtitle, an optional custom or
 * video view, then one view per item, all inside a NestedScrollView. The static helpers take the
 * builder first and a mask whose bits drop optional arguments. Each row or button records its
 * index in items as its id. Clicks report through DialogCalls to the row action, the sheet-wide
 * onItemClick and the sheet's result; dismissal releases any video player, then runs onDismiss.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The bottom-sheet builder: a sheet body fills it with text, headers, items, options, switches and
 * buttons, in the order they are shown; show() puts it on screen. Bit i of a mask set means
 * parameter i (after the builder) takes its default (null, false).
 */
public final class SheetBuilder {
    public final Context context;
    public final DialogParams params;
    /**
     * Holds only SheetRow and SheetButton entries in display order, because show() casts every
     * non-button entry to SheetRow.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Keys that show as checked in option rows; setSelected and setOptions replace the whole list.
     */
    public final ArrayList selected = new ArrayList();
    public CharSequence title, subtitle;
    public boolean expanded, fullHeight, skipCollapsed, fullWidth, scrollable;
    public boolean draggable = true;
    public boolean cancelable = true;
    /**
     * When false, row and button clicks leave the sheet open, except a button without an action,
     * which still dismisses it.
     */
    public boolean closeOnClick = true;
    public int iconRes;
    public Object onItemClick;
    public int contentLayoutId;
    public Object contentBinder;
    public Object video, videoPlayer;
    public Object iconsContent;
    /**
     * isCloseable lets a touch outside cancel the sheet; isPositive keeps the sheet open after row
     * clicks.
     */
    public boolean isCloseable, isPositive;
    public Object onDismiss;
    public String dialogTag;

    public SheetBuilder(Context context, DialogParams params) {
        this.context = context;
        this.params = params;
    }

    /** Runs a sheet body (a function of the builder) on a fresh builder and shows the sheet. */
    public static LauncherSheet present(Context context, Object body) {
        // Each call makes its own DialogParams, so settings do not carry over between sheets.
        SheetBuilder builder = new SheetBuilder(context, new DialogParams());
        // The body runs before show(), so everything it adds is in place when the views are built.
        DialogCalls.call(body, builder, null);
        return builder.show();
    }

    // Bit 2 of mask keeps the tag resource; the string tag always replaces it otherwise.
    public static void setTag(int mask, SheetBuilder builder, String tag) {
        builder.params.tag = tag;
        // Example: mask 0 sets the tag and resets tagResId to 0; mask 2 sets the tag and leaves
        // tagResId as it was.
        if ((mask & 2) == 0) {
            builder.params.tagResId = 0;
        }
    }

    public static IconSpec icon(int resId) {
        return new IconSpec(resId);
    }

    public static void setOnItemClick(SheetBuilder builder, Object listener) {
        builder.onItemClick = listener;
    }

    public static void setVideo(SheetBuilder builder, Object source, Object player) {
        builder.video = source;
        builder.videoPlayer = player;
    }

    // Bit 2 of mask drops the summary line.
    public static CharSequence textRow(SheetBuilder builder, CharSequence text, CharSequence summary, int mask) {
        // Example: text "Wi-Fi" with summary "Off" and mask 0 gives "Wi-Fi\nOff"; a null or empty
        // summary, or mask 2, returns the text unchanged.
        if ((mask & 2) != 0 || summary == null || summary.length() == 0) {
            return text;
        }
        return new StringBuilder(text).append('\n').append(summary);
    }

    // Bit 2 of mask makes links in the text not clickable.
    public static void addText(SheetBuilder builder, CharSequence text, boolean linksClickable, int mask) {
        SheetRow row = new SheetRow(SheetRow.TEXT, null, text, null, null, null, false, builder.items.size());
        // Links are clickable only when the flag is true and mask bit 2 is clear; show() then
        // gives the view a LinkMovementMethod.
        row.linksClickable = (mask & 2) == 0 && linksClickable;
        builder.items.add(row);
    }

    public static void addHeader(SheetBuilder builder, CharSequence text) {
        builder.items.add(new SheetRow(SheetRow.HEADER, null, text, null, null, null, false, builder.items.size()));
    }

    // Bits 0x20 and 0x80 of mask (parameters 5 and 7) drop the click action and the lock.
    public static void addItem(SheetBuilder builder, Object key, CharSequence title, CharSequence summary, Object icon,
            Object onClick, boolean locked, int mask) {
        // Example: mask 0x20 stores a null action, which makes this an info row when the sheet has
        // no onItemClick; mask 0x80 forces locked to false.
        SheetRow row = new SheetRow(SheetRow.ITEM, key, title, summary, icon, (mask & 0x20) != 0 ? null : onClick, false,
                builder.items.size());
        row.locked = (mask & 0x80) == 0 && locked;
        builder.items.add(row);
    }

    public static void addItem(SheetBuilder builder, Object key, CharSequence title, CharSequence summary, Object icon,
            Object onClick, int mask) {
        // Because locked is passed as false, the lock bit in mask makes no difference through this
        // overload.
        addItem(builder, key, title, summary, icon, onClick, false, mask);
    }

    /** A choice row; it shows checked when checked is true or its key is among the selected. */
    public static void addOption(SheetBuilder builder, Object key, CharSequence title, CharSequence summary, Object icon,
            Object onClick, Object trailing, boolean checked, boolean locked, Object onLongClick, Object extra, int mask) {
        // checked is fixed here; the selected list is only consulted later, when show() builds the
        // radio button.
        SheetRow row = new SheetRow(SheetRow.OPTION, key, title, summary, icon, onClick, checked, builder.items.size());
        row.locked = locked;
        row.onLongClick = onLongClick;
        builder.items.add(row);
    }

    public static void addOption(SheetBuilder builder, Object key, CharSequence title, CharSequence summary, Object icon,
            Object onClick, boolean checked, int mask) {
        addOption(builder, key, title, summary, icon, onClick, null, checked, false, null, null, mask);
    }

    public static void addOption(SheetBuilder builder, Object key, CharSequence title, CharSequence summary, Object icon,
            Object onClick, int mask) {
        addOption(builder, key, title, summary, icon, onClick, null, false, false, null, null, mask);
    }

    /** A row that expands the sheet's list; clicking it reports its key like an item. */
    public static void addExpandRow(SheetBuilder builder, Object key, CharSequence title, Object icon) {
        // Built with no action, so the row reacts to clicks only when the sheet has an
        // onItemClick.
        builder.items.add(new SheetRow(SheetRow.ITEM, key, title, null, icon, null, false, builder.items.size()));
    }

    /** The listener gets the new checked state. */
    public static void addSwitch(SheetBuilder builder, Object key, CharSequence title, CharSequence summary, Object icon,
            Object listener, boolean checked, int mask) {
        // A switch's action receives the boolean state, not the sheet as item actions do.
        builder.items.add(new SheetRow(SheetRow.SWITCH, key, title, summary, icon, listener, checked, builder.items.size()));
    }

    // Bits 2, 4 and 8 of mask drop the icon, the tag and the listener; the tag defaults to "button_primary".
    public static void addButton(SheetBuilder builder, CharSequence text, Object icon, String tag, Object listener, int mask) {
        // Example: a null tag or mask bit 4 gives "button_primary"; the tag also becomes the
        // sheet's result when the button is clicked.
        String buttonTag = (mask & 4) != 0 || tag == null ? "button_primary" : tag;
        builder.items.add(new SheetButton(text, builder.items.size(), R.layout.dialog_sheet_button_primary, ButtonRole.PRIMARY,
                buttonTag, (mask & 8) != 0 ? null : listener));
    }

    // Bit 4 of mask (parameter 2) drops the listener.
    public static void addButton(SheetBuilder builder, CharSequence text, Object listener, int mask) {
        // Maps bit 4 of this mask onto bit 8 of the full overload, which drops the listener; the
        // icon and tag take their defaults.
        addButton(builder, text, null, null, listener, (mask & 4) != 0 ? 8 : 0);
    }

    // Bit 4 of mask (parameter 2) drops the listener.
    public static void addSecondaryButton(SheetBuilder builder, CharSequence text, Object listener, int mask) {
        // Every secondary button carries the tag button_secondary, which becomes the sheet result
        // when it is clicked.
        builder.items.add(new SheetButton(text, builder.items.size(), R.layout.dialog_sheet_button_secondary,
                ButtonRole.SECONDARY, "button_secondary", (mask & 4) != 0 ? null : listener));
    }

    /** Content shown under the rows while the sheet waits (for example icon previews still loading). */
    public static void setIconsContent(SheetBuilder builder, Object content, int mask) {
        builder.iconsContent = content;
    }

    /** Ends the sheet with a Close button. */
    public static void close(SheetBuilder builder) {
        // A null listener makes this button dismiss the sheet even when closeOnClick is false.
        addSecondaryButton(builder, builder.context.getText(R.string.button_close), null, 0);
    }

    public final void addDivider() {
        this.items.add(new SheetRow(SheetRow.DIVIDER, null, null, null, null, null, false, this.items.size()));
    }

    /** The text followed by an info icon and a Learn-more link to url. */
    public final void setDescription(CharSequence text, String url) {
        // The space separates the text from the link; start marks where the clickable span begins.
        android.text.SpannableStringBuilder body = new android.text.SpannableStringBuilder(text).append(' ');
        int start = body.length();
        CharSequence link = this.context.getText(R.string.button_learn_more);
        body.append(link);
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the span covers exactly the appended link text.
        body.setSpan(new ClickableSpanLink(1, new OpenLinkAction(this.context, url)), start, body.length(), 17);
        // Added with links clickable, so the span receives taps.
        addText(this, body, true, 0);
    }

    /** The sheet's main switch: listener gets the new checked state; enabled false greys it out. */
    public final void setToggle(Object state, boolean checked, boolean enabled, Object icon, Object listener) {
        // The row is labelled with the title as it stands at this call, so a later setTitle does
        // not change it; state serves as the row's key.
        SheetRow row = new SheetRow(SheetRow.SWITCH, state, this.title, null, icon, listener, checked, this.items.size());
        // A disabled toggle is stored as locked, which disables both the row and its switch in
        // show().
        row.locked = !enabled;
        this.items.add(row);
    }

    /** Runs with the sheet once it is closed. */
    public final void setOnDismiss(Object listener) {
        this.onDismiss = listener;
    }

    public final void setSelected(Object key) {
        // Afterwards exactly one key counts as selected.
        this.selected.clear();
        this.selected.add(key);
    }

    public final void setTitle(CharSequence title, CharSequence subtitle) {
        if (this.title != null) {
            // Guards against a second title; a title previously set to null counts as unset.
            CoroutineGuard.illegalState("You already set the title; it cannot be set twice.");
        }
        this.title = title;
        this.subtitle = subtitle;
    }

    public final void setContent(int layout, Object binder) {
        // Only one content layout is allowed; layout 0 counts as none.
        if (this.contentLayoutId != 0) {
            CoroutineGuard.illegalState("Sheet cannot have two content views");
        }
        this.contentLayoutId = layout;
        this.contentBinder = binder;
    }

    public final void setOptions(Collection options) {
        this.selected.clear();
        this.selected.addAll(options);
    }

    /** Shows the sheet this builder describes. */
    public final LauncherSheet show() {
        LauncherSheet sheet = new LauncherSheet(this);
        BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        sheet.dialog = dialog;
        LinearLayout body = new LinearLayout(this.context);
        body.setOrientation(LinearLayout.VERTICAL);
        // This padding sets the spacing throughout: in full above and below the body, and as
        // fractions of it inside rows and text.
        int padding = this.context.getResources().getDimensionPixelSize(R.dimen.material16);
        body.setPadding(0, padding, 0, padding);
        if (this.iconRes != 0) {
            ImageView icon = new ImageView(this.context);
            icon.setImageResource(this.iconRes);
            body.addView(icon);
        }
        if (this.title != null) {
            // The title is shown at 20sp, the subtitle at 14sp.
            body.addView(text(this.title, 20, padding));
        }
        if (this.subtitle != null) {
            body.addView(text(this.subtitle, 14, padding));
        }
        if (this.contentLayoutId != 0) {
            // Inflated with body as the parent for layout params but not attached, so it is added
            // explicitly.
            sheet.customView = LayoutInflater.from(this.context).inflate(this.contentLayoutId, body, false);
            body.addView(sheet.customView);
        }
        if (this.video != null) {
            // A video view takes over sheet.customView from any custom content, though both views
            // stay in the body.
            sheet.customView = LayoutInflater.from(this.context).inflate(R.layout.video_player_view, body, false);
            body.addView(sheet.customView);
            // Loading is deferred: a tap on the video prepares it. The holder starts its reveal at
            // once, so it is made when the view is attached (a detached view can't be animated).
            sheet.customView.post(() -> sheet.player = new VideoPlayerViewHolder(new PlayerHost() {
            }, sheet.customView, CoroutineScopeKt.MainScope(), (androidx.media3.common.MediaItem) this.video, true, null,
                    new DataConfig(new androidx.media3.datasource.DefaultDataSource.Factory(this.context)), new PlayerViewModel() {
            }, new PlayerCallbacks() {
            }, new Providers() {
            }, new AppSettingsImpl(true)));
            // prepare() runs only on a tap, on the player that the posted holder creation made.
            sheet.customView.setOnClickListener(v -> sheet.player.getPlayer().prepare());
        }
        for (Object item : this.items) {
            // Buttons and rows are told apart by type; the views are also kept in sheet.views in
            // the same order as items.
            View view = item instanceof SheetButton ? button(sheet, (SheetButton) item) : row(sheet, (SheetRow) item, padding);
            body.addView(view);
            sheet.views.add(view);
        }
        if (this.isCloseable) {
            // This only widens cancellation; when isCloseable is false, the dialog's own default
            // is left as it is.
            dialog.setCanceledOnTouchOutside(true);
        }
        NestedScrollView scroll = new NestedScrollView(this.context);
        scroll.addView(body);
        dialog.setContentView(scroll);
        // With cancelable false, neither the back key nor an outside touch dismisses the dialog.
        dialog.setCancelable(this.cancelable);
        BottomSheetBehavior behavior = dialog.getBehavior();
        behavior.setDraggable(this.draggable);
        behavior.setSkipCollapsed(this.skipCollapsed);
        // expanded or fullHeight opens the sheet straight to STATE_EXPANDED; otherwise the
        // behavior keeps its default state.
        if (this.expanded || this.fullHeight) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        dialog.setOnDismissListener(d -> {
            // The player is released before onDismiss runs, so dismiss code never sees a live
            // player.
            if (sheet.player != null) {
                sheet.player.getPlayer().release();
            }
            DialogCalls.call(this.onDismiss, sheet, null);
        });
        dialog.show();
        // The binder runs after show() so the dialog's views exist; it receives sheet.customView,
        // which is null when there is no content and no video.
        DialogCalls.call(this.contentBinder, sheet, sheet.customView);
        return sheet;
    }

    private TextView text(CharSequence value, int sizeSp, int padding) {
        TextView view = new TextView(this.context);
        view.setText(value);
        view.setTextSize(sizeSp);
        // Quarter padding above and below keeps text lines tighter than item rows, which use half
        // padding.
        view.setPadding(padding, padding / 4, padding, padding / 4);
        return view;
    }

    private View button(LauncherSheet sheet, SheetButton item) {
        MaterialButton view = (MaterialButton) LayoutInflater.from(this.context).inflate(item.layoutRes, null, false);
        view.setText(item.text);
        view.setTag(item.tag);
        view.setOnClickListener(v -> {
            // The action runs before result is set, so it still sees the previous result.
            DialogCalls.call(item.action, sheet, v);
            sheet.result = item.tag;
            // A button without an action always closes the sheet; other buttons close it only when
            // closeOnClick is true.
            if (this.closeOnClick || item.action == null) {
                sheet.dismiss();
            }
        });
        return view;
    }

    private View row(LauncherSheet sheet, SheetRow item, int padding) {
        if (item.kind == SheetRow.DIVIDER) {
            View divider = new View(this.context);
            divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // A one-pixel line, black at 0x1F of 0xFF alpha, about 12%.
            divider.setBackgroundColor(0x1F000000);
            return divider;
        }
        if (item.kind == SheetRow.TEXT || item.kind == SheetRow.HEADER) {
            TextView view = text(item.title, item.kind == SheetRow.HEADER ? 16 : 14, padding);
            if (item.linksClickable) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
            return view;
        }
        LinearLayout view = new LinearLayout(this.context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTag(item.key);
        if (item.icon != null) {
            ImageView icon = new ImageView(this.context);
            // An icon may be an IconSpec, an Integer resource id, or a function that builds a
            // Drawable from the context; any other type leaves the image view empty.
            if (item.icon instanceof IconSpec) {
                icon.setImageResource(((IconSpec) item.icon).resId);
            } else if (item.icon instanceof Integer) {
                icon.setImageResource((Integer) item.icon);
            } else if (item.icon instanceof Function1) {
                icon.setImageDrawable((Drawable) ((Function1) item.icon).invoke(this.context));
            }
            // The icon is a square 1.5 times the padding, for example 24px for a padding of 16.
            view.addView(icon, new LinearLayout.LayoutParams(padding * 3 / 2, padding * 3 / 2));
        }
        // Mask 0 keeps the summary, which then shows on a second line under the title.
        TextView label = text(SheetBuilder.textRow(this, item.title, item.summary, 0), 16, padding);
        view.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // An info row: an item with no action on a sheet that takes no item clicks.
        if (item.kind == SheetRow.ITEM && item.action == null && this.onItemClick == null) {
            return view;
        }
        // Locked rows are disabled, so taps on them no longer fire their click listeners.
        view.setEnabled(!item.locked);
        if (item.kind == SheetRow.SWITCH) {
            SwitchMaterial toggle = new SwitchMaterial(this.context);
            toggle.setChecked(item.checked);
            toggle.setEnabled(!item.locked);
            toggle.setOnCheckedChangeListener((b, checked) -> {
                // The row's checked field follows the switch, so later reads see the live state.
                item.checked = checked;
                DialogCalls.call(item.action, checked, b);
                // A switch without a listener of its own reports its key to the item-click handler.
                if (item.action == null) {
                    DialogCalls.call(this.onItemClick, item.key, b);
                }
            });
            view.addView(toggle);
            // Tapping anywhere on the row toggles the switch, which fires the same change
            // listener.
            view.setOnClickListener(v -> toggle.toggle());
            return view;
        }
        if (item.kind == SheetRow.OPTION) {
            RadioButton check = new RadioButton(this.context);
            // Example: with selected holding key B, option B shows checked even though its own
            // checked flag is false.
            check.setChecked(item.checked || this.selected.contains(item.key));
            // Not clickable, so a tap reaches the row's listener rather than changing the radio
            // button alone.
            check.setClickable(false);
            view.addView(check);
        }
        view.setOnClickListener(v -> {
            // result is set before the actions run, so they, and onDismiss if the sheet closes,
            // see this key.
            sheet.result = item.key;
            DialogCalls.call(item.action, sheet, v);
            DialogCalls.call(this.onItemClick, item.key, v);
            // A sheet with a positive button (isPositive) stays open until that button is pressed.
            if (this.closeOnClick && !this.isPositive) {
                sheet.dismiss();
            }
        });
        if (item.onLongClick != null) {
            // The long click counts as handled when the call returns a non-null value.
            view.setOnLongClickListener(v -> DialogCalls.call(item.onLongClick, item.key, v) != null);
        }
        return view;
    }
}
