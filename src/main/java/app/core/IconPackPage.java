/*
 * Builds and shows the App icons sheet. show loads the icon packs, works out which launcher apps
 * the stored pack has no icon for, lets IconPackPickerAction fill an ActionScreen, and render
 * turns its items into views in a BottomSheetDialog. Toggles and options go through pick, which
 * applies the click and opens a customization sheet when a new Anycons style was chosen.
 * Confirming that sheet stores the config and reopens the page through open, which dismisses the
 * dialog set by render. The default SharedPreferences are the state these steps share.
 */
package app.core;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

/**
 * The App icons page (IconPackPickerAction) shown as a sheet. Its actions open the Anycons
 * explanation, the missing-icons sheet of the chosen pack, or the page again once a pick changed it;
 * Edit icons individually (and Replace manually, among the missing) lists the apps to edit one.
 */
public final class IconPackPage implements DragOutcome {
    public final Context context;
    public final SharedPreferences prefs;
    public final PickerContext picker;
    /**
     * Set by each show; open shows the missing-icons sheet only while it is above 0.
     */
    public int missing;
    /** The launcher apps (ComponentInfo{package/class}) the chosen pack has no icon for. */
    public final Set<String> unlisted = new HashSet<>();
    /**
     * Set by render and dismissed when "icon_pack_picker" is opened, so render must have run
     * before that page name arrives.
     */
    public Dialog dialog;

    public IconPackPage(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The picker's SettingsState starts out disabled, and show overwrites it from the stored
        // automatic-icons flag each time.
        this.picker = new PickerContext(new SettingsState(false), new IconResolver(context), this.prefs);
    }

