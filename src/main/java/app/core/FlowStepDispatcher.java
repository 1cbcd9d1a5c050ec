package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import java.util.Set;

/**
 * Each instance does one fixed job, chosen by stepId in dispatch. Every case casts obj to its own
 * type, so an argument of the wrong type throws ClassCastException.
 */
public final class FlowStepDispatcher implements Action {
    public final int stepId;

    /**
     * This constructor always selects step 20, so dispatch on such an instance never returns and
     * only throws the error built from its argument.
     */
    public FlowStepDispatcher(ConstructorMarker marker) {
        stepId = 20;
    }

    /**
     * Always returns UnitValue.INSTANCE for steps that only act on their argument; other steps
     * return a value or null. Any Throwable from a step, checked or not, leaves unchanged and
     * undeclared through rethrowUnchecked.
     */
    @Override
    public final Object dispatch(Object obj) {
        try {
            Object result;
            // Values outside 0..28, including negative ones, fall through to the default vibration
            // step rather than failing.
            switch (stepId) {
                case 0:
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "account_google_signin_unavailable");
                    Context context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context, R.string.account_signin_with_google_unavailable_dialog_title, dialogBuilder, R.string.account_signin_with_google_unavailable_dialog_text), 6);
                    obj = (CharSequence) context.getText(R.string.account_signin_with_google_unavailable_dialog_button);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, false, false, null, null, 126);
                    result = UnitValue.INSTANCE;
                    break;
                case 1:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "restore_purchase");
                    context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(R.string.restore_membership));
                    dialogBuilder.setTextWithLearnMore(context.getText(R.string.restore_purchase_description), "https://help.homescreen.example/article/138-restore-purchase");
                    obj = (CharSequence) context.getText(R.string.button_continue);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, false, false, null, null, 126);
                    // This call runs after setPositive, as it does in steps 4 and 5.
                    DialogBuilder.resetPositive(dialogBuilder);
                    result = UnitValue.INSTANCE;
                    break;
                case 2:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "restore_purchase_contact_support");
                    context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context, R.string.purchase_failed_button_contact, dialogBuilder, R.string.restore_purchase_contact_support), 6);
                    obj = (CharSequence) context.getText(R.string.button_okay);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, false, false, null, null, 126);
                    result = UnitValue.INSTANCE;
                    break;
                case 3:
                    TitleProvider titleProvider = (TitleProvider) obj;
                    result = titleProvider.getTitle();
                    break;
                case 4:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "account_sign_out");
                    context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context, R.string.are_you_sure, dialogBuilder, R.string.account_sign_out_description), 6);
                    obj = (CharSequence) context.getText(R.string.account_sign_out);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, true, false, null, null, 122);
                    DialogBuilder.resetPositive(dialogBuilder);
                    result = UnitValue.INSTANCE;
                    break;
                case 5:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "account_delete");
                    Context context2 = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context2, R.string.account_remove_email_confirmation_dialog_title, dialogBuilder, R.string.account_remove_email_confirmation_dialog_text), 6);
                    obj = (CharSequence) context2.getText(R.string.account_remove_email);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, true, false, null, null, 122);
                    DialogBuilder.resetPositive(dialogBuilder);
                    result = UnitValue.INSTANCE;
                    break;
                case 6:
                    dialogBuilder = (DialogBuilder) obj;
                    DialogBuilder.setPresenterTag(dialogBuilder, "account_verification_email_sending");
                    // This tag is set in addition to the presenter tag above.
                    dialogBuilder.tag = "SIGN_IN";
                    obj = (CharSequence) dialogBuilder.context.getText(R.string.loading);
                    dialogBuilder.setTitle((CharSequence) obj);
                    // The title is set before loading is shown, then the progress is dismissed.
                    dialogBuilder.showLocationLoading(new LoadingSpec(3, 1, null));
                    dialogBuilder.dismissProgress();
                    result = UnitValue.INSTANCE;
                    break;
                case 7:
                    SessionHandle sessionHandle = (SessionHandle) obj;
                    // The handle is checked before any event is dispatched to it. Step 8 does the
                    // same.
                    SessionUtils.check(sessionHandle);
                    sessionHandle.dispatch("data");
                    result = UnitValue.INSTANCE;
                    break;
                case 8:
                    SessionHandle sessionHandle2 = (SessionHandle) obj;
                    SessionUtils.check(sessionHandle2);
                    sessionHandle2.dispatch("refresh-session");
                    result = UnitValue.INSTANCE;
                    break;
                case 9:
                    // Unboxing makes a null argument throw NullPointerException. The value itself
                    // is discarded.
                    Long longValue = (Long) obj;
                    longValue.longValue();
                    result = UnitValue.INSTANCE;
                    break;
                case 10:
                    // Returns the argument as it is. A null value passes and a non-CharSequence
                    // throws ClassCastException.
                    result = (CharSequence) obj;
                    break;
                case 11:
                    DatabaseHandle database = (DatabaseHandle) obj;
                    // Deletes every channel row that no Notification row references through
                    // channel_internal_id. If Notification is empty, all channels are removed.
                    Cursor2 cursor = database.query("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                    // The cursor is stepped once and then always closed, even when stepping
                    // throws.
                    try {
                        cursor.moveToFirst();
                    } finally {
                        cursor.close();
                    }
                    result = UnitValue.INSTANCE;
                    break;
                case 12:
                    // The message uses the set's own string form. An empty set still yields a
                    // message.
                    Set blockIds = (Set) obj;
                    result = "duplicate block ids in flow: " + blockIds;
                    break;
                case 13:
                    // Registers the module's definitions
                    DependencyModule module = (DependencyModule) obj;
                    StaticDefinition staticDefinition = StaticDefinition.INSTANCE;
                    Definition activityHolder = new Definition(TypeRefs.of(ActivityHolder.class), null, staticDefinition, 1);
                    module.register(new InstanceProvider(activityHolder, 0));
                    // The lambda numbers select separate bodies inside each lambda class. The same
                    // number in FactoryLambda, ProviderLambda and CreatorLambda is not the same
                    // code.
                    FactoryLambda clickFactory = new FactoryLambda(12);
                    Definition clickListener = new Definition(TypeRefs.of(ClickListener.class), null, clickFactory, 1);
                    module.register(new InstanceProvider(clickListener, 0));
                    FactoryLambda scrollFactory = new FactoryLambda(13);
                    Definition scrollListener = new Definition(TypeRefs.of(ScrollListener.class), null, scrollFactory, 1);
                    module.register(new InstanceProvider(scrollListener, 0));
                    FactoryLambda touchFactory = new FactoryLambda(14);
                    Definition touchListener = new Definition(TypeRefs.of(TouchListener.class), null, touchFactory, 1);
                    module.register(new InstanceProvider(touchListener, 0));
                    FactoryLambda focusFactory = new FactoryLambda(15);
                    Definition focusListener = new Definition(TypeRefs.of(FocusListener.class), null, focusFactory, 1);
                    module.register(new InstanceProvider(focusListener, 0));
                    FactoryLambda keyFactory = new FactoryLambda(16);
                    Definition keyListener = new Definition(TypeRefs.of(KeyListener.class), null, keyFactory, 1);
                    // Unlike the listeners above, the key listener goes through addFactory so its
                    // provider can also be keyed by a second type.
                    InstanceProvider keyProvider = Extensions.addFactory(keyListener, module);
                    TypeRef keyListenerApi = TypeRefs.of(KeyListenerApi.class);
                    // The second type is added to the definition after the factory is added. The
                    // key below then points at the same provider, so both types resolve to one
                    // instance source.
                    keyListener.secondaryTypes = ListUtils.plus(keyListener.secondaryTypes, keyListenerApi);
                    // The key has the form "<full type name>::<root qualifier>". A lookup must
                    // build the same string to find this provider.
                    StringBuilder builder = new StringBuilder(TypeNames.fullName(keyListenerApi)).append("::");
                    ScopeQualifier rootQualifier = ScopeComponent.rootQualifier;
                    module.registerKey(builder.append(rootQualifier).toString(), keyProvider);
                    FactoryLambda dragFactory = new FactoryLambda(17);
                    Definition dragListener = new Definition(TypeRefs.of(DragListener.class), null, dragFactory, 1);
                    module.register(new InstanceProvider(dragListener, 0));
                    FactoryLambda hoverFactory = new FactoryLambda(18);
                    Definition hoverListener = new Definition(TypeRefs.of(HoverListener.class), null, hoverFactory, 1);
                    InstanceProvider hoverProvider = Extensions.addFactory(hoverListener, module);
                    TypeRef hoverListenerApi = TypeRefs.of(HoverListenerApi.class);
                    hoverListener.secondaryTypes = ListUtils.plus(hoverListener.secondaryTypes, hoverListenerApi);
                    // This is the same two-type registration as the key listener, keyed by "<full
                    // type name>::<root qualifier>".
                    module.registerKey(new StringBuilder(TypeNames.fullName(hoverListenerApi)).append("::").append(rootQualifier).toString(), hoverProvider);
                    FactoryLambda longPressFactory = new FactoryLambda(19);
                    Definition longPressListener = new Definition(TypeRefs.of(LongPressListener.class), null, longPressFactory, 1);
                    module.register(new InstanceProvider(longPressListener, 0));
                    ProviderLambda sessionFactory = new ProviderLambda(9);
                    InstanceProvider sessionProvider = Extensions.addFactory(new Definition(TypeRefs.of(SessionComponent.class), null, sessionFactory, 1), module);
                    // A null option block leaves the definition as addFactory created it.
                    DefinitionOptions.apply(new DefinitionBinding(module, sessionProvider), null);
                    // Step 15 appends PreferencesSource as a second type of the preferences
                    // definition.
                    FlowStepDispatcher preferencesOptions = new FlowStepDispatcher(15);
                    CreatorLambda preferencesFactory = new CreatorLambda(27);
                    InstanceProvider preferencesProvider = Extensions.addFactory(new Definition(TypeRefs.of(PreferencesComponent.class), null, preferencesFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, preferencesProvider), preferencesOptions);
                    ProviderLambda storageFactory = new ProviderLambda(11);
                    InstanceProvider storageProvider = Extensions.addFactory(new Definition(TypeRefs.of(StorageComponent.class), null, storageFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, storageProvider), null);
                    ProviderLambda cacheFactory = new ProviderLambda(12);
                    InstanceProvider cacheProvider = Extensions.addFactory(new Definition(TypeRefs.of(CacheComponent.class), null, cacheFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, cacheProvider), null);
                    ProviderLambda themeFactory = new ProviderLambda(13);
                    InstanceProvider themeProvider = Extensions.addFactory(new Definition(TypeRefs.of(ThemeComponent.class), null, themeFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, themeProvider), null);
                    // Step 14 appends AccountSource as a second type of the account definition.
                    FlowStepDispatcher accountOptions = new FlowStepDispatcher(14);
                    CreatorLambda accountFactory = new CreatorLambda(28);
                    InstanceProvider accountProvider = Extensions.addFactory(new Definition(TypeRefs.of(AccountComponent.class), null, accountFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, accountProvider), accountOptions);
                    ProviderLambda widgetFactory = new ProviderLambda(14);
                    InstanceProvider widgetProvider = Extensions.addFactory(new Definition(TypeRefs.of(WidgetComponent.class), null, widgetFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, widgetProvider), null);
                    ProviderLambda iconFactory = new ProviderLambda(15);
                    InstanceProvider iconProvider = Extensions.addFactory(new Definition(TypeRefs.of(IconComponent.class), null, iconFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, iconProvider), null);
                    ProviderLambda wallpaperFactory = new ProviderLambda(16);
                    InstanceProvider wallpaperProvider = Extensions.addFactory(new Definition(TypeRefs.of(WallpaperComponent.class), null, wallpaperFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, wallpaperProvider), null);
                    ProviderLambda searchFactory = new ProviderLambda(17);
                    InstanceProvider searchProvider = Extensions.addFactory(new Definition(TypeRefs.of(SearchComponent.class), null, searchFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, searchProvider), null);
                    ProviderLambda shortcutFactory = new ProviderLambda(18);
                    InstanceProvider shortcutProvider = Extensions.addFactory(new Definition(TypeRefs.of(ShortcutComponent.class), null, shortcutFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, shortcutProvider), null);
                    CreatorLambda folderFactory = new CreatorLambda(29);
                    InstanceProvider folderProvider = Extensions.addFactory(new Definition(TypeRefs.of(FolderComponent.class), null, folderFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, folderProvider), null);
                    ProviderLambda layoutFactory = new ProviderLambda(0);
                    InstanceProvider layoutProvider = Extensions.addFactory(new Definition(TypeRefs.of(LayoutComponent.class), null, layoutFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, layoutProvider), null);
                    ProviderLambda gridFactory = new ProviderLambda(1);
                    InstanceProvider gridProvider = Extensions.addFactory(new Definition(TypeRefs.of(GridComponent.class), null, gridFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, gridProvider), null);
                    ProviderLambda clockFactory = new ProviderLambda(2);
                    InstanceProvider clockProvider = Extensions.addFactory(new Definition(TypeRefs.of(ClockComponent.class), null, clockFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, clockProvider), null);
                    ProviderLambda weatherFactory = new ProviderLambda(3);
                    InstanceProvider weatherProvider = Extensions.addFactory(new Definition(TypeRefs.of(WeatherComponent.class), null, weatherFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, weatherProvider), null);
                    ProviderLambda mediaFactory = new ProviderLambda(4);
                    InstanceProvider mediaProvider = Extensions.addFactory(new Definition(TypeRefs.of(MediaComponent.class), null, mediaFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, mediaProvider), null);
                    ProviderLambda badgeFactory = new ProviderLambda(5);
                    InstanceProvider badgeProvider = Extensions.addFactory(new Definition(TypeRefs.of(BadgeComponent.class), null, badgeFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, badgeProvider), null);
                    ProviderLambda dockFactory = new ProviderLambda(6);
                    InstanceProvider dockProvider = Extensions.addFactory(new Definition(TypeRefs.of(DockComponent.class), null, dockFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, dockProvider), null);
                    ProviderLambda pagerFactory = new ProviderLambda(7);
                    InstanceProvider pagerProvider = Extensions.addFactory(new Definition(TypeRefs.of(PagerComponent.class), null, pagerFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, pagerProvider), null);
                    ProviderLambda scopeFactory = new ProviderLambda(8);
                    InstanceProvider scopeProvider = Extensions.addFactory(new Definition(TypeRefs.of(ScopeComponent.class), null, scopeFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, scopeProvider), null);
                    ProviderLambda historyFactory = new ProviderLambda(10);
                    InstanceProvider historyProvider = Extensions.addFactory(new Definition(TypeRefs.of(HistoryComponent.class), null, historyFactory, 1), module);
                    DefinitionOptions.apply(new DefinitionBinding(module, historyProvider), null);
                    result = UnitValue.INSTANCE;
                    break;
                case 14:
                    // This step is used as the option block for the account definition in step 13.
                    // It appends to existing secondary types and does not replace them.
                    Definition accountDefinition = (Definition) obj;
                    accountDefinition.secondaryTypes = ListUtils.plus(accountDefinition.secondaryTypes, TypeRefs.of(AccountSource.class));
                    result = UnitValue.INSTANCE;
                    break;
                case 15:
                    // This step is used as the option block for the preferences definition in step
                    // 13, in the same way as step 14.
                    Definition preferencesDefinition = (Definition) obj;
                    preferencesDefinition.secondaryTypes = ListUtils.plus(preferencesDefinition.secondaryTypes, TypeRefs.of(PreferencesSource.class));
                    result = UnitValue.INSTANCE;
                    break;
                case 16:
                    dialogBuilder = (DialogBuilder) obj;
                    // This step sets the tag through dialogParams directly, not through
                    // setPresenterTag as the other dialog steps do.
                    dialogBuilder.dialogParams.tag = "paywall_congrats";
                    dialogBuilder.dialogParams.positiveFlag = 4;
                    DialogBuilder.showWithResource(dialogBuilder, R.drawable.ic_ip_cat_party_game, 6);
                    context = dialogBuilder.context;
                    DialogBuilder.setMessage(dialogBuilder, Extensions.titleAndText(context, R.string.onboarding_pro_introduction_congrats_title, dialogBuilder, R.string.onboarding_pro_introduction_congrats_message), 6);
                    obj = (CharSequence) context.getText(R.string.button_lets_go);
                    DialogBuilder.setPositive((DialogBuilder) dialogBuilder, (CharSequence) obj, null, false, false, null, null, 126);
                    result = UnitValue.INSTANCE;
                    break;
                case 17:
                    VibrationCompositionBuilder vibrationCompositionBuilder = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder.addPrimitive(0.7F, 4, 0);
                    vibrationCompositionBuilder.addPrimitive(0.9F, 3, 120);
                    vibrationCompositionBuilder.addPrimitive(1.0F, 2, 180);
                    result = UnitValue.INSTANCE;
                    break;
                case 18:
                    Extras extras = (Extras) obj;
                    int extrasVersion = ExtrasVersion.current;
                    ExtrasKey contextKey = ContextKeyHolder.key;
                    Context context3 = (Context) ExtrasReader.get(extras, contextKey);
                    StateHandle stateHandle = (StateHandle) ExtrasReader.get(extras, StateKeyHolder.key);
                    EmptyDescriptor emptyDescriptor = (EmptyDescriptor) ExtrasReader.get(extras, DescriptorKeyHolder.key);
                    // Returns null when the extras hold no descriptor. Context and state are
                    // passed on as read, even if absent.
                    result = emptyDescriptor != null ? new DialogSpec(context3, stateHandle, emptyDescriptor.first, emptyDescriptor.second) : null;
                    break;
                case 19:
                    PositionHolder positionHolder = (PositionHolder) obj;
                    // The text is built from "position ", the position, ": '", the token's value
                    // and a closing quote, for example position 3 with token abc. The token value
                    // must be a String or the cast fails.
                    result = StringBuilders.finish(new StringBuilder("position ").append(positionHolder.position).append(": '"), (String) positionHolder.token.getValue(), '\'');
                    break;
                case 20:
                    // This step never yields a result. The argument is converted and thrown, and
                    // the outer catch rethrows it unchanged.
                    throw Errors.toThrowable(obj);
                case 21:
                    // This step returns the same result as step 3.
                    titleProvider = (TitleProvider) obj;
                    result = titleProvider.getTitle();
                    break;
                case 22:
                    // The view is not used. The step only completes the callback.
                    View view = (View) obj;
                    result = UnitValue.INSTANCE;
                    break;
                // Steps 23 and 24 share one body, so changing it changes both.
                case 23:
                case 24:
                    VibrationCompositionBuilder vibrationCompositionBuilder2 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder2.addPrimitive(0.1F, 4, 0);
                    vibrationCompositionBuilder2.addPrimitive(0.33F, 1, 10);
                    result = UnitValue.INSTANCE;
                    break;
                case 25:
                    VibrationCompositionBuilder vibrationCompositionBuilder3 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder3.addPrimitive(0.25F, 7, 0);
                    result = UnitValue.INSTANCE;
                    break;
                case 26:
                    VibrationCompositionBuilder vibrationCompositionBuilder4 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder4.addPrimitive(0.2F, 7, 0);
                    result = UnitValue.INSTANCE;
                    break;
                case 27:
                    VibrationCompositionBuilder vibrationCompositionBuilder5 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder5.addPrimitive(0.1F, 3, 0);
                    result = UnitValue.INSTANCE;
                    break;
                case 28:
                    VibrationCompositionBuilder vibrationCompositionBuilder7 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder7.addPrimitive(0.1F, 5, 100);
                    vibrationCompositionBuilder7.addPrimitive(0.1F, 6, 0);
                    result = UnitValue.INSTANCE;
                    break;
                default:
                    VibrationCompositionBuilder vibrationCompositionBuilder6 = (VibrationCompositionBuilder) obj;
                    vibrationCompositionBuilder6.addPrimitive(0.3F, 7, 180);
                    result = UnitValue.INSTANCE;
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Any int is accepted. Values with no matching case run the default step.
     */
    public FlowStepDispatcher(int i) {
        stepId = i;
    }
}
