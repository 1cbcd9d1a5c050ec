/*
 * Bundles about thirty small callbacks into one Action type, so a single class can stand in for
 * many closures. Each instance holds a selector and one captured object. invoke switches on the
 * selector, casts the captured object and the argument to the types that branch expects, and runs
 * the body. Most branches fill in a sheet or dialog builder, wire an animation scope, or update
 * preferences, then return Unit.INSTANCE. A few return a computed value instead, such as a string,
 * a list, a Boolean or an item. A selector with no case of its own falls to the default branch,
 * which treats the captured object as a listener list.
 */
package app.core;

import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

public final class ActionDispatcher2 implements Action {
    /**
     * Picks the branch invoke runs. Any value outside 0 to 28 runs the default branch, so that
     * branch must be given a ListenerList.
     */
    public final int selector;
    /**
     * Receiver for the chosen branch, cast on each call to the type that branch expects; a
     * mismatched selector and captured type fails with ClassCastException inside invoke.
     */
    public final Object captured;

    /**
     * Pairs a selector with its captured value; the argument later passed to invoke must match the
     * type the same branch casts it to.
     */
    public ActionDispatcher2(int i, Object obj) {
        this.selector = i;
        this.captured = obj;
    }

    // Runs the body chosen by selector on the captured value and the given argument.
    @Override // app.core.Action
    public final Object invoke(Object obj) {
        // Null is what the day-key pass returns. An unmatched icon shape or verification purpose
        // and a second onExit throw before their null return.
        Unit unit = null;
        // Shared result for the branches that only have side effects, which is most of them.
        Unit unit2 = Unit.INSTANCE;
        Object obj2 = this.captured;
        switch (this.selector) {
            case 0:
                GlobalSettingsController settings = (GlobalSettingsController) obj2;
                SheetBuilder sheet = (SheetBuilder) obj;
                // Tags the sheet as the global settings sheet and lets it size itself to its
                // content instead of filling the screen.
                SheetBuilder.setTag(6, sheet, "global_settings");
                sheet.fullHeight = false;
                Context context = sheet.context;
                sheet.setTitle(context.getText(R.string.pref_global_settings), null);
                SheetBuilder.addText(sheet, context.getText(R.string.pref_global_settings_description), false, 14);
                CharSequence darkModeTitle = context.getText(R.string.pref_background_color_mode);
                LabelProvider darkModeLabels = (LabelProvider) settings.darkModeLabels;
                dralalio.launcher.theming.ThemeSettings themeSettings = (dralalio.launcher.theming.ThemeSettings) darkModeLabels.data;
                // The dark-mode summary starts as the label for the current mode. When
                // black-as-dark is on, the concatenation_middot string joins that label with the
                // black-theme label.
                CharSequence darkModeSummary = darkModeLabels.getLabel(themeSettings.getDarkMode());
                if (themeSettings.blackAsDark) {
                    Context labelContext = darkModeLabels.context;
                    darkModeSummary = labelContext.getString(R.string.concatenation_middot, darkModeSummary, labelContext.getText(R.string.pref_use_black_as_dark_theme));
                }
                // Tapping this row runs a DispatchAction with selector 20 on the same settings
                // controller rather than toggling anything in place.
                SheetBuilder.addItem(sheet, "dark_mode", darkModeTitle, darkModeSummary, SheetBuilder.icon(R.drawable.ic_ip_act_dark_theme), new DispatchAction(20, settings), 464);
                CharSequence statusBarTitle = context.getText(R.string.pref_hide_status_bar);
                IconSpec statusBarIcon = SheetBuilder.icon(R.drawable.ic_ip_act_eye_crossed);
                ToggleAction statusBarToggle = new ToggleAction(1, settings, sheet);
                // The switch shows as on only when the system UI state allows hiding the status
                // bar and the stored preference is true. A true preference on a device that cannot
                // hide the bar still shows off.
                boolean hideStatusBar = ((dralalio.launcher.niagarald.SystemUiController) settings.systemUi).getState().canHideStatusBar && ((Boolean) settings.hideStatusBarPref.get()).booleanValue();
                SheetBuilder.addSwitch(sheet, "hide_status_bar", statusBarTitle, null, statusBarIcon, statusBarToggle, hideStatusBar, 292);
                // Each PrefToggleListener index, 0, 1 and 2, selects which of the settings
                // controller's preferences that switch writes.
                SheetBuilder.addSwitch(sheet, "hide_alphabet", context.getText(R.string.pref_hide_scrollbar_v2), context.getText(R.string.pref_hide_scrollbar_description_v3), SheetBuilder.icon(R.drawable.ic_ip_act_eye_crossed), new PrefToggleListener(settings, 0), settings.hideAlphabetPref.isEnabled(), 416);
                SheetBuilder.addSwitch(sheet, "hide_favorites_labels", context.getText(R.string.pref_hide_favorites_labels_v3), context.getText(R.string.pref_hide_favorites_labels_summary_v3), SheetBuilder.icon(R.drawable.ic_ip_act_eye_crossed), new PrefToggleListener(settings, 1), ((Boolean) settings.hideFavoritesLabelsPref.get()).booleanValue(), 416);
                // The wallpaper dimming switch is left out entirely on devices where wallpaper
                // tinting is reported unsupported.
                if (!DeviceChecks.isWallpaperTintUnsupported()) {
                    SheetBuilder.addSwitch(sheet, "dim_wallpaper", context.getText(R.string.pref_tint_wallpaper), context.getText(R.string.pref_tint_wallpaper_summary_v3), SheetBuilder.icon(R.drawable.ic_ip_act_wallpaper), new PrefToggleListener(settings, 2), ((Boolean) settings.dimWallpaperPref.get()).booleanValue(), 416);
                }
                return unit2;
            case 1:
                // Delegates the whole sheet body to HapticsDialogs, giving it the captured
                // Vibrator.
                HapticsDialogs.populate((Vibrator) obj2, (SheetBuilder) obj);
                return unit2;
            case 2:
                // Keeps only today's key in every set-valued preference and stores how many sets kept it.
                DayKeyTracker dayKeyTracker = (DayKeyTracker) obj2;
                PrefsEditor prefsEditor = (PrefsEditor) obj;
                Map map = prefsEditor.snapshot();
                Map map2 = prefsEditor.values;
                Iterator it = map.entrySet().iterator();
                long j = 0;
                while (true) {
                    if (!it.hasNext()) {
                        PrefKey countKey = DayKeyTracker.COUNT_KEY;
                        // A zero count removes the count key instead of storing 0. The key is
                        // absent both before any run and after a run where no set held today's
                        // key.
                        if (j == 0) {
                            // ensureMutable is called before every direct removal from values,
                            // while putValue is trusted to handle mutability itself.
                            prefsEditor.ensureMutable();
                            map2.remove(countKey);
                        } else {
                            prefsEditor.putValue(countKey, Long.valueOf(j));
                        }
                        return unit;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue() instanceof Set) {
                        PrefKey key = (PrefKey) entry.getKey();
                        Set value = (Set) entry.getValue();
                        // Today's key is recomputed from the current time for each set. Example:
                        // with sets a = {today, old} and b = {old}, a becomes an unmodifiable
                        // {today}, b is removed, non-set values are untouched, and the count
                        // becomes 1.
                        String dayKey = dayKeyTracker.dayKey(System.currentTimeMillis());
                        if (!value.contains(dayKey)) {
                            prefsEditor.ensureMutable();
                            map2.remove(key);
                        } else {
                            // A fresh one-element set cannot already hold dayKey, so the add
                            // succeeds and the failure path is not reached for a non-null key.
                            HashSet todaySet = new HashSet(1);
                            Object element = Objects.requireNonNull(dayKey);
                            if (!todaySet.add(element)) {
                                CoroutineGuard.illegalArgument("duplicate element: " + element);
                                return null;
                            }
                            prefsEditor.putValue(key, Collections.unmodifiableSet(todaySet));
                            j++;
                        }
                    }
                }
            case 3:
                SamsungGestureTip gestureTip = (SamsungGestureTip) obj2;
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // Tags the tip dialog so its presenter can identify it. Its single positive button
                // runs DismissTipBlock with the captured tip.
                DialogBuilder.setPresenterTag(dialogBuilder, "samsung_recent_apps_tip");
                Context context2 = dialogBuilder.context;
                DialogBuilder.setMessage(dialogBuilder, DialogFactory.getMessage(context2, R.string.samsung_recent_gesture_title, dialogBuilder, R.string.samsung_recent_gesture_description), 6);
                DialogBuilder.setPositive(dialogBuilder, context2.getText(R.string.button_i_understand), null, false, false, null, new DismissTipBlock(gestureTip, null, 7), 62);
                return unit2;
            case 4:
                MostUsedTutorial mostUsedTutorial = (MostUsedTutorial) obj2;
                // Hides the tutorial in memory and also persists the flag as false, so it stays
                // dismissed on later launches. Returning TRUE reports the event as handled.
                mostUsedTutorial.showing = false;
                ExceptionFactory.putBoolean(mostUsedTutorial.prefs, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
                return Boolean.TRUE;
            case 5:
                BadgeCounter badgeCounter = (BadgeCounter) obj2;
                ViewVisibilityScope visibilityScope = (ViewVisibilityScope) obj;
                boolean visible;
                // Example: a count of 0 or any negative value hides the badge, while a count of 1
                // or more shows it.
                if (badgeCounter.count <= 0) {
                    visible = false;
                } else {
                    visible = true;
                }
                visibilityScope.setVisible(visible);
                return unit2;
            case 6:
                ScreenEffects screenEffects = (ScreenEffects) obj2;
                ((EnterExitScope) obj).onEnter(new EnterBlock(screenEffects, null, 2));
                return unit2;
            case 7:
                PickerContext pickerContext = (PickerContext) obj2;
                SheetBuilder sheet2 = (SheetBuilder) obj;
                SheetBuilder.setTag(2, sheet2, "anycons_explanation");
                // Opens the sheet fully expanded and skips the collapsed state when it is
                // dismissed or dragged down.
                sheet2.expanded = true;
                sheet2.skipCollapsed = true;
                Context context3 = sheet2.context;
                sheet2.setTitle(context3.getText(R.string.anycons_explanation_dialog_title), null);
                // Attaches the preview video to the sheet using the picker's own player instead of
                // creating one here.
                SheetBuilder.setVideo(sheet2, androidx.media3.common.MediaItem.fromUri("https://media.example/anycons_preview.mpd"), pickerContext.videoPlayer);
                SheetBuilder.addText(sheet2, context3.getText(R.string.anycons_description_short), false, 14);
                // Each item gets a new Object as its key, so the three items never share a key and
                // have no click handler.
                SheetBuilder.addItem(sheet2, new Object(), context3.getText(R.string.anycons_description_dialog_item_uniform_style_title), context3.getText(R.string.anycons_description_dialog_item_uniform_style_description), SheetBuilder.icon(R.drawable.ic_ip_act_brush), null, false, 880);
                SheetBuilder.addItem(sheet2, new Object(), context3.getText(R.string.anycons_description_dialog_item_hassle_free_title), context3.getText(R.string.anycons_description_dialog_item_hassle_free_description), SheetBuilder.icon(R.drawable.ic_ip_act_flash), null, false, 880);
                SheetBuilder.addItem(sheet2, new Object(), context3.getText(R.string.anycons_description_dialog_item_personal_touch_title), context3.getText(R.string.anycons_description_dialog_item_personal_touch_description), SheetBuilder.icon(R.drawable.ic_ip_act_clean_up), null, false, 880);
                // The learn-more button runs a ButtonAction; the go-back button gets no action
                // here beyond the builder's defaults.
                SheetBuilder.addButton(sheet2, context3.getText(R.string.button_learn_more), null, null, new ButtonAction(3, 9, null), 6);
                SheetBuilder.addSecondaryButton(sheet2, context3.getText(R.string.button_go_back), null, 6);
                return unit2;
            case 8:
                IconShapePicker shapePicker = (IconShapePicker) obj2;
                SheetBuilder sheet3 = (SheetBuilder) obj;
                Context context4 = sheet3.context;
                sheet3.setTitle(context4.getText(R.string.icon_shape), null);
                IconProvider iconProvider = shapePicker.iconProvider;
                ShapeSettings shapeSettings = shapePicker.shapeSettings;
                // The notice is shown only when an icon pack is active.
                if (((IconPackManager) iconProvider).getActiveIconPack() != null) {
                    SheetBuilder.addText(sheet3, context4.getText(R.string.icon_shape_notice), false, 14);
                }
                // Each IconShape entry needs an icon branch below. Adding an entry without one
                // ends in IllegalStateHelper.unreachable() before the selection and reshape switch are added.
                for (IconShape iconShape : java.util.Arrays.asList(IconShape.values())) {
                    int ordinal = iconShape.ordinal();
                    int iconRes;
                    if (ordinal == 0) {
                        iconRes = R.drawable.ic_ip_act_circle;
                    } else if (ordinal == 1) {
                        iconRes = R.drawable.ic_ip_act_squircle;
                    } else if (ordinal == 2) {
                        iconRes = R.drawable.ic_ip_act_rounded_rectangle;
                    } else {
                        IllegalStateHelper.unreachable();
                        return unit;
                    }
                    // Only the default shape gets the "default" label.
                    CharSequence defaultLabel = iconShape == IconShape.defaultShape() ? context4.getText(R.string.option_default) : null;
                    // Options are keyed by the shape id, which setSelected uses below to mark the
                    // current shape. That call comes after the loop because the options must exist
                    // first.
                    SheetBuilder.addOption(sheet3, iconShape.id, context4.getText(iconShape.nameRes), defaultLabel, new ShapeIconBlock(iconRes, iconShape, null, 0), null, null, false, false, null, null, 1008);
                }
                ShapePreferences shapePreferences = (ShapePreferences) shapeSettings;
                IconShape currentShape = shapePreferences.getShape();
                sheet3.setSelected(currentShape.id);
                boolean reshapeEnabled = shapePreferences.isReshapeEnabled();
                // The reshape switch is keyed by Integer.MIN_VALUE instead of a shape id. It gets
                // no listener of its own, so the sheet's item-click handler below receives its
                // taps.
                SheetBuilder.addSwitch(sheet3, Integer.MIN_VALUE, context4.getText(R.string.icon_shape_reshape_toggle_title), context4.getText(R.string.icon_shape_reshape_toggle_summary), null, null, reshapeEnabled, 440);
                // The handler captures the shape read at build time, not its later value; the switch
                // flips the stored reshape flag.
                SheetBuilder.setOnItemClick(sheet3, new ReshapeToggleHandler(currentShape, shapePicker, reshapeEnabled));
                return unit2;
            case 9:
                FixedResult fixedResult = (FixedResult) obj2;
                // Ignores the argument and returns the captured result object itself.
                return fixedResult;
            case 10:
                IntCounter counter = (IntCounter) obj2;
                // Post-increments the shared counter. Example: value 3 and label "a" returns "3:a"
                // and leaves value at 4, so repeated calls yield distinct prefixes.
                return counter.value++ + ":" + ((NamedEntry) obj).label;
            case 11:
                ((EnterExitScope) obj).onEnter(new EnterBlock((PanelEffects) obj2, null, 10));
                return unit2;
            case 12:
                NodeState nodeState = (NodeState) obj2;
                // Records the argument node's current value as the captured node's previous value.
                // Returning FALSE reports the event as not consumed.
                nodeState.previousValue = ((NodeState) obj).currentValue;
                return Boolean.FALSE;
            case 13:
                HintSource hintSource = (HintSource) obj2;
                SearchQuery searchQuery = (SearchQuery) obj;
                // Builds a single hint item from the source's context and style together with the
                // query's target; the trailing 1 is passed through unchanged.
                return new SearchHintItem(hintSource.context, searchQuery.target, hintSource.style, 1);
            case 14:
                WidgetQuery widgetQuery = (WidgetQuery) obj2;
                Context context5 = (Context) obj;
                String str = widgetQuery.query;
                LinkedHashSet linkedHashSet = IncludedSources.ITEMS;
                // The provider searches ExtraSources while the filter block is built over
                // IncludedSources, so two different source sets are involved. The result is always
                // a one-element list.
                SourceFilterBlock filterBlock = new SourceFilterBlock(linkedHashSet, null, 7);
                ButtonAction buttonAction = new ButtonAction(3, 18, null);
                LinkedHashSet extraSources = ExtraSources.ITEMS;
                return Collections.singletonList(new SearchProvider(context5, str, extraSources, filterBlock, buttonAction));
            case 15:
                ((EventSink) obj2).handle((UiEvent) obj);
                return unit2;
            case 16:
                OverlayEffects overlayEffects = (OverlayEffects) obj2;
                EnterExitScope scope = (EnterExitScope) obj;
                scope.onEnter(new EnterBlock(overlayEffects, null, 14));
                ExitBlock exitBlock = new ExitBlock(overlayEffects, null, 4);
                // The exit block is installed only when the scope has no onExit yet, so each scope
                // keeps the first exit handler it receives.
                if (scope.onExit == null) {
                    scope.onExit = exitBlock;
                    return unit2;
                }
                CoroutineGuard.fail("onExit can only be defined once");
                return unit;
            case 17:
                WallpaperApplier wallpaperApplier = (WallpaperApplier) obj2;
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                DialogBuilder.setPresenterTag(dialogBuilder2, "lock_screen_wallpaper_applied");
                DialogBuilder.showWithResource(dialogBuilder2, R.drawable.ic_ip_cat_image_gallery, 6);
                dialogBuilder2.setTitle(dialogBuilder2.context.getText(R.string.wallpaper_applied_lock_screen_title));
                dialogBuilder2.setContentView(R.layout.dialog_content_loading_location, new ViewBinder(17));
                dialogBuilder2.dismissProgress();
                // With back presses not captured, the back key is left to the dialog's default
                // handling. The closed listener hands control back to the wallpaper applier.
                dialogBuilder2.captureBackPresses = false;
                dialogBuilder2.setDialogClosedListener(new DismissCallback2(wallpaperApplier, 1));
                return unit2;
            case 18:
                // Casts the argument to Integer and maps that position to an item through the
                // captured mapper.
                return ((ItemPositionMapper) obj2).itemAt((Integer) obj);
            case 19:
                FadeAnimation fadeAnimation = (FadeAnimation) obj2;
                LayerScope layerScope = (LayerScope) obj;
                // Alpha follows the animation progress directly, and the layer slides up as it
                // fades in. Example: progress 0.5 at density scale 2 gives alpha 0.5 and
                // translationY (1 - 0.5) * 48 = 24.
                float floatValue = ((Number) ((AnimatedValue) fadeAnimation.progress).getValue()).floatValue();
                layerScope.setAlpha(floatValue);
                layerScope.setTranslationY((1.0f - floatValue) * (layerScope.density.scale() * 24.0f));
                return unit2;
            case 20:
                ((RenderMutex) obj2).unlock(null);
                return unit2;
            case 21:
                SwipeProPrompt swipeProPrompt = (SwipeProPrompt) obj2;
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                DialogBuilder.setPresenterTag(dialogBuilder3, "niagara_button_swipe_pro");
                dialogBuilder3.setTitle(dialogBuilder3.context.getText(R.string.pro_feature_discovered));
                // Shows the prompt's media, then the standard pro buttons, under a tag that
                // identifies this prompt.
                DialogBuilder.setMedia(dialogBuilder3, swipeProPrompt.media, false, 6);
                DialogBuilder.addProButtons(dialogBuilder3);
                return unit2;
            case 22:
                VerificationPurpose purpose = (VerificationPurpose) obj2;
                SheetBuilder sheet4 = (SheetBuilder) obj;
                Context context6 = sheet4.context;
                int titleRes;
                // The title depends on the concrete purpose type. Any other subtype hits
                // IllegalStateHelper.unreachable() and returns before a title or items are set.
                if (purpose instanceof VerificationSignIn) {
                    titleRes = R.string.verify_select_method_title_signin;
                } else if (purpose instanceof VerificationChange) {
                    titleRes = R.string.verify_select_method_title_change;
                } else if (purpose instanceof VerificationAdd) {
                    titleRes = R.string.verify_select_method_title_add;
                } else {
                    IllegalStateHelper.unreachable();
                    return unit;
                }
                sheet4.setTitle(context6.getString(titleRes), null);
                String string = context6.getString(R.string.verify_method_google);
                // Both methods are listed for every purpose. Each item is keyed by its
                // VerificationMethod constant, so the sheet reports the chosen method rather than
                // a position.
                SheetBuilder.addItem(sheet4, VerificationMethod.GOOGLE, string, null, SheetBuilder.icon(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, 500);
                String string2 = context6.getString(R.string.verify_method_email);
                SheetBuilder.addItem(sheet4, VerificationMethod.EMAIL, string2, null, SheetBuilder.icon(R.drawable.ic_ip_cat_email), null, 500);
                return unit2;
            case 23:
                // Builds the error text for a block with repeated variant ids. Example: block id
                // "x" and set [a] give "duplicate variant ids in block 'x': [a]".
                return "duplicate variant ids in block '" + ((VariantBlock) obj2).block.getId() + "': " + ((Set) obj);
            case 24:
                Fragment layoutFragment = (Fragment) obj2;
                ((FragmentTransaction) obj).remove(layoutFragment);
                return unit2;
            case 25:
                CustomizeHomeStep customizeHomeStep = (CustomizeHomeStep) obj2;
                // Marks the step completed before navigating, so the flag is already set when the
                // destination opens. Returning TRUE reports the action as handled.
                customizeHomeStep.completedPref.set(Boolean.TRUE);
                customizeHomeStep.navigator.navigate(OnboardingDestination.ONBOARDING_CUSTOMIZE_HOME_SCREEN, customizeHomeStep);
                return Boolean.TRUE;
            case 26:
                PaywallScreen paywallScreen = (PaywallScreen) obj2;
                DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                DialogParams dialogState = dialogBuilder4.dialogParams;
                // Sets the tag and type directly on the dialog params instead of through
                // setPresenterTag. The positive button runs RetryBlock on the paywall screen.
                dialogState.tag = "paywall_no_connection";
                dialogState.type = 4;
                Context context7 = dialogBuilder4.context;
                DialogBuilder.setMessage(dialogBuilder4, DialogFactory.getMessage(context7, R.string.error_no_network_v2, dialogBuilder4, R.string.error_no_network_description), 6);
                DialogBuilder.setPositive(dialogBuilder4, context7.getText(R.string.error_no_network_button), null, false, false, null, new RetryBlock(paywallScreen, null, 0), 62);
                return unit2;
            case 27:
                ChooseFeaturesStep chooseFeaturesStep = (ChooseFeaturesStep) obj2;
                // Same order as the customize-home step: store completion first, then navigate,
                // then report handled.
                chooseFeaturesStep.completedPref.set(Boolean.TRUE);
                chooseFeaturesStep.navigator.navigate(OnboardingDestination.ONBOARDING_CHOOSE_FEATURES, chooseFeaturesStep);
                return Boolean.TRUE;
            case 28:
                HomeActivity homeActivity = (HomeActivity) obj2;
                DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
                DialogBuilder.setPresenterTag(dialogBuilder5, "unknown_file_type");
                Context context8 = dialogBuilder5.context;
                dialogBuilder5.setTitle(context8.getText(R.string.open_niagara_file_unknown_type_title));
                FormatArg[] formatArgs = new FormatArg[2];
                EmphasisStyle emphasisStyle = EmphasisStyle.INSTANCE;
                // Both file extensions are formatted with the same emphasis style, and
                // HomeActivity serves as the Context for formatting the message.
                formatArgs[0] = new FormatArg(".nlb", emphasisStyle);
                formatArgs[1] = new FormatArg(".nlt", emphasisStyle);
                DialogBuilder.setMessage(dialogBuilder5, TextFormatter.format(homeActivity, R.string.open_niagara_file_unknown_type_message, formatArgs), 6);
                DialogBuilder.setPositive(dialogBuilder5, context8.getText(R.string.button_okay), null, false, false, null, null, 126);
                return unit2;
            default:
                ArrayList arrayList = (ListenerList) obj2;
                int size = arrayList.size();
                // The size is read once before the loop, so entries appended during a call are not
                // reached in this pass. Each listener receives the invoke argument together with
                // its own extra value.
                for (int i = 0; i < size; i++) {
                    ListenerEntry listenerEntry = (ListenerEntry) arrayList.get(i);
                    listenerEntry.listener.call(obj, listenerEntry.extra);
                }
                return unit2;
        }
    }

    /**
     * Fixes the selector at 20 and captures the mutex, so invoke runs the unlock branch. The
     * second argument is not stored.
     */
    public ActionDispatcher2(RenderMutex renderMutex, PasterApplicationsModule pasterApplicationsModule) {
        this.selector = 20;
        this.captured = renderMutex;
    }
}
