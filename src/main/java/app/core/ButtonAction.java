/*
 * Bundles many small button and callback actions into one suspend-lambda class, and the integer
 * variant picks which one runs. A caller first creates an instance with variant and whatever it
 * captured in target and propertyKey. It then calls invoke with three arguments, the third being
 * the Continuation. invoke builds a second instance, fills target and propertyKey from the
 * captured fields or from the first two arguments, and at once calls invokeSuspend on it with Unit
 * as the result. The action therefore runs synchronously inside invoke. Both fields must be set
 * before invokeSuspend runs, because every branch casts them to the type its variant expects.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.color_palette.ColorPalette;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Three-argument suspend callback whose behaviour is selected by {@link #variant}.
 */
public final class ButtonAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the branch in both invoke and invokeSuspend. Values 0 to 23 have their own cases.
     * Any other value falls to default, and invoke's default builds the new instance with 24,
     * which again lands in invokeSuspend's default branch.
     */
    public final int variant;
    /**
     * Second operand of the action, such as a listener argument, copied text, a controller or a
     * preferences snapshot. Most variants capture it at creation. Variants 9, 18 and 21 instead
     * set it in invoke from the call's second argument.
     */
    public Object propertyKey;
    /**
     * Receiver of the action. It is either captured at creation (variants 1, 2, 4, 5, 14, 17, 23
     * and default) or assigned in invoke from the first or second call argument. It stays null
     * until one of these happens.
     */
    public Object target;

    /**
     * Leaves target and propertyKey null, so the caller must assign both before invokeSuspend.
     * invoke does this with arity 3 for variants 9, 18 and 21.
     */
    public ButtonAction(int arity, int variant, Continuation completion) {
        super(arity, completion);
        this.variant = variant;
    }

    /**
     * Sets only propertyKey, with a fixed arity of 3. invoke assigns target right after
     * construction, taken from the dialog, sheet or view argument depending on the variant.
     */
    public ButtonAction(Object propertyKey, Continuation completion, int variant) {
        super(3, completion);
        this.variant = variant;
        this.propertyKey = propertyKey;
    }

    /**
     * Sets both operands from captured values, so for these variants the arguments passed to
     * invoke are only cast and take no part in the action.
     */
    public ButtonAction(Object target, Object propertyKey, Continuation completion, int variant) {
        super(3, completion);
        this.variant = variant;
        this.target = target;
        this.propertyKey = propertyKey;
    }

    /**
     * Runs the action for this.variant straight through without suspending. Every branch except
     * 18, 19 and 21 returns Unit.INSTANCE.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The switch reads the final variant field, so a given instance always runs the same
        // branch, however often it is invoked.
        int i = variant;
        // Stays null unless variant 19 finds a custom view on the dialog. It is the value variant
        // 19 returns.
        Unit missingResult = null;
        Unit unit = Unit.INSTANCE;
        // Each branch calls ResultKt.throwOnFailure(result) before any side effect. The only
        // steps that can come first are the casts of target and propertyKey.
        switch (i) {
            case 0:
                {
                    LauncherDialog dialog = (LauncherDialog) target;
                    ResultKt.throwOnFailure(result);
                    Context context = dialog.context;
                    // The artist's url field is parsed and opened with an ACTION_VIEW intent
                    // through startActivitySafely, using the dialog's context.
                    Uri uri = Uri.parse(((ArtistInformation) this.propertyKey).url);
                    // Passes no source view, unlike variant 9, which hands the clicked view to
                    // startActivitySafely.
                    ActivityAndErrorUtils.startActivitySafely(new Intent("android.intent.action.VIEW", uri), context, null);
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    ActionListener listener = (ActionListener) target;
                    // A null listener makes this variant a no-op that still returns Unit.
                    // Otherwise the captured SettingsProvider is handed to onAction.
                    if (listener != null) {
                        listener.onAction((SettingsProvider) this.propertyKey);
                    }
                    return unit;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(result);
                    ActionListener listener = (ActionListener) target;
                    // Same null-tolerant dispatch as variant 1, but the listener receives the
                    // captured InviteSettings.
                    if (listener != null) {
                        listener.onAction((InviteSettings) this.propertyKey);
                    }
                    return unit;
                }
            case 3:
                {
                    LauncherDialog dialog = (LauncherDialog) target;
                    ResultKt.throwOnFailure(result);
                    Context context = dialog.context;
                    // The same CharSequence serves as both the clip label and the clip text. The
                    // toast duration 0 is Toast.LENGTH_SHORT.
                    CharSequence text = (CharSequence) this.propertyKey;
                    ((ClipboardManager) context.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText(text, text));
                    // The confirmation toast is shown only after setPrimaryClip returns, so a
                    // failure while copying skips it.
                    Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                    return unit;
                }
            case 4:
                {
                    // Casts the presenter to ItemPresenterImpl to reach its events field and sends
                    // the captured ItemEvent through it. Any other ItemPresenter implementation
                    // fails the cast.
                    ResultKt.throwOnFailure(result);
                    ((ItemPresenterImpl) (ItemPresenter) target).events
                            .send((ItemEvent) this.propertyKey);
                    return unit;
                }
            case 5:
                {
                    ResultKt.throwOnFailure(result);
                    ActionViewModel viewModel = (ActionViewModel) target;
                    TaskScope scope = viewModel.scope;
                    ActionListener listener = (ActionListener) this.propertyKey;
                    // launch with CoroutineStart.DEFAULT schedules ActionTask on the view model's
                    // scope and returns at once. This branch therefore returns Unit before the
                    // task finishes, and the task outlives this call only as long as that scope
                    // does.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ActionTask(viewModel, listener, null, 15));
                    return unit;
                }
            case 6:
                {
                    View view = (View) target;
                    // Forwards the clicked view, taken from invoke's second argument, to the click
                    // handler held by the captured PromptController.
                    ResultKt.throwOnFailure(result);
                    ((ViewClickHandler) ((PromptController) this.propertyKey).clickHandler)
                            .onClick(view);
                    return unit;
                }
            case 7:
                {
                    LauncherSheet sheet = (LauncherSheet) target;
                    // The host's active sheet is cleared before PromptTask is launched, so the
                    // task already sees activeSheet as null when it starts.
                    ResultKt.throwOnFailure(result);
                    ((SheetHost) sheet.host).activeSheet = null;
                    PromptController controller = (PromptController) this.propertyKey;
                    BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new PromptTask(controller, null, 0));
                    return unit;
                }
            case 8:
                {
                    LauncherSheet sheet = (LauncherSheet) target;
                    ResultKt.throwOnFailure(result);
                    // The analytics event is logged before the mail is composed, so it is recorded
                    // even if compose throws. The subject comes from the string resource formatted
                    // with the fixed version text, and the body is empty.
                    Analytics.log("pref_contact_via_mail");
                    MailComposer mailComposer = ((ContactOptions) this.propertyKey).mailComposer;
                    Context context = sheet.context;
                    mailComposer.compose(context, context.getString(R.string.mail_subject, "1.16.35"), "", null);
                    return unit;
                }
            case 9:
                {
                    LauncherSheet sheet = (LauncherSheet) target;
                    View sourceView = (View) this.propertyKey;
                    ResultKt.throwOnFailure(result);
                    Context context = sheet.context;
                    // Opens the fixed help article with the clicked view as the source. That view
                    // came into propertyKey from invoke's second argument.
                    Uri uri = Uri.parse("https://help.app.example/article/149-anycons");
                    ActivityAndErrorUtils.startActivitySafely(new Intent("android.intent.action.VIEW", uri), context,
                            sourceView);
                    return unit;
                }
            case 10:
                {
                    LauncherSheet sheet = (LauncherSheet) target;
                    ResultKt.throwOnFailure(result);
                    SheetController controller = (SheetController) this.propertyKey;
                    // Passes both the controller and the sheet to SheetTask and launches it on the
                    // controller's scope. The branch returns without waiting for the task.
                    BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SheetTask(controller, sheet, null, 3));
                    return unit;
                }
            case 11:
                {
                    LauncherDialog dialog = (LauncherDialog) target;
                    ResultKt.throwOnFailure(result);
                    // The notice is closed only after Links.open returns, so an exception while
                    // opening the link leaves it shown.
                    Links.open(dialog.context,
                            "https://help.app.example/article/192-unsupported-android-version");
                    ((VersionNotice) this.propertyKey).close();
                    return unit;
                }
            case 12:
                {
                    // Only the view argument matters here. The captured handler receives it
                    // directly, unlike variants 6 and 22, which first reach the handler through a
                    // controller.
                    View view = (View) target;
                    ResultKt.throwOnFailure(result);
                    ((ViewClickHandler) this.propertyKey).onClick(view);
                    return unit;
                }
            case 13:
                {
                    View view = (View) target;
                    ResultKt.throwOnFailure(result);
                    BadgeDialog badgeDialog = (BadgeDialog) ((BadgePrompt) this.propertyKey).dialog;
                    Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
                    // Adds the "notification_badging" key to the notification-settings intent
                    // through SettingsHighlight before the launch.
                    SettingsHighlight.apply(intent, "notification_badging");
                    // The view is passed as the source of the settings launch. The positive event
                    // is logged only after startActivitySafely returns.
                    ActivityAndErrorUtils.startActivitySafely(intent, badgeDialog.host, view);
                    Analytics.log("notif_badging_dialog_positive");
                    return unit;
                }
            case 14:
                {
                    // Sets the flag 262144L to true on the captured TipState before opening the
                    // themes screen from the captured view, so the flag is stored even if
                    // navigation fails.
                    ResultKt.throwOnFailure(result);
                    ((TipState) target).setFlag(true, 262144L);
                    ThemesNavigation.open(ThemesActivity.Companion, (View) this.propertyKey,
                            0, 6);
                    return unit;
                }
            case 15:
                {
                    View view = (View) target;
                    ResultKt.throwOnFailure(result);
                    // The haptic effect plays on the clicked view before the preference changes.
                    PriceAlertPrompt prompt = (PriceAlertPrompt) this.propertyKey;
                    ((HapticsHelper) prompt.haptics).perform(view, 7);
                    PreferenceValue enabledPreference = prompt.enabledPreference;
                    KProperty property = PriceAlertPrompt.delegatedProperties[0];
                    // The enabled preference is set to true before subscribing to
                    // NotificationTopic.PRICE_CHANGES, with the prompt itself passed as the second
                    // subscribe argument.
                    enabledPreference.set(Boolean.TRUE);
                    prompt.topicSubscriptions.subscribe(NotificationTopic.PRICE_CHANGES,
                            prompt);
                    return unit;
                }
            case 16:
                {
                    LauncherSheet sheet = (LauncherSheet) target;
                    ResultKt.throwOnFailure(result);
                    Context context = sheet.context;
                    // Same copy-and-toast sequence as variant 3, but the text is a String captured
                    // for a sheet, and the sheet's context is used.
                    String text = (String) this.propertyKey;
                    ((ClipboardManager) context.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText(text, text));
                    Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                    return unit;
                }
            case 17:
                {
                    ResultKt.throwOnFailure(result);
                    Scheduler scheduler = (Scheduler) target;
                    Context context = (Context) this.propertyKey;
                    // Packs code 19, the scheduler and the context into a DeferredCall and posts
                    // it to the MainScheduler. The deferred work runs later, not inside this call,
                    // and any other Scheduler type fails the cast.
                    DeferredCall call = new DeferredCall(19, scheduler, context);
                    ((MainScheduler) scheduler).post(call);
                    return unit;
                }
            case 18:
                {
                    // Copies SharedPreferences entries whose keys are not yet in the preference map.
                    ResultKt.throwOnFailure(result);
                    // Example: current prefs hold key a. SharedPreferences hold a=1, b=true and
                    // c={x}, and keysToMigrate is null. All three pass the filter, a is dropped
                    // because it already exists, and the result holds the old a plus b and c.
                    SharedPreferencesMigration migration = (SharedPreferencesMigration) target;
                    MutablePrefs currentPrefs = (MutablePrefs) this.propertyKey;
                    // Collects the names of keys already present, so the later filter can compare
                    // plain strings against SharedPreferences keys.
                    Iterable iterable = (Iterable) currentPrefs.asMap().keySet();
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (PrefKey prefKey : (Iterable<PrefKey>) iterable) {
                        list.add(prefKey.name);
                    }
                    // getAll supplies every stored entry. LinkedHashMap keeps its iteration order
                    // through the filters below.
                    Map<String, ?> all = migration.sharedPreferences.getAll();
                    LinkedHashMap map = new LinkedHashMap<>();
                    for (Map.Entry entry : all.entrySet()) {
                        String key = (String) entry.getKey();
                        Set keysToMigrate = migration.keysToMigrate;
                        // A null keysToMigrate means every key qualifies. A non-null set limits
                        // migration to the keys it contains, so an empty set migrates nothing.
                        if (keysToMigrate != null ? keysToMigrate.contains(key) : true) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // mapCapacity sizes the map for map.size() entries, so filling it does not
                    // trigger a rehash.
                    int mapCapacity = MapsKt.mapCapacity(map.size());
                    LinkedHashMap map1 = new LinkedHashMap<>(mapCapacity);
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        // Set values are passed through CollectionsKt.toSet before being stored. All
                        // other values are kept as returned by getAll.
                        if (value instanceof Set) {
                            value = CollectionsKt.toSet((Iterable) value);
                        }
                        map1.put(key, value);
                    }
                    // Existing values always win: an entry is kept only if its key is absent from
                    // the current prefs. Migration therefore never overwrites a value already set.
                    LinkedHashMap map2 = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
                        if (!list.contains((String) entry.getKey())) {
                            map2.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Map map3 = currentPrefs.asMap();
                    // Changes are written into a new LinkedHashMap built from the current prefs'
                    // map and wrapped in a MutablePrefs created with false.
                    LinkedHashMap map4 = new LinkedHashMap<>(map3);
                    MutablePrefs updatedPrefs = new MutablePrefs(map4, false);
                    for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Only Boolean, Float, Integer, Long, String and Set values are copied. A
                        // value of any other type is skipped without error.
                        if (value instanceof Boolean) {
                            updatedPrefs.set(new PrefKey(key), value);
                            continue;
                        }
                        if (value instanceof Float) {
                            updatedPrefs.set(new PrefKey(key), value);
                            continue;
                        }
                        if (value instanceof Integer) {
                            updatedPrefs.set(new PrefKey(key), value);
                            continue;
                        }
                        if (value instanceof Long) {
                            updatedPrefs.set(new PrefKey(key), value);
                            continue;
                        }
                        if (value instanceof String) {
                            updatedPrefs.set(new PrefKey(key), value);
                            continue;
                        }
                        // By this point Set values are already the sets produced by
                        // CollectionsKt.toSet above, so the stored set is that result, not the
                        // object getAll returned.
                        if (value instanceof Set) {
                            updatedPrefs.set(new PrefKey(key), (Set) value);
                        }
                    }
                    Map map5 = updatedPrefs.asMap();
                    LinkedHashMap map6 = new LinkedHashMap<>(map5);
                    // The result is copied once more into a fresh LinkedHashMap and wrapped with
                    // true. It is the only branch whose return value invoke passes back as data,
                    // besides variant 21.
                    return new MutablePrefs(map6, true);
                }
            case 19:
                {
                    LauncherDialog dialog = (LauncherDialog) target;
                    ResultKt.throwOnFailure(result);
                    View customView = dialog.customView;
                    // The dialog must have a custom view containing R.id.edit_text_input_layout
                    // and R.id.edit_text. Without a custom view, CoroutineGuard.illegalState is called
                    // instead.
                    if (customView != null) {
                        // Both lookups assume the given IDs exist. findViewById returns null for a
                        // missing id, and the following call on that null would throw.
                        View view = (TextInputLayout) customView.findViewById(R.id.edit_text_input_layout);
                        EditText text = (EditText) view.findViewById(R.id.edit_text);
                        // The captured callback gets the dialog, the input layout and the edit
                        // text. The dialog is dismissed only when the callback returns true, so
                        // false keeps it open, for example to show a validation error.
                        if ((Boolean) ((Function3) this.propertyKey)
                                .invoke(dialog, view, text)) {
                            dialog.dismiss();
                        }
                        missingResult = unit;
                    } else {
                        CoroutineGuard.illegalState("Required value was null.");
                    }
                    return missingResult;
                }
            case 20:
                {
                    LauncherSheet sheet = (LauncherSheet) target;
                    ResultKt.throwOnFailure(result);
                    // The manager is cast to SurveyManagerImpl and its eligibility to
                    // SurveyEligibility, so other implementations fail here before any check is
                    // made.
                    SurveyManager surveyManager = ((SurveyTip) this.propertyKey).surveyManager;
                    Survey survey = SurveyTip.SURVEY;
                    Context context = sheet.context;
                    SurveyManagerImpl manager = (SurveyManagerImpl) surveyManager;
                    SurveyEligibility eligibility = (SurveyEligibility) manager.eligibility;
                    // Any failed step falls through to the error toast at the end: the survey is
                    // not eligible, the remote URL is missing or blank, or the opener reports
                    // failure.
                    if (eligibility.isEligible(survey)) {
                        // A null or blank value from the remote config key is turned into null
                        // below, so an empty URL is handled the same as a missing one.
                        String surveyUrl = eligibility.remoteConfig.getString("sleep_survey_v1_url");
                        if (surveyUrl == null || StringsKt.isBlank(surveyUrl)) {
                            surveyUrl = null;
                        }
                        if (surveyUrl != null) {
                            // A fresh random response id is made for each open attempt. The same
                            // id is later passed to markOpened, which links the open to this
                            // response.
                            String responseId = UUID.randomUUID().toString();
                            SurveyOpener surveyOpener = manager.surveyOpener;
                            SharedPreferences preferences = eligibility.preferences;
                            String string = preferences.getString("dralalio.launcher.key.USAGE_ID", null);
                            UUID uuid;
                            // Reuse the stored usage id when valid, otherwise generate and store a new one.
                            usageId: {
                                // The stored id is kept only if a string exists, its generation
                                // time is not in the future, and UUID.fromString accepts it. A
                                // missing time reads as 0, giving an age equal to the current
                                // time, which passes.
                                if (string != null) {
                                    long age = System.currentTimeMillis()
                                            - preferences.getLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", 0L);
                                    // The upper bound always holds for a long, so this check
                                    // rejects only a negative age, meaning a stored time later
                                    // than now. That id is then replaced.
                                    if (0L <= age && age <= Long.MAX_VALUE) {
                                        try {
                                            uuid = UUID.fromString(string);
                                            break usageId;
                                        } catch (IllegalArgumentException e) {}
                                    }
                                }
                                // A new id and its generation time are written together through
                                // one editor. apply stores them asynchronously, and this call does
                                // not wait.
                                uuid = UUID.randomUUID();
                                long currentTimeMillis = System.currentTimeMillis();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("dralalio.launcher.key.USAGE_ID", uuid.toString());
                                editor.putLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", currentTimeMillis);
                                editor.apply();
                            }
                            String usageIdString = uuid.toString();
                            // The survey counts as opened only when the browser opener returns
                            // true. markOpened then records the survey with 1 and the response id,
                            // and the branch returns without the toast.
                            if (((BrowserSurveyOpener) surveyOpener)
                                    .open(context, surveyUrl, usageIdString, SurveySource.HOME_SCREEN_TIP, responseId)) {
                                manager.markOpened(survey, 1, responseId);
                                return unit;
                            }
                        }
                    }
                    // Reached when the survey is not eligible, the URL is absent or blank, or
                    // opening failed. All three cases show the same unknown-error toast.
                    Toast.makeText(sheet.context, R.string.error_unknown, 0).show();
                    return unit;
                }
            case 21:
                {
                    ColorPalette palette = (ColorPalette) target;
                    PaletteOptions options = (PaletteOptions) this.propertyKey;
                    ResultKt.throwOnFailure(result);
                    // Reads the palette's color and returns a new PaletteSelection built from it
                    // together with the palette and options. invoke hands this object back to its
                    // caller.
                    int color = palette.color;
                    return new PaletteSelection(color, palette, options);
                }
            case 22:
                {
                    // Like variant 6, but the click handler comes from a CardController.
                    View view = (View) target;
                    ResultKt.throwOnFailure(result);
                    ((ViewClickHandler) ((CardController) this.propertyKey).clickHandler)
                            .onClick(view);
                    return unit;
                }
            case 23:
                {
                    ResultKt.throwOnFailure(result);
                    // The entry is updated with false through the store, which must be a
                    // WidgetStoreImpl for the cast to succeed.
                    WidgetStore widgetStore = ((WidgetPanel) target).widgetStore;
                    WidgetEntry entry = (WidgetEntry) this.propertyKey;
                    ((WidgetStoreImpl) widgetStore)
                            .update(entry, false);
                    return unit;
                }
            default:
                // Covers every variant above 23. It enqueues the captured WidgetBackup on the
                // restore controller's queue.
                ResultKt.throwOnFailure(result);
                ((dralalio.launcher.backup.widgets.WidgetRestoreController) target).restoreQueue
                        .enqueue((WidgetBackup) this.propertyKey);
                return unit;
        }
    }

    /**
     * Entry point from Function3: the third argument is always the Continuation, and the first two
     * are cast to the types each variant expects. Only variants 18 and 21 return what
     * invokeSuspend produced. All others return Unit, whatever invokeSuspend returned. Because a
     * cast succeeds on null, a null first or second argument passes here and fails only if a
     * branch dereferences it.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    // The captured artist information becomes the new instance's propertyKey, and
                    // target is set to the dialog passed in, whose context invokeSuspend uses.
                    ButtonAction action = new ButtonAction((ArtistInformation) propertyKey,
                            completion, 0);
                    action.target = dialog;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    // Both fields are copied from this instance. The cast dialog and view only
                    // check the argument types and are not forwarded.
                    new ButtonAction((ActionListener) target,
                            (SettingsProvider) propertyKey, completion, 1).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    new ButtonAction((ActionListener) target,
                            (InviteSettings) propertyKey, completion, 2)
                            .invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((CharSequence) propertyKey,
                            completion, 3);
                    action.target = dialog;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    new ButtonAction((ItemPresenter) target,
                            (ItemEvent) propertyKey, completion, 4)
                            .invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    new ButtonAction((ActionViewModel) target,
                            (ActionListener) propertyKey, completion, 5).invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((PromptController) propertyKey,
                            completion, 6);
                    action.target = view;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    LauncherSheet sheet = (LauncherSheet) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((PromptController) propertyKey,
                            completion, 7);
                    action.target = sheet;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    LauncherSheet sheet = (LauncherSheet) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((ContactOptions) propertyKey,
                            completion, 8);
                    action.target = sheet;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    LauncherSheet sheet = (LauncherSheet) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    // Uses the arity constructor, so both fields start null. The sheet becomes
                    // target and the clicked view becomes propertyKey, which variant 9 uses as the
                    // launch source.
                    ButtonAction action = new ButtonAction(3, 9, completion);
                    action.target = sheet;
                    action.propertyKey = view;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    LauncherSheet sheet = (LauncherSheet) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((SheetController) propertyKey,
                            completion, 10);
                    action.target = sheet;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((VersionNotice) propertyKey, completion,
                            11);
                    action.target = dialog;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((ViewClickHandler) propertyKey,
                            completion, 12);
                    action.target = view;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((BadgePrompt) propertyKey,
                            completion, 13);
                    action.target = view;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    new ButtonAction((TipState) target, (View) propertyKey,
                            completion, 14).invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    LauncherSheet sheet = (LauncherSheet) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((PriceAlertPrompt) propertyKey,
                            completion, 15);
                    action.target = view;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    LauncherSheet sheet = (LauncherSheet) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((String) propertyKey, completion, 16);
                    action.target = sheet;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    new ButtonAction((Scheduler) target,
                            (Context) propertyKey, completion, 17).invokeSuspend(unit);
                    return unit;
                }
            case 18:
                {
                    SharedPreferencesMigration migration = (SharedPreferencesMigration) first;
                    MutablePrefs prefs = (MutablePrefs) second;
                    Continuation completion = (Continuation) third;
                    // Both operands come from the call, not from captured state. The migration is
                    // the receiver and the current preferences snapshot is propertyKey.
                    ButtonAction action = new ButtonAction(3, 18, completion);
                    action.target = migration;
                    action.propertyKey = prefs;
                    // Returns the migrated MutablePrefs directly, so the caller receives the
                    // merged preferences, not Unit.
                    return action.invokeSuspend(unit);
                }
            case 19:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((Function3) propertyKey,
                            completion, 19);
                    action.target = dialog;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 20:
                {
                    LauncherSheet sheet = (LauncherSheet) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((SurveyTip) propertyKey,
                            completion, 20);
                    action.target = sheet;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 21:
                {
                    ColorPalette palette = (ColorPalette) first;
                    PaletteOptions options = (PaletteOptions) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction(3, 21, completion);
                    action.target = palette;
                    action.propertyKey = options;
                    // Returns the PaletteSelection built in invokeSuspend, so the palette's color
                    // reaches the caller.
                    return action.invokeSuspend(unit);
                }
            case 22:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    ButtonAction action = new ButtonAction((CardController) propertyKey,
                            completion, 22);
                    action.target = view;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 23:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    new ButtonAction((WidgetPanel) target,
                            (WidgetEntry) propertyKey, completion, 23)
                            .invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    LauncherDialog dialog = (LauncherDialog) first;
                    View view = (View) second;
                    Continuation completion = (Continuation) third;
                    // Builds the new instance with variant 24 so that invokeSuspend reaches its
                    // default branch, which enqueues the captured backup.
                    new ButtonAction((dralalio.launcher.backup.widgets.WidgetRestoreController) target,
                            (WidgetBackup) propertyKey, completion, 24)
                            .invokeSuspend(unit);
                    return unit;
                }
        }
    }
}
