/*
 * Implements Kotlin's one-argument function type as one class whose instances each run one fixed
 * action, picked by stepId from case labels 0 through 28 plus a default. Most steps fill in a
 * DialogBuilder with a tag, text and buttons, or add haptic primitives to a
 * VibrationCompositionBuilder. Others run a cleanup SQL statement, build error or position text,
 * read dialog arguments from Extras, or register dependency definitions in a Koin Module. Step 13
 * creates further instances of this class (steps 14 and 15) and hands them to Koin as definition
 * options, so the class also supplies its own callbacks. No state is shared between calls; each
 * result depends only on stepId and the argument.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import android.database.Cursor;

import androidx.lifecycle.SavedStateHandle;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.ext.KClassExtKt;

/**
 * Each instance does one fixed job, chosen by stepId in invoke. Every case casts obj to its own
 * type, so an argument of the wrong type throws ClassCastException.
 */
public final class FlowStepDispatcher implements Function1 {
    /**
     * Read on every invoke call to pick the case. Any value outside 0 to 28, including negatives,
     * falls to the default branch, which treats the argument as a VibrationCompositionBuilder.
     */
    public final int stepId;

    /**
     * This constructor always selects step 20, so invoke on such an instance never returns and
     * only throws the error built from its argument.
     */
    public FlowStepDispatcher(DefaultConstructorMarker marker) {
        // The marker argument is ignored; the result is the same as new FlowStepDispatcher(20).
        stepId = 20;
    }

