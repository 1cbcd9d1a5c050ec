/*
 * Plays a changelog video full screen with a collapsible list of changelog sections under it, and
 * reports how it was watched when the fragment is destroyed. onCreate reads the required arguments
 * into fields, and onViewCreated needs them to build the player session and the section rows.
 * onViewCreated also wires the listeners and starts several flow collectors on the view lifecycle
 * scope. onPause copies the player's state, the selected track language and the position into
 * fields. onDestroy turns those fields into an analytics event and a fragment result, so their
 * values come from the last pause.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The fields are public and `this` is passed into several listeners and collectors, so those
 * objects can read and change this fragment's state.
 */
public final class FullScreenVideoFragment extends Fragment {

    public static final FullScreenVideoCompanion Companion = new FullScreenVideoCompanion();
    /**
     * Set once in the static initializer to 200 ms and 1 s, using the same duration helper that
     * toggleSectionsExpanded uses.
     */
    public static final long shortDurationMs;
    public static final long longDurationMs;
    /**
     * Filled by onPause from the language of the first selected format. It stays null when no such
     * track is found, and onDestroy then leaves video_language out of the event.
     */
    public String videoLanguage;
    /**
     * The four lazies share one provider type and differ only in the integer passed with the
     * fragment. Each one resolves on its first getValue, so the rate prompt and remote config are
     * only built when onDestroy needs them.
     */
    public final Lazy lazyVideoTracker = LazyFactory.lazy(1,
            new FullScreenVideoServices(this, 0));
    /**
     * Null until onViewCreated runs, which is why onPause and onDestroy check it before use.
     */
    public VideoPlayerSession player;
    public final Lazy lazyService = LazyFactory.lazy(1,
            new FullScreenVideoServices(this, 1));
    public final Lazy lazyRatePrompt = LazyFactory.lazy(1,
            new FullScreenVideoServices(this, 2));
    public final Lazy lazyRemoteConfig = LazyFactory.lazy(1,
            new FullScreenVideoServices(this, 3));
    /**
     * Taken from elapsedRealtime in onCreate, once every required argument has been read.
     */
    public long openedAtElapsedMs;
    public String openedFrom;
    public ArrayList sections;
    /**
     * Starts as LoadingState from the constructor and is only overwritten in onPause, so a
     * fragment that was never paused reports "loading".
     */
    public PlayerState playerState;
    public String updateId;
    public int titleRes;
    public String videoUrl;
    /**
     * Sent back to the caller as hasTappedOnTryItOut in the result that onDestroy sets.
     */
    public boolean hasTappedTryItOut;
    /**
     * When true, onDestroy shows the rate prompt after the fragment has been torn down.
     */
    public boolean fromRatePrompt;
    /**
     * Stays 0 unless onPause could read a position from the engine.
     */
    public long videoPositionMs;
    public boolean sectionsExpanded;
    /**
     * Scoped to the view lifecycle owner, so every collector launched in onViewCreated is
     * cancelled when the view is destroyed, even if the fragment itself lives on.
     */
    public LifecycleCoroutineScope lifecycleScope;

    static {
        shortDurationMs = DurationConversions.durationOf(200, TimeUnit.MILLISECONDS);
        longDurationMs = DurationConversions.durationOf(1, TimeUnit.SECONDS);
    }

