/*
 * Builds the launcher's dialogs and bottom sheets, runs small draw, scroll, effect and database
 * callbacks, and maps single items, all behind one Callback whose behaviour is picked by the label
 * set at construction. Each constructor stores three captured values, and invoke reads them back
 * as p2, p3 and p4 in one fixed order, then passes them with the call's single argument to the
 * branch for that label. Most dialog branches configure the builder they receive and return Unit,
 * and they hand later work to other lambdas through onShow or button handlers. Other branches
 * return a Boolean, a disposable, a database result, a new grid slot or a summary, or null when an
 * entry is skipped. Instances are immutable, so one instance can be invoked more than once; the
 * exceptions are cases 0 and 24, which write to a shared Ref.BooleanRef.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.ContextThemeWrapper;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.backend.reward.model.RewardSummary;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import dralalio.launcher.categorization.CategoryDownloadLambda;
import dralalio.launcher.categorization.CategoryDownloadRequest;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.text.FontChooser;
import dralalio.launcher.text.FontPreferences;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.weather.NoWeatherDataException;

import core.ShortcutDao;
import core.SurveyResponseDao;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

// Shared implementation of many small dialog and callback lambdas; {@code label} selects the body.
public final class DialogSuspendLambda implements Callback {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own branch, and any other value
     * falls through to the widget restore failure dialog.
     */
    public final int label;
    /**
     * Read as p4 in invoke; the type each branch casts it to depends on the label.
     */
    public final Object extra;
    /**
     * Read as p2 in invoke and cast to the first value the chosen branch expects.
     */
    public final Object first;
    /**
     * Read as p3 in invoke and cast to the second value the chosen branch expects.
     */
    public final Object second;

    /**
     * Stores the Ref.BooleanRef in extra, so it reaches the case body as p4. This is why cases 0 and
     * 24 read their flag from p4.
     */
    public DialogSuspendLambda(Ref.BooleanRef outcome, Object first, Object second, int label) {
        this.label = label;
        this.extra = outcome;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes the label at 5 and stores the node, job and scroll context in the slots case 5 reads
     * them from: first as p2, second as p3 and extra as p4.
     */
    public DialogSuspendLambda(ScrollAnimationNode node, AnimationState state,
            Job job, ScrollContext scrollContext) {
        this.label = 5;
        this.first = node;
        this.second = job;
        this.extra = scrollContext;
    }

    /**
     * General constructor; callers must pass the three values in the order the branch for this
     * label casts them, or invoke fails with a ClassCastException.
     */
    public DialogSuspendLambda(
        Object first,
        Object second,
        Object extra,
        int label
    ) {
        this.label = label;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    /**
     * Called only from case 28 of invoke; takes the scroll location, controller and weak reference
     * from the fields, and the dialog builder from the argument.
     */
    private final Object showWeatherLocationDialog(Object object) {
        WeatherLocation location = (WeatherLocation) this.first;
        WeatherController controller = (WeatherController) this.second;
        WeakReference reference = (WeakReference) this.extra;
        DialogBuilder dialog = (DialogBuilder) object;
        DialogBuilder.setPresenterTag(dialog, "weather_confirm_location");
        Context context = dialog.context;
        dialog.setTitle(context.getText(R.string.weather_location_fixed));
        dialog.dialogTag = "WEATHER_LOCATION";
        Address address = location.address;
        String addressLine;
        // Falls back to the location's display name when there is no geocoded address or its first
        // address line is null, so the message always has text.
        if (address == null || (addressLine = address.getAddressLine(0)) == null) {
            addressLine = location.getDisplayName();
        }
        DialogBuilder.setMessage(dialog, addressLine, 6);
        // Pressing okay runs a DialogActionLambda that holds the controller and location, so the
        // confirmed location goes back to the controller.
        DialogBuilder.setPositive(dialog, context.getText(R.string.button_okay), null, false, false, null,
                new DialogActionLambda(controller, location, null, 23), 54);
        // The show callback receives the controller and the weak reference, which are used once
        // the dialog is visible.
        dialog.onShow(new ReferenceLambda(controller, reference, null, 8));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        // Copies the fields into locals; first becomes p2, second p3 and extra p4, and each branch
        // casts these locals and the argument to the types it needs.
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        Object p4 = this.extra;
        Object p3 = this.second;
        Object p2 = this.first;
        switch (label) {
            case 0: {
                ValueCoercer coercer = (ValueCoercer)p2;
                EditorState editorState = (EditorState)p3;
                Ref.BooleanRef changed = (Ref.BooleanRef)p4;
                EditSession it = (EditSession)object;
                // Attaches the session to the coercer's target before the value is read, so the
                // value checked and coerced is the one from the current session.
                EditSessionUtils.attach(it, coercer.target);
                ValueState valueState = it.valueState;
                Object currentValue = valueState.getValue();
                Object coerced = coercer.coerce(currentValue);
                // Only a value the coercer actually changes is written back; if coercion returns
                // an equal value, nothing is updated and the flag stays as the caller set it.
                if (!Intrinsics.areEqual(coerced, valueState.getValue())) {
                    // Writes the coerced value to the target state and the editor state, ends
                    // editing and notifies listeners, in that order, so listeners see the new
                    // value after editing has stopped.
                    coercer.target.state.setValue(coerced);
                    editorState.state.setValue(coerced);
                    it.editingState.setValue(false);
                    it.changeListener.notifyChanged();
                    // Tells the caller through the shared Ref.BooleanRef that the value was
                    // rewritten.
                    changed.element = true;
                }

                return unit;
            }
            case 1: {
                HighlightStyle style = (HighlightStyle)p2;
                HighlightBounds bounds = (HighlightBounds)p3;
                Rect rect = (Rect)p4;
                // Draws the highlight with the style's paint and the corner radius of the bounds
                // into the given rect; case 2 does the same for an outline style, and the two
                // differ only in the style type and the last argument.
                PaintScope.drawHighlight(
                    (PaintScope)object, style.paint, bounds.cornerRadius, rect, 16
                );
                return unit;
            }
            case 2: {
                OutlineStyle style = (OutlineStyle)p2;
                HighlightBounds bounds = (HighlightBounds)p3;
                Rect rect = (Rect)p4;
                PaintScope.drawHighlight(
                    (PaintScope)object, style.paint, bounds.cornerRadius, rect, 24
                );
                return unit;
            }
            case 3: {
                // Forwards the reason text and the exception to the adapter's listener, which must
                // be a TileScrollListener; the clicked view is not used.
                WeatherTileAdapter errorView = (WeatherTileAdapter)p2;
                NoWeatherDataException exception = (NoWeatherDataException)p3;
                String reason = (String)p4;
                View view = (View)object;
                ((TileScrollListener) errorView.listener)
                    .onError(reason, exception);
                return unit;
            }
            case 4: {
                ChangelogItem item = (ChangelogItem)p2;
                Callback func = (Callback)p3;
                Callback onDismiss = (Callback)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(dialog, "changelog_details_animation");
                int titleRes = item.titleRes;
                Context dialogContext = dialog.context;
                // The title and the message both come from string resources named by the changelog
                // item.
                dialog.setTitle(dialogContext.getText(titleRes));
                DialogBuilder.setMessage(
                    dialog, dialogContext.getText(item.messageRes), 6
                );
                int nDrawables = item.drawableCount;
                boolean drawablesColored = item.drawablesColored;
                boolean loopLooping = item.looping;
                Callback frameProvider = item.frameProvider;
                // The animation layout is bound using the item's drawable count, colouring,
                // looping flag and frame provider, so each item picks its own animation.
                dialog.setContentView(R.layout.dialog_content_animation,
                    new AnimationContentBinder(
                        drawablesColored,
                        loopLooping,
                        frameProvider,
                        nDrawables
                    ));
                // Learn more gets a DialogClickLambda holding the item and func, and dismiss gets
                // a DialogActionLambda holding onDismiss and the item, so both callbacks know
                // which changelog entry was acted on.
                DialogBuilder.setPositive(
                    dialog,
                    dialogContext.getText(R.string.button_learn_more),
                    null,
                    false,
                    false,
                    null,
                    new DialogClickLambda(
                        item,
                        func,
                        null,
                        2
                    ),
                    62
                );
                DialogBuilder.setNegative(
                    dialog,
                    dialogContext.getText(R.string.button_dismiss),
                    false,
                    new DialogActionLambda(
                        onDismiss,
                        item,
                        null,
                        1
                    ),
                    6
                );
                return unit;
            }
            case 5: {
                ScrollAnimationNode node = (ScrollAnimationNode)p2;
                Job job = (Job)p3;
                ScrollContext scrollContext = (ScrollContext)p4;
                float delta = (Float)object;
                // Applies the node's direction sign so one path serves both directions; for
                // example, scrollForward false and delta 10 give a scaled delta of -10 before
                // conversion to an offset.
                float direction = node.scrollForward ? 1.0F : -1.0F;
                float scaledDelta = direction * delta;
                ScrollHandler handler = node.scrollHandler;
                long offset = handler.reverseIfNeeded(handler.toOffset(scaledDelta));
                ScrollHandler targetHandler = scrollContext.handler;
                // The amount the target handler consumed is converted back to a float and
                // multiplied by the direction again, which returns it to the sign of delta; in the
                // example, -4 consumed becomes 4.
                float consumed = handler.toFloat(
                    handler.reverseIfNeeded(targetHandler.performScroll(
                        targetHandler.scrollScope,
                        offset,
                        1
                    ))
                ) * direction;
                // If the target consumed less than it was given, for example 4 of 10, the
                // animation job is cancelled with a message that holds both numbers, so the
                // animation stops once scrolling is blocked.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    job.cancel(ExceptionsKt.CancellationException("Scroll animation cancelled because scroll was not consumed ("
                        + consumed + " < " + delta + ")", null));
                }

                return unit;
            }
            case 6: {
                StudyRepository repository = (StudyRepository)p2;
                Format format = (SimpleDateFormat)p3;
                StudyEligibility eligibility = (StudyEligibility)p4;
                SheetBuilder dialog = (SheetBuilder)object;
                dialog.setTitle("DWI Studies", null);
                // Lists two fixed studies in this order; each becomes one sheet row whose key and
                // title are the study id.
                for (Study study : (List<Study>) CollectionsKt.listOf(
                    new Study[]{
                        ExternalSurveyStudy.INSTANCE,
                        PlainStudy.INSTANCE
                    })
                ) {
                    StudyStatus status =
                        ((DefaultStudyRepository) repository).getStatus(study);
                    label69: {
                        String detail;
                        // A postponed study shows its count and the formatted time it was last
                        // postponed, for example "Postponed · 3× · last " followed by the date
                        // from the given format.
                        if (status instanceof PostponedStatus) {
                            PostponedStatus postponed = (PostponedStatus) status;
                            String lastAskedDate = format.format(Long.valueOf(postponed.lastPostponedAt));
                            detail = "Postponed · " + postponed.postponeCount + "× · last " + lastAskedDate;
                        } else if (status instanceof OpenedStatus) {
                            String token = ((OpenedStatus) status).token;
                            detail = TextOps.concat("Opened · token ", token);
                        } else {
                            // Idle, finished, dismissed and unavailable statuses fall back to the
                            // status class's simple name, or to an empty string when Kotlin
                            // reports no name.
                            if (!status.equals(IdleStatus.INSTANCE)
                                && !(status instanceof FinishedStatus)
                                && !(status instanceof DismissedStatus)
                                && !(status instanceof UnavailableStatus)) {
                                // Any other status type calls noMatchingBranch; if that call
                                // returns, the break leaves the labelled block and the whole case
                                // returns null without adding the okay button.
                                BranchErrors.noMatchingBranch();
                                break label69;
                            }
                            detail = Reflection.getOrCreateKotlinClass(status.getClass()).getSimpleName();
                            if (detail == null) {
                                detail = "";
                            }
                        }

                        String studyType;
                        if (study instanceof ExternalSurveyStudy) {
                            studyType = "external survey";
                        } else {
                            if (!(study instanceof PlainStudy)) {
                                BranchErrors.noMatchingBranch();
                                break label69;
                            }

                            studyType = "plain study";
                        }

                        // The subtitle joins study type, status detail and eligibility with " · "
                        // separators, so each row shows all three facts.
                        String eligibilityStatus = ((DefaultStudyEligibility) eligibility).isEligible(study)
                            ? "eligible" : "not eligible";
                        String title = study.id;
                        SheetBuilder.addItem(
                            dialog,
                            title,
                            title,
                            TextJoin.join(
                                studyType, " · ", detail, " · ", eligibilityStatus
                            ),
                            null,
                            null,
                            false,
                            888
                        );
                        continue;
                    }

                    return null;
                }

                // The okay button is added only after every study row was built; closing the sheet
                // is its only effect because no action is passed.
                SheetBuilder.addButton(
                    dialog,
                    dialog.context.getText(R.string.button_okay),
                    null,
                    null,
                    null,
                    14
                );
                return unit;
            }
            case 7: {
                SelectionActionHandler type = (SelectionActionHandler)p2;
                SelectionAction it = (SelectionAction)p3;
                Collection selection = (Collection)p4;
                View view = (View)object;
                // Starts the selection action as a coroutine in the handler's scope and returns
                // true at once, without waiting for the coroutine; the clicked view is not used.
                BuildersKt.launch(
                    type.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionLambda(type, it, selection, null, 16)
                );
                return true;
            }
            case 8: {
                CharSequence message = (CharSequence)p2;
                AnyconCategoryRepository repository = (AnyconCategoryRepository)p3;
                CategoryDownloadRequest request = (CategoryDownloadRequest)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(dialog, "anycon_categories_loading");
                dialog.setTitle(
                    dialog.context.getText(R.string.downloading_anycon_categories_title)
                );
                DialogBuilder.setMessage(dialog, message, 6);
                DialogBuilder.showProgress(dialog);
                // The progress dialog cannot be cancelled, so the user cannot close it while the
                // category download runs.
                dialog.cancelable = false;
                // The download for the given request is started only when the dialog is shown, not
                // when the builder is set up.
                dialog.onShow(
                    new CategoryDownloadLambda(
                        repository,
                        request,
                        null
                    )
                );
                return unit;
            }
            case 9: {
                FontChooser fontChooser = (FontChooser)p2;
                String fontName = (String)p3;
                File fontFile = (File)p4;
                View view = (View)object;
                // Opens a further dialog through the chooser's host, built from the font name and
                // file, then returns true.
                DialogLauncher.show(
                    fontChooser.host,
                    new BoundLambda(
                        7,
                        fontName,
                        fontFile
                    )
                );
                return true;
            }
            case 10: {
                FontChooser fontChooser = (FontChooser)p2;
                List fonts = (List)p3;
                WallpaperColorPrefs colorPrefs = (WallpaperColorPrefs)p4;
                Object[] kumbhArgs = new Object[2];
                Object[] nunitoArgs = new Object[2];
                SheetBuilder dialog = (SheetBuilder)object;
                SheetBuilder.setTag(
                    6, dialog, "font_chooser"
                );
                Context context = dialog.context;
                dialog.setTitle(
                    context.getText(R.string.pref_font), null
                );
                dialog.dialogTag = "FONT_CHOOSER";
                SheetBuilder.addHeader(
                    dialog,
                    context.getText(R.string.dialog_font_header_built_in_fonts)
                );
                // Built-in fonts are keyed by type numbers; here 2, 3 and 0 name the three
                // built-in rows, and the same numbers are matched against prefs.getFontType() when
                // the selection is chosen further down.
                BuiltInFontOption defaultOption = new BuiltInFontOption(2);
                CharSequence defaultName = context.getText(R.string.font_name_default_v2);
                nunitoArgs[0] = context.getString(R.string.font_primary_font);
                nunitoArgs[1] = context.getString(R.string.font_nunito_sans_name);
                // The description is built from a colon concatenation string resource, joining the
                // primary font label with the typeface's own name.
                String defaultDescription = context.getString(R.string.concatenation_colon, nunitoArgs);
                // Typefaces are loaded with the chooser's context held in contextHolder, not with
                // the dialog's context.
                Context fontContext = (Context)fontChooser.contextHolder.value;
                Typeface nunitoTypeface = FontLoader.load(
                    fontContext, R.font.nunito_sans_semibold
                );
                FontChooser.addFontItem(
                    fontChooser, dialog, defaultOption, defaultName, defaultDescription,
                    new FontTypeface(nunitoTypeface), null, false, 104
                );
                BuiltInFontOption niagaraOption = new BuiltInFontOption(3);
                CharSequence niagaraName = context.getText(R.string.font_family_niagara_pro);
                kumbhArgs[0] = context.getString(R.string.font_primary_font);
                kumbhArgs[1] = context.getString(R.string.font_kumbh_sans_name);
                String niagaraDescription = context.getString(R.string.concatenation_colon, kumbhArgs);
                Typeface kumbhTypeface = FontLoader.load(
                    fontContext, R.font.kumbh_sans_semibold
                );
                FontChooser.addFontItem(
                    fontChooser, dialog, niagaraOption, niagaraName, niagaraDescription,
                    new FontTypeface(kumbhTypeface), null, true, 40
                );
                BuiltInFontOption systemOption = new BuiltInFontOption(0);
                CharSequence systemName = context.getText(R.string.font_name_system);
                Typeface systemTypeface = Typeface.DEFAULT;
                FontChooser.addFontItem(
                    fontChooser, dialog, systemOption, systemName, null,
                    new FontTypeface(systemTypeface), null, false, 108
                );
                FontPreferences prefs = (FontPreferences)fontChooser.preferences;
                SharedPreferences sharedPreferences = prefs.sharedPreferences;
                RemoteFontOption remoteOption;
                // A remote font row appears only when the stored font type is 4; in that case a
                // missing stored font id calls illegalState and, if that returns, the case returns
                // null before the sheet is finished.
                if (prefs.getFontType() == 4) {
                    String fontId = sharedPreferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null);
                    if (fontId == null) {
                        Errors.illegalState("Required value was null.");
                        return null;
                    }

                    // An id that RemoteFont cannot resolve gives a failed result, which getOrNull
                    // turns into null, so no remote row is added and the remote option stays null.
                    RemoteFont font = (RemoteFont)Results.getOrNull(
                        RemoteFont.Companion.fromId(fontId)
                    );
                    if (font != null) {
                        RemoteFontCache fontCache = prefs.fontCache;
                        FontTypeface preview = RemoteFontCache.getPreview(
                            fontCache, 1
                        );
                        remoteOption = new RemoteFontOption(font, preview);
                    } else {
                        remoteOption = null;
                    }
                } else {
                    remoteOption = null;
                }

                if (remoteOption != null) {
                    String remoteFontName = prefs.getRemoteFontName();
                    FontTypeface remotePreview = remoteOption.typeface;
                    FontChooser.addFontItem(
                        fontChooser, dialog, remoteOption, remoteFontName, null, remotePreview, null, false, 44
                    );
                }

                CharSequence seeAllTitle = context.getText(R.string.button_see_all);
                IconSpec expandIcon = new IconSpec(
                    R.drawable.ic_ip_act_expand_more, 2, null
                );
                // The see all row for remote fonts is always added, whether or not a remote font
                // is in use.
                SheetBuilder.addExpandRow(
                    dialog, SeeAllRemoteFontsKey.INSTANCE, seeAllTitle, expandIcon
                );
                SheetBuilder.addHeader(
                    dialog,
                    context.getText(R.string.dialog_font_header_your_fonts)
                );
                String customFontFileName = sharedPreferences.getString(
                    "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME",
                    null
                );
                File file = null;
                // A custom font file counts as selected only when the stored type is 1 and a file
                // in the list has exactly the stored file name; the first such file wins.
                if (prefs.getFontType() == 1) {
                    for (Object element : fonts) {
                        if (Intrinsics.areEqual(((File) element).getName(), customFontFileName)) {
                            file = (File) element;
                            break;
                        }
                    }
                }

                if (file != null) {
                    fontChooser.addSelectedFontItem(dialog);
                }

                // With a selected file, it is shown first through addSelectedFontItem and removed
                // from the list; the rest are sorted, while without a selected file the list keeps
                // its given order.
                if (file != null) {
                    ArrayList otherFonts = new ArrayList<>();

                    for (Object font : fonts) {
                        if (!Intrinsics.areEqual((File) font, file)) {
                            otherFonts.add(font);
                        }
                    }

                    fonts = CollectionsKt.sortedWith(
                        otherFonts, new FileComparator(20)
                    );
                }

                if (!fonts.isEmpty()) {
                    // Shows at most two custom font rows, counting the selected one; for example,
                    // five files with one selected leave four others, the limit drops to one, one
                    // other is shown and four is over the limit, so a see all row follows.
                    int limit = 2;
                    if (file != null) {
                        --limit;
                    }

                    for (Object singleFont : CollectionsKt.take(
                        fonts, limit
                    )) {
                        fontChooser.addFontFileItem(dialog, (File) singleFont);
                    }

                    // The see all row appears only when the list has more fonts than the rows
                    // shown; with two fonts and no selection, both are shown and no row is added.
                    if (fonts.size() > limit) {
                        CharSequence seeAllFontsTitle = context.getText(R.string.button_see_all);
                        IconSpec moreIcon = new IconSpec(
                            R.drawable.ic_ip_act_expand_more, 2, null
                        );
                        SheetBuilder.addExpandRow(
                            dialog, SeeAllCustomFontsKey.INSTANCE, seeAllFontsTitle, moreIcon
                        );
                    }
                }

                CharSequence addFontTitle = context.getText(R.string.dialog_font_add_font);
                IconSpec addIcon = SheetBuilder.icon(
                    R.drawable.ic_ip_act_add
                );
                SheetBuilder.addOption(
                    dialog, AddFontKey.INSTANCE, addFontTitle, null, addIcon, null, 500
                );
                dialog.addDivider();
                CharSequence scalingTitle = context.getText(R.string.dialog_font_scaling_title);
                float fontScale = prefs.getFontScale();
                Iterator iterator = FontScaleOption.ALL.iterator();
                // FontScaleOption.ALL must not be empty; if it is, the code skips to
                // emptyCollection at the end and returns null without the scale, colour mode or
                // click setup.
                if (iterator.hasNext()) {
                    // Pick the scale option closest to the current font scale.
                    Object closest = iterator.next();
                    if (iterator.hasNext()) {
                        float closestDistance = Math.abs(((FontScaleOption)closest).scale - fontScale);
                        do {
                            Object candidate = iterator.next();
                            float distance = Math.abs(((FontScaleOption)candidate).scale - fontScale);
                            // The strict comparison keeps the earlier option on ties. For example,
                            // with scales 0.9, 1.0 and 1.15 and a current scale of 1.1, the
                            // distances are 0.2, 0.1 and 0.05, so 1.15 is chosen.
                            if (Float.compare(closestDistance, distance) > 0) {
                                closest = candidate;
                                closestDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }

                    CharSequence scaleLabel = context.getText(((FontScaleOption)closest).labelRes);
                    IconSpec scaleIcon = SheetBuilder.icon(
                        R.drawable.ic_ip_act_scale
                    );
                    SheetBuilder.addOption(
                        dialog, FontScaleKey.INSTANCE, scalingTitle, scaleLabel, scaleIcon, null, 496
                    );
                    CharSequence colorModeTitle = context.getText(R.string.pref_on_wallpaper_color_mode);
                    int colorMode = ((Number) colorPrefs.colorMode.read()).intValue();
                    WallpaperColorModeFormatter formatter =
                        (WallpaperColorModeFormatter)fontChooser.colorModeFormatter;
                    Context formatterContext = formatter.context;
                    CharSequence modeLabel = formatter.getLabel(colorMode);
                    // Mode 0 appends the dark or light text label after the mode label with a
                    // middle dot, based on the theme's darkText flag; other modes show only the
                    // mode label.
                    CharSequence colorModeSummary = colorMode == 0
                        ? formatterContext.getString(
                            R.string.concatenation_middot,
                            modeLabel,
                            formatterContext.getString(
                                ((ThemeController)formatter.theme)
                                    .darkText
                                    ? R.string.text_color_dark
                                    : R.string.text_color_light
                            )
                        )
                        : modeLabel;
                    IconSpec paintingIcon = SheetBuilder.icon(
                        R.drawable.ic_ip_cat_painting
                    );
                    SheetBuilder.addOption(
                        dialog, WallpaperColorModeKey.INSTANCE, colorModeTitle, colorModeSummary, paintingIcon, null, 496
                    );
                    // The highlighted row follows a fixed priority: a resolved remote font first,
                    // then a selected custom file, else the built-in option for the stored font
                    // type.
                    FontOption selection;
                    if (remoteOption != null) {
                        selection = remoteOption;
                    } else if (file != null) {
                        selection = CustomFontOption.INSTANCE;
                    } else {
                        int fontType = prefs.getFontType();
                        selection = new BuiltInFontOption(fontType);
                    }

                    dialog.setSelected(selection);
                    // The click listener receives the current selection, file, filtered font list,
                    // colour prefs and remote option, so it works with the same values the sheet
                    // showed; closeOnClick closes the sheet after each item click.
                    dialog.onItemClick = new FontChooserClickListener(
                        fontChooser, selection, file, fonts, colorPrefs, remoteOption
                    );
                    dialog.closeOnClick = true;
                    return unit;
                }

                CollectionErrors.emptyCollection();
                return null;
            }
            case 11: {
                TransitionController controller = (TransitionController)p2;
                TransitionState state = (TransitionState)p3;
                TransitionTarget target = (TransitionTarget)p4;
                StateBuilder builder = (StateBuilder)object;
                // The enter action is always registered; the exit action is registered below under
                // a once-only rule.
                builder.onEnter(
                    new StateEnterLambda(
                        controller,
                        state,
                        target,
                        null,
                        5
                    )
                );
                StateExitLambda exitAction = new StateExitLambda(
                    controller, state, target, null
                );
                Object outcome;
                // onExit may be set only once per builder; a second attempt calls illegalState
                // and, if that returns, the case returns null.
                if (builder.onExit == null) {
                    builder.onExit = exitAction;
                    outcome = unit;
                } else {
                    Errors.illegalState("onExit can only be defined once");
                    outcome = null;
                }

                return outcome;
            }
            case 12: {
                LifecycleHolder holder = (LifecycleHolder)p2;
                EventHandler handler = (EventHandler)p3;
                EventState state = (EventState)p4;
                EffectScope it = (EffectScope)object;
                // Adds the observer for this handler and state to the holder's observer list and
                // returns a disposable that holds both the holder and the observer.
                EventObserver observer = new EventObserver(1, handler, state);
                holder.getObservers().add(observer);
                EffectDisposable disposable = new EffectDisposable(
                    0, holder, observer
                );
                return disposable;
            }
            case 13: {
                SignedInAccount account = (SignedInAccount)p2;
                String manageUrl = (String)p3;
                AccountService accountService = (AccountService)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(
                    dialog, "account_link_purchase"
                );
                Context context = dialog.context;
                dialog.setTitle(
                    context.getString(R.string.account_signed_in_as, account.email)
                );
                SpannableStringBuilder it = new SpannableStringBuilder();
                it.append(context.getText(R.string.account_link_purchase_explanation));
                // The manage link is added only when a URL is given; a space separates it from the
                // explanation, and its span runs a BoundLambda that holds the dialog and the URL.
                if (manageUrl != null) {
                    it.append(' ');
                    BoundLambda manageAction = new BoundLambda(
                        26, dialog, manageUrl
                    );
                    ClickableSpanLink manageSpan = new ClickableSpanLink(1, manageAction);
                    it.append(
                        context.getText(R.string.purchase_manage),
                        manageSpan,
                        0
                    );
                }

                // The message is set once the builder is complete, so it includes the optional
                // link.
                DialogBuilder.setMessage(dialog, it, 4);
                DialogBuilder.setPositive(
                    dialog,
                    context.getText(R.string.button_okay),
                    null,
                    false,
                    false,
                    null,
                    null,
                    126
                );
                // Sign out is wired to a SignOutLambda holding the account service; okay has no
                // action and only closes.
                DialogBuilder.setNegative(
                    dialog,
                    context.getText(R.string.account_sign_out),
                    false,
                    new SignOutLambda(
                        accountService,
                        null,
                        1
                    ),
                    6
                );
                return unit;
            }
            case 14: {
                AccountService accountManager = (AccountService)p2;
                String email = (String)p3;
                String code = (String)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(
                    dialog, "account_verification_loading"
                );
                // The loading dialog shows only a title and progress; verification of the email
                // and code starts in the TaskLambda when the dialog is shown.
                dialog.dialogTag = "SIGN_IN";
                dialog.setTitle(dialog.context.getText(R.string.loading));
                dialog.onShow(
                    new TaskLambda(
                        accountManager,
                        email,
                        code,
                        null,
                        7
                    )
                );
                DialogBuilder.showProgress(dialog);
                return unit;
            }
            case 15: {
                ShortcutPreview preview = (ShortcutPreview)p2;
                PermissionExplainer explainer = (PermissionExplainer)p3;
                String permission = (String)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(
                    dialog, "permission_denied"
                );
                Context context = dialog.context;
                dialog.setTitle(
                    context.getText(R.string.dialog_permission_required_title)
                );
                Drawable icon = preview.icon;
                CharSequence appLabel = preview.label;
                // The preview layout and the explanation message are set only when the preview has
                // an icon; without one, the dialog has just the title and buttons.
                if (icon != null) {
                    PreviewLambda previewLambda = new PreviewLambda(
                        icon, explainer, null, 18
                    );
                    dialog.setContentView(
                        R.layout.dialog_content_shortcut_preview,
                        new ContentBinder(27, previewLambda, appLabel)
                    );
                    // The three step tutorial text names the change settings button, the
                    // permissions screen and the app label, and is then inserted as the single
                    // argument of the allow permission tutorial string.
                    Object[] tutorialArgs = {StyledText.format(
                        context,
                        R.string.three_steps_tutorial,
                        context.getText(R.string.button_change_settings),
                        context.getText(R.string.permissions),
                        appLabel
                    )};
                    // The message is the explanation for the requested permission, a line break,
                    // then the tutorial text.
                    SpannableStringBuilder it = new SpannableStringBuilder();
                    it.append(explainer.getExplanation(permission));
                    TextBreaks.appendLineBreak(it);
                    it.append(
                        StyledText.format(
                            context, R.string.allow_permission_tutorial_text, tutorialArgs
                        )
                    );
                    DialogBuilder.setMessage(dialog, it, 6);
                }

                DialogBuilder.setPositive(
                    dialog,
                    context.getText(R.string.button_change_settings),
                    null,
                    false,
                    false,
                    null,
                    null,
                    126
                );
                DialogBuilder.setDefaultCancelAction(dialog);
                return unit;
            }
            case 16: {
                // The feature name from p2 is the only format argument of the title.
                Object[] titleArgs = new Object[]{(CharSequence)p2};
                CharSequence description = (CharSequence)p3;
                PermissionUsageActivity activity = (PermissionUsageActivity)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(
                    dialog, "permission_details"
                );
                Context context = dialog.context;
                dialog.setTitle(
                    context.getString(R.string.dialog_feature_and_privacy_title, titleArgs)
                );
                DialogBuilder.showWithResource(
                    dialog,
                    R.drawable.ic_ip_act_shield,
                    6
                );
                DialogBuilder.setMessage(dialog, description, 4);
                DialogBuilder.setPositive(
                    dialog,
                    context.getText(R.string.button_okay),
                    null,
                    false,
                    false,
                    null,
                    new SimpleActionLambda(3, 5, null),
                    62
                );
                // The permission usage activity is handed to the dialog closed listener, so
                // closing the dialog calls back into that activity.
                dialog.setDialogClosedListener(
                    new ActivityCallback(
                        4,
                        activity
                    )
                );
                return unit;
            }
            case 17: {
                ViewTreeOwner owner = (ViewTreeOwner)p2;
                Callback callback = (Callback)p3;
                View view = (View)p4;
                EffectScope it = (EffectScope)object;
                // A listener is registered only when an owner exists; with a null owner, the
                // disposable is built with null for both the listener and the owner.
                if (owner != null) {
                    result = new ViewListener(callback, view);
                    ((DefaultViewTreeOwner) owner)
                        .listeners.add(result);
                }

                return new EffectDisposable(1, result, owner);
            }
            case 18: {
                // Both flags are Ref.BooleanRef objects shared with the caller; their current
                // elements set the starting switch states, and the same objects go to the toggles
                // and the save handler.
                Ref.BooleanRef consent = (Ref.BooleanRef)p4;
                Ref.BooleanRef analytics = (Ref.BooleanRef)p2;
                PrivacyViewModel viewModel = (PrivacyViewModel)p3;
                SheetBuilder dialog = (SheetBuilder)object;
                // The sheet is expanded and cannot be cancelled, so the user leaves it only
                // through one of the three buttons.
                dialog.expanded = true;
                Context context = dialog.context;
                dialog.setTitle(
                    context.getText(R.string.pref_privacy_settings), null
                );
                dialog.iconRes = R.drawable.ic_ip_act_lock;
                dialog.cancelable = false;
                SheetBuilder.addText(
                    dialog,
                    context.getText(R.string.privacy_settings_dialog_message),
                    false,
                    14
                );
                boolean consentEnabled = consent.element;
                ConsentToggle consentToggle = new ConsentToggle(consent, 0);
                PrivacySettingsItems.addConsentSwitch(dialog, consentEnabled, consentToggle);
                boolean analyticsEnabled = analytics.element;
                ConsentToggle analyticsToggle = new ConsentToggle(analytics, 1);
                CharSequence analyticsTitle = context.getText(R.string.privacy_functional_analytics_title);
                CharSequence analyticsDescription = context.getText(R.string.privacy_functional_analytics_description);
                SwitchListener analyticsListener = new SwitchListener(
                    0, analyticsToggle
                );
                // The analytics switch is keyed by the ANALYTICS preference key string and starts
                // from the analytics flag.
                SheetBuilder.addSwitch(
                    dialog,
                    "dralalio.launcher.key.ANALYTICS",
                    analyticsTitle,
                    analyticsDescription,
                    null,
                    analyticsListener,
                    analyticsEnabled,
                    424
                );
                PrivacySettingsItems.addVendorSection(dialog, viewModel.vendors, false);
                SheetBuilder.addButton(
                    dialog,
                    context.getText(R.string.button_accept_all),
                    null,
                    null,
                    new ConsentLambda(
                        viewModel,
                        null,
                        0
                    ),
                    6
                );
                SheetBuilder.addButton(
                    dialog,
                    context.getText(R.string.button_refuse),
                    null,
                    null,
                    new ConsentLambda(
                        viewModel,
                        null,
                        1
                    ),
                    6
                );
                // Save passes both Ref.BooleanRef flags to the view model. Accept all and refuse pass
                // only the view model.
                SheetBuilder.addButton(
                    dialog,
                    context.getText(R.string.button_save_preferences),
                    new DialogClickLambda(
                        viewModel,
                        consent,
                        analytics,
                        null
                    ),
                    2
                );
                return unit;
            }
            case 19: {
                RewardManager rewardManager = (RewardManager)p2;
                SignedInAccount account = (SignedInAccount)p3;
                RewardSummary summary = (RewardSummary)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(
                    dialog, "invite_reward_redeeming"
                );
                dialog.setTitle(
                    dialog.context.getText(R.string.invite_gift_dialog_confirm)
                );
                // Redemption for the account and reward summary starts in a TaskLambda when the
                // dialog is shown; the dialog has only a title.
                dialog.onShow(
                    new TaskLambda(
                        rewardManager,
                        account,
                        summary,
                        null,
                        10
                    )
                );
                return unit;
            }
            case 20: {
                ShortcutDataSource dataSource = (ShortcutDataSource)p2;
                SesameShortcut shortcut = (SesameShortcut)p3;
                ShortcutAction action = (ShortcutAction)p4;
                ShortcutDao dao = (ShortcutDao)object;
                // The repository is fetched from its provider on each call rather than stored.
                ShortcutRepository repository = (ShortcutRepository) dataSource.repositoryProvider.invoke();
                try {
                    // Returns whatever the DAO insert returns for the entry built from the
                    // shortcut and action.
                    return dao.insert(ShortcutRepository.buildEntry(repository,
                        shortcut, action));
                } catch (SQLException e) {
                    // A database failure is wrapped in ShortcutCreationException and thrown
                    // unchecked through sneakyThrow; the outer throw only satisfies the compiler,
                    // because sneakyThrow never returns.
                    throw sneakyThrow(new ShortcutCreationException(null, e, 1));
                }
            }
            case 21: {
                ShortcutDataSource dataSource = (ShortcutDataSource)p2;
                String groupKey = (String)p3;
                Uri uri = (Uri)p4;
                ShortcutDao dao = (ShortcutDao)object;
                ShortcutRepository repository = (ShortcutRepository) dataSource.repositoryProvider.invoke();
                GroupResolver groupResolver = repository.groupResolver;
                // Resolves a view intent for the URI and uses the first matching activity; when
                // none resolves, the package name becomes an empty string.
                Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
                ResolveInfo info = (ResolveInfo)CollectionsKt.firstOrNull((List) 
                    PackageManagers.queryActivities(repository.context.getPackageManager(), intent, 2)
                );
                ActivityInfo activityInfo = info != null ? info.activityInfo : null;
                String url = uri.toString();
                String packageName = activityInfo != null ? activityInfo.packageName : null;
                if (packageName == null) {
                    packageName = "";
                }

                // The entry is stored under the repository profile's user serial, the resolved
                // group and group name for the key, and the current time.
                long userSerial = ((UserProfile)repository.profile)
                    .userSerial;
                DefaultGroupResolver resolver = (DefaultGroupResolver)groupResolver;
                ShortcutGroup group = resolver.resolveGroup(groupKey);
                String groupName = resolver.getGroupName(groupKey);
                long now = System.currentTimeMillis();
                ShortcutEntry entry = new ShortcutEntry(
                    packageName, "", userSerial, url, "", "", groupKey, group, groupName, 2, null, now, 4, 0, 0, null, null, 0, 3805440
                );

                // A database failure here is only reported, not thrown, so the case returns null
                // instead of the insert result.
                try {
                    result = dao.insert(entry);
                } catch (SQLException e) {
                    ErrorReporter.report(e);
                }

                return result;
            }
            case 22: {
                SurveyResponseDao dao = (SurveyResponseDao)p2;
                DbSerializable type = (SurveyQuestionType)p3;
                String ref = (String)p4;
                SqlDatabase db = (SqlDatabase)object;
                // Ordering by timestamp descending with LIMIT 1 returns only the most recent
                // response for the given question type and reference.
                SupportStatement _stmt = db.prepare("\n        SELECT * FROM SurveyResponse\n        WHERE question_type = (?) AND question_reference = (?)\n        ORDER BY timestamp DESC\n        LIMIT 1\n        ");
                try {
                    // The question type is bound by its serialized string, and the same form is
                    // turned back into a type by the DAO's converter when the row is read.
                    _stmt.bindText(1, (String)type.getSerialized());
                    _stmt.bindText(2, ref);
                    // Column indexes are looked up by name once, before stepping, and are then
                    // used for the single row.
                    int columnIndexOfQuestionType = StatementUtils.columnIndex(_stmt, "question_type");
                    int columnIndexOfQuestionText = StatementUtils.columnIndex(_stmt, "question_text");
                    int columnIndexOfQuestionReference = StatementUtils.columnIndex(_stmt, "question_reference");
                    int columnIndexOfResponseData = StatementUtils.columnIndex(_stmt, "response_data");
                    int columnIndexOfResponseText = StatementUtils.columnIndex(_stmt, "response_text");
                    int columnIndexOfTimestamp = StatementUtils.columnIndex(_stmt, "timestamp");
                    int columnIndexOfTimeZoneOffset = StatementUtils.columnIndex(_stmt, "time_zone_offset");
                    int columnIndexOfUploadTimestamp = StatementUtils.columnIndex(_stmt, "upload_timestamp");
                    int columnIndexOfFlags = StatementUtils.columnIndex(_stmt, "flags");
                    SurveyResponse _result;
                    // Returns null when no row matches; otherwise it builds a SurveyResponse,
                    // narrowing the offset and flags columns from long to int.
                    if (_stmt.step()) {
                        String questionTypeField = _stmt.getString(columnIndexOfQuestionType);
                        SurveyQuestionType questionType = (SurveyQuestionType)((SurveyQuestionTypeConverter)dao.questionTypeConverter.getValue())
                            .fromSerialized(questionTypeField);
                        String questionText = _stmt.getString(columnIndexOfQuestionText);
                        String questionReference = _stmt.getString(columnIndexOfQuestionReference);
                        String responseData = _stmt.getString(columnIndexOfResponseData);
                        String responseText = _stmt.getString(columnIndexOfResponseText);
                        long timestamp = _stmt.getLong(columnIndexOfTimestamp);
                        int timeZoneOffset = (int)_stmt.getLong(columnIndexOfTimeZoneOffset);
                        long uploadTimestamp = _stmt.getLong(columnIndexOfUploadTimestamp);
                        int flags = (int)_stmt.getLong(columnIndexOfFlags);
                        _result = new SurveyResponse(
                            questionType, questionText, questionReference, responseData, responseText, timestamp, timeZoneOffset, uploadTimestamp, flags
                        );
                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 23: {
                TermsFormatting dateTimeFormatter = (TermsFormatting)p2;
                TermsInfo termsJson = (TermsInfo)p3;
                String valuesUrl = (String)p4;
                SheetBuilder dialog = (SheetBuilder)object;
                dialog.expanded = true;
                dialog.cancelable = false;
                Context context = dialog.context;
                dialog.setTitle(
                    context.getText(R.string.accept_new_terms_dialog_values_hint_title),
                    null
                );
                dialog.iconRes = R.drawable.ic_ip_act_file;
                DateTimeFormatter formatter = dateTimeFormatter.dateFormatter;
                DateParser calculator = dateTimeFormatter.dateParser;
                // The stored epoch day is the default, and it is replaced only when an effective
                // date string is present and parses; for example, a date that fails to parse
                // leaves the stored day in use.
                long epochDay = termsJson.effectiveEpochDay;
                String effectiveDate = termsJson.effectiveDate;
                if (effectiveDate != null) {
                    Long parsedDay = calculator.parseEpochDay(effectiveDate);
                    if (parsedDay != null) {
                        epochDay = parsedDay;
                    }
                }
                // The parsed or stored epoch day is turned into a LocalDate and formatted with the
                // given formatter for the message.
                SheetBuilder.addText(
                    dialog,
                    context.getString(
                        R.string.accept_new_terms_dialog_message_v2,
                        formatter.format(LocalDate.ofEpochDay(epochDay))
                    ),
                    false,
                    14
                );
                // With a values URL, the row gets a URL opener as its action; without one, the
                // same title and description appear with no action.
                if (valuesUrl != null) {
                    SheetBuilder.addItem(
                        dialog,
                        new Object(),
                        context.getText(R.string.accept_new_terms_dialog_values_hint_title_v2),
                        SheetBuilder.textRow(
                            dialog,
                            context.getText(R.string.accept_new_terms_dialog_values_hint_description_v3),
                            null,
                            6
                        ),
                        SheetBuilder.icon(R.drawable.ic_ip_act_shield),
                        new UrlOpener(
                            valuesUrl,
                            3
                        ),
                        false,
                        976
                    );
                } else {
                    SheetBuilder.addItem(
                        dialog,
                        new Object(),
                        context.getText(R.string.accept_new_terms_dialog_values_hint_title_v2),
                        context.getText(R.string.accept_new_terms_dialog_values_hint_description_v3),
                        SheetBuilder.icon(R.drawable.ic_ip_act_shield),
                        null,
                        false,
                        880
                    );
                }

                // Both link actions share one LinkHandler and differ only in their last argument,
                // which picks the privacy or terms link.
                LinkHandler listener = new LinkHandler(25);
                TermsLinkAction privacyPolicyClickable = new TermsLinkAction(
                    context, termsJson, listener, 0
                );
                ClickableSpanLink privacySpan = new ClickableSpanLink(1, privacyPolicyClickable);
                TermsLinkAction termsClickable = new TermsLinkAction(
                    context, termsJson, listener, 1
                );
                ClickableSpanLink termsSpan = new ClickableSpanLink(1, termsClickable);
                Object[] linkArgs = new Object[2];
                String privacyPolicyText = context.getString(R.string.terms_privacy_policy);
                linkArgs[0] = privacyPolicyText;
                String termsText = context.getString(R.string.terms_terms_of_service);
                linkArgs[1] = termsText;
                // The two link texts are inserted into the message as format arguments, then found
                // again by their first occurrence, so each span covers exactly the inserted text.
                String continuingMessage = context.getString(R.string.accept_new_terms_by_continuing_message, linkArgs);
                int termsTextIndex = StringsKt.indexOf(
                    continuingMessage, termsText, 0, false
                );
                int policyTextIndex = StringsKt.indexOf(
                    continuingMessage, privacyPolicyText, 0, false
                );
                SpannableStringBuilder linkedMessage = new SpannableStringBuilder(continuingMessage);
                // Each span runs from the found index to the index plus the text's length; for
                // example, link text of length 14 at index 30 is spanned from 30 to 44.
                linkedMessage.setSpan(privacySpan, policyTextIndex, privacyPolicyText.length() + policyTextIndex, 17);
                linkedMessage.setSpan(termsSpan, termsTextIndex, termsText.length() + termsTextIndex, 17);
                SheetBuilder.addText(
                    dialog,
                    linkedMessage,
                    false,
                    10
                );
                // The sheet cannot be cancelled, so the continue button is the only way to close
                // it.
                SheetBuilder.addButton(
                    dialog,
                    context.getText(R.string.button_continue),
                    null,
                    null,
                    null,
                    14
                );
                return unit;
            }
            case 24: {
                // The shared flag carries state across calls on successive slots: each call stores
                // whether the current slot equals previous, and the next call reads that to decide
                // whether to replace its slot.
                Ref.BooleanRef matched = (Ref.BooleanRef)p4;
                GridSlot previous = (GridSlot)p2;
                LauncherItem replacement = (LauncherItem)p3;
                GridSlot slot = (GridSlot)object;
                GridSlot updated;
                if (matched.element) {
                    Object item = slot.item;
                    int page = slot.page;
                    int position = slot.position;
                    // The slot is replaced only when the flag was set by the call before, the slot
                    // holds a LauncherItem and it sits at the same page and position as previous;
                    // every other slot is returned unchanged.
                    if (item instanceof LauncherItem && position == previous.position
                            && page == previous.page) {
                        // A null replacement becomes an empty LauncherItem, so the slot keeps its
                        // cell but loses its content.
                        LauncherItem newItem = replacement == null
                            ? new LauncherItem(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65535) : replacement;
                        updated = new GridSlot(newItem, position, page);
                    } else {
                        updated = slot;
                    }
                } else {
                    updated = slot;
                }

                // Updated after the replacement decision, so it affects only the next slot, not
                // the current one.
                matched.element = previous.equals(slot);
                return updated;
            }
            case 25: {
                WidgetContainerStyle style = (WidgetContainerStyle)p2;
                ContainerShape shape = (ContainerShape)p3;
                WidgetViewHolder holder = (WidgetViewHolder)p4;
                ContainerStyleBuilder builder = (ContainerStyleBuilder)object;
                // The style's background colour is wrapped for the builder as is, and the shape is
                // taken as given.
                ColorDrawable backgroundDrawable = style.backgroundDrawable;
                WrappedDrawable background = DrawableUtils.wrap(backgroundDrawable);
                builder.background = new StyleValue(
                    9, background
                );
                builder.shape = shape;
                // Theme mode ordinal 0 uses neutral2_0800 for the container colour and ordinal 1
                // uses neutral2_0050; any other ordinal calls noMatchingBranch and, if that
                // returns, the case returns null before the container background is set.
                int ordinal = style.themeState.mode.ordinal();
                int colorAttr;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        BranchErrors.noMatchingBranch();
                        return null;
                    }
                    colorAttr = R.attr.neutral2_0050;
                } else {
                    colorAttr = R.attr.neutral2_0800;
                }

                // The colour attribute is resolved against the holder's item view context, so the
                // container follows that view's theme.
                int containerColor = DrawableUtils.resolveColor(
                    holder.itemView.getContext(), colorAttr, null, 6
                );
                WrappedDrawable containerBackground = DrawableUtils.wrap(
                    new ColorDrawable(containerColor)
                );
                builder.containerBackground = new StyleValue(
                    9, containerBackground
                );
                return unit;
            }
            case 26: {
                ThemesActivity activity = (ThemesActivity)p2;
                StyledArg[] args = new StyledArg[1];
                String iconPackName = (String)p3;
                IconPackInfo iconPack = (IconPackInfo)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(
                    dialog, "theme_missing_icon_pack"
                );
                Context context = dialog.context;
                dialog.setTitle(
                    context.getText(R.string.theme_missing_icon_pack_dialog_title)
                );
                EmphasisStyle emphasis = EmphasisStyle.INSTANCE;
                // The icon pack name is the one styled argument, marked with the emphasis style,
                // in the dialog message.
                args[0] = new StyledArg(iconPackName, emphasis);
                DialogBuilder.setMessage(
                    dialog,
                    StyledText.formatStyled(
                        activity,
                        R.string.theme_missing_icon_pack_dialog_message,
                        args
                    ),
                    6
                );
                // Get runs a DialogClickLambda holding the activity and the icon pack info; close
                // has no action.
                DialogBuilder.setPositive(
                    dialog,
                    context.getText(R.string.theme_missing_icon_pack_dialog_button_get),
                    null,
                    false,
                    false,
                    null,
                    new DialogClickLambda(
                        activity,
                        iconPack,
                        null,
                        6
                    ),
                    62
                );
                DialogBuilder.setNegative(
                    dialog,
                    context.getText(R.string.button_close),
                    false,
                    null,
                    14
                );
                return unit;
            }
            case 27: {
                NotificationAggregator aggregator = (NotificationAggregator)p2;
                Set excluded = (Set)p3;
                Counter counter = (Counter)p4;
                Map.Entry entry = (Map.Entry)object;
                NotificationKey serviceKey = (NotificationKey)entry.getKey();
                NotificationStats notificationData = (NotificationStats)entry.getValue();
                // Entries with an empty package name are skipped, as are apps that fail to
                // resolve, resolve to an unknown app or are in the excluded set; skipped entries
                // return null.
                if (serviceKey.packageName.length() != 0) {
                    AppEntry app = aggregator.appResolver.resolve(
                        serviceKey
                    );
                    if (app != null && !(app instanceof UnknownApp) && !excluded.contains(app)) {
                        // The counter is post-incremented only for accepted entries, so indexes
                        // count accepted entries without gaps; if it starts at 0, the first and
                        // third entries being accepted gives indexes 0 and 1.
                        int index = counter.count++;
                        int count = notificationData.count;
                        int unreadCount = notificationData.unreadCount;
                        // The last posted time is passed in as a millisecond duration, together
                        // with the total and unread counts.
                        long lastPosted = Durations.of(notificationData.lastPostedAt,
                            TimeUnitKind.MILLISECONDS);
                        result = new NotificationSummary(app, index, count, unreadCount, lastPosted);
                    }
                }

                return result;
            }
            case 28:
                // Label 28 is handled in its own method with the same fields and argument.
                return showWeatherLocationDialog(object);
            default: {
                Object[] messageArgs = new Object[1];
                // The app name from p2 is put in quotation marks through a resource string, and
                // that quoted name is the argument of the unsupported widget message.
                Object[] quoteArgs = new Object[]{(String)p2};
                WidgetRestorer widgetId = (WidgetRestorer)p3;
                WidgetRestoreRequest pr = (WidgetRestoreRequest)p4;
                DialogBuilder dialog = (DialogBuilder)object;
                DialogBuilder.setPresenterTag(
                    dialog,
                    "widget_restore_failed_app_unsupported"
                );
                Context context = dialog.context;
                dialog.setTitle(
                    context.getText(R.string.backup_widget_failed_to_restore)
                );
                StringBuilder message = new StringBuilder();
                messageArgs[0] = context.getString(R.string.quotation_marks, quoteArgs);
                // The message is the unsupported widget sentence, a newline, then the hint to
                // check other widgets.
                DialogBuilder.setMessage(
                    dialog,
                    message.append(context.getString(R.string.backup_widget_app_no_longer_supports_widget,
                        messageArgs)).append("\n").append(context.getText(R.string.backup_widget_check_other_widgets)),
                    6
                );
                // Remove runs a DialogActionLambda holding the widget restorer and the restore
                // request.
                DialogBuilder.setPositive(
                    dialog,
                    context.getText(R.string.app_options_remove),
                    null,
                    false,
                    false,
                    null,
                    new DialogActionLambda(
                        widgetId,
                        pr,
                        null,
                        24
                    ),
                    62
                );
                return unit;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the given Throwable is thrown
        // unchanged; the RuntimeException return type lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