    /**
     * Always returns Unit.INSTANCE for steps that only act on their argument; other steps
     * return a value or null. Any Throwable from a step, checked or not, leaves unchanged and
     * undeclared through rethrowUnchecked.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            Object result;
            // Labels run densely from 0 to 28. Ids 3 and 21 run identical bodies, as do 23 and 24,
            // so either id in a pair gives the same result.
            switch (stepId) {
                case 0:
                    // Step 0 tags the dialog, builds title and body through
                    // Extensions.titleAndText, and offers one positive button with no cancel
                    // action. Step 2 follows the same shape.
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "account_google_signin_unavailable");
                    Context context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context, R.string.account_signin_with_google_unavailable_dialog_title, dialogBuilder, R.string.account_signin_with_google_unavailable_dialog_text), 6);
                    // obj is reused as a local for the button text. The cast is only to
                    // CharSequence, which getText already returns.
                    obj = (CharSequence) context.getText(R.string.account_signin_with_google_unavailable_dialog_button);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, false, false, null, null, 126);
                    result = Unit.INSTANCE;
                    break;
                case 1:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "restore_purchase");
                    context = dialogBuilder.context;
                    // Unlike steps 0, 2 and 4, the title and message are set separately here, and
                    // setMessageContent takes a help link as its second argument.
                    dialogBuilder.setTitle(context.getText(R.string.restore_membership));
                    dialogBuilder.setMessageContent(context.getText(R.string.restore_purchase_description), "https://help.homescreen.example/article/138-restore-purchase");
                    obj = (CharSequence) context.getText(R.string.button_continue);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, false, false, null, null, 126);
                    // Steps 1, 4 and 5 add the cancel action after the positive button; the other
                    // dialog steps end with the positive button only.
                    DialogBuilder.setDefaultCancelAction(dialogBuilder);
                    result = Unit.INSTANCE;
                    break;
                case 2:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "restore_purchase_contact_support");
                    context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context, R.string.purchase_failed_button_contact, dialogBuilder, R.string.restore_purchase_contact_support), 6);
                    obj = (CharSequence) context.getText(R.string.button_okay);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, false, false, null, null, 126);
                    result = Unit.INSTANCE;
                    break;
                case 3:
                    TitleProvider titleProvider = (TitleProvider) obj;
                    // Returns whatever getTitle yields, unchanged; step 21 runs the same body.
                    result = titleProvider.getTitle();
                    break;
                case 4:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "account_sign_out");
                    context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context, R.string.are_you_sure, dialogBuilder, R.string.account_sign_out_description), 6);
                    obj = (CharSequence) context.getText(R.string.account_sign_out);
                    // Steps 4 and 5 pass true in the fourth position and 122 as the last argument,
                    // where the other dialog steps pass false and 126.
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, true, false, null, null, 122);
                    DialogBuilder.setDefaultCancelAction(dialogBuilder);
                    result = Unit.INSTANCE;
                    break;
                case 5:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "account_delete");
                    Context context2 = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context2, R.string.account_remove_email_confirmation_dialog_title, dialogBuilder, R.string.account_remove_email_confirmation_dialog_text), 6);
                    obj = (CharSequence) context2.getText(R.string.account_remove_email);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, true, false, null, null, 122);
                    DialogBuilder.setDefaultCancelAction(dialogBuilder);
                    result = Unit.INSTANCE;
                    break;
                case 6:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "account_verification_email_sending");
                    // Besides the presenter tag, this step sets dialogTag directly to a second,
                    // separate value.
                    dialogBuilder.dialogTag = "SIGN_IN";
                    obj = (CharSequence) dialogBuilder.context.getText(R.string.loading);
                    dialogBuilder.setTitle((CharSequence) obj);
                    dialogBuilder.showLoadingLocation(new LoadingSpec(3, 1, null));
                    dialogBuilder.dismissProgress();
                    result = Unit.INSTANCE;
                    break;
                case 7:
                    SessionHandle sessionHandle = (SessionHandle) obj;
                    // check runs before dispatch, so if it throws, the event is never dispatched.
                    // Steps 7 and 8 differ only in the event name.
                    SessionUtils.check(sessionHandle);
                    sessionHandle.dispatch("data");
                    result = Unit.INSTANCE;
                    break;
                case 8:
                    SessionHandle sessionHandle2 = (SessionHandle) obj;
                    SessionUtils.check(sessionHandle2);
                    sessionHandle2.dispatch("refresh-session");
                    result = Unit.INSTANCE;
                    break;
                case 9:
                    Long longValue = (Long) obj;
                    // The value is unboxed and discarded. The step fails only on a null argument
                    // (NullPointerException) or a non-Long one, and otherwise returns Unit.
                    longValue.longValue();
                    result = Unit.INSTANCE;
                    break;
                case 10:
                    // Returns the argument itself after a cast; null passes through as null.
                    result = (CharSequence) obj;
                    break;
                case 11:
                    SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                    // Deletes every NotificationChannel row whose internal_id no Notification row
                    // names in channel_internal_id, so channels still in use are kept. The
                    // statement goes through query, which hands back a cursor that has to be
                    // stepped.
                    Cursor cursor = database.query("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                    try {
                        // Moving to the first row steps the statement so the DELETE executes. The
                        // returned boolean is ignored because a DELETE yields no rows.
                        cursor.moveToFirst();
                    } finally {
                        // Closing in finally releases the cursor even when stepping throws; the
                        // exception still propagates to the outer catch.
                        cursor.close();
                    }
                    result = Unit.INSTANCE;
                    break;
                case 12:
                    Set blockIds = (Set) obj;
                    // The message uses the set's own toString. For a standard java.util set
                    // holding a and b it reads duplicate block ids in flow: [a, b], and an empty
                    // set gives [].
                    result = "duplicate block ids in flow: " + blockIds;
                    break;
                case 13:
                    // Registers the module's definitions
                    Module module = (Module) obj;
                    // StaticDefinition.INSTANCE is passed where the other registrations pass their
                    // creation lambdas, and the resulting factory is indexed under ActivityHolder
                    // alone.
                    StaticDefinition staticDefinition = StaticDefinition.INSTANCE;
                    BeanDefinition activityHolder = Extensions.define(Reflection.getOrCreateKotlinClass(ActivityHolder.class), null, staticDefinition, 1);
                    // indexPrimaryType registers the factory under the definition's main class.
                    // With a FactoryInstanceFactory, each lookup asks the definition for a new
                    // instance instead of reusing one.
                    module.indexPrimaryType(new FactoryInstanceFactory(activityHolder));
                    // The lambda numbers select separate bodies inside each lambda class. The same
                    // number in FactoryLambda, ComponentProvider and CreatorLambda is not the same
                    // code.
                    FactoryLambda clickFactory = new FactoryLambda(12);
                    BeanDefinition clickListener = Extensions.define(Reflection.getOrCreateKotlinClass(ClickListener.class), null, clickFactory, 1);
                    module.indexPrimaryType(new FactoryInstanceFactory(clickListener));
                    FactoryLambda scrollFactory = new FactoryLambda(13);
                    BeanDefinition scrollListener = Extensions.define(Reflection.getOrCreateKotlinClass(ScrollListener.class), null, scrollFactory, 1);
                    module.indexPrimaryType(new FactoryInstanceFactory(scrollListener));
                    FactoryLambda touchFactory = new FactoryLambda(14);
                    BeanDefinition touchListener = Extensions.define(Reflection.getOrCreateKotlinClass(TouchListener.class), null, touchFactory, 1);
                    module.indexPrimaryType(new FactoryInstanceFactory(touchListener));
                    FactoryLambda focusFactory = new FactoryLambda(15);
                    BeanDefinition focusListener = Extensions.define(Reflection.getOrCreateKotlinClass(FocusListener.class), null, focusFactory, 1);
                    module.indexPrimaryType(new FactoryInstanceFactory(focusListener));
                    FactoryLambda keyFactory = new FactoryLambda(16);
                    BeanDefinition keyListener = Extensions.define(Reflection.getOrCreateKotlinClass(KeyListener.class), null, keyFactory, 1);
                    // The returned factory is kept because the mapping under KeyListenerApi below
                    // must point at this same instance factory.
                    InstanceFactory keyProvider = Extensions.addFactory(keyListener, module);
                    KClass keyListenerApi = Reflection.getOrCreateKotlinClass(KeyListenerApi.class);
                    // Together with saveMapping, this makes KeyListenerApi resolvable. The
                    // definition lists the API among its secondary types, and the factory is
                    // indexed under a key made of the API's full class name, ::, and the root
                    // qualifier. plus returns a new list, so the result has to be set back.
                    keyListener.setSecondaryTypes(CollectionsKt.plus(keyListener.getSecondaryTypes(), keyListenerApi));
                    StringBuilder builder = new StringBuilder(KClassExtKt.getFullName(keyListenerApi)).append("::");
                    // The same qualifier object is read once here and reused for the
                    // HoverListenerApi key below.
                    Qualifier rootQualifier = ScopeComponent.rootQualifier;
                    module.saveMapping(builder.append(rootQualifier).toString(), keyProvider);
                    FactoryLambda dragFactory = new FactoryLambda(17);
                    BeanDefinition dragListener = Extensions.define(Reflection.getOrCreateKotlinClass(DragListener.class), null, dragFactory, 1);
                    module.indexPrimaryType(new FactoryInstanceFactory(dragListener));
                    FactoryLambda hoverFactory = new FactoryLambda(18);
                    BeanDefinition hoverListener = Extensions.define(Reflection.getOrCreateKotlinClass(HoverListener.class), null, hoverFactory, 1);
                    // HoverListener repeats the KeyListener pattern: keep the factory, add
                    // HoverListenerApi as a secondary type, and map it under the API's full name
                    // with ::rootQualifier.
                    InstanceFactory hoverProvider = Extensions.addFactory(hoverListener, module);
                    KClass hoverListenerApi = Reflection.getOrCreateKotlinClass(HoverListenerApi.class);
                    hoverListener.setSecondaryTypes(CollectionsKt.plus(hoverListener.getSecondaryTypes(), hoverListenerApi));
                    module.saveMapping(new StringBuilder(KClassExtKt.getFullName(hoverListenerApi)).append("::").append(rootQualifier).toString(), hoverProvider);
                    FactoryLambda longPressFactory = new FactoryLambda(19);
                    BeanDefinition longPressListener = Extensions.define(Reflection.getOrCreateKotlinClass(LongPressListener.class), null, longPressFactory, 1);
                    module.indexPrimaryType(new FactoryInstanceFactory(longPressListener));
                    // From here each component is added with Extensions.addFactory, then wrapped
                    // in a KoinDefinition for onOptions. Most get a null options argument.
                    // PreferencesComponent and AccountComponent get steps 15 and 14 of this class.
                    // ComponentProvider ids 0 through 18 are each used exactly once in this step.
                    ComponentProvider sessionFactory = new ComponentProvider(9);
                    InstanceFactory sessionProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(SessionComponent.class), null, sessionFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, sessionProvider), null);
                    // Created before its definition exists. Its body, case 15, only runs when
                    // onOptions applies it to the preferences BeanDefinition.
                    FlowStepDispatcher preferencesOptions = new FlowStepDispatcher(15);
                    CreatorLambda preferencesFactory = new CreatorLambda(27);
                    InstanceFactory preferencesProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(PreferencesComponent.class), null, preferencesFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, preferencesProvider), preferencesOptions);
                    ComponentProvider storageFactory = new ComponentProvider(11);
                    InstanceFactory storageProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(StorageComponent.class), null, storageFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, storageProvider), null);
                    ComponentProvider cacheFactory = new ComponentProvider(12);
                    InstanceFactory cacheProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(CacheComponent.class), null, cacheFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, cacheProvider), null);
                    ComponentProvider themeFactory = new ComponentProvider(13);
                    InstanceFactory themeProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(ThemeComponent.class), null, themeFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, themeProvider), null);
                    // Same pattern as preferences, with case 14 adding AccountSource as a
                    // secondary type.
                    FlowStepDispatcher accountOptions = new FlowStepDispatcher(14);
                    CreatorLambda accountFactory = new CreatorLambda(28);
                    InstanceFactory accountProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(AccountComponent.class), null, accountFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, accountProvider), accountOptions);
                    ComponentProvider widgetFactory = new ComponentProvider(14);
                    InstanceFactory widgetProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(WidgetComponent.class), null, widgetFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, widgetProvider), null);
                    ComponentProvider iconFactory = new ComponentProvider(15);
                    InstanceFactory iconProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(IconComponent.class), null, iconFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, iconProvider), null);
                    ComponentProvider wallpaperFactory = new ComponentProvider(16);
                    InstanceFactory wallpaperProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(WallpaperComponent.class), null, wallpaperFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, wallpaperProvider), null);
                    ComponentProvider searchFactory = new ComponentProvider(17);
                    InstanceFactory searchProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(SearchComponent.class), null, searchFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, searchProvider), null);
                    ComponentProvider shortcutFactory = new ComponentProvider(18);
                    InstanceFactory shortcutProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(ShortcutComponent.class), null, shortcutFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, shortcutProvider), null);
                    // FolderComponent uses CreatorLambda 29 with no options. In this step
                    // CreatorLambda supplies only the preferences, account and folder factories.
                    CreatorLambda folderFactory = new CreatorLambda(29);
                    InstanceFactory folderProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(FolderComponent.class), null, folderFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, folderProvider), null);
                    ComponentProvider layoutFactory = new ComponentProvider(0);
                    InstanceFactory layoutProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(LayoutComponent.class), null, layoutFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, layoutProvider), null);
                    ComponentProvider gridFactory = new ComponentProvider(1);
                    InstanceFactory gridProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(GridComponent.class), null, gridFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, gridProvider), null);
                    ComponentProvider clockFactory = new ComponentProvider(2);
                    InstanceFactory clockProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(ClockComponent.class), null, clockFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, clockProvider), null);
                    ComponentProvider weatherFactory = new ComponentProvider(3);
                    InstanceFactory weatherProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(WeatherComponent.class), null, weatherFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, weatherProvider), null);
                    ComponentProvider mediaFactory = new ComponentProvider(4);
                    InstanceFactory mediaProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(MediaComponent.class), null, mediaFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, mediaProvider), null);
                    ComponentProvider badgeFactory = new ComponentProvider(5);
                    InstanceFactory badgeProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(BadgeComponent.class), null, badgeFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, badgeProvider), null);
                    ComponentProvider dockFactory = new ComponentProvider(6);
                    InstanceFactory dockProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(DockComponent.class), null, dockFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, dockProvider), null);
                    ComponentProvider pagerFactory = new ComponentProvider(7);
                    InstanceFactory pagerProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(PagerComponent.class), null, pagerFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, pagerProvider), null);
                    ComponentProvider scopeFactory = new ComponentProvider(8);
                    InstanceFactory scopeProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(ScopeComponent.class), null, scopeFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, scopeProvider), null);
                    ComponentProvider historyFactory = new ComponentProvider(10);
                    InstanceFactory historyProvider = Extensions.addFactory(Extensions.define(Reflection.getOrCreateKotlinClass(HistoryComponent.class), null, historyFactory, 1), module);
                    OptionDSLKt.onOptions(new KoinDefinition(module, historyProvider), null);
                    // The launcher's text settings (the alphabet handle's letters): the system typeface at scale 1.
                    module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(Extensions.define(Reflection.getOrCreateKotlinClass(core.TextSettings.class), null,
                            (scope, params) -> new dralalio.launcher.text.TextSettingsImpl(new core.TextConfig(new core.TextStyle(android.graphics.Typeface.DEFAULT, 1.0f))), 0)));
                    // Unlike every earlier registration, the text settings above go into a
                    // SingleInstanceFactory, so one TextSettingsImpl is created and then shared.
                    // Its define call also passes 0 where the others pass 1.
                    result = Unit.INSTANCE;
                    break;
                case 14:
                    BeanDefinition accountDefinition = (BeanDefinition) obj;
                    // Appends rather than replaces, so secondary types already on the definition
                    // are kept. plus builds a new list, which is why it is set back; a type
                    // already present would be added again.
                    accountDefinition.setSecondaryTypes(CollectionsKt.plus(accountDefinition.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(AccountSource.class)));
                    result = Unit.INSTANCE;
                    break;
                case 15:
                    BeanDefinition preferencesDefinition = (BeanDefinition) obj;
                    // Same as step 14 but for PreferencesSource; only step 13 passes this step to
                    // onOptions.
                    preferencesDefinition.setSecondaryTypes(CollectionsKt.plus(preferencesDefinition.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(PreferencesSource.class)));
                    result = Unit.INSTANCE;
                    break;
                case 16:
                    dialogBuilder = (DialogBuilder) obj;
                    // This dialog is identified by setting dialogParams.tag and type directly
                    // instead of calling setPresenterTag. An illustration is added through
                    // showWithResource before the text.
                    dialogBuilder.dialogParams.tag = "paywall_congrats";
                    dialogBuilder.dialogParams.type = 4;
                    DialogBuilder.showWithResource(dialogBuilder, R.drawable.ic_ip_cat_party_game, 6);
                    context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context, R.string.onboarding_pro_introduction_congrats_title, dialogBuilder, R.string.onboarding_pro_introduction_congrats_message), 6);
                    obj = (CharSequence) context.getText(R.string.button_lets_go);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, false, false, null, null, 126);
                    result = Unit.INSTANCE;
                    break;
                case 17:
                    VibrationCompositionBuilder vibrationCompositionBuilder = (VibrationCompositionBuilder) obj;
                    // Three primitives are added in call order. The float rises from 0.7 to 1.0
                    // and the last integer grows from 0 to 120 to 180.
                    vibrationCompositionBuilder.addPrimitive(0.7F, 4, 0);
                    vibrationCompositionBuilder.addPrimitive(0.9F, 3, 120);
                    vibrationCompositionBuilder.addPrimitive(1.0F, 2, 180);
                    result = Unit.INSTANCE;
                    break;
                case 18:
                    Extras extras = (Extras) obj;
                    int extrasVersion = ExtrasVersion.current;
                    ExtrasKey contextKey = ContextKeyHolder.key;
                    // Each value is fetched with its own key holder and cast directly, so a stored
                    // value of another type throws ClassCastException.
                    Context context3 = (Context) ExtrasReader.get(extras, contextKey);
                    SavedStateHandle stateHandle = (SavedStateHandle) ExtrasReader.get(extras, StateKeyHolder.key);
                    EmptyDescriptor emptyDescriptor = (EmptyDescriptor) ExtrasReader.get(extras, DescriptorKeyHolder.key);
                    // An absent descriptor gives null instead of a spec. Context and state handle
                    // are passed on as read, with no null check here.
                    result = emptyDescriptor != null ? new DialogSpec(context3, stateHandle, emptyDescriptor.first, emptyDescriptor.second) : null;
                    break;
                case 19:
                    PositionHolder positionHolder = (PositionHolder) obj;
                    // The prefix built here is position, the number and : ' — for position 4 that
                    // is position 4: ' — and appendAndBuild receives the token's value and the
                    // closing quote.
                    result = StringHelpers.appendAndBuild(new StringBuilder("position ").append(positionHolder.position).append(": '"), positionHolder.token.getValue(), "'");
                    break;
                case 20:
                    // Never produces a result. Whatever Throwable Errors.toThrowable returns for
                    // the argument is thrown, and the catch passes it on unchanged.
                    throw Errors.toThrowable(obj);
                case 21:
                    titleProvider = (TitleProvider) obj;
                    result = titleProvider.getTitle();
                    break;
                case 22:
                    // Only casts the argument. A non-View throws ClassCastException, while null
                    // passes and still yields Unit.
                    View view = (View) obj;
                    result = Unit.INSTANCE;
                    break;
                case 23:
                case 24:
                    // Steps 23 and 24 share this two-primitive body, so they produce the same
                    // composition.
                    VibrationCompositionBuilder vibrationCompositionBuilder2 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder2.addPrimitive(0.1F, 4, 0);
                    vibrationCompositionBuilder2.addPrimitive(0.33F, 1, 10);
                    result = Unit.INSTANCE;
                    break;
                case 25:
                    VibrationCompositionBuilder vibrationCompositionBuilder3 = (VibrationCompositionBuilder) obj;
                    // Steps 25 and 26 differ only in the float, 0.25 against 0.2, with the same
                    // middle value 7 and a last argument of 0.
                    vibrationCompositionBuilder3.addPrimitive(0.25F, 7, 0);
                    result = Unit.INSTANCE;
                    break;
                case 26:
                    VibrationCompositionBuilder vibrationCompositionBuilder4 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder4.addPrimitive(0.2F, 7, 0);
                    result = Unit.INSTANCE;
                    break;
                case 27:
                    VibrationCompositionBuilder vibrationCompositionBuilder5 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder5.addPrimitive(0.1F, 3, 0);
                    result = Unit.INSTANCE;
                    break;
                case 28:
                    VibrationCompositionBuilder vibrationCompositionBuilder7 = (VibrationCompositionBuilder) obj;
                    // Here the first primitive carries 100 as its last argument and the second
                    // carries 0. In the other multi-primitive steps, 17 and 23/24, the first
                    // carries 0.
                    vibrationCompositionBuilder7.addPrimitive(0.1F, 5, 100);
                    vibrationCompositionBuilder7.addPrimitive(0.1F, 6, 0);
                    result = Unit.INSTANCE;
                    break;
                default:
                    // Reached by any stepId not matched above. A wrong id therefore silently adds
                    // this primitive instead of failing, as long as the argument is a
                    // VibrationCompositionBuilder.
                    VibrationCompositionBuilder vibrationCompositionBuilder6 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder6.addPrimitive(0.3F, 7, 180);
                    result = Unit.INSTANCE;
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws on its own. The throw keyword here only tells the
            // compiler the method ends, and no returned value ever reaches it.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred at the call site, and erasure means the cast is not checked at run time.
        // Checked exceptions therefore pass through without being wrapped or declared.
        throw (T) thrown;
    }

    /**
     * Any int is accepted without validation. Step 13 uses this constructor to make the option
     * callbacks with ids 14 and 15.
     */
    public FlowStepDispatcher(int i) {
        stepId = i;
    }
}
