/*
 * Handles what happens when the user opens or acts on launcher items. onItemOpened works out the
 * opened item's container, tab and section, logs them, and launches a LaunchJob on the launcher
 * scope. dispatchEvent sends app items to the system uninstaller and shortcut items to the router.
 * The hide-private-space flag is read from shared preferences through a delegate and changed by a
 * SetHidePrivateSpaceJob launched on the handler's own scope. The companion keeps one handler per
 * activity and cancels the previous handler's scope before building a new one.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PrivateSpaceActionHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    val preferences: SharedPreferences,
    private val dispatcher: StateStore,
    private val privateSpaceStore: PrivateSpaceStore,
    private val appActionsRepository: InputState,
    private val launcherState: LauncherState,
    private val eventRouter: BlacklistStore,
    private val sessionStore: SuggestionsStore,
    private val errorReporter: WidgetBinder,
    private val searchActions: SearchActions,
    private val analyticsLogger: Lazy<*>,
    private val appIconLoader: AppInfoProvider,
    private val workspaceStore: WorkspaceStore,
    private val popupState: ReplyState,
    private val prefs: PrefsHelper,
    private val permissionChecker: Check,
    private val widgetHost: IconSlot,
    searchBuffer: SearchBufferFactory,
    private val settingsDelegateOwner: Lazy<*>,
) : ItemActionHandler {
    /**
     * Set at the start of every onItemOpened call; because it is lateinit, reading it before the
     * first call throws.
     */
    private lateinit var openSource: ItemAction

    /**
     * Bounded to 20 entries and given the handler's scope as its parent.
     */
    private val searchResultBuffer: SocialAction = SocialAction(
        bufferMaxSize = 20,
        cacheManager = searchBuffer,
        parentScope = scope,
    )

    /**
     * Reads false until a value has been stored under the key.
     */
    private val shouldHidePrivateSpace by PreferenceLoader.loadPreference(
        sharedPreferences = preferences,
        key = HIDE_PRIVATE_SPACE_KEY,
        defaultValue = false,
    )

    /**
     * Returns at once, because the write runs later on scope. The job gets this handler, the new
     * value (which may be null) and onPersisted.
     */
    fun setShouldHidePrivateSpace(newValue: Boolean?, onPersisted: PersistedCallback) {
        scope.launch(block = SetHidePrivateSpaceJob(this, newValue, onPersisted))
    }

    suspend fun awaitPrivateSpaceHidden() {
        // The update tagged 1 is always sent before the one tagged 0, and the function suspends
        // until both calls return.
        dispatcher.update(StateUpdate(this, 1))
        dispatcher.update(StateUpdate(this, 0))
    }

    fun onItemOpened(openInfo: LaunchInfo, source: ItemAction, itemKey: ItemKey?) {
        openSource = source
        val isActionItem = itemKey is OpenActionItem
        val isNowscanner =
            if (isActionItem) launcherState.popupLazy.value else null

        // Inside a popup, the popup id is logged, or "unknown_popup" when the popup state is not
        // an OpenedPopup. Otherwise the launch info's source is logged.
        val containerItem = if (isNowscanner != null) {
            (isNowscanner.state.current() as? OpenedPopup)?.popupId ?: "unknown_popup"
        } else {
            openInfo.source
        }
        // A missing or zero tab index is logged as 2, and so is an open made outside a popup. For
        // example, tab 3 logs 3 and tab 0 logs 2.
        val tabIndex = if (isNowscanner != null) {
            ((isNowscanner.state.current() as? OpenedPopup)?.tabIndex ?: 0).let { if (it == 0) 2 else it }
        } else {
            2
        }
        val containerHandler = source.sourceName()
        val isWorkspaceItem = itemKey is ScaledField
        // Fixed sections are logged by name, other items by their own container.
        val sectionName = if (itemKey is ScaledField) {
            // Section types 8, 9, 10 and 12 map to fixed names. Types 0–7 and 11 give null, so the
            // item's own container name is used. Any other ordinal throws.
            when (ItemSectionType.ordinal(itemKey.variant)) {
                0, 1, 2, 3, 4, 5, 6, 7, 11 -> null
                8 -> "contextual"
                9 -> "music_apps"
                10 -> "favorites"
                12 -> "suggestions"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }
        // Items with no info, or whose info is unnamed or untracked, log a null container name.
        val containerName = sectionName
            ?: itemKey?.infoId()
                ?.takeIf { it !is UnnamedItemInfo && it !is UntrackedItemInfo }
                ?.containerName()
        LaunchEvents.logOpen(1, tabIndex, containerItem, containerHandler, containerName)
        if (isActionItem) {
            Analytics.log("open_action_item")
        }
        // Compares the raw variant, not its section ordinal, so this check is separate from the
        // mapping above.
        if (itemKey is ScaledField && itemKey.variant == 10) {
            Analytics.log("open_media_section_item")
        }
        if (isWorkspaceItem) {
            Analytics.log("open_item")
        }
        // Taken before the launch job starts, so the job receives the time at which the open was
        // handled.
        val startTimeMs = System.currentTimeMillis()
        val isMediaItem = itemKey is OpenMediaItem
        val isSuggestionItem = itemKey is ScaledField && itemKey.variant == 13
        launcherState.scope.launch(
            block = LaunchJob(openInfo, isActionItem, isMediaItem, isSuggestionItem, source, launcherState, startTimeMs),
        )
    }

    /**
     * Opens the system uninstaller for the requested app, falling back to
     * [Intent.ACTION_UNINSTALL_PACKAGE] when no activity handles [Intent.ACTION_DELETE].
     */
    private fun uninstallPackage(shortcutInfo: UninstallRequest) {
        val componentName = shortcutInfo.componentName
        // Used only by the fallback intent. The first intent's data is replaced by a URI that
        // carries the class name as its fragment, e.g. package:com.example#com.example.Main.
        val packageUri = Uri.parse("package:${componentName.packageName}")
        try {
            context.startActivity(
                Intent(Intent.ACTION_DELETE, packageUri)
                    .setData(
                        Uri.fromParts(
                            "package",
                            componentName.packageName,
                            componentName.className,
                        ),
                    )
                    .putExtra(Intent.EXTRA_USER, shortcutInfo.user)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            } catch (uninstallException: ActivityNotFoundException) {
                // Reached only when neither intent finds an activity; the failure is reported, not
                // rethrown.
                errorReporter.report(uninstallException)
            }
        }
    }

    suspend fun dispatchEvent(itemInfo: ItemAction) {
        // Items that are neither apps nor shortcuts go to unhandledAction.
        when (itemInfo) {
            is AppItem -> uninstallPackage(itemInfo.request)
            is ShortcutItem -> eventRouter.handleShortcut(itemInfo)
            else -> unhandledAction(itemInfo)
        }
    }

    companion object {
        const val HIDE_PRIVATE_SPACE_KEY = "dralalio.launcher.key.HIDE_PRIVATE_SPACE"
        /**
         * Holds the handler for the most recent activity only.
         */
        private var instance: PrivateSpaceActionHandler? = null

        /** The handler of the activity's app list and item options, made once per activity. */
        @JvmStatic
        @Synchronized
        fun get(activity: Activity): PrivateSpaceActionHandler {
            // Reuse requires the very same activity object; an equal but different instance gets a
            // new handler.
            instance?.takeIf { it.context === activity }?.let { return it }
            // Cancelling the old scope ends the coroutines started by the previous handler before
            // its reference is dropped.
            instance?.scope?.cancel()
            instance = null
            val scope = MainScope()
            val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
            // Most collaborators are empty objects or lambdas. The new handler is cached before it
            // is returned.
            return PrivateSpaceActionHandler(
                activity, scope, preferences, StateStore { }, object : PrivateSpaceStore {}, object : InputState {},
                LauncherState(activity, scope, lazyOf(null)), BlacklistStore { }, object : SuggestionsStore {},
                WidgetBinder { ErrorReporter.report(it) }, object : SearchActions {}, lazyOf(null),
                AppInfoProvider(activity, preferences, AppRecordStore(), Dispatchers.IO), object : WorkspaceStore {},
                object : ReplyState {}, object : PrefsHelper {}, Check(), DefaultIconSlot(activity, arrayOf(), 0),
                object : SearchBufferFactory {}, lazyOf(null),
            ).also { instance = it }
        }
    }
}