    public final void show() {
        SettingsState state = (SettingsState) this.picker.preferenceSource;
        // Both enabled and automaticIcons take the stored flag, which defaults to false, so the
        // picker reflects the last choice made in the missing-icons sheet.
        state.enabled = state.automaticIcons = this.prefs.getBoolean(PickerContext.KEY_AUTOMATIC_ICONS, false);
        String stored = this.prefs.getString(PickerContext.KEY_ICON_PACK, null);
        AppContext appContext = new AppContext(this.context);
        List<?> loaded = new ArrayList<>();
        // Loading blocks the calling thread until the packs are listed; an interrupt leaves the
        // list empty and sets the thread's interrupt flag again.
        try {
            loaded = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> IconPackLoaderKt.loadIconPacks(stored, appContext, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        List<IconPackInfo> packs = new ArrayList<>();
        IconPackInfo selected = null;
        for (Object pack : loaded) {
            // Only LauncherIcon entries carry an Anycons config; any other entry gets null and is
            // kept as it is if it is an IconPackInfo.
            Object style = pack instanceof LauncherIcon ? ((LauncherIcon) pack).getConfig() : null;
            // The customizable styles (jellyfish is the outline chroma config) are listed under their stored form.
            int label = style instanceof AnyconsConfig.OutlineChroma ? dralalio.launcher.R.string.anycons_variant_jellyfish
                    : style instanceof AnyconsConfig.Outline ? dralalio.launcher.R.string.anycons_style_outline
                    : style instanceof AnyconsConfig.Material ? dralalio.launcher.R.string.anycons_style_material : 0;
            // A recognised style is replaced by an AnyconsPackInfo built from its label and the
            // style saved as JSON, the same form customize writes to the icon pack key.
            if (label != 0) {
                pack = new AnyconsPackInfo(this.context.getString(label), IconPackConfig.Companion.save((AnyconsConfig) style));
            }
            if (pack instanceof IconPackInfo) {
                packs.add((IconPackInfo) pack);
                // The last pack whose package name equals the stored key wins; with no match
                // selected stays null and missingIcons returns 0.
                selected = ((IconPackInfo) pack).getPackageName().equals(stored) ? (IconPackInfo) pack : selected;
            }
        }
        // Recomputed on every show, so after a new pick "edit_icons" switches between the
        // missing-icons sheet and the full app list.
        this.missing = this.missingIcons(selected);
        ActionScreen screen = new ActionScreen(this.context);
        // This page is passed as the DragOutcome, so the page names that the actions send come
        // back to open.
        new IconPackPickerAction(this.picker, this.missing, selected, packs, true, this, null, null).invoke(screen);
        this.render(screen);
    }

    @Override
    public void open(String page) {
        // Page names are compared with equals on page itself, so a null name fails here.
        if (page.equals("anycons_explanation")) {
            SheetBuilder.present(this.context, new ActionDispatcher2(7, this.picker));
        } else if (page.equals("edit_icons") && this.missing > 0) {
            // Copied to a local so the counter keeps the number from this opening, even if a later
            // show changes missing.
            int count = this.missing;
            ResultDispatcher sheet = new ResultDispatcher(count, new IconDialogState((IconCounter) () -> count, this.picker.preferenceSource), 0);
            SheetBuilder.present(this.context, (Function1<Object, Object>) builder -> {
                sheet.invoke(builder);
                SheetBuilder.setOnItemClick((SheetBuilder) builder, (Function1<Object, Object>) action -> {
                    // Replace automatically turns the icon assistant on, Use default icons turns it off.
                    if (action == IconAction.ENABLE_ICON_ASSISTANT || action == IconAction.USE_DEFAULT_ICONS) {
                        // The flag is stored as true only for ENABLE_ICON_ASSISTANT; reopening the
                        // page then reads it back in show.
                        this.prefs.edit().putBoolean(PickerContext.KEY_AUTOMATIC_ICONS, action == IconAction.ENABLE_ICON_ASSISTANT).apply();
                        this.open("icon_pack_picker");
                    } else if (action == IconAction.REPLACE_MANUALLY) {
                        // Limits the app list to the components that the pack's appfilter did not
                        // name.
                        this.pickApp(this.unlisted);
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
        } else if (page.equals("edit_icons")) {
            // With nothing missing, every app on the home list is offered.
            this.pickApp(null);
        } else if (page.equals("icon_pack_picker")) {
            // The old sheet is closed and show builds a new one from the current preferences.
            this.dialog.dismiss();
            this.show();
        }
    }

    /** How many launcher apps the pack's appfilter has no icon for (kept in unlisted); 0 without a pack. */
    private int missingIcons(IconPackInfo pack) {
        // Cleared first so that no pack, or a failed read, leaves no names from an earlier pack.
        this.unlisted.clear();
        if (pack == null) {
            return 0;
        }
        Set<String> listed = new HashSet<>();
        try {
            Resources resources = this.context.getPackageManager().getResourcesForApplication(pack.getPackageName());
            // A pack without an appfilter xml gives id 0, a null parser and an empty listed set,
            // so every launcher app counts as missing.
            int id = resources.getIdentifier("appfilter", "xml", pack.getPackageName());
            try (XmlResourceParser parser = id == 0 ? null : resources.getXml(id)) {
                while (parser != null && parser.next() != XmlResourceParser.END_DOCUMENT) {
                    // Only the component attribute of item tags is collected; an item without one
                    // adds null, which no app string equals.
                    if (parser.getEventType() == XmlResourceParser.START_TAG && "item".equals(parser.getName())) {
                        listed.add(parser.getAttributeValue(null, "component"));
                    }
                }
            }
        } catch (Exception e) {
            // A pack that cannot be read, for example because it is not installed or its XML is
            // bad, reports 0 missing and leaves unlisted empty.
            return 0;
        }
        for (ResolveInfo app : this.context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            // Built in ComponentName's string form, e.g. package p and activity p.Main give
            // ComponentInfo{p/p.Main}, which is the form compared with the appfilter entries.
            String component = "ComponentInfo{" + app.activityInfo.packageName + "/" + app.activityInfo.name + "}";
            if (!listed.contains(component)) {
                this.unlisted.add(component);
            }
        }
        // Counts distinct components, since two equal strings are stored once in the set.
        return this.unlisted.size();
    }

    /** Lists the home list's apps (only those named, when given); a pick opens that app's "Edit icon or name". */
    private void pickApp(Set<String> only) {
        SheetBuilder sheet = new SheetBuilder(this.context, new DialogParams());
        sheet.setTitle(this.context.getText(dralalio.launcher.R.string.edit_icons_individually), null);
        for (AppRecord record : new AppTable(Database.get(this.context)).getAll()) {
            ComponentName component = new ComponentName(record.packageName, record.className);
            // component.toString() gives the same ComponentInfo{package/class} text stored in
            // unlisted, so the filter matches these strings exactly.
            if (only == null || only.contains(component.toString())) {
                SheetBuilder.addItem(sheet, component, record.label, null, null, (Function0<Object>) () -> {
                    // The item is built only when tapped, and the stored label is set on it before
                    // the edit action is dispatched.
                    AppItem item = AppListAdapter.itemOf(this.context.getSystemService(UserManager.class), new AppKey(component, record.serial));
                    item.label = record.label;
                    new ItemActionDispatcher(this.context).dispatch(new InstallRequest(new ItemClickEvent(0, ActionType.EDIT_ICON_OR_NAME, item), null, null, null, null));
                    return Unit.INSTANCE;
                }, 0);
            }
        }
        sheet.show();
    }

    private void render(ActionScreen screen) {
        LinearLayout body = new LinearLayout(this.context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(this.text(screen.title, 20));
        for (Object entry : screen.items) {
            PageItem item = (PageItem) entry;
            View view;
            if (item instanceof SliderItem) {
                SeekBar slider = new SeekBar(this.context);
                // The slider covers 0..80 and is offset by 70, so values run from 70 to 150; e.g.
                // a value of 100 shows progress 30, and dragging to 50 reports 120.
                slider.setMax(80);
                slider.setProgress(((SliderItem) item).value - 70);
                // Attached after setProgress, so the starting value reports no change; later
                // changes are passed on whether or not the user made them, and slider items must
                // carry a ScaleAction.
                slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        ((ScaleAction) item.listener).onValueChanged(progress + 70);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });
                body.addView(this.text(item.title, 16));
                view = slider;
            } else if (item instanceof ToggleItem) {
                SwitchMaterial toggle = new SwitchMaterial(this.context);
                toggle.setText(item.title);
                toggle.setChecked(((ToggleItem) item).checked);
                // Toggles and options both go through pick, which runs the screen's pending update
                // after the click.
                toggle.setOnCheckedChangeListener((button, checked) -> this.pick(screen, item, button));
                view = toggle;
            } else if (item instanceof OptionItem) {
                RadioButton option = new RadioButton(this.context);
                option.setText(item.title);
                option.setChecked(((OptionItem) item).selected);
                option.setOnClickListener(button -> this.pick(screen, item, button));
                view = option;
            } else {
                // Headers get 14 sp text and other plain rows 16 sp; a row without a listener
                // takes no clicks.
                view = this.text(SheetBuilder.textRow(null, item.title, item.summary, 0), item instanceof HeaderItem ? 14 : 16);
                if (item.listener != null) {
                    view.setOnClickListener(item::click);
                }
            }
            view.setTag(item.key);
            body.addView(view);
        }
        NestedScrollView scroll = new NestedScrollView(this.context);
        scroll.addView(body);
        // Replaces dialog with the new sheet, which is the one open dismisses before show builds
        // the next.
        this.dialog = new BottomSheetDialog(this.context);
        this.dialog.setContentView(scroll);
        this.dialog.show();
    }

    /** A pick or toggle does its job, then the page is built again to show it. */
    private void pick(ActionScreen screen, PageItem item, View view) {
        // The key is read before and after the click to tell whether this click picked a different
        // pack.
        String before = this.prefs.getString(PickerContext.KEY_ICON_PACK, null);
        item.click(view);
        ((Runnable) screen.pendingUpdate).run();
        String picked = this.prefs.getString(PickerContext.KEY_ICON_PACK, null);
        // Only a changed value that SerializedConfig accepts as a stored config is loaded and
        // customized; an unchanged pick or a null key stops here.
        if (picked != null && !picked.equals(before) && SerializedConfig.INSTANCE.isValid(picked)) {
            this.customize(IconPackConfig.Companion.load(picked));
        }
    }

    /** The customization sheet of a picked Anycons style; Continue stores the chosen options. */
    private void customize(AnyconsConfig config) {
        // Set through the sheet when the user confirms; the dismiss handlers store the config only
        // when it is true.
        Ref.BooleanRef confirmed = new Ref.BooleanRef();
        List<String> apps = new ArrayList<>();
        // One entry is added per launcher activity, so a package with two launcher activities is
        // listed twice.
        for (ResolveInfo app : this.context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            apps.add(app.activityInfo.packageName);
        }
        if (config instanceof AnyconsConfig.Material) {
            this.customizeMaterial((AnyconsConfig.Material) config, apps, confirmed);
            return;
        }
        // Only Material, Outline and OutlineChroma get a customization sheet; any other style
        // stays as picked.
        if (!(config instanceof AnyconsConfig.OutlineChroma) && !(config instanceof AnyconsConfig.Outline)) {
            return;
        }
        IconPreviewFactory previews = new IconPreviewFactory();
        previews.ready = true;
        IconPackSource source = new IconPackSource(config);
        // kind is 0 for OutlineChroma and 1 for Outline, which chooses the sheet built below.
        int kind = config instanceof AnyconsConfig.OutlineChroma ? 0 : 1;
        SheetBuilder.present(this.context, (Function1<Object, Object>) builder -> {
            new DialogActionFunction(new IconPickerState(null, previews, null), apps, source, config, null, null, confirmed, kind).invoke(builder);
            ((SheetBuilder) builder).setOnDismiss((Runnable) () -> {
                if (confirmed.element) {
                    // source.config() gives the options chosen in the sheet, saved in the JSON
                    // form that load reads back.
                    this.prefs.edit().putString(PickerContext.KEY_ICON_PACK, IconPackConfig.Companion.save(source.config())).apply();
                    this.open("icon_pack_picker");
                }
            });
            return Unit.INSTANCE;
        });
    }

    /** The Material page; its previews are the launcher apps in the chosen shade, thickness and shape. */
    private void customizeMaterial(AnyconsConfig.Material config, List<String> apps, Ref.BooleanRef confirmed) {
        IconRepositoryImpl repository = new IconRepositoryImpl(this.context);
        AnyconsPreferences preferences = new AnyconsPreferences(new dralalio.launcher.theming.ThemeManager(), () -> new SetupState(true),
                new IconSlots(new IconPreferencesImpl(this.prefs)), repository);
        IconSelection shape = new IconSelection(4, false);
        // The shape selection starts at the stored icon shape, so the previews open in that shape.
        shape.value = new IconPreferencesImpl(this.prefs).getIconShape();
        IconPackFactory factory = new IconPackFactory(config);
        List<IndexedItem> items = new ArrayList<>();
        for (String app : apps) {
            // Each preview's index is its position in items, taken from the size before it is
            // added.
            items.add(new AppPreviewItem(this.context, items.size(), app));
        }
        OptionsDialog dialog = new OptionsDialog(this.context);
        new AnyconsMaterialPage(preferences, shape, items, factory, new LauncherIcon(config), new OptionHandler() {
        }, new OptionHandler() {
        }, confirmed).invoke(dialog);
        OptionsDialogSheet.show(dialog, () -> {
            if (confirmed.element) {
                // The customized config and the chosen shape are written in one edit, and then the
                // page is rebuilt.
                this.prefs.edit().putString(PickerContext.KEY_ICON_PACK, IconPackConfig.Companion.save((AnyconsConfig) factory.scope))
                        .putString(IconPreferencesImpl.KEY_ICON_SHAPE, shape.getShape().id).apply();
                this.open("icon_pack_picker");
            }
            return Unit.INSTANCE;
        });
    }

    private TextView text(CharSequence value, int sizeSp) {
        TextView view = new TextView(this.context);
        int padding = this.context.getResources().getDimensionPixelSize(dralalio.launcher.R.dimen.material16);
        view.setText(value);
        view.setTextSize(sizeSp);
        // Top and bottom padding is half of the side padding, e.g. 32 px sides give 16 px above
        // and below.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }
}
