/*
 * Runs one of two suspending tasks, chosen by the constructor used: polling a list until a target
 * item appears and scrolling to it, or loading an icon with day or night theme settings. The
 * fields are shared between both tasks but hold different types in each, so run() switches on kind
 * and each branch casts them back. Calling a branch on an object built by the other constructor
 * would fail those casts with ClassCastException.
 */
package app.core

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import dralalio.launcher.theming.ThemeConfigHolder
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class ItemScrollJob {
    // 0: scroll the list to the target item, 1: load an icon
    private val kind: Int
    /**
     * Holds the ScrollTarget for kind 0 and the Android Context for kind 1; recycler and
     * scrollTarget are likewise reused, holding ItemList/IconPackConfig and ScrollScope/IconShape.
     */
    private var context: Any
    private var library: Any? = null
    private var recycler: Any
    private var scrollTarget: Any
    private var index = 0
    private var offset = 0

    constructor(items: ItemList, scope: ScrollScope, target: ScrollTarget) {
        kind = 0
        recycler = items
        scrollTarget = scope
        context = target
    }

    constructor(library: IconLibrary, config: IconPackConfig, shape: IconShape, context: Context, index: Int, offset: Int) {
        kind = 1
        this.library = library
        recycler = config
        scrollTarget = shape
        this.context = context
        this.index = index
        this.offset = offset
    }

    /**
     * The scroll branch yields Unit, so only kind 1 returns a loaded value, namely whatever
     * loadIconWithFallback returns.
     */
    suspend fun run(): Any? {
        return if (kind == 0) scrollToTarget() else loadIcon()
    }

    // Polls the item list up to 10 times and scrolls once the target item shows up.
    private suspend fun scrollToTarget() {
        var previous: List<ListItem> = emptyList()
        repeat(10) {
            val current = (recycler as ItemList).items()
            // An unchanged list skips the search; because previous starts empty, an empty first
            // list is skipped too and only costs the 200 ms wait.
            if (current != previous) {
                val target = context as ScrollTarget
                var index = -1
                for (i in current.indices) {
                    val item = current[i] as? SearchItemBase
                    if (item != null && item.key == target) {
                        index = i
                        break
                    }
                }
                // A missing target falls through to the delay and retries; after 10 polls, roughly
                // 2 seconds, the method returns without scrolling.
                if (index >= 0) {
                    val scope = scrollTarget as ScrollScope
                    val layoutManager = scope.binding.recycler.layoutManager
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, scope.offset)
                    return
                }
            }
            delay(200.milliseconds)
            previous = current
        }
    }

    private suspend fun loadIcon(): Any? {
        val appContext = context as Context
        // Theme is 1 by day and 2 in night mode.
        var theme = 1
        if (ThemeUtils.isNightMode(appContext)) {
            theme = 2
        }
        val lib = library as IconLibrary
        val config = recycler as IconPackConfig
        val shape = scrollTarget as IconShape
        val provider = lib.themeProvider
        val scope = Scope(config, ThemeProviderHolder.get(provider), (provider as ThemeConfigHolder).get().config, shape, theme, null)
        // Offset goes into the request while index is passed separately to loadIconWithFallback.
        val request = IconLoadRequest(offset, appContext, null)
        return lib.loadIconWithFallback(scope, index, request)
    }
}
