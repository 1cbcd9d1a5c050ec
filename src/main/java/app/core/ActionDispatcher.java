/*
 * Packs many small callbacks into one Function1. Each instance stores a kind number and two
 * captured values. invoke casts those values and its argument to the types that kind needs, then
 * runs that kind's body. The bodies build dialogs and sheets, add a fragment, scroll, draw, launch
 * coroutines, and run inserts, a lookup and a delete against an SqlDatabase passed in as the
 * argument. The captures are final fields set in a constructor, so one instance can be invoked
 * repeatedly with the same captures, and any throwable from a body leaves invoke through rethrow.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.SurfaceView;
import android.view.View;

import core.ShortcutDao;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.util.exception.PvException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// One callback class; the body that runs is selected by kind.
public final class ActionDispatcher implements Function1 {
    /**
     * Picks the switch branch in invoke; a value matching no case from 0 to 28 falls to the
     * default branch, which expects action types.
     */
    public final int kind;
    /**
     * Meaning and runtime type depend on kind; a wrong type for the kind fails with
     * ClassCastException when invoke casts it.
     */
    public final Object first;
    /**
     * Second captured value, cast per kind like first; for kind 12 it may be null, and the next
     * step is then skipped.
     */
    public final Object second;

    /**
     * General form: kind first, then the two captures in order.
     */
    public ActionDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Same field assignment as the general constructor, typed for kinds whose second capture is a
     * String, such as a fragment tag or a query id.
     */
    public ActionDispatcher(int i, Object obj, String str) {
        this.kind = i;
        this.second = str;
        this.first = obj;
    }

    /**
     * Argument order differs from the other constructors: kind comes last, and first and second
     * are taken from obj2 and obj3.
     */
    public ActionDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Returns Unit.INSTANCE for most kinds. Kinds 2, 15, 20 and 23 return a value, which may be
     * null.
     */
    @Override
    public final Object invoke(Object target) {
        try {
            int i = this.kind;
            // Both locals stay null unless a branch assigns them, so kinds that only fill them
            // conditionally return null, or leave default's combined value null, when the
            // condition fails.
            ChainedValue fallback = null;
            Object result = null;

            switch (i) {
                case 0:
                    String str = (String) this.second;
                    ((androidx.fragment.app.FragmentTransaction) target).add(android.R.id.content, OnboardingSteps.pageFragment((OnboardingPage) this.first), str);
                    return Unit.INSTANCE;
                case 1:
                    ThemeController themeController = (ThemeController) this.first;
                    View view = (View) this.second;
                    DialogBuilder dialogBuilder = (DialogBuilder) target;
                    // Tags the dialog, then fills title, message, positive action and cancel
                    // action in turn; both actions receive the theme controller so either way out
                    // of the dialog reaches it.
                    DialogBuilder.setPresenterTag(dialogBuilder, "theme_pro_tip");
                    Context context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(R.string.theme_pro_tip_title));
                    SpannableStringBuilder message = new SpannableStringBuilder();
                    message.append(context.getText(R.string.theme_pro_tip_dialog_message));
                    message.append(" (");
                    // The message reads as the tip text followed by the preference path in
                    // parentheses, joined from three preference title strings.
                    message.append(PrefPath.join(context, R.string.pref_title, R.string.pref_themes,
                            R.string.pref_predefined_themes_title));
                    message.append(")");
                    DialogBuilder.setMessage(dialogBuilder, message, 6);
                    DialogBuilder.setPositive(dialogBuilder, context.getText(R.string.theme_pro_tip_dialog_button), null, false, false, null, new DialogActionTask(themeController, view, null, 14), 62);
                    dialogBuilder.setCancelAction(new DismissTask(themeController, null, 9));
                    return Unit.INSTANCE;
                case 2:
                    PurchaseState purchaseState = (PurchaseState) this.first;
                    PvException pvException = (PvException) this.second;
                    DialogBuilder dialogBuilder2 = (DialogBuilder) target;
                    DialogParams dialogState = dialogBuilder2.dialogParams;
                    // Tag and type are written straight onto the dialog parameters instead of
                    // through a helper as in the theme tip branch.
                    dialogState.tag = "paywall_verification_failed";
                    dialogState.type = 4;
                    Context context2 = dialogBuilder2.context;
                    ErrorMessage errorMessage = PurchaseErrors.describe(context2, pvException);
                    // An error code that is not a failure shows the not completed title; a failure
                    // shows the purchase failed title.
                    dialogBuilder2.setTitle(context2.getText(!pvException.errorCode.isFailure()
                            ? R.string.purchase_not_completed : R.string.purchase_failed));
                    SpannableStringBuilder errorText = (SpannableStringBuilder) errorMessage.text;
                    boolean linkified = errorMessage.linkified;
                    // The message may only be set once.
                    if (dialogBuilder2.message == null) {
                        // The text is stored selectable together with its linkified flag, so the
                        // user can copy error details; retry and contact buttons are added only on
                        // this path, after the message is stored.
                        dialogBuilder2.message = errorText;
                        dialogBuilder2.messageLinkified = linkified;
                        dialogBuilder2.messageSelectable = true;
                        DialogBuilder.setPositive(dialogBuilder2, context2.getText(R.string.purchase_failed_button_retry), null, false, false, null, new RetryTask(purchaseState, null, 1), 62);
                        DialogBuilder.setNegative(dialogBuilder2, context2.getText(R.string.purchase_failed_button_contact), false, new ContactTask(purchaseState, pvException, null, 9), 4);
                        result = Unit.INSTANCE;
                    } else {
                        Errors.illegalState("You already set the message; it cannot be set twice.");
                    }
                    return result;
                case 3:
                    ScrollRequest scrollRequest = (ScrollRequest) this.first;
                    ScrollTarget scrollTarget = (ScrollTarget) this.second;
                    UnsupportedTarget unsupportedTarget = (UnsupportedTarget) target;
                    // The flag chooses an animated scroll over an immediate jump; both paths
                    // convert the start and end values to pixels with the target's own conversion
                    // first.
                    if (scrollRequest.flag) {
                        UnsupportedTarget.smoothScrollTo(unsupportedTarget, scrollTarget, unsupportedTarget.toPixels(scrollRequest.startValue), unsupportedTarget.toPixels(scrollRequest.endValue));
                    } else {
                        UnsupportedTarget.scrollTo(unsupportedTarget, scrollTarget, unsupportedTarget.toPixels(scrollRequest.startValue), unsupportedTarget.toPixels(scrollRequest.endValue));
                    }
                    return Unit.INSTANCE;
                case 4:
                    ScreenState screenState = (ScreenState) this.first;
                    WidgetValueBinder widgetBinder = (WidgetValueBinder) this.second;
                    WidgetScope widgetScope = (WidgetScope) target;
                    MainContext mainContext = MainContext.INSTANCE;
                    ItemIdKey widgetKey = screenState.widgetKey;
                    // Builds two near-identical combined flows over the same screen state,
                    // differing only in the ScreenFlow variant, 1 or 2. Each is collected into the
                    // same binder and widget key, under a different launch context.
                    ScreenFlow screenFlow = new ScreenFlow(1, null, screenState);
                    ScreenSelector firstSelector = new ScreenSelector(0, null, screenState);
                    ScreenSelector secondSelector = new ScreenSelector(1, null, screenState);
                    Unit done = Unit.INSTANCE;
                    ScreenCombinedFlow combinedFlow = new ScreenCombinedFlow(screenFlow, secondSelector, firstSelector, new Position(1, 1, null), new Position(1, 2, null), 4);
                    widgetScope.launch(mainContext, new CollectTask(combinedFlow, widgetBinder, widgetKey, 11));
                    ScreenTags screenTags = ScreenTags.INSTANCE;
                    ScreenFlow screenFlow2 = new ScreenFlow(2, null, screenState);
                    ScreenSelector firstSelector2 = new ScreenSelector(0, null, screenState);
                    ScreenSelector secondSelector2 = new ScreenSelector(1, null, screenState);
                    ScreenCombinedFlow combinedFlow2 = new ScreenCombinedFlow(screenFlow2, secondSelector2, firstSelector2, new Position(1, 1, null), new Position(1, 2, null), 4);
                    widgetScope.launch(screenTags, new CollectTask(combinedFlow2, widgetBinder, widgetKey, 11));
                    // A third coroutine runs a ScopeRunner on the screen state under the event key
                    // context, independent of the two collectors.
                    widgetScope.launch(EventKeys.INSTANCE, new ScopeRunner(0, screenState));
                    return done;
                case 5:
                    Presenter presenter = (Presenter) this.first;
                    SheetBuilder settingsDialog = (SheetBuilder) this.second;
                    View view2 = (View) target;
                    presenter.bind(settingsDialog.context);
                    return Unit.INSTANCE;
                case 6:
                    SpannableHolder spannableHolder = (SpannableHolder) this.first;
                    SurfaceCallback surfaceCallback = (SurfaceCallback) this.second;
                    SurfaceView surfaceView = (SurfaceView) target;
                    // The launch happens only on API level 34, and only when the build fingerprint
                    // does not contain robolectric according to StringChecks.contains; on any
                    // other level nothing is started and Unit is still returned.
                    if (Build.VERSION.SDK_INT == 34 && !StringChecks.contains(Build.FINGERPRINT, "robolectric", true)) {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        CoroutineLauncher.launch(spannableHolder, EmptyCoroutineContext.INSTANCE, 0, new SurfaceTask(surfaceView, surfaceCallback, null), 2);
                    }
                    return Unit.INSTANCE;
                case 7:
                    ShortcutHost shortcutHost = (ShortcutHost) this.first;
                    ShortcutState shortcutState = (ShortcutState) this.second;
                    SqlDatabase connection = (SqlDatabase) target;
                    // Insert branches such as this one, and kinds 8, 9, 14, 21, 22, 24, 26, 27 and
                    // 28, all follow one pattern: the argument is the open connection and the
                    // capture is the row or list to write through a store.
                    shortcutHost.store.insert(connection, shortcutState);
                    return Unit.INSTANCE;
                case 8:
                    EntryHost entryHost = (EntryHost) this.first;
                    ArrayList arrayList = (ArrayList) this.second;
                    SqlDatabase connection2 = (SqlDatabase) target;
                    entryHost.store.insertAll(connection2, arrayList);
                    return Unit.INSTANCE;
                case 9:
                    EntryHost entryHost2 = (EntryHost) this.first;
                    EventState eventState = (EventState) this.second;
                    SqlDatabase connection3 = (SqlDatabase) target;
                    entryHost2.store.insert(connection3, eventState);
                    return Unit.INSTANCE;
                case 10:
                    ViewHolderHolder viewHolder = (ViewHolderHolder) this.first;
                    ViewState viewState = (ViewState) this.second;
                    View view3 = (View) target;
                    // Starts a coroutine on the holder's host that receives both the holder and
                    // the captured view state; the clicked view itself is not passed on.
                    CoroutineLauncher.launch(viewHolder.host, null, 0, new ViewRunnerAction(viewHolder, viewState, null, 7), 3);
                    return Unit.INSTANCE;
                case 11:
                    AnimatedValue colorState = (AnimatedValue) this.first;
                    AnimatedValue progressState = (AnimatedValue) this.second;
                    ShapeScope shapeScope = (ShapeScope) target;
                    // The same pixel value is subtracted at half size from half the size dimension
                    // and given to the shadow style. Example: a dimension of 48 and a pixel value
                    // of 4 give 24 - 2 = 22.
                    float pixels = shapeScope.toPixels(1.7f);
                    ShapeScope.drawShape(shapeScope, ((ColorValue) colorState.getValue()).value, (ShapeMetrics.dimension(shapeScope.getSize()) / 2.0f) - (pixels / 2.0f), 0L, new ShadowStyle(pixels, 0.0f, 0, 0, 30), 108);
                    // The inner shape is drawn only while progress is above zero, scaled by
                    // progress against half of 10 units in pixels. Example: toPixels(10) of 20 and
                    // progress 0.5 give 0.5 * 10 = 5.
                    if (((Number) progressState.getValue()).floatValue() > 0.0f) {
                        long color = ((ColorValue) colorState.getValue()).value;
                        float halfSize = shapeScope.toPixels(10.0f) / 2.0f;
                        ShapeScope.drawShape(shapeScope, color, ((Number) progressState.getValue()).floatValue() * halfSize, 0L, null, 124);
                    }
                    return Unit.INSTANCE;
                case 12:
                    ChainHolder chainHolder = (ChainHolder) this.first;
                    ChainNext chainNext = (ChainNext) this.second;
                    // The holder's chain always runs first, then the optional next step gets the
                    // same target.
                    chainHolder.invokeChain(target);
                    if (chainNext != null) {
                        chainNext.invoke(target);
                    }
                    return Unit.INSTANCE;
                case 13:
                    CompletionHolder completionHolder = (CompletionHolder) this.first;
                    Throwable cause = (Throwable) this.second;
                    Throwable th = (Throwable) target;
                    // Holding the lock makes the failure write and the shutdown status update a
                    // single step for other code that synchronizes on the same lock.
                    synchronized (completionHolder.lock) {
                        if (cause != null && th != null) {
                            // Cancellation is not recorded as a suppressed failure.
                            Throwable suppressed = th instanceof CancellationException ? null : th;
                            // Example: cause is an IOException and th an IllegalStateException, so
                            // the IOException gains the other as suppressed. If cause is null,
                            // failure is set to null and the status still moves to ShutDown.
                            if (suppressed != null) {
                                Exceptions.addSuppressed(cause, suppressed);
                            }
                        }
                        completionHolder.failure = cause;
                        completionHolder.statusData.update(null, ServiceState.ShutDown);
                    }
                    return Unit.INSTANCE;
                case 14:
                    ItemHolder itemHolder = (ItemHolder) this.first;
                    ItemState itemState = (ItemState) this.second;
                    SqlDatabase connection4 = (SqlDatabase) target;
                    itemHolder.store.insert(connection4, itemState);
                    return Unit.INSTANCE;
                case 15:
                    String fontId = (String) this.second;
                    String variant = (String) this.first;
                    // Looks up font scale factors by font id and variant; the selected column
                    // order fixes the indexes read below.
                    SupportStatement statement = ((SqlDatabase) target).prepare("\n        SELECT scale, alphabet_scale AS alphabetScale, clock_scale AS clockScale\n        FROM RemoteFontMetadata WHERE id = ? AND variant = ?\n        ");
                    try {
                        // Parameters are bound by 1-based position, so the id takes slot 1 and the
                        // variant slot 2, matching the WHERE clause order.
                        statement.bindText(1, fontId);
                        statement.bindText(2, variant);
                        // step returns false when no row matches, leaving result null so callers
                        // get null instead of metadata; only the first matching row is read.
                        if (statement.step()) {
                            float scale = (float) statement.getDouble(0);
                            float alphabetScale = (float) statement.getDouble(1);
                            float clockScale = (float) statement.getDouble(2);
                            result = new FontScaleMetadata(scale, alphabetScale, clockScale);
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding, stepping or
                        // reading throws.
                        statement.close();
                    }
                    return result;
                case 16:
                    ItemStore itemStore = (ItemStore) this.first;
                    OrientationState orientationState = (OrientationState) this.second;
                    SignedValue signedValue = (SignedValue) target;
                    // The sign flag becomes a multiplier of -1 or 1 applied to the timing built
                    // from the raw value. Example: negative with value 300 and orientation 2 gives
                    // Timing.create(1, 300) scaled by -1.
                    float f = signedValue.negative ? -1.0f : 1.0f;
                    long j = signedValue.value;
                    itemStore.invoke(1, Timing.scale(orientationState.orientation == 2 ? Timing.create(1, j) : Timing.create(2, j), f));
                    return Unit.INSTANCE;
                case 17:
                    CommandHolder commandHolder = (CommandHolder) this.first;
                    SecretCommandHandler secretCommandHandler = (SecretCommandHandler) this.second;
                    DialogBuilder dialogBuilder3 = (DialogBuilder) target;
                    DialogBuilder.setPresenterTag(dialogBuilder3, "secret_command_confirmation");
                    Context context3 = dialogBuilder3.context;
                    dialogBuilder3.setTitle(context3.getText(R.string.secret_command_dialog_title));
                    // The command text is a slash, the command name, then each shortcut segment
                    // after a dot. Example: name debug with segments a and b gives /debug.a.b; an
                    // empty list gives /debug.
                    StringBuilder sb = new StringBuilder("/");
                    CommandInfo commandInfo = commandHolder.info;
                    sb.append(commandInfo.name);
                    for (String segment : (List<String>) commandHolder.shortcuts) {
                        sb.append('.');
                        sb.append(segment);
                    }
                    String command = sb.toString();
                    dialogBuilder3.setContentView(R.layout.dialog_content_highlighted_text, new HighlightedText(command, 2));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    String description = commandInfo.description;
                    if (description != null) {
                        // StyleSpan(2) is italic, and flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so the
                        // description renders italic from its start to its end.
                        StyleSpan span = new StyleSpan(2);
                        int start = spannableStringBuilder.length();
                        spannableStringBuilder.append(description);
                        spannableStringBuilder.setSpan(span, start, spannableStringBuilder.length(), 17);
                        spannableStringBuilder.append("\n\n");
                    }
                    // The check icon and allowed note appear only for internal-only commands or
                    // for the SHORTCUT info itself.
                    if (commandInfo.scope == CommandScope.INTERNAL_ONLY || commandInfo == CommandInfo.SHORTCUT) {
                        Drawable drawable = secretCommandHandler.context.getDrawable(R.drawable.ic_ip_act_check_circle);
                        SpanBuilders.appendSpan(spannableStringBuilder, new CenteredImageSpan(drawable, 1.8f, 2));
                        spannableStringBuilder.append(context3.getText(R.string.internal_secret_command_allowed));
                        spannableStringBuilder.append("\n\n");
                    }
                    spannableStringBuilder.append(context3.getText(R.string.secret_command_dialog_message));
                    DialogBuilder.setMessage(dialogBuilder3, spannableStringBuilder, 6);
                    // The run button's lambda ignores its three arguments and always runs the
                    // handler on the captured command holder.
                    DialogBuilder.setPositive(dialogBuilder3, context3.getText(R.string.secret_command_dialog_button_run), null, false, false, null, (Function3) (runDialog, runButton, runCont) -> secretCommandHandler.run(commandHolder), 62);
                    DialogBuilder.setNegative(dialogBuilder3, context3.getText(R.string.button_learn_more), false, new HelpLinkTask(3, 2, null), 6);
                    return Unit.INSTANCE;
                case 18:
                    String usageData = (String) this.second;
                    SupportHolder supportHolder = (SupportHolder) this.first;
                    SheetBuilder settingsDialog3 = (SheetBuilder) target;
                    settingsDialog3.setTitle("App Usage", null);
                    // The sheet shows an explanation, the raw usage data under a header, a
                    // divider, and then two buttons: one drafts an email and one copies the data.
                    SheetBuilder.addText(settingsDialog3, "If support requested app usage data, send the text below to us directly. As it contains sensitive details (your installed apps), please don\u2019t share it elsewhere.", false, 14);
                    SheetBuilder.addHeader(settingsDialog3, "Data");
                    SheetBuilder.addText(settingsDialog3, usageData, false, 6);
                    settingsDialog3.addDivider();
                    Context context4 = settingsDialog3.context;
                    SheetBuilder.addText(settingsDialog3, context4.getText(R.string.support_dialog_drafted_email), false, 14);
                    // The usage data sits inside a fenced block in the drafted email body;
                    // trimIndent removes the leading newline and the common indentation before the
                    // text reaches the email task.
                    String emailBody = StringsKt.trimIndent("\nDear Sample App Devs,\n\nHere is some information about my app usage. I hope with this you can improve which often used apps are recommended.\n\n```\n"
                            + usageData + "\n```\n\nKind regards,\n                        ");
                    SheetBuilder.addButton(settingsDialog3, context4.getText(R.string.purchase_failed_button_contact), null, null, new EmailTask(supportHolder, emailBody, null, 5), 6);
                    SheetBuilder.addButton(settingsDialog3, context4.getText(R.string.button_copy), null, null, new DialogActionTask(usageData, null, 16), 6);
                    SheetBuilder.close(settingsDialog3);
                    return Unit.INSTANCE;
                case 19:
                    DeviceSettings deviceSettings = (DeviceSettings) this.first;
                    Context targetContext = (Context) this.second;
                    SheetBuilder settingsDialog4 = (SheetBuilder) target;
                    settingsDialog4.setTitle(settingsDialog4.context.getText(R.string.button_change_settings), null);
                    Integer integer = 0;
                    Context context5 = settingsDialog4.context;
                    // The options get ids 0 and 1, and each SettingsOpener receives the matching
                    // index, so battery and autostart settings open separately for the captured
                    // context.
                    SheetBuilder.addOption(settingsDialog4, integer, context5.getText(R.string.dialog_notifications_broken_button_battery), null, null, new SettingsOpener(deviceSettings, targetContext, 0), null, false, false, null, null, 1004);
                    SheetBuilder.addOption(settingsDialog4, 1, context5.getText(R.string.dialog_notifications_broken_button_autostart), null, null, new SettingsOpener(deviceSettings, targetContext, 1), null, false, false, null, null, 1004);
                    return Unit.INSTANCE;
                case 20:
                    ShortcutDao listHolder = (ShortcutDao) this.first;
                    ActionDispatcherNode listRecord = (ActionDispatcherNode) this.second;
                    SqlDatabase connection5 = (SqlDatabase) target;
                    // Returns the new row's id rather than Done; TaskRegistry stores it as the id.
                    return listHolder.store.insertAndReturnId(connection5, listRecord);
                case 21:
                    ShortcutDao listHolder2 = (ShortcutDao) this.first;
                    Object listEntry = this.second;
                    SqlDatabase connection6 = (SqlDatabase) target;
                    // Unlike kinds 20 and 22, the entry is inserted through the entries store and
                    // its result is not returned.
                    listHolder2.entries.insert(connection6, listEntry);
                    return Unit.INSTANCE;
                case 22:
                    ShortcutDao listHolder3 = (ShortcutDao) this.first;
                    ArrayList arrayList2 = (ArrayList) this.second;
                    SqlDatabase connection7 = (SqlDatabase) target;
                    listHolder3.items.insertAll(connection7, arrayList2);
                    return Unit.INSTANCE;
                case 23:
                    Intent intent = (Intent) this.first;
                    IntentHandler intentHandler = (IntentHandler) this.second;
                    TaskRegistry taskRegistry = (TaskRegistry) target;
                    // Returns whatever the handler produces for the intent and registry,
                    // unchanged.
                    return IntentHandler.handle(intent, intentHandler, taskRegistry);
                case 24:
                    CollectionHolder collectionHolder = (CollectionHolder) this.first;
                    Collection collection = (Collection) this.second;
                    SqlDatabase connection8 = (SqlDatabase) target;
                    collectionHolder.store.insertAll(connection8, (Iterable) collection);
                    return Unit.INSTANCE;
                case 25:
                    DbSerializable questionType = (SurveyQuestionType) this.first;
                    String questionReference = (String) this.second;
                    SupportStatement statement2 = ((SqlDatabase) target).prepare("\n        DELETE FROM SurveyResponse\n        WHERE question_type = (?) AND question_reference = (?)\n        ");
                    try {
                        // The question type is stored in its serialized string form, so it must be
                        // bound through getSerialized to match rows.
                        statement2.bindText(1, (String) questionType.getSerialized());
                        statement2.bindText(2, questionReference);
                        // One step runs the delete; every row matching both type and reference is
                        // removed, and zero matches is not an error.
                        statement2.step();
                    } finally {
                        statement2.close();
                    }
                    return Unit.INSTANCE;
                case 26:
                    ResponseHolder responseHolder = (ResponseHolder) this.first;
                    ResponseState responseState = (ResponseState) this.second;
                    SqlDatabase connection9 = (SqlDatabase) target;
                    responseHolder.store.insert(connection9, responseState);
                    return Unit.INSTANCE;
                case 27:
                    ResponseHolder responseHolder2 = (ResponseHolder) this.first;
                    ArrayList arrayList3 = (ArrayList) this.second;
                    SqlDatabase connection10 = (SqlDatabase) target;
                    responseHolder2.store.insertAll(connection10, arrayList3);
                    return Unit.INSTANCE;
                case 28:
                    RecordHolder recordHolder = (RecordHolder) this.first;
                    RecordState recordState = (RecordState) this.second;
                    SqlDatabase connection11 = (SqlDatabase) target;
                    recordHolder.store.insert(connection11, recordState);
                    return Unit.INSTANCE;
                default:
                    ActionHolder actionHolder = (ActionHolder) this.first;
                    ActionConfig actionConfig = ((ActionSource) this.second).store;
                    ActionTarget actionTarget = (ActionTarget) target;
                    // All parts come from the holder's mark; each flag bit of the captured config
                    // decides whether the matching part's value joins the chain.
                    ActionMark actionMark = (ActionMark) actionHolder.mark;

                    // Chains the parts selected by the flag bits, each combined onto the previous one.
                    ActionPart part = actionMark.getPart();
                    ChainedValue baseValue = part != null ? part.base : null;
                    ActionPart part2 = (actionConfig.getFlags() & 1) != 0 ? actionMark.getPart() : null;
                    ChainedValue valueHolder = part2 != null ? part2.value : null;
                    if (baseValue != null) {
                        // Example: with flags 3, base combines with value, and that combines with
                        // other; with bit 4 clear, fallback stays null and combined is
                        // other.combine(null).
                        valueHolder = baseValue.combine(valueHolder);
                    }
                    ActionPart part3 = (actionConfig.getFlags() & 2) != 0 ? actionMark.getPart() : null;
                    ChainedValue otherValue = part3 != null ? part3.other : null;
                    if (valueHolder != null) {
                        otherValue = valueHolder.combine(otherValue);
                    }
                    if ((actionConfig.getFlags() & 4) != 0) {
                        ActionPart part4 = actionMark.getPart();
                        if (part4 != null) {
                            fallback = part4.fallback;
                            result = fallback;
                        }
                    }
                    // When no other value was built, combined is the fallback alone, or null when
                    // bit 4 is clear or no part exists.
                    Object combined = otherValue != null ? otherValue.combine(fallback) : result;
                    ActionResult actionResult = new ActionResult();
                    // The target's flow is replaced by collecting its source into a task carrying
                    // a fresh result, the holder and the combined value.
                    actionTarget.flow = actionTarget.source.collect(new CollectTask(actionResult, actionHolder, combined, 24));
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // rethrow never returns; writing throw before it tells the compiler this path ends,
            // and the original throwable, checked or not, propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the thrown object is the caught one
        // and is never wrapped.
        throw (T) thrown;
    }
}
