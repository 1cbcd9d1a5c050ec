/*
 * Builds the options sheet shown for a single launcher item and wires its header, icon and list.
 * The constructor creates an action dispatcher and a presenter, then picks action rows by the
 * concrete type of the item's details (app, shortcut, widget, favorite, extra or paged item). It
 * adds context rows for pinned shortcuts and the floating button, then a trailing group with the
 * settings and pro entries. Rows whose type ordinal lies in a set range are moved into
 * `targetPage` behind an expand row, and the remaining rows are submitted to the adapter.
 * `runDeferredReveal` and `createBounceAnimation` supply the reveal and spring-scale animations.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemOptionsFragment extends RecyclerSheet {

    public static final ItemOptionsCompanion Companion = new ItemOptionsCompanion();

    public final ShapeItemAdapter adapter;
    public final ItemDetails details;
    public final SheetHost host;
    public final IconProvider iconProvider;
    /**
     * Source page this sheet was opened from; stored as given and not read again in the
     * constructor.
     */
    public final PageSource pageType;
    public final AppOptionsPresenter presenter;
    /**
     * Rows withheld from the first list because their type ordinal falls in the hidden range;
     * empty when no row matches.
     */
    public final List targetPage;

    public ItemOptionsFragment(AppContextProvider launcher, LauncherModel model, IconProvider items, ItemStore callback, SheetHost host, PageSource pageType, PresenterArgsImpl args) {
        super(launcher, model, callback, model.target.getDetails().label, false, 48);
        ItemTarget properties = model.target;
        this.iconProvider = items;
        this.host = host;
        this.pageType = pageType;
        this.details = properties.getDetails();
        ExpandListReference expandList = new ExpandListReference(0, this, ItemOptionsFragment.class, "expandList", "expandList()V", 0, 4);
        WidgetRepository widgetRepository = args.widgetRepository;
        ProStatus proStatus = args.proStatus;
        FeedStore feedStore = args.feedStore;
        SharedPreferences preferences = args.preferences;
        OptionItemFactory itemFactory = args.itemFactory;
        ScreenInfo screenInfo = args.screenInfo;
        ItemActionDispatcher dispatcher = new ItemActionDispatcher(this.appContext);
        // Gives the dispatcher a back-reference to this sheet before the presenter receives it.
        dispatcher.sheet = this;
        this.presenter = new AppOptionsPresenter(null, model, null, dispatcher, null, null, null, null, null, null, null, null, null, null, null, preferences, IconSourcePicker.loader(this.appContext), this.appContext, ((OptionsRepository) args.optionsRepository.getValue()).state, null, null, new Installer(null, model, null, new ItemActionDispatcher(this.appContext)), null, null, null, null, null, null, itemFactory, null);
        this.presenter.expandAction = expandList;
        // Set only after the presenter exists, because the dispatcher borrows the icon loader the
        // presenter built.
        dispatcher.iconLoader = this.presenter.iconLoader;

        // Row taps are routed to the presenter's `onDetailsClick`, so every option row is handled
        // by the presenter rather than by this sheet.
        ShapeItemAdapter shapeItemAdapter = new ShapeItemAdapter(new ItemBinder(this.appContext), new HitTestResult(3, 0, AppOptionsPresenter.class, this.presenter, "onDetailsClick", "onDetailsClick(Lbitpit/launcher/details/DetailsItem;Ljava/lang/Object;Landroid/view/View;)V"));
        this.adapter = shapeItemAdapter;

        ItemDetails originalItem = this.presenter.targetItem.getDetails();
        ItemTarget item = this.presenter.targetItem;

        List actionItems;
        if (originalItem instanceof ImageLoadScope) {
            ArrayList appItems = new ArrayList();
            actionItems = appItems;
            this.presenter.addActions((LauncherItem) originalItem, appItems);
        } else if (originalItem instanceof ShortcutItem) {
            ShortcutItem shortcut = (ShortcutItem) originalItem;
            ArrayList shortcutItems = new ArrayList();
            // For a pinned-shortcut target, the edit pop-up is skipped here and added later as a
            // context row built from the pinned item's own details with the flag set to true.
            if (shortcut.isEditable()) {
                if (!(item instanceof PinnedShortcut)) {
                    shortcutItems.add(this.presenter.createEditPopUpItem(shortcut, false));
                }
                shortcutItems.add(this.presenter.createAction(ActionType.EDIT_ICON_OR_NAME_PROMINENT));
            }
            this.presenter.addActions((LauncherItem) originalItem, shortcutItems);
            // A pinned shortcut already in the app list only offers removal. One outside the app
            // list offers pin-and-add plus removal from feeds. An unpinned shortcut offers
            // pin-and-add unless it is locked.
            if (shortcut.isPinned()) {
                if (shortcut.isInAppList()) {
                    shortcutItems.add(this.presenter.createAction(ActionType.SHORTCUT_REMOVE_FROM_APP_LIST));
                } else {
                    shortcutItems.add(this.presenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST));
                    shortcutItems.add(this.presenter.createAction(ActionType.SHORTCUT_REMOVE_FROM_FEEDS));
                }
            } else if (!shortcut.locked) {
                shortcutItems.add(this.presenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST));
            }
            actionItems = shortcutItems;
        } else if (originalItem instanceof WidgetItem) {
            ArrayList widgetItems = new ArrayList();
            actionItems = widgetItems;
            // The favorites-edit row appears only for widgets that are in the store's home widget
            // list.
            if (((ShapeStoreState) feedStore).homeWidgets.contains(originalItem)) {
                widgetItems.add(this.presenter.createAction(ActionType.FAVORITES_EDIT));
            }
            WidgetItem widget = (WidgetItem) originalItem;
            if (widget.hasAppInfo && !widget.isPlaceholder()) {
                widgetItems.add(this.presenter.createAction(ActionType.APP_INFO));
            }
            // A placeholder widget gets no app-info, resize or edit rows; it keeps only the layout
            // toggles (when outside a feed) and add/remove.
            if (!widget.isPlaceholder()) {
                if (widget.isInFeed()) {
                    widgetItems.add(this.presenter.createAction(ActionType.WIDGET_RESIZE));
                } else {
                    widgetItems.add(this.presenter.createAction(ActionType.WIDGET_MOVE_AND_RESIZE));
                }
                int id = widget.appWidgetId;
                AppWidgetManager manager = ((HubStateImpl) widgetRepository).appWidgetManager;
                // With no AppWidgetManager or no provider info for this id, the configure row is
                // not offered.
                AppWidgetProviderInfo appWidgetInfo = manager != null ? manager.getAppWidgetInfo(id) : null;
                if (appWidgetInfo != null && ServiceLocator.isConfigurable(appWidgetInfo)) {
                    widgetItems.add(this.presenter.createAction(ActionType.WIDGET_EDIT));
                }
            }
            // Layout toggles apply only to widgets outside a feed. Their checked state comes from
            // preferences, with defaults of two columns on, fill screen off and clock swap off.
            // The two-column toggle appears only on large screens.
            if (!widget.isInFeed()) {
                if (screenInfo.isLargeScreen(this.appContext)) {
                    boolean boolValue = preferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                    widgetItems.add(this.presenter.buildItem(ActionType.WIDGET_TWO_COLUMNS, boolValue));
                }
                boolean boolValue2 = preferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false);
                widgetItems.add(this.presenter.buildItem(ActionType.WIDGET_FILL_SCREEN, boolValue2));
                boolean boolValue3 = preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                widgetItems.add(this.presenter.buildItem(ActionType.WIDGET_REPLACE_CLOCK, boolValue3));
            }
            // Add and remove are appended for every widget, placeholder or not, so they always end
            // the widget rows.
            widgetItems.add(this.presenter.createAction(ActionType.WIDGET_ADD));
            widgetItems.add(this.presenter.createAction(ActionType.WIDGET_REMOVE));

        } else if (originalItem instanceof FavoriteItem) {
            actionItems = ListUtils.listOf(new ActionItem[]{this.presenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES), this.presenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)});
        } else if (originalItem instanceof ExtraItem) {
            actionItems = ListUtils.listOf(new ActionItem[]{this.presenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES), this.presenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)});
        } else if (originalItem instanceof PagedItem) {
            // Item type 21 is the settings item
            if (((PagedItem) originalItem).itemType != 21) {
                actionItems = EmptyLists.INSTANCE;
            } else {
                KeyHandlerList keyHandlerList = ListUtils.createListBuilder();
                // Favorites-feed membership decides the rows. A settings item already in favorites
                // gets edit, plus remove when shown in the favorites feed. One not in favorites
                // gets add unless it is in the favorites feed, which is reported as an error and
                // leaves the list empty.
                boolean isFavoritesFeed = model.feed instanceof FavoritesFeed;
                if (((ShapeStoreState) feedStore).favorites.contains(originalItem)) {
                    keyHandlerList.add(this.presenter.createAction(ActionType.FAVORITES_EDIT));
                    if (isFavoritesFeed) {
                        keyHandlerList.add(this.presenter.createAction(ActionType.FAVORITES_REMOVE));
                    }
                } else if (!isFavoritesFeed) {
                    keyHandlerList.add(this.presenter.createAction(ActionType.FAVORITES_ADD));
                } else {
                    ActivityAndErrorUtils.reportError(new IllegalStateException("Settings item is shown in home screen but isn't in favorites feed"));
                }
                actionItems = ListUtils.build(keyHandlerList);
            }
        } else {
            actionItems = EmptyLists.INSTANCE;
        }

        List contextItems;
        if (item instanceof PinnedShortcut) {
            ItemDetails pinnedDetails = ((PinnedShortcut) item).details;
            if (pinnedDetails.isAvailable()) {
                contextItems = Collections.singletonList(this.presenter.createEditPopUpItem((LauncherItem) pinnedDetails, true));
            } else {
                contextItems = EmptyLists.INSTANCE;
            }
        } else if (item instanceof FabItem) {
            ArrayList fabList = new ArrayList();
            fabList.add(OptionItemFactory.create(itemFactory, ActionType.NIAGARA_BUTTON_TAP_ACTION, R.drawable.ic_ip_act_gesture_tap, R.string.app_option_fab_tap_action, null, 0, null, 0, 504));
            fabList.add(OptionItemFactory.create(itemFactory, ActionType.NIAGARA_BUTTON_SWIPE_UP_ACTION, R.drawable.ic_ip_act_gesture_swipe_up, R.string.app_option_fab_swipe_up_action, null, 0, null, 0, 504));

            // The icon-type row shows as on only when the stored icon type is 2 and the pro state
            // is active; any other type shows it as off.
            boolean isSingleChoice = ((Number) this.presenter.fabIconType.get()).intValue() == 2;
            boolean boolValue4 = isSingleChoice ? ((StateHolder) proStatus).getState().active : false;
            fabList.add(this.presenter.buildItem(ActionType.NIAGARA_BUTTON_ICON_TYPE, boolValue4));
            contextItems = fabList;
        } else {
            contextItems = EmptyLists.INSTANCE;
        }

        ArrayList settingsIncluded = new ArrayList();
        // Only a paged item of type 21 counts as the settings item here; every other item keeps
        // the settings row.
        boolean isNotPagedItem = true;
        if (originalItem instanceof PagedItem) {
            isNotPagedItem = ((PagedItem) originalItem).itemType != 21;
        }

        // A divider precedes the trailing group whenever it will hold at least one entry. For the
        // settings item with no pro screen, the group stays empty and no divider is added.
        if (isNotPagedItem || ((StateHolder) proStatus).shouldShowProScreen()) {
            // Each divider takes a fresh id from the shared counter, so ids stay unique across
            // rows.
            long addMenuItemDimension = IdGenerator.counter.getAndIncrement();
            settingsIncluded.add(new ActionItem(ActionType.LAUNCHER_DIVIDER, addMenuItemDimension, 4));
        }
        if (isNotPagedItem) {
            settingsIncluded.add(this.presenter.createAction(ActionType.LAUNCHER_SETTINGS));
        }
        if (((StateHolder) proStatus).shouldShowProScreen()) {
            // The pro row takes both its title and its summary from the presenter's current
            // pro-screen text.
            RequestResult value = (RequestResult) this.presenter.proScreenText.getValue();
            CharSequence charSequence = value.title;
            RequestResult value2 = (RequestResult) this.presenter.proScreenText.getValue();
            CharSequence charSequence2 = value2.summary;
            ActionItem item2 = OptionItemFactory.create(itemFactory, ActionType.LAUNCHER_PRO_SCREEN, R.drawable.ic_ip_act_niagara_pro, 0, charSequence, 0, charSequence2, 0, 468);
            settingsIncluded.add(item2);
        }
        // Final order is type-specific actions, then context rows, then the settings and pro
        // group.
        List allItems = CollectionUtils.plus(CollectionUtils.plus(actionItems, contextItems), settingsIncluded);

        // Items with a type ordinal between 36 and 42 (exclusive) are hidden behind the expand item
        List subpages = new ArrayList();
        for (Object obj : allItems) {
            ActionItem item3 = (ActionItem) obj;
            // The bounds are exclusive, so ordinals 37 through 41 match. A row with ordinal 36 or
            // 42 stays visible.
            if (36 < item3.type.ordinal() && item3.type.ordinal() < 42) {
                subpages.add(obj);
            }
        }

        ItemsResult update;
        // With nothing to hide, the full list is shown and the expanded list is empty, so no
        // expand row is added.
        if (subpages.isEmpty()) {
            update = new ItemsResult(allItems, EmptyLists.INSTANCE);
        } else {
            // Builds the collapsed list by skipping the same ordinal range, keeping the other rows
            // in their order, then appending a divider and the presenter's expand row at the end.
            KeyHandlerList collapsedItems = ListUtils.createListBuilder();
            for (Object obj : allItems) {
                ActionItem item4 = (ActionItem) obj;
                if (36 < item4.type.ordinal() && item4.type.ordinal() < 42) {
                    continue;
                }
                collapsedItems.add(obj);
            }
            long addMenuItemDimension2 = IdGenerator.counter.getAndIncrement();
            collapsedItems.add(new ActionItem(ActionType.EXPANDED_DIVIDER, addMenuItemDimension2, 4));
            collapsedItems.add((ActionItem) this.presenter.expandItem.getValue());

            KeyHandlerList list = ListUtils.build(collapsedItems);
            update = new ItemsResult(list, subpages);
        }

        this.targetPage = update.expandedItems;

        // Only the visible list goes to the adapter's differ; the hidden rows wait in
        // `targetPage`.
        this.adapter.differ.submitList(update.items);
        this.recyclerView.setAdapter(this.adapter);

        // The spacing decoration comes from the adapter's binder, so rows and their separators
        // share one source.
        this.recyclerView.addItemDecoration(((DecoratedBinder) this.adapter.binder).itemDecoration);

        this.headerView.setVisibility(View.VISIBLE);

        View view = this.smallImageView;
        // The small image view can be null. When it is present, it is shown and revealed by a
        // coroutine in the sheet's scope, and it becomes a button for editing the icon only when
        // the details allow it.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            CoroutineLauncher.launch(this.scope, null, 0, new RevealCoroutine(view, this, null, 18), 3);
            if (this.details.canEditIcon()) {
                view.setContentDescription(view.getContext().getString(R.string.app_options_edit_icon));
                view.setOnClickListener(new ClickListener(this, 0));
            }
        }

        TextView headerTextView = this.headerText;
        headerTextView.setEnabled(true);
        headerTextView.setText(this.details.label);
        // The title is always enabled and shows the label. It becomes clickable and focusable,
        // with a rename description, only when the details allow renaming; listener index 1
        // selects that action, while index 0 is used for the icon.
        if (this.details.canRename()) {
            headerTextView.setContentDescription(headerTextView.getContext().getString(R.string.app_options_rename, this.details.label));
            headerTextView.setOnClickListener(new ClickListener(this, 1));
            headerTextView.setClickable(true);
            headerTextView.setFocusable(true);
        }
    }

    @Override
    public final void runDeferredReveal() {
        super.runDeferredReveal();
        LauncherModel model = (LauncherModel) this.sheetModel;
        // The reveal coroutine runs once per pending request, because the flag is cleared right
        // after it is launched.
        if (model.pendingReveal) {
            DeferredRevealCoroutine revealCoroutine = new DeferredRevealCoroutine(this, null, 0);
            CoroutineLauncher.launch(this.scope, null, 0, revealCoroutine, 3);
            model.pendingReveal = false;
        }
    }

    /**
     * Springs the view's X and Y scale back to 1 using one shared spring. The start velocity is
     * inversely scaled by the view's diagonal in dp, so small views bounce faster. Only the Y
     * animation is returned.
     */
    public final ViewSpringAnimation createBounceAnimation(View view) {
        SizeSpec spring = new SizeSpec();
        spring.setDampingRatio(0.25f);
        spring.setStiffness(200.0f);
        // Example at density 2 with a 96×96 px view: the diagonal is about 135.8 px, or 67.9 dp,
        // giving a start velocity of 350 / 67.9 ≈ 5.16. A zero-sized view divides by zero and
        // yields infinity.
        float f = 350.0f / (((float) Math.hypot((double) view.getHeight(), (double) view.getWidth())) / this.appContext.getResources().getDisplayMetrics().density);
        ViewSpringAnimation scaleXAnimation = new ViewSpringAnimation(view, ViewSpringAnimation.SCALE_X);
        scaleXAnimation.spring = spring;
        scaleXAnimation.startVelocity = f;
        scaleXAnimation.animateToFinalPosition(1.0f);
        ViewSpringAnimation scaleYAnimation = new ViewSpringAnimation(view, ViewSpringAnimation.SCALE_Y);
        scaleYAnimation.spring = spring;
        scaleYAnimation.startVelocity = f;
        scaleYAnimation.animateToFinalPosition(1.0f);
        return scaleYAnimation;
    }
}
