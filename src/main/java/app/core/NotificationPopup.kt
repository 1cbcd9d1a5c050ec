/*
 * Shows a notification popup anchored to a point on the home screen, reusing a shared popup
 * binding that the previous dismissal left shrunk and faded. The constructor resets those views,
 * sizes and aligns the content against the anchor, and registers layout, inset, drag, back,
 * listener and observer hooks. It then fills the RecyclerView from the model's built items in a
 * coroutine. Layout and inset callbacks lead into updateMaxHeight and updatePosition, and the
 * first positioning pass with an attached root starts the reveal. dismissCurrent undoes each
 * registration made in init, animates the popup out, and then hands off to the base class.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.Point
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogDismissView
import dralalio.launcher.ui.ElasticDragDismissFrameLayout
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.MaxLinearLayout

import com.google.android.material.slider.Slider

import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NotificationPopup(
    activity: HomeActivity,
    popupModel: NotificationPopupModel,
    val homeRepository: HomeRepository,
    val serviceRunner: ServiceRunner,
    eventBus: EventBus,
    val serviceRunnerFactory: ServiceRunnerFactory,
    val serviceRunnerFactory2: ServiceRunnerFactory2,
    val backupSessionManager: BackupSessionManager
) : BasePopup(activity, popupModel, eventBus), View.OnLayoutChangeListener, ApplyInsetsListener,
    TextWatcher, KeyHandler {

    /**
     * revealStarted makes the reveal run at most once per popup; revealFinished decides whether
     * later position changes jump or animate.
     */
    var revealStarted = false
    var revealFinished = false

    val layoutMetrics = PopupLayoutMetrics(themedContext)
    val binding: PopupBinding = activity.popupBinding
    val rootView: View = binding.root
    val dragDismissLayout: ElasticDragDismissFrameLayout = binding.dragDismissLayout
    val contentLayout: MaxLinearLayout = binding.content
    val recyclerView: RecyclerView = binding.recyclerView
    val headerText: TextView = rootView.findViewById(R.id.header_text_view)
    val clearAll: View = rootView.findViewById(R.id.clear_all_view)
    val dismissView: DialogDismissView = rootView.findViewById(R.id.dismiss_view)
    val replyGroup: View = rootView.findViewById(R.id.reply_group)
    val replySendButton: View = rootView.findViewById(R.id.reply_send_button)
    val replySendIcon: AppCompatImageView = rootView.findViewById(R.id.reply_send_button_icon)
    val replyEditText: EditText = binding.replyEditText

    /**
     * Kept as a field so dismissCurrent can remove this exact instance; any display settings
     * change redraws every row.
     */
    val settingsObserver: (Any?) -> Unit = {
        (model as NotificationPopupModel).adapter.notifyDataSetChanged()
    }
    /**
     * Kept as a field for the same reason; the model's replyAction drives whether the reply box is
     * shown.
     */
    val replyActionObserver: (ReplyAction?) -> Unit = { setReplyAction(it) }

    /**
     * Added to the back dispatcher at the end of init, and unregistered as the first step of
     * dismissCurrent.
     */
    val backCallback = PopupBackCallback(popupModel, this)
    /**
     * onFlagsChanged resets this to false unless one of its masked flag bits is set.
     */
    val touchActive = MutableStateFlow(false)

    // Keyboard shortcuts that are checked in order on key down
    val keyShortcuts: List<KeyShortcut> = buildList {
        // Escape closes the popup through the model, the same path the dismiss view and the resize
        // Done button use.
        val dismissAction = { (model as NotificationPopupModel).dismiss() }
        val label = themedContext.getString(R.string.keyboard_shortcut_hint_close)
        val matcher = { event: KeyEvent -> event.keyCode == KeyEvent.KEYCODE_ESCAPE }
        add(KeyShortcut(dismissAction, matcher, label))
    }

    /**
     * Set only when the resize layout is shown and there are widgets; dismissCurrent clears its
     * change listeners.
     */
    var resizeSlider: Slider? = null
    val swipeHelper: SwipeTouchHelper

    init {
        val adapter = popupModel.adapter
        val isMessageHub = popupModel.isMessageHub
        binding.popupVisible.value = true
        // The shared binding is left shrunk, faded and hidden by the last dismissal: each opening shows it in full.
        listOf<View>(contentLayout, dragDismissLayout, dismissView).forEach { it.animate().cancel() }
        contentLayout.scaleX = 1f
        contentLayout.scaleY = 1f
        contentLayout.visibility = View.VISIBLE
        dragDismissLayout.alpha = 1f
        dismissView.alpha = 1f
        val halfWidth = rootView.width / 2
        // The side follows the anchor. With a root 1080 wide, halfWidth is 540, so an anchor at x
        // 800 gives END and the popup hugs the right edge. An anchor at exactly 540 gives START.
        val horizontalGravity = if (popupModel.anchor.x > halfWidth) Gravity.END else Gravity.START
        val maxWidth: Int
        val horizontalMargin: Int
        // The message hub uses its own width cap and side margins.
        if (isMessageHub) {
            maxWidth = dimensionPx(themedContext, R.dimen.max_message_hub_width)
            horizontalMargin = dimensionPx(themedContext, R.dimen.message_hub_margin_horizontal)
        } else {
            maxWidth = dimensionPx(themedContext, R.dimen.max_popup_width)
            horizontalMargin = dimensionPx(themedContext, R.dimen.popup_margin_horizontal)
        }
        contentLayout.setMaxWidth(maxWidth)
        val params = contentLayout.layoutParams as FrameLayout.LayoutParams
        params.gravity = horizontalGravity or Gravity.TOP
        params.marginStart = horizontalMargin
        params.marginEnd = horizontalMargin
        contentLayout.layoutParams = params
        dragDismissLayout.notifier.register(this)
        contentLayout.addOnLayoutChangeListener(this)
        InsetsListeners.set(contentLayout, this)
        // If insets are already known, the height cap is applied at once; otherwise it waits for
        // onApplyInsets.
        val rootInsets = RootInsets.of(contentLayout)
        if (rootInsets != null) {
            updateMaxHeight(rootInsets)
        }
        (serviceRunnerFactory2 as ServiceRunnerFactory2Impl).listeners.add(this)
        clearAll.setOnClickListener { popupModel.clearAll() }
        // Only a popup with notifications to clear offers it (a widget's resize popup may have none).
        clearAll.visibility = if (popupModel.records().any { it.sbn.isClearable }) View.VISIBLE else View.GONE
        replySendButton.setOnClickListener { sendReply(replyEditText.text) }
        if (isMessageHub) {
            // Dims the area behind the hub. The mask keeps the theme color's RGB, and the or
            // replaces its alpha byte with 0xA0, so the tint is partly see-through.
            dismissView.setBackgroundColor(
                resolveThemeColor(themedContext, R.attr.backgroundColorSecondary) and 0xffffff or 0xa0000000.toInt()
            )
        } else {
            dismissView.background = null
        }
        dismissView.setOnClickListener { (model as NotificationPopupModel).dismiss() }
        // observeForever is not tied to a lifecycle, so the removeObserver calls in dismissCurrent
        // are what stop these observers from holding the popup.
        popupModel.replyAction.observeForever(replyActionObserver)
        popupModel.displaySettings.observeForever(settingsObserver)

        val showWidgetResize = popupModel.showWidgetResize
        // The layout exists only if an earlier popup inflated the stub. In that case it is just
        // shown or hidden; otherwise the stub is inflated only when resizing is needed.
        var resizeLayout: View? = rootView.findViewById<ViewGroup>(R.id.popup_widget_resize_layout)
        if (resizeLayout != null) {
            resizeLayout.visibility = if (showWidgetResize) View.VISIBLE else View.GONE
        } else if (showWidgetResize) {
            resizeLayout = rootView.findViewById<ViewStub>(R.id.popup_widget_resize_stub).inflate() as ViewGroup
        }
        val widgets = popupModel.widgetGroup.widgets
        // One entry per widget, in the same order. An entry is null when there is no current
        // workspace, no item for the widget id, or the item is a PlaceholderItem.
        val workspaceItems = widgets.map { widget ->
            val workspace = (backupSessionManager as DefaultBackupSessionManager).currentWorkspace()
            if (workspace != null) {
                val item = workspace.items[widget.id]
                if (item == null || item is PlaceholderItem) null else item
            } else {
                null
            }
        }
        if (resizeLayout != null && resizeLayout.visibility == View.VISIBLE && widgets.isNotEmpty()) {
            val slider = resizeLayout.findViewById<Slider>(R.id.popup_widget_resize_slider)
            resizeSlider = slider
            val doneButton = resizeLayout.findViewById<View>(R.id.popup_widget_resize_done_button)
            // error throws IllegalStateException, so construction fails if the resize dimensions
            // cannot be built.
            val resizeSpec = WidgetResizeSpec.create(backupSessionManager, widgets, workspaceItems)
                ?: error("Failed to load widget resize dimensions")
            val range = resizeSpec.widget.sizeRange
            slider.valueFrom = range.min
            slider.valueTo = range.max
            slider.value = resizeSpec.size
            slider.addOnChangeListener(WidgetResizeChangeListener(this, widgets))
            doneButton.setOnClickListener { (model as NotificationPopupModel).dismiss() }
        }

        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Lay the list out once while visible so the popup can be measured before the reveal
        rootView.visibility = View.VISIBLE
        recyclerView.requestLayout()
        rootView.visibility = View.INVISIBLE
        // The adapter is attached only after the visible layout pass above.
        recyclerView.adapter = adapter

        val group = popupModel.displayGroup
        val title = SpannableStringBuilder()
        // The header text starts with the header icon as a span, followed by the group title.
        appendIconSpan(title, binding.headerIcon)
        title.append(group.title)
        headerText.text = title
        // The long press is wired only when the group has settings; dismissCurrent checks
        // isLongClickable before undoing it.
        if (group.hasSettings()) {
            headerText.setOnLongClickListener {
                (model as NotificationPopupModel).openGroupSettings(group)
                true
            }
        }

        // Kept in a field so dismissCurrent can detach it with attachTo(null).
        val touchHelper = SwipeTouchHelper(SwipeCallback(adapter, feedback))
        touchHelper.attachTo(recyclerView)
        swipeHelper = touchHelper

        replyEditText.setOnEditorActionListener { _, _, _ ->
            sendReply(replyEditText.text)
            true
        }
        // The flag lives in the closure, so only the first scroll event hides the keyboard. Later
        // scrolls leave it alone, even if the keyboard was shown again.
        var keyboardHidden = false
        recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!keyboardHidden) {
                keyboardHidden = true
                inputMethodManager.hideSoftInputFromWindow(replyEditText.windowToken, 0)
            }
        }
        // Items are built and submitted on the popup's scope, so the list can fill after the
        // constructor returns.
        scope.launch {
            val currentModel = model as NotificationPopupModel
            currentModel.adapter.submitItems(recyclerView, items = currentModel.buildItems())
        }
        // If no owner is found above contentLayout, no back callback is added.
        val backDispatcher = BackDispatcherOwners.find(contentLayout)?.backDispatcher
        backDispatcher?.addCallback(backCallback)
    }

    /**
     * Pivots are in the view's own coordinates, so the anchor's screen position is made relative
     * to the content. For example, an anchor at (900, 400) with content at (600, 300) gives a
     * pivot of (300, 100), and scaling then shrinks toward the anchor.
     */
    fun updatePivot() {
        val anchor = (model as NotificationPopupModel).anchor
        val location = IntArray(2)
        val content: View = contentLayout
        content.getLocationOnScreen(location)
        val position = Point(location[0], location[1])
        content.pivotX = (anchor.x - position.x).toFloat()
        content.pivotY = (anchor.y - position.y).toFloat()
    }

    /**
     * The icon tint and the enabled state change together, so a greyed icon always means the
     * button does nothing.
     */
    fun updateSendButton(enabled: Boolean) {
        val colorAttr = if (enabled) R.attr.primaryColorThin else R.attr.onBackgroundSecondaryColor
        val tint = ColorStateList.valueOf(resolveThemeColor(replyEditText.context, colorAttr))
        replySendIcon.imageTintList = tint
        replySendButton.isEnabled = enabled
    }

    override fun onFlagsChanged(flags: Int) {
        // If any bit of the mask is set, touchActive keeps its value.
        if ((flags and 0x6000) != 0) {
            return
        }
        touchActive.value = false
    }

    /**
     * Two independent checks run here. A match on the popup's group, or a group summary, triggers
     * an asynchronous rebuild. A key found among the model's groups triggers a synchronous rebuild
     * that may close the popup. Both can happen for the same call.
     */
    override fun onItemsChanged(key: PackageUserKey, record: PackageRecord, isRemoval: Boolean) {
        val popupModel = model as NotificationPopupModel
        val adapter = popupModel.adapter
        val group = popupModel.group
        if (key == group.key || isGroupSummary(group)) {
            scope.launch {
                val currentModel = model as NotificationPopupModel
                currentModel.adapter.submitItems(recyclerView, items = currentModel.buildItems())
            }
        }
        if (popupModel.groups.any { it.key == key }) {
            val items = popupModel.buildItems()
            val listEmpty = items.isEmpty()
            val hasPinnedItem = items.any { it is PinnedItem }
            // The rebuilt items are checked before they are submitted. The popup closes only if
            // they are empty, hold no PinnedItem, and dismissedItems is empty.
            if (listEmpty && !hasPinnedItem && adapter.dismissedItems.isEmpty()) {
                popupModel.dismiss()
                return
            }
            adapter.submitItems(recyclerView, items = items)
        }
    }

    override fun dismissCurrent() {
        backCallback.unregister()
        val popupModel = model as NotificationPopupModel
        val replyAction = popupModel.replyAction
        // Clearing the reply action first hides the keyboard and saves any draft while the text
        // watcher is still attached.
        if (replyAction.value != null) {
            setReplyAction(null)
        }
        // The pivot is refreshed so the 0.2 scale-down below shrinks toward the anchor; init
        // restores the scale to 1 on the next opening.
        updatePivot()
        val content: View = contentLayout
        val animator = content.animate().scaleX(0.2f).scaleY(0.2f).setDuration(250L)
        val interpolator = PathInterpolators.STANDARD
        animator.setInterpolator(interpolator).withEndAction {
            content.visibility = View.INVISIBLE
        }.start()
        val layout = dragDismissLayout
        layout.animate().alpha(0f).setDuration(250L).setInterpolator(interpolator)
            .withEndAction { rootView.visibility = View.GONE }.start()
        val view: View = dismissView
        view.animate().alpha(0f).setDuration(250L).setInterpolator(Easings.FADE_OUT)
        clearAll.setOnClickListener(null)
        replySendButton.setOnClickListener(null)
        view.setOnClickListener(null)
        val header: View = headerText
        if (header.isLongClickable) {
            // The shared empty listener replaces the settings long press before long clicks are
            // turned off.
            header.setOnLongClickListener(emptyLongClickListener)
            header.isLongClickable = false
        }
        content.removeOnLayoutChangeListener(this)
        InsetsListeners.set(content, null)
        layout.notifier.unregister(this)
        replyEditText.setOnEditorActionListener(null)
        popupModel.displaySettings.removeObserver(settingsObserver)
        replyAction.removeObserver(replyActionObserver)
        (serviceRunnerFactory2 as ServiceRunnerFactory2Impl).listeners.remove(this)
        recyclerView.setOnScrollChangeListener(null)
        swipeHelper.attachTo(null)
        resizeSlider?.clearOnChangeListeners()
        // Mirrors the true set at the start of init.
        binding.popupVisible.value = false
        super.dismissCurrent()
    }

    /**
     * Sending is launched on the popup's scope, and true is returned at once, whatever the outcome
     * of the send.
     */
    override fun onSendReply(action: ReplyAction, text: CharSequence): Boolean {
        scope.launch { action.send(themedContext, text) }
        return true
    }

    /**
     * Insets are returned unchanged after the height cap and position are recomputed.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        updateMaxHeight(insets)
        updatePosition()
        return insets
    }

    fun setReplyAction(action: ReplyAction?) {
        val group = replyGroup
        // Returns early when the visibility already matches whether an action exists. As a result,
        // replacing one non-null action with another does not refresh the hint or the draft.
        if ((group.visibility == View.VISIBLE) == (action != null)) {
            return
        }
        group.visibility = if (action != null) View.VISIBLE else View.GONE
        var draftText = ""
        val currentModel = model
        val repository = homeRepository
        val manager = inputMethodManager
        val editText = replyEditText
        if (action == null) {
            manager.hideSoftInputFromWindow(editText.windowToken, 0)
            val popupModel = currentModel as NotificationPopupModel
            val typedText = textOf(editText)
            // Keep unsent text as a draft so it can be restored next time
            if (typedText != null && typedText.length != 0) {
                val key = popupModel.displayGroup.key
                val now = System.currentTimeMillis()
                val draft = ReplyDraft()
                draft.key = key
                draft.timestamp = now
                draft.text = typedText
                repository.replyDraft = draft
            }
            // The field is cleared before the watcher is removed, so onTextChanged still runs and
            // disables the send button.
            editText.setText("")
            editText.removeTextChangedListener(this)
            return
        }
        val notificationAction = action.action
        val draft = repository.replyDraft
        // A draft is restored only into the conversation it was typed in.
        if (draft != null && draft.key == (currentModel as NotificationPopupModel).displayGroup.key) {
            draftText = draft.text as String
        }
        // The text is set before the watcher is added, which is why the send button state is set
        // explicitly here.
        editText.setText(draftText)
        editText.hint = notificationAction.title
        updateSendButton(draftText.length > 0)
        // The keyboard is shown only when the model allows it; otherwise the field keeps its
        // current visibility.
        if ((currentModel as NotificationPopupModel).canShowKeyboard()) {
            editText.visibility = View.VISIBLE
            editText.requestFocus()
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            editText.setSelection(editText.text.length)
        }
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The cap is the container height minus the top inset, minus the larger of the two bottom
     * insets, minus a margin on each side, clamped into heightRange. For example, a height of
     * 2000, a top inset of 80, bottom insets of 100 and 300, and a margin of 24 give 2000 - (300 +
     * 24 + 80 + 24) = 1572 before clamping.
     */
    fun updateMaxHeight(insets: WindowInsetsState) {
        val height = container.height
        val metrics = layoutMetrics
        val typedInsets = insets.impl
        val topInset = typedInsets.insetsOf(647).top
        val margin = metrics.margin
        val maxHeight = (height
                - (max(typedInsets.insetsOf(647).bottom, typedInsets.visibleInsetsOf(8).bottom)
                + margin + (topInset + margin))).coerceIn(metrics.heightRange)
        contentLayout.setMaxHeight(maxHeight)
    }

    fun updatePosition() {
        val content: View = contentLayout
        val rootInsets = RootInsets.of(content)
        if (rootInsets != null) {
            val typedInsets = rootInsets.impl
            val height = container.height
            val contentHeight = content.height
            val anchor = (model as NotificationPopupModel).anchor
            val anchorY = anchor.y
            val metrics = layoutMetrics
            val margin = metrics.margin
            var topLimit = typedInsets.insetsOf(647).top + margin
            val bottomLimit = height - (max(typedInsets.insetsOf(647).bottom,
                typedInsets.visibleInsetsOf(8).bottom) + margin)
            // The candidate top is the largest of three values: one that centres the content on
            // the anchor, the top limit, and the smaller of the inset-adjusted preferred top and
            // the anchor's y.
            val centeredTop = anchorY - contentHeight / 2
            val preferredTop = (metrics.positionCalculator as AnchorPositionCalculator)
                .preferredTop(height, typedInsets.insetsOf(647).top)
            val top = max(centeredTop,
                max(topLimit, min(typedInsets.insetsOf(647).top + preferredTop, anchorY)))
            val bottomAlignedTop = bottomLimit - contentHeight
            // When the content fits between the limits, topLimit becomes the bottom-aligned top,
            // which then caps the result. Take a height of 2000, a top inset of 80, a bottom inset
            // of 100, a margin of 20, a content height of 600, an anchor y of 1800 and a preferred
            // top of 200. Then centred = 1500, candidate = 1500, bottomAligned = 1880 - 600 =
            // 1280, and targetY = 1280. When the content is too tall to fit, it is pinned at top
            // inset plus margin.
            if (bottomAlignedTop >= topLimit) {
                topLimit = bottomAlignedTop
            }
            val targetY = (if (top > topLimit) topLimit else top).toFloat()
            // The first pass with an attached root places the content directly, then posts the
            // reveal so that showing the root and starting the animation happen together. It also
            // plays haptic feedback.
            if (!revealStarted) {
                val root = rootView
                if (root.isAttachedToWindow) {
                    revealStarted = true
                    content.y = targetY
                    val animator = createRevealAnimator(root, anchor.x, anchor.y)
                    animator.setDuration(300.milliseconds.inWholeMilliseconds)
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            revealFinished = true
                        }
                    })
                    root.post {
                        root.visibility = View.VISIBLE
                        animator.start()
                    }
                    (feedback as HapticFeedback).effect(1, HapticPattern(23)).perform(root)
                    return
                }
            }
            // Until the reveal ends, moves are jumps. After that they animate, and each animation
            // re-runs positioning at its end in case the size changed while it moved.
            if (targetY != content.y) {
                if (!revealFinished) {
                    content.y = targetY
                    return
                }
                content.animate().setInterpolator(Easings.MOVE).y(targetY)
                    .withEndAction { updatePosition() }
                return
            }
        }
    }

    /**
     * Arrow keys are swallowed while the reply field has focus. Any other key, or any key when the
     * field is not focused, goes to the first matching shortcut; if none matches, false is
     * returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Arrow keys stay with the reply field while it has focus
        if (event.keyCode != KeyEvent.KEYCODE_DPAD_LEFT && event.keyCode != KeyEvent.KEYCODE_DPAD_UP
            && event.keyCode != KeyEvent.KEYCODE_DPAD_RIGHT && event.keyCode != KeyEvent.KEYCODE_DPAD_DOWN
            || !replyEditText.hasFocus()
        ) {
            val shortcut = keyShortcuts.firstOrNull { it.matcher(event) } ?: return false
            shortcut.action()
            return true
        }
        return true
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Registered in init on contentLayout, so every resize of the content repositions it.
        updatePosition()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The send button is enabled only while the field holds at least one character.
        updateSendButton(!(s == null || s.length == 0))
    }

    /**
     * Shared by the send button and the editor action. Empty or null input is ignored; otherwise
     * the text goes to the current action, if any, and both the field and the stored draft are
     * cleared.
     */
    fun sendReply(editable: Editable?) {
        if (editable != null && editable.length != 0) {
            val action = (model as NotificationPopupModel).replyAction.value
            action?.send(themedContext, editable)
            replyEditText.setText("")
            homeRepository.replyDraft = null
        }
    }

    companion object {
        /**
         * A single shared instance replaces the header's long-press listener on every dismissal.
         */
        @JvmField
        val emptyLongClickListener = EmptyLongClickListener()
    }
}
