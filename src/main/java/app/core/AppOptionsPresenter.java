/*
 * Builds and handles the option rows of a launcher item's menu. addActions checks an item against
 * the shared OptionsState collections and appends rows in a fixed order, taking each row's icon,
 * title and optional summary from createAction, buildItem or createEditPopUpItem. A row click goes
 * to onDetailsClick, which runs expandAction for the expand entry and otherwise wraps the menu's
 * target item in an ItemClickEvent for handleItemClick. handleItemClick either asks for a
 * permission or hands an InstallRequest to the action dispatcher.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.ArrayList;

import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class AppOptionsPresenter {

	public static final DelegatedProperty[] properties;

	public final LauncherActivity launcher;
	public final LauncherModel model;
	public final ItemListener listener;
	public final ItemActionDispatcher actionDispatcher;
	public final CallbackHost callbacks;
	public final FavoritesStore favoritesStore;
	public final SuggestionsStore suggestionsStore;
	public final BlacklistStore blacklistStore;
	public final EventBus eventBus;
	public final CategoryManager categoryManager;
	public final AppRepository appRepository;
	public final SettingsProvider settingsProvider;
	public final PreviewFactory launcherSettings;
	public final DialogRequest menuHost;
	public final TextResolver textResolver;
	public final SharedPreferences preferences;
	public final IconLoader iconLoader;
	public final Context context;
	public final OptionsState itemState;
	public final PreferenceKeys preferenceKeys;
	public final IconMap iconMap;
	public final Installer installer;
	public final ShortcutStore shortcutStore;
	public final ActionTypeMapper actionTypeMapper;
	public final LabelFormatter labelFormatter;
	public final WidgetBinder widgetBinder;
	public final ToggleManager toggleManager;
	public final UsageHelper usageHelper;
	public final ActionFactory itemFactory;
	/**
	 * targetItem and favoriteIds are set once in the constructor from the model's target, so a
	 * later change to model.target is not seen by this presenter.
	 */
	public final ItemTarget targetItem;
	public final LauncherItem favoriteIds;
	/**
	 * Both lazies use LazyInitializer with this presenter and the same mode value 3; they differ
	 * only by the index, 0 here and 1 for suggestionIds.
	 */
	public final Lazy blacklistIds;
	public final PreferenceValue fabIconType;
	public final Lazy suggestionIds;
	/** The pro entry's texts, the expand entry and what it runs. */
	public final Lazy proScreenText;
	public final Lazy expandItem;
	/**
	 * The constructor does not set this. It must be assigned before an expand row is clicked,
	 * because onDetailsClick invokes it without a null check.
	 */
	public Function0 expandAction;

	/** A row click: the expand entry shows the hidden options; the rest run on the menu's item. */
	public final void onDetailsClick(Object item, Object payload, View view) {
		ActionType type = ((ActionItem) item).type;
		if (type == ActionType.EXPAND) {
			this.expandAction.invoke();
			return;
		}
		// Non-expand types act on the menu's target details, not on the clicked row object, so
		// every row applies to the one item the menu was opened for.
		handleItemClick(new ItemClickEvent(0, type, (LauncherItem) this.targetItem.getDetails()));
	}

	public AppOptionsPresenter(LauncherActivity launcherActivity, LauncherModel launcherModel, ItemListener itemListener, ItemActionDispatcher actionDispatcher, CallbackHost callbackHost, FavoritesStore favoritesStore, SuggestionsStore suggestionsStore, BlacklistStore blacklistStore, EventBus eventBus, CategoryManager categoryManager, AppRepository appRepository, SettingsProvider settingsProvider, PreviewFactory previewFactory, DialogRequest dialogRequest, TextResolver textResolver, SharedPreferences sharedPreferences, IconLoader iconLoader, Context context, OptionsState itemState, PreferenceKeys preferenceKeys, IconMap iconMap, Installer installer, ShortcutStore shortcutStore, ActionTypeMapper actionTypeMapper, LabelFormatter labelFormatter, WidgetBinder widgetBinder, ToggleManager toggleManager, UsageHelper usageHelper, ActionFactory actionFactory, PresenterArgs appOptionsArgs) {
		this.launcher = launcherActivity;
		this.model = launcherModel;
		this.listener = itemListener;
		this.actionDispatcher = actionDispatcher;
		this.callbacks = callbackHost;
		this.favoritesStore = favoritesStore;
		this.suggestionsStore = suggestionsStore;
		this.blacklistStore = blacklistStore;
		this.eventBus = eventBus;
		this.categoryManager = categoryManager;
		this.appRepository = appRepository;
		this.settingsProvider = settingsProvider;
		this.launcherSettings = previewFactory;
		this.menuHost = dialogRequest;
		this.textResolver = textResolver;
		this.preferences = sharedPreferences;
		this.iconLoader = iconLoader;
		this.context = context;
		this.itemState = itemState;
		this.preferenceKeys = preferenceKeys;
		this.iconMap = iconMap;
		this.installer = installer;
		this.shortcutStore = shortcutStore;
		this.actionTypeMapper = actionTypeMapper;
		this.labelFormatter = labelFormatter;
		this.widgetBinder = widgetBinder;
		this.toggleManager = toggleManager;
		this.usageHelper = usageHelper;
		this.itemFactory = actionFactory;
		// favoriteIds is read from the target right away, so it reflects the target at
		// construction time.
		this.targetItem = launcherModel.target;
		this.favoriteIds = this.targetItem.getItems();
		this.blacklistIds = LazyFactory.lazy(3, new LazyInitializer(this, 0));
		this.fabIconType = PreferenceLoader.load(sharedPreferences, "dralalio.launcher.key.FAB_ICON_TYPE", 1);
		this.suggestionIds = LazyFactory.lazy(3, new LazyInitializer(this, 1));
		// Kotlin's lazy defers building the pro texts until their first read, and the third
		// RequestResult field stays null.
		this.proScreenText = LazyKt.lazy(() -> new RequestResult(context.getText(R.string.app_options_pro_title), context.getText(R.string.app_options_pro_summary), null));
		// The expand row is created on first read and then reused, while createAction builds a
		// fresh item on every call.
		this.expandItem = LazyKt.lazy(() -> ActionFactory.create(actionFactory, ActionType.EXPAND, R.drawable.ic_ip_act_expand, R.string.app_options_more, null, 0, null, 0, 504));
	}

	public final ActionItem createAction(ActionType actionType) {
		// Cases are ActionType ordinals.
		switch (actionType.ordinal()) {
			case 1:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_download, R.string.app_options_install, null, 0, null, 0, 504);
			case 5:
				// Rows that carry a summary resource (ordinals 5, 6, 12 and 17) pass 488 as the
				// last argument, and the others pass 504.
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_prohibit, R.string.app_options_suggestion_remove, null, R.string.app_options_suggestion_remove_summary, null, 0, 488);
			case 6:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_done, R.string.app_options_suggestions_add, null, R.string.app_options_suggestions_add_summary_v2, null, 0, 488);
			case 7:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_eye, R.string.app_options_blacklist_remove, null, 0, null, 0, 504);
			case 8:
			case 9:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_star, R.string.app_options_favorite, null, 0, null, 0, 504);
			case 10:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_alphabet, R.string.app_options_shortcut_add, null, 0, null, 0, 504);
			case 11:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_star, R.string.app_options_edit_favorites, null, 0, null, 0, 504);
			case 12:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_star, R.string.app_options_favorite, null, R.string.app_options_favorite_from_blacklist_summary, null, 0, 488);
			case 13:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_delete, R.string.app_options_remove, null, 0, null, 0, 504);
			case 14:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_info, R.string.app_options_info, null, 0, null, 0, 504);
			case 15:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_hourglass, R.string.app_options_show_usage_stats, null, 0, null, 0, 504);
			case 16:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_category, R.string.app_options_add_to_category, null, 0, null, 0, 504);
			case 17:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_eye_crossed, R.string.app_options_app_list_blacklist_add, null, R.string.app_options_system_app_explanation, null, 0, 488);
			case 19:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_delete, R.string.app_options_uninstall, null, 0, null, 0, 504);
			case 20:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_clear, R.string.app_options_remove, null, 0, null, 0, 504);
			case 21:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_cat_music, R.string.app_options_music, null, 0, null, 0, 504);
			case 22:
			case 39:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_edit, R.string.app_options_edit_icon_or_name, null, 0, null, 0, 504);
			case 23:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_crop, R.string.app_options_widget_move_and_resize, null, 0, null, 0, 504);
			case 24:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_crop, R.string.app_options_widget_resize, null, 0, null, 0, 504);
			case 25:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_edit, R.string.pref_custom_widget_reconfigure, null, 0, null, 0, 504);
			case 29:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_add, R.string.pref_custom_widget_add, null, 0, null, 0, 504);
			case 30:
			case 32:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_delete, R.string.app_options_remove, null, 0, null, 0, 504);
			case 31:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_delete, R.string.app_options_app_list_blacklist_add_shortcut, null, 0, null, 0, 504);
			case 40:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_eye_crossed, R.string.app_options_app_list_blacklist_add, null, 0, null, 0, 504);
			case 41:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_download, R.string.app_action_export_apk, null, 0, null, 0, 504);
			case 43:
				return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_settings, R.string.pref_title, null, 0, null, 0, 504);
			default:
				ActionErrors.report(actionType);
				return null;
		}
	}

	/**
	 * Builds a toggle-style AppOption rather than an action row. isChecked is stored as given, and
	 * isPrimary is true only for ordinals 21 and 27. Only ordinal 21 has a summary, and other
	 * ordinals are reported and return null.
	 */
	public final AppOption buildItem(ActionType actionType, boolean isChecked) {
		int iconRes;
		int titleRes;
		int summaryRes = 0;
		boolean isPrimary;
		// Cases are ActionType ordinals.
		switch (actionType.ordinal()) {
			case 21:
				isPrimary = true;
				iconRes = R.drawable.ic_ip_cat_music;
				titleRes = R.string.app_options_music;
				summaryRes = R.string.app_options_set_as_music_app_summary;
				break;
			case 35:
				isPrimary = false;
				iconRes = R.drawable.ic_ip_app_dralalio_launcher;
				titleRes = R.string.app_option_fab_use_niagara_icon;
				break;
			case 26:
				isPrimary = false;
				iconRes = R.drawable.ic_ip_act_autorenew;
				titleRes = R.string.widget_replace_clock;
				break;
			case 27:
				isPrimary = true;
				iconRes = R.drawable.ic_ip_act_two_colums;
				titleRes = R.string.app_options_widget_two_columns;
				break;
			case 28:
				isPrimary = false;
				iconRes = R.drawable.ic_ip_act_double_arrow_horizontal;
				titleRes = R.string.app_options_widget_fill_screen;
				break;
			default:
				ActionErrors.report(actionType);
				return null;
		}
		// Each call takes the next value of the shared IdGenerator counter, so two builds of the
		// same type get different ids. A summary resource of 0 gives a null summary; for example,
		// ordinal 35 yields a title with no summary and isPrimary false.
		return new AppOption(actionType, IdGenerator.counter.getAndIncrement(), iconRes, this.context.getText(titleRes), summaryRes != 0 ? this.context.getText(summaryRes) : null, isChecked, isPrimary);
	}

	public final void handleItemClick(ItemClickEvent clickEvent) {
		// An event of type 11 is dispatched only when the Permissions state is enabled; otherwise
		// the menu host is asked for the permission and nothing is dispatched. The casts require
		// launcherSettings to be a Permissions and menuHost to be a PermissionRequester.
		if (clickEvent.type == 11 && !((Permissions) this.launcherSettings).getState().enabled) {
			((PermissionRequester) this.menuHost).requestPermission();
			return;
		}
		Installer installer = this.installer;
		// The request is built from the installer's own launcher, model, listener and dispatcher,
		// and is then sent through this presenter's dispatcher.
		InstallRequest request = new InstallRequest(clickEvent, installer.launcher, installer.model, installer.listener, installer.actionDispatcher);
		this.actionDispatcher.dispatch(request);
	}

	/**
	 * Rows are appended in display order, so the order of the adds below is the menu order. An
	 * item that is not installed gets only the install and remove rows, and a locked installed
	 * item stops after the usage stats check.
	 */
	public final void addActions(LauncherItem launcherItem, ArrayList options) {
		boolean isInstalled = launcherItem.getIsInstalled();
		boolean isLocked = launcherItem.isLocked;
		if (isInstalled) {
			// False when the model's usageSource is not a UsageSource, null included, and in that
			// case the SUGGESTIONS_REMOVE row is never offered.
			boolean usageTracked = this.model.usageSource instanceof UsageSource;
			// itemState must be an ItemStateImpl; its favorites, blacklist, suggestions, mostUsed
			// and mediaItems collections drive the checks below.
			ItemStateImpl state = (ItemStateImpl) this.itemState;
			boolean isFavorite = state.favorites.contains(launcherItem);
			boolean isBlacklisted = state.blacklist.contains(launcherItem);
			boolean isSystemApp = (launcherItem instanceof AppItem) && ((AppItem) launcherItem).isSystemApp;
			// A system app can be hidden only when it is unlocked and not already hidden. Example:
			// an unlocked, non-blacklisted system app gets no uninstall or explanation row here
			// and a BLACKLIST_ADD row further down, while a locked one gets the NO_UNINSTALL row
			// instead.
			boolean offersBlacklist = isSystemApp && !isLocked && !isBlacklisted;
			if (launcherItem.hasInfo()) {
				options.add(createAction(ActionType.APP_INFO));
			}
			if (launcherItem instanceof AppItem) {
				if (!isSystemApp) {
					options.add(createAction(ActionType.UNINSTALL));
				} else if (!offersBlacklist) {
					options.add(ActionFactory.create(this.itemFactory, ActionType.NO_UNINSTALL, 0, R.string.app_options_system_app_explanation, null, 0, null, 5, 122));
				}
				// When bit 16384 of the app's flags is set, the calendar tip row is added, with
				// icon 0 and only a title.
				if ((((AppItem) launcherItem).flags & 16384) == 16384) {
					options.add(ActionFactory.create(this.itemFactory, ActionType.CALENDAR_LAUNCH_TIP, 0, R.string.pref_calendar_agenda_launch_tip_long, null, 0, null, 5, 122));
				}
			}
			if (!(launcherItem instanceof ShortcutItem) || !((ShortcutItem) launcherItem).isDisabled()) {
				options.add(createAction(ActionType.EDIT_ICON_OR_NAME));
			}
			// An unlocked app gets exactly one blacklist row: remove if it is already hidden, the
			// plain add for system apps, and the advanced add otherwise.
			if ((launcherItem instanceof AppItem) && !isLocked) {
				if (isBlacklisted) {
					options.add(createAction(ActionType.BLACKLIST_REMOVE));
				} else if (isSystemApp) {
					options.add(createAction(ActionType.BLACKLIST_ADD));
				} else {
					options.add(createAction(ActionType.BLACKLIST_ADD_ADVANCED));
				}
			}
			// The usage stats row needs a non-null usage intent and bit 8192 of extraFlags clear.
			if ((launcherItem instanceof AppItem) && (Intent) ((AppItem) launcherItem).usageIntent.getValue() != null && (((AppItem) launcherItem).extraFlags & 8192) != 8192) {
				options.add(createAction(ActionType.USAGE_STATS));
			}
			if (!isLocked) {
				// Checked only while the most-used preference is on, and it counts as on when
				// unset. Membership in suggestions is tested first, so an item that is also in
				// mostUsed still gets SUGGESTIONS_ADD.
				if (this.preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true)) {
					if (state.suggestions.contains(launcherItem)) {
						options.add(createAction(ActionType.SUGGESTIONS_ADD));
					} else if (usageTracked && !isFavorite && state.mostUsed.contains(launcherItem)) {
						options.add(createAction(ActionType.SUGGESTIONS_REMOVE));
					}
				}
				// Non-shortcuts and pinned shortcuts get one favorites row chosen by their state,
				// and an unpinned shortcut gets the pin-and-add row instead.
				if (!(launcherItem instanceof ShortcutItem) || ((ShortcutItem) launcherItem).isPinned()) {
					if (!isFavorite) {
						if (isBlacklisted) {
							options.add(createAction(ActionType.FAVORITES_ADD_FROM_BLACKLIST));
						} else {
							options.add(createAction(ActionType.FAVORITES_ADD));
						}
					} else {
						options.add(createAction(ActionType.FAVORITES_EDIT));
					}
				} else {
					options.add(createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES));
				}
				// Disabled shortcuts are excluded here, so this call with forParent false always
				// yields EDIT_APP_POP_UP. No pop-up row is offered when the menu target is a
				// FolderTarget.
				if ((!(launcherItem instanceof ShortcutItem) || !((ShortcutItem) launcherItem).isDisabled()) && !(this.targetItem instanceof FolderTarget)) {
					options.add(createEditPopUpItem(launcherItem, false));
				}
				// musicAppSelected becomes the toggle's checked state. The row appears when the
				// item is the selected media app with permissions enabled, or when bit 16 of an
				// AppItem's flags is set; other items count as flags 0, so they show it only when
				// selected.
				boolean musicAppSelected = state.mediaItems.contains(launcherItem) && ((Permissions) this.launcherSettings).getState().enabled;
				long appFlags = launcherItem instanceof AppItem ? ((AppItem) launcherItem).flags : 0L;
				if (musicAppSelected || (appFlags & 16) == 16) {
					options.add(buildItem(ActionType.MEDIA, musicAppSelected));
				}
				// Every unlocked installed item ends with the category row.
				options.add(createAction(ActionType.ADD_TO_CATEGORY));
			}
			return;
		}
		options.add(createAction(ActionType.INSTALL));
		options.add(createAction(ActionType.REMOVE_UNINSTALLED));
	}

	static {
		// The array is filled once when the class loads, holding one reference whose descriptor
		// names an int-returning getter.
		DelegatedPropertyRef propertyReference = new DelegatedPropertyRef(AppOptionsPresenter.class, "niagaraButtonIconType", "getNiagaraButtonIconType()I", 0);
		properties = new DelegatedProperty[]{propertyReference};
	}

	/**
	 * Picks one of four pop-up types from two flags: forParent selects the parent variants, and a
	 * disabled shortcut selects the folder variant. Non-shortcuts never count as disabled.
	 * Example: forParent true with an app item gives EDIT_PARENT_APP_POP_UP.
	 */
	public final ActionItem createEditPopUpItem(LauncherItem launcherItem, boolean forParent) {
		ActionType actionType;
		boolean disabled = false;
		if ((launcherItem instanceof ShortcutItem) && ((ShortcutItem) launcherItem).isDisabled()) {
			disabled = true;
		}
		if (forParent && disabled) {
			actionType = ActionType.EDIT_PARENT_FOLDER_POP_UP;
		} else if (forParent) {
			actionType = ActionType.EDIT_PARENT_APP_POP_UP;
		} else {
			actionType = disabled ? ActionType.EDIT_FOLDER_POP_UP : ActionType.EDIT_APP_POP_UP;
		}
		Object[] formatArgs = {launcherItem.label};
		// The title is formatted from the item's label, so the title resource is 0 and the literal
		// text is passed. The last argument becomes 500.
		return ActionFactory.create(this.itemFactory, actionType, R.drawable.ic_ip_act_pop_up, 0, this.context.getString(R.string.pop_up_edit, formatArgs), 0, null, 0, 500);
	}
}