    public FullScreenVideoFragment() {
        // Passing the layout id lets the base Fragment inflate the view that onViewCreated
        // receives.
        super(R.layout.fragment_full_screen_video);
        playerState = LoadingState.INSTANCE;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        SurfaceView surfaceView = (SurfaceView) rootView.findViewById(R.id.surface_view);
        View srimTop = rootView.findViewById(R.id.video_scrim_top);
        View scrimBottom = rootView.findViewById(R.id.video_scrim_bottom);
        Guideline guidelineTop = (Guideline) rootView.findViewById(R.id.guideline_top);
        Guideline guidelineBottom = (Guideline) rootView.findViewById(R.id.guideline_bottom);
        LoadingAnimationView loadingView = (LoadingAnimationView) rootView.findViewById(R.id.loading_animation_view);
        TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
        ImageView closeButton = (ImageView) rootView.findViewById(R.id.button_close);
        ImageView pauseIndicator = (ImageView) rootView.findViewById(R.id.pause_indicator);
        View backgroundScrim = rootView.findViewById(R.id.background_scrim);
        LinearLayout sectionsContainer = (LinearLayout) rootView.findViewById(R.id.sections_container);
        NestedScrollView sectionsScrollView = (NestedScrollView) rootView.findViewById(R.id.sections_scroll_view);
        ImageView expandIndicator = (ImageView) rootView.findViewById(R.id.expand_indicator);
        Button primaryButton = (Button) rootView.findViewById(R.id.button_primary);
        Slider progressSlider = (Slider) rootView.findViewById(R.id.player_progress);
        Context context = rootView.getContext();
        lifecycleScope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        // Keeps the top and bottom guidelines in step with the window insets, so the controls laid
        // out against them stay clear of the system bars.
        GuidelineInsetsListener insetHandler = new GuidelineInsetsListener(guidelineTop, guidelineBottom, 0);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetHandler);
        VideoPlayerFactory videoTracker = (VideoPlayerFactory) lazyVideoTracker.getValue();
        // The session is stored in the field and kept as a local copy. It plays videoUrl, which
        // onCreate guarantees is non-null.
        VideoPlayerSession session = player = VideoPlayerFactory.create(videoTracker, videoUrl, lifecycleScope, null, 36);
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        // Ties the session to the view lifecycle rather than the fragment lifecycle, matching the
        // scope its flows run in.
        lifecycle.addObserver(new PlayerLifecycleObserver(1, session, lifecycle));
        player.engine.setSurfaceView(surfaceView);
        // A tap on the video toggles the sections panel with the same views that
        // toggleSectionsExpanded animates.
        surfaceView.setOnClickListener(new SectionsToggleClickListener(this, rootView, backgroundScrim,
                sectionsScrollView, expandIndicator, 0));
        // The top and bottom scrims get gradients at opposite angles, so each one fades toward the
        // video from its own edge.
        srimTop.setBackground(ScrimDrawables.gradient(-1728053248, -90.0F));
        scrimBottom.setBackground(ScrimDrawables.gradient(-872415232, 90.0F));
        titleText.setText(titleRes);
        closeButton.setOnClickListener(new FragmentClickListener(3, this));
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Each section becomes one inflated row. The row is inflated with attachToRoot false and
        // then added by hand, so it gets the container's layout params. An empty list leaves the
        // container empty.
        ArrayList sections = this.sections;
        int size = sections.size();
        int index = 0;
        while (index < size) {
            Object item = sections.get(index);
            index++;
            ChangelogSection section = (ChangelogSection) item;
            View sectionItem = layoutInflater.inflate(R.layout.item_changelog_section, sectionsContainer, false);
            ((TextView) sectionItem.findViewById(R.id.section_title)).setText(section.title);
            ((TextView) sectionItem.findViewById(R.id.section_message)).setText(section.message);
            sectionsContainer.addView(sectionItem);
        }
        // Gestures on the scroll view pass through this detector, so swipes on the list can expand
        // or collapse the panel as well as taps on the video.
        GestureDetector detector = new GestureDetector(context, new SectionsGestureListener(this, rootView,
                backgroundScrim, sectionsScrollView, expandIndicator));
        sectionsScrollView.setOnTouchListener(new GestureTouchListener(0, detector, this));
        primaryButton.setOnClickListener(new ContextClickListener(4, this, context));
        progressSlider.setLabelFormatter(new SliderLabelFormatter(4, this));
        SliderTouchHandler touchHandler = new SliderTouchHandler(this);
        progressSlider.addOnSliderTouchListener(touchHandler);

        // The player state drives the loading animation and the slider, through a collector that
        // is given both views.
        MutableStateFlow stateSource = player.playerState;
        ReadOnlyState stateFlow = new ReadOnlyState(stateSource);
        LoadingStateCollector loadingCollector = new LoadingStateCollector(this, loadingView, progressSlider, null, 1);
        OnEachFlow stateUpdates = new OnEachFlow(stateFlow, loadingCollector, 2);
        FlowLauncher.launch(stateUpdates, lifecycleScope);

        MutableSharedFlow eventSource = player.events;
        ReadOnlyEvents eventFlow = new ReadOnlyEvents(eventSource);
        PlayerEventCollector eventCollector = new PlayerEventCollector(this, null, 26);
        OnEachFlow eventUpdates = new OnEachFlow(eventFlow, eventCollector, 2);
        FlowLauncher.launch(eventUpdates, lifecycleScope);

        // The pause indicator depends on the player state and on isPlaying together, so it is
        // recomputed whenever either one changes.
        VideoPlayerSession pauseSession = player;
        ReadOnlyState pauseStateFlow = new ReadOnlyState(pauseSession.playerState);
        ReadOnlyState playingFlow = new ReadOnlyState(pauseSession.isPlaying);
        PauseIndicatorCollector pauseCollector = new PauseIndicatorCollector(pauseIndicator, null, 1);
        CombinedFlow pauseUpdates = new CombinedFlow(pauseStateFlow, playingFlow, pauseCollector, 0);
        FlowLauncher.launch(pauseUpdates, lifecycleScope);

        // Each new duration value resets the slider's range, so the thumb and the ticker below
        // work against the current media length.
        ReadOnlyState durationFlow = new ReadOnlyState(player.duration);
        SliderRangeCollector rangeCollector = new SliderRangeCollector(this, progressSlider, null, 28);
        OnEachFlow durationUpdates = new OnEachFlow(durationFlow, rangeCollector, 2);
        FlowLauncher.launch(durationUpdates, lifecycleScope);

        // transformLatest cancels the block that is still running when isPlaying changes. A
        // pending hide of the title, close button and top scrim is therefore dropped as soon as
        // playback state flips.
        TransformedFlow controlsUpdates = FlowOperators.transformLatest(new ReadOnlyState(player.isPlaying),
                new ControlsVisibilityCollector(titleText, closeButton, srimTop, null));
        FlowLauncher.launch(controlsUpdates, lifecycleScope);

        // Ticks the slider's progress while playback is running.
        ReadOnlyState tickerSource = new ReadOnlyState(player.isPlaying);
        // The ticker is restarted for each isPlaying value, and each value it emits becomes a
        // slider position.
        ProgressTicker ticker = new ProgressTicker(this, null);
        TransformedFlow progressFlow = new TransformedFlow(ticker, tickerSource, BufferOverflow.SUSPEND, -2, 1);
        SliderProgressCollector progressCollector = new SliderProgressCollector(progressSlider, null, 1);
        OnEachFlow progressUpdates = new OnEachFlow(progressFlow, progressCollector, 2);
        FlowLauncher.launch(progressUpdates, lifecycleScope);
    }

    @Override
    public final void onDestroy() {
        // Analytics is only logged if onViewCreated created a player; the fragment result below is set
        // either way.
        if (player != null) {
            // Maps the state snapshot to a fixed analytics name. The three error types all report
            // as "error". Any other state goes to BranchErrors.noMatchingBranch.
            PlayerState state = playerState;
            String playerStateName;
            if (state instanceof LoadingState) {
                playerStateName = "loading";
            } else if (state instanceof PlayingState) {
                playerStateName = "playing";
            } else if (state instanceof EndedState) {
                playerStateName = "ended";
            } else if (state instanceof ErrorState || state instanceof PlaybackErrorState
                    || state instanceof SourceErrorState) {
                playerStateName = "error";
            } else {
                BranchErrors.noMatchingBranch();
                return;
            }
            Bundle parameters = new Bundle();
            parameters.putString("update_id", updateId);
            parameters.putString("opened_from", openedFrom);
            parameters.putString("player_state", playerStateName);
            String language = videoLanguage;
            if (language != null) {
                parameters.putString("video_language", language);
            }
            // This is the value last captured by onPause, not a fresh read, because the player may
            // already be released by this point.
            parameters.putLong("video_position_ms", videoPositionMs);
            // Both readings come from elapsedRealtime, so wall-clock changes don't skew the screen
            // time; the start is recorded in onCreate.
            parameters.putLong("screen_time_ms", SystemClock.elapsedRealtime() - openedAtElapsedMs);
            AnalyticsLogger.logEvent(parameters, "changelog_watched_video");
        }
        // The caller reads this result under the key fullScreenVideo and learns whether the
        // try-it-out button was tapped.
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasTappedOnTryItOut", hasTappedTryItOut);
        FragmentResults.setResult(this,
                "fullScreenVideo", bundle);
        super.onDestroy();
        // The rate prompt runs after super.onDestroy, with its show probability taken from remote
        // config under rate_prompt_changelog_probability.
        if (fromRatePrompt) {
            RatePrompt ratePrompt = (RatePrompt) lazyRatePrompt.getValue();
            double probability = RemoteConfig.getDouble((RemoteConfig) lazyRemoteConfig.getValue(),
                    "rate_prompt_changelog_probability");
            ((RatePromptController) ratePrompt).showWithProbability(probability);
        }
    }

    @Override
    public final void onPause() {
        VideoPlayerSession session = player;
        if (session != null) {
            // The state is saved at pause so that onDestroy reports what was on screen when the
            // user left, not what the player does while being torn down.
            playerState = (PlayerState) session.playerState.getValue();
            MediaEngine engine = player.engine;
            Object found = null;
            // The track list is only read when the engine reports this command as available, and
            // verifyThread runs before playbackInfo is touched.
            if (engine.isCommandAvailable(30)) {
                engine.verifyThread();
                TrackGroupList groups = ((TrackInfo) engine.playbackInfo.trackSelectorResult.tracks).groups;
                int size = groups.size();
                int index = 0;
                int groupIndex = 0;
                // Finds the first video group that has a selected track.
                search:
                while (groupIndex < size) {
                    Object candidate = groups.get(groupIndex);
                    groupIndex++;
                    TrackGroupInfo group = (TrackGroupInfo) candidate;
                    if (group.mediaGroup.type == 2) {
                        boolean[] selected = group.selected;
                        int length = selected.length;
                        for (int i = 0; i < length; i++) {
                            if (selected[i]) {
                                found = candidate;
                                break search;
                            }
                        }
                    }
                }
                // The second loop reuses index from 0 and takes the language of the first selected
                // format in the group found. Example: selected {false, true} gives
                // formats[1].language.
                TrackGroupInfo trackSelection = (TrackGroupInfo) found;
                if (trackSelection != null) {
                    int length = trackSelection.length;
                    for (; index < length; index++) {
                        if (trackSelection.selected[index]) {
                            videoLanguage = trackSelection.mediaGroup.formats[index].language;
                            break;
                        }
                    }
                }
            }
            // If this command is unavailable, the position from an earlier pause is kept.
            if (engine.isCommandAvailable(16)) {
                // The current playback position is recorded for the analytics event.
                videoPositionMs = engine.getPositionMs();
            }
        }
        super.onPause();
    }

    /**
     * Flips the panel between expanded and collapsed. It starts a delayed transition, clones the
     * root's current constraints, edits only sections_scroll_view and applies the result. The
     * changes therefore animate from the old layout to the new one.
     */
    public final void toggleSectionsExpanded(ConstraintLayout rootView, View backgroundScrim, NestedScrollView sectionsScrollView, ImageView expandIndicator) {
        Integer num = R.id.sections_scroll_view;
        // XOR with true flips the flag: true becomes false and false becomes true.
        sectionsExpanded = sectionsExpanded ^ true;
        // This must run before applyTo so the transition can capture the start layout and animate
        // to the one applied below.
        Transitions.beginDelayed(rootView, null);
        ConstraintEditor builder = new ConstraintEditor();
        builder.cloneFrom(rootView);
        HashMap constraints = builder.constraints;
        if (sectionsExpanded) {
            // Expanding creates the scroll view's entry if it is missing and anchors its top below
            // the close button, so the list can grow up to that point.
            if (!constraints.containsKey(num)) {
                constraints.put(num, new ConstraintEntry());
            }
            ConstraintEntry constraintImpl = (ConstraintEntry) constraints.get(num);
            if (constraintImpl != null) {
                LayoutSpec layoutParam = constraintImpl.layout;
                layoutParam.topToBottom = R.id.button_close;
                layoutParam.topToTop = -1;
                layoutParam.baselineToBaseline = -1;
                layoutParam.baselineToTop = -1;
                layoutParam.baselineToBottom = -1;
            }
            builder.getConstraint(R.id.sections_scroll_view).layout.height = 0;
            builder.getConstraint(R.id.sections_scroll_view).layout.heightDefault = 1;
            builder.getConstraint(R.id.sections_scroll_view).layout.heightMax = -1;
        } else {
            // Collapsing only clears the top anchors and margins if an entry exists, so a missing
            // entry is left alone and no new one is created.
            if (constraints.containsKey(num)) {
                ConstraintEntry constraintImpl = (ConstraintEntry) constraints.get(num);
                if (constraintImpl != null) {
                    LayoutSpec layoutParam = constraintImpl.layout;
                    layoutParam.topToBottom = -1;
                    layoutParam.topToTop = -1;
                    layoutParam.topMargin = 0;
                    layoutParam.goneTopMargin = Integer.MIN_VALUE;
                }
            }
            builder.getConstraint(R.id.sections_scroll_view).layout.height = -2;
            builder.getConstraint(R.id.sections_scroll_view).layout.heightDefault = 0;
            // When collapsed, the list height is capped at the material72 dimension, converted to
            // pixels for the current display.
            int maxHeight = requireContext().getResources().getDimensionPixelSize(R.dimen.material72);
            builder.getConstraint(R.id.sections_scroll_view).layout.heightMax = maxHeight;
        }
        builder.applyTo(rootView);
        // The expand indicator turns 180 degrees while the panel is open and returns to 0 when it
        // closes.
        expandIndicator.animate().rotation(sectionsExpanded ? 180.0F : 0.0F);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The background scrim fades in over 200 ms with the enter easing and fades out over 250
        // ms with the exit easing.
        if (sectionsExpanded) {
            long durationMs = DurationConversions.durationOfLong(200L, unit);
            EasingInterpolator interpolator = Easings.ENTER;
            Animations.withDuration(backgroundScrim.animate().alpha(1.0F), durationMs).setInterpolator(interpolator);
        } else {
            long durationMs = DurationConversions.durationOfLong(250L, unit);
            EasingInterpolator interpolator = Easings.EXIT;
            Animations.withDuration(backgroundScrim.animate().alpha(0.0F), durationMs).setInterpolator(interpolator);
        }
        // Scrolling back to the top on collapse makes the short view show the first section again.
        if (!sectionsExpanded) {
            sectionsScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every argument except arg_title is required. A missing value throws through
        // ArgumentErrors with "Required value was null.", and a missing arguments bundle throws an
        // illegal-state error instead. arg_title falls back to 0.
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            titleRes = bundle2.getInt("arg_title", 0);
            String updateIdArg = bundle2.getString("arg_update_id");
            if (updateIdArg != null) {
                updateId = updateIdArg;
                String videoUrlArg = bundle2.getString("arg_video_url");
                if (videoUrlArg != null) {
                    videoUrl = videoUrlArg;
                    ArrayList sectionsArg;
                    // On newer platform versions the typed overload is used, which names
                    // ChangelogSection as the element class. Older versions use the untyped call.
                    if (AndroidVersions.atLeastTiramisu) {
                        sectionsArg = bundle2.getParcelableArrayList("arg_sections",
                                ChangelogSection.class);
                    } else {
                        sectionsArg = bundle2.getParcelableArrayList("arg_sections");
                    }
                    if (sectionsArg != null) {
                        sections = sectionsArg;
                        String openedFromArg = bundle2.getString("arg_opened_from");
                        if (openedFromArg != null) {
                            openedFrom = openedFromArg;
                            // The start time is only recorded after every required value is
                            // present, so a failed onCreate never sets it.
                            openedAtElapsedMs = SystemClock.elapsedRealtime();
                            return;
                        }
                        ArgumentErrors.throwIllegalArgument("Required value was null.");
                        return;
                    }
                    ArgumentErrors.throwIllegalArgument("Required value was null.");
                    return;
                }
                ArgumentErrors.throwIllegalArgument("Required value was null.");
                return;
            }
            ArgumentErrors.throwIllegalArgument("Required value was null.");
            return;
        }
        StateErrors.throwIllegalState("Fragment ", this, " does not have any arguments.");
    }
}
