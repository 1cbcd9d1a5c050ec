/*
 * Builds a video playback screen and its segmented progress bar through composer calls.
 * RenderVideoScene gets a VideoViewModel from the current dependency scope, remembers one
 * VideoPlayerController per videoUrl, ties it to pause, resume and dispose events, and keeps
 * remembered flags and positions that launched tasks update from the controller and the providers
 * passed in. From those flags it derives whether the scene is held (isStartPlaying) and stacks,
 * inside one full-size box, a cover, fading cover and scrim layers, a seek pointer overlay, a
 * spinner and RenderProgressBar, which draws one track per entry of positions. indexOfLastNotAfter
 * maps a time to a position index, and explainerSceneKey turns a step index into the key that
 * reportVideoEvent logs.
 */
package app.core;

import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Composables for the video screen. The duration constants are raw Duration longs built by
 * DurationKt.toDuration, not plain millisecond counts, so they go only where a raw Duration value
 * is expected.
 */
public abstract class VideoPlayerScreenKt {
    public static final int INITIAL_INDEX;
    public static final long AUTO_HIDE_DELAY;
    public static final long FADE_SHORT_DURATION;
    public static final long TAP_DEBOUNCE;
    /**
     * Tween length for the cover fade in RenderVideoScene.
     */
    public static final long FADE_MEDIUM_DURATION;
    /**
     * Tween length for the scrim fade in RenderVideoScene, twice FADE_MEDIUM_DURATION (600 ms
     * against 300 ms).
     */
    public static final long FADE_LONG_DURATION;
    public static final long SCRIM_FADE_DURATION;
    public static final long PROGRESS_INTERVAL;
    public static final long SEEK_INTERVAL;

    static {
        INITIAL_INDEX = 0;
        TimeSpanCompanion companion = TimeSpan.Companion;
        DurationUnit seconds = DurationUnit.SECONDS;
        // Only this constant goes through the Double overload of toDuration (1.5 seconds); the
        // others pass whole numbers with an explicit unit, such as 200 with MILLISECONDS.
        AUTO_HIDE_DELAY = DurationKt.toDuration(1.5, seconds);
        DurationUnit millis = DurationUnit.MILLISECONDS;
        FADE_SHORT_DURATION = DurationKt.toDuration(200, millis);
        TAP_DEBOUNCE = DurationKt.toDuration(50, millis);
        FADE_MEDIUM_DURATION = DurationKt.toDuration(300, millis);
        FADE_LONG_DURATION = DurationKt.toDuration(600, millis);
        SCRIM_FADE_DURATION = DurationKt.toDuration(200, millis);
        PROGRESS_INTERVAL = DurationKt.toDuration(1, seconds);
        SEEK_INTERVAL = DurationKt.toDuration(5, seconds);
    }

    /**
     * Composes the whole scene for videoUrl. positions are TimeSpan marks that split the timeline
     * into segments for the progress bar and pointer overlay, backgroundColor fills the box and
     * its fade layers, and currentPositionProvider is handed, with hasFinishedPlayback, to an
     * ObserverTask. changed carries what the caller already knows about argument changes, and the
     * same value goes into the restart block.
     */
    public static final void RenderVideoScene(String videoUrl, List positions, long backgroundColor,
            Provider currentPositionProvider, SlotComposer composer, int changed) {
        BoxAlignment center = Alignments.center;
        composer.startRestartGroup(-277835021);
        // Each argument gets a bit pair: the composer's check sets the higher bit (4, 32, 256,
        // 2048) when the value differs from the last composition and the lower bit (2, 16, 128,
        // 1024) when it is the same. For example, a new videoUrl with everything else the same and
        // changed = 0 gives 4 | 16 | 128 | 1024 = 1172.
        int dirty = changed | (composer.changed(videoUrl) ? 4 : 2)
                | (composer.changedInstance(positions) ? 32 : 16)
                | (composer.changedLong(backgroundColor) ? 256 : 128)
                | (composer.changedInstance(currentPositionProvider) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the four "same" bits, so the second argument is false only when
        // every argument was the same and bit 0 is clear. In the 1172 example, 1172 & 0x493 =
        // 1168, which is not 1170, so it is true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            VideoPlayerController.Companion.getClass();
            composer.startReplaceGroup(-1168520582);
            DependencyScope dependencyScope = DependencyScopes.current(composer);
            composer.startReplaceGroup(-1633490746);
            // The view model is fetched again only when the dependency scope object differs or the
            // slot is still empty; otherwise the remembered instance is reused.
            boolean scopeChanged = composer.changed(null) | composer.changed(dependencyScope);
            Object rememberedViewModel = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.INSTANCE;
            if (scopeChanged || rememberedViewModel == empty) {
                // The lookup passes the Kotlin class of VideoViewModel with no qualifier and no
                // parameters.
                rememberedViewModel = dependencyScope.get(Reflection.getOrCreateKotlinClass(VideoViewModel.class), null, null);
                composer.updateRememberedValue(rememberedViewModel);
            }
            // These two calls close the replace groups opened above, innermost first.
            composer.endGroup(false);
            composer.endGroup(false);
            VideoViewModel viewModel = (VideoViewModel) rememberedViewModel;
            Object rememberedScope = composer.rememberedValue();
            // The task scope is created only on the first composition and kept in its slot, so the
            // controller is always built with the same scope across recompositions.
            if (rememberedScope == empty) {
                rememberedScope = Effects.createScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope videoScope = (TaskScope) rememberedScope;
            ValueFactory.track(null, composer);
            // The controller is rebuilt when videoUrl's bit pair is 4, or when ((slot) ^ 6) > 4
            // (for example slot 0) and the composer reports a new videoUrl. The other checks
            // compare the fixed boolean and float arguments with what the slot stored.
            boolean controllerChanged = ((dirty & 0xe ^ 6) > 4 && composer.changed(videoUrl) || (dirty & 6) == 4)
                    | composer.changedBoolean(false) | composer.changedBoolean(false)
                    | composer.changedBoolean(false) | composer.changedFloat(1.0F);
            Object rememberedController = composer.rememberedValue();
            if (controllerChanged || rememberedController == empty) {
                // Built from videoUrl, the remembered scope and the view model's player factory,
                // media source factory, cache and settings. Only the checks above decide a
                // rebuild, so a change in those view model fields alone keeps the old controller.
                VideoPlayerController controller = new VideoPlayerController(videoUrl, videoScope, null, false, false,
                        1.0F, viewModel.playerFactory, viewModel.mediaSourceFactory, viewModel.cache,
                        viewModel.settings);
                composer.updateRememberedValue(controller);
                rememberedController = controller;
            }
            VideoPlayerController player = (VideoPlayerController) rememberedController;

            LifecycleEventKind pauseEvent = LifecycleEventKind.ON_PAUSE;
            boolean pausePlayerChanged = composer.changedInstance(player);
            Object onPause = composer.rememberedValue();
            if (pausePlayerChanged || onPause == empty) {
                // Index 0 is the callback registered for ON_PAUSE, and index 1 below is registered
                // for ON_RESUME. Each is rebuilt when player is a different instance, so it
                // follows the current controller.
                onPause = new PlayerLifecycleCallback(player, 0);
                composer.updateRememberedValue(onPause);
            }
            LifecycleEffects.onEvent(pauseEvent, null, (Provider) onPause, composer, 6);
            LifecycleEventKind resumeEvent = LifecycleEventKind.ON_RESUME;
            boolean resumePlayerChanged = composer.changedInstance(player);
            Object onResume = composer.rememberedValue();
            if (resumePlayerChanged || onResume == empty) {
                onResume = new PlayerLifecycleCallback(player, 1);
                composer.updateRememberedValue(onResume);
            }
            LifecycleEffects.onEvent(resumeEvent, null, (Provider) onResume, composer, 6);
            boolean disposePlayerChanged = composer.changedInstance(player);
            Object onDispose = composer.rememberedValue();
            if (disposePlayerChanged || onDispose == empty) {
                // The disposable effect is keyed on player, so its dispose action is bound to the
                // controller instance that is current when the effect is registered.
                onDispose = new DisposableBody(2, player);
                composer.updateRememberedValue(onDispose);
            }
            Effects.disposableEffect(player, (Action) onDispose, composer);

            // Each rememberedValue call reads the next slot in order, so these state blocks must
            // keep their order and count. Every slot starts at TimeSpan 0 or false on the first
            // composition and keeps its value across recompositions.
            Object startPositionSlot = composer.rememberedValue();
            if (startPositionSlot == empty) {
                startPositionSlot = ValueFactory.mutableValueOf(new TimeSpan(0L));
                composer.updateRememberedValue(startPositionSlot);
            }
            MutableValue startPosition = (MutableValue) startPositionSlot;
            Object endPositionSlot = composer.rememberedValue();
            if (endPositionSlot == empty) {
                endPositionSlot = ValueFactory.mutableValueOf(new TimeSpan(0L));
                composer.updateRememberedValue(endPositionSlot);
            }
            MutableValue endPosition = (MutableValue) endPositionSlot;
            Object isSeekingSlot = composer.rememberedValue();
            if (isSeekingSlot == empty) {
                isSeekingSlot = ValueFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(isSeekingSlot);
            }
            MutableValue isSeeking = (MutableValue) isSeekingSlot;
            Object controlsSlot = composer.rememberedValue();
            if (controlsSlot == empty) {
                controlsSlot = ValueFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(controlsSlot);
            }
            ObservableValue isControlsVisible = (MutableValue) controlsSlot;
            Object isPausedSlot = composer.rememberedValue();
            if (isPausedSlot == empty) {
                isPausedSlot = ValueFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(isPausedSlot);
            }
            MutableValue isPaused = (MutableValue) isPausedSlot;
            Object isFinishedSlot = composer.rememberedValue();
            if (isFinishedSlot == empty) {
                isFinishedSlot = ValueFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(isFinishedSlot);
            }
            MutableValue isFinished = (MutableValue) isFinishedSlot;
            Object hasFinishedSlot = composer.rememberedValue();
            if (hasFinishedSlot == empty) {
                hasFinishedSlot = ValueFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(hasFinishedSlot);
            }
            MutableValue hasFinishedPlayback = (MutableValue) hasFinishedSlot;
            Object pointerHeldSlot = composer.rememberedValue();
            if (pointerHeldSlot == empty) {
                pointerHeldSlot = ValueFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(pointerHeldSlot);
            }
            MutableValue isPointerHeld = (MutableValue) pointerHeldSlot;

            // This is a snapshot of the controls flag for this pass. The boxed value is also the
            // second key of the seek sync task.
            Boolean controlsVisibleValue = (Boolean) isControlsVisible.getValue();
            boolean controlsVisible = controlsVisibleValue;
            ValueStream playbackStream = player.playbackState;
            // Both controller streams are collected through FlowStates.collect, and each is read
            // once here, so the whole pass works from the same state and playing values.
            PlayerState stateValue = (PlayerState) FlowStates.collect(new FlowSource(playbackStream), composer)
                    .getValue();
            ValueStream playingStream = player.playingState;
            Boolean isPlayingValue = (Boolean) FlowStates.collect(new FlowSource(playingStream), composer).getValue();
            boolean isPlaying = isPlayingValue;
            boolean isStartPlaying;
            // isStartPlaying is true when the pointer is held, the paused flag is set, or the
            // state is ended, error or idle. For example, a BufferingState with no pointer held
            // and no pause gives false. The flag drives the scrim and hides the overlay, progress
            // bar, explainer step and spinner.
            if (!(Boolean) isPointerHeld.getValue() && !(Boolean) isPaused.getValue()
                    && (!(stateValue instanceof EndedState) && !(stateValue instanceof ErrorState)
                            && !(stateValue instanceof IdleState))) {
                isStartPlaying = false;
            } else {
                isStartPlaying = true;
            }
            boolean isDelayedFallbackPhase;
            // This is true only for BufferingState and LoadingState. Both delayed flag tasks are
            // rebuilt and re-keyed whenever it flips.
            if (!(stateValue instanceof BufferingState) && !(stateValue instanceof LoadingState)) {
                isDelayedFallbackPhase = false;
            } else {
                isDelayedFallbackPhase = true;
            }
            boolean positionsChanged = composer.changed(positions);
            Object stepIndexSlot = composer.rememberedValue();
            if (positionsChanged || stepIndexSlot == empty) {
                // The derived step index is recreated only when positions changes or the slot is
                // empty, and it is built over positions and the startPosition state.
                PositionIndexCalculation calculation = new PositionIndexCalculation(3, positions, startPosition);
                EqualityPolicy policy = EqualityPolicies.STRUCTURAL;
                DerivedValue derived = new DerivedValue(calculation);
                composer.updateRememberedValue(derived);
                stepIndexSlot = derived;
            }
            ObservableValue currentStepIndex = (ObservableValue) stepIndexSlot;
            // The explainer gets a step index only while controls are visible and isStartPlaying
            // is false; otherwise it receives null.
            RenderValueExplainer(controlsVisible && !isStartPlaying
                    ? Integer.valueOf(((Number) currentStepIndex.getValue()).intValue()) : null, composer, 0);

            // flags that flip after a delay while buffering or loading
            Boolean pausedKey = isDelayedFallbackPhase;
            boolean pausedFallbackChanged = composer.changedBoolean(isDelayedFallbackPhase);
            Object pausedTask = composer.rememberedValue();
            if (pausedFallbackChanged || pausedTask == empty) {
                // Index 0 drives isPaused, and index 1 below drives isFinished. Each task is
                // recreated, and its effect re-keyed, with the current isDelayedFallbackPhase
                // value.
                pausedTask = new DelayedFlagTask(isDelayedFallbackPhase, isPaused, null, 0);
                composer.updateRememberedValue(pausedTask);
            }
            Effects.launchedEffect((SuspendBlock) pausedTask, composer, pausedKey);
            Boolean finishedKey = isDelayedFallbackPhase;
            boolean finishedFallbackChanged = composer.changedBoolean(isDelayedFallbackPhase);
            Object finishedFlagTask = composer.rememberedValue();
            if (finishedFallbackChanged || finishedFlagTask == empty) {
                finishedFlagTask = new DelayedFlagTask(isDelayedFallbackPhase, isFinished, null, 1);
                composer.updateRememberedValue(finishedFlagTask);
            }
            Effects.launchedEffect((SuspendBlock) finishedFlagTask, composer, finishedKey);

            View view = (View) composer.consume(PlatformLocals.VIEW);
            Boolean startPlayingKey = isStartPlaying;
            boolean viewChanged = composer.changedInstance(view) | composer.changedBoolean(isStartPlaying);
            Object viewEffect = composer.rememberedValue();
            if (viewChanged || viewEffect == empty) {
                // The action is built over the platform View taken from the composition locals,
                // plus isStartPlaying. It is rebuilt when either changes, and the effect is keyed
                // on isStartPlaying.
                viewEffect = new DialogAction(view, isStartPlaying, 5);
                composer.updateRememberedValue(viewEffect);
            }
            Effects.disposableEffect(startPlayingKey, (Action) viewEffect, composer);

            Boolean finished = (Boolean) hasFinishedPlayback.getValue();
            finished.getClass();
            // This is true only when currentPositionProvider's bit pair holds 2048, its "changed"
            // code, so a new provider rebuilds the task. The effect itself is keyed on
            // hasFinishedPlayback's current value.
            boolean providerChanged = (dirty & 0x1c00) == 2048;
            Object finishedTask = composer.rememberedValue();
            if (providerChanged || finishedTask == empty) {
                finishedTask = new ObserverTask(currentPositionProvider, hasFinishedPlayback, null, 9);
                composer.updateRememberedValue(finishedTask);
            }
            Effects.launchedEffect((SuspendBlock) finishedTask, composer, finished);
            boolean controlsPlayerChanged = composer.changedInstance(player);
            Object controlsTask = composer.rememberedValue();
            if (controlsPlayerChanged || controlsTask == empty) {
                // The task is keyed on player, so a new controller gets a new task over the
                // controls flag.
                controlsTask = new ObserverTask(player, isControlsVisible, null, 10);
                composer.updateRememberedValue(controlsTask);
            }
            Effects.launchedEffect((SuspendBlock) controlsTask, composer, player);

            boolean seekSyncChanged = composer.changedBoolean(controlsVisible) | composer.changedInstance(player);
            Object seekSyncTask = composer.rememberedValue();
            if (seekSyncChanged || seekSyncTask == empty) {
                // This PlaybackSyncTask takes the controls flag, player, isSeeking and
                // isPointerHeld, and is keyed on player plus the controls flag. The one below
                // takes player, isPlaying and both position states, and is keyed on player plus
                // the playing flag.
                seekSyncTask = new PlaybackSyncTask(controlsVisible, player, isSeeking, isPointerHeld, null);
                composer.updateRememberedValue(seekSyncTask);
            }
            Effects.launchedEffectTwoKeys(player, controlsVisibleValue, (SuspendBlock) seekSyncTask, composer);
            boolean positionSyncChanged = composer.changedInstance(player) | composer.changedBoolean(isPlaying);
            Object positionSyncTask = composer.rememberedValue();
            if (positionSyncChanged || positionSyncTask == empty) {
                PlaybackSyncTask task = new PlaybackSyncTask(player, isPlaying, startPosition, endPosition, null);
                composer.updateRememberedValue(task);
                positionSyncTask = task;
            }
            Effects.launchedEffectTwoKeys(player, isPlayingValue, (SuspendBlock) positionSyncTask, composer);

            FillModifier fillSize = Sizing.FILL_SIZE;
            OutlineShape rectangle = Shapes.RECTANGLE;
            // The outer box fills the screen with backgroundColor on a rectangle and stacks its
            // children from the top-start corner. Every layer below is composed into it, in order,
            // so later layers draw on top.
            UiModifier background = Backgrounds.background(fillSize, backgroundColor, rectangle);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            // Node setup order: take the key hash and local map, create the node on first insert
            // or reuse the existing one, then set the measure policy, locals and key hash, run the
            // init step and set the modifier. The closing endGroup(true) of this branch ends the
            // node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, background);
            UiNode.Companion.getClass();
            NodeFactory constructor = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeOps.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(NodeOps.SET_LOCAL_MAP, composer, localValues);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeOps.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.initialize(composer, NodeOps.INIT_NODE);
            NodeUpdater.set(NodeOps.SET_MODIFIER, composer, materialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The cover is composed only until hasFinishedPlayback becomes true. The else branch
            // opens an empty group, so both branches close with the same endGroup.
            if (!(Boolean) hasFinishedPlayback.getValue()) {
                composer.startReplaceGroup(1679120280);
                CoverViews.cover(fillSize, center,
                        ComposableLambdas.remember(194155434, new CoverContent(11, player), composer), composer, 3126);
            } else {
                composer.startReplaceGroup(1668247433);
            }
            composer.endGroup(false);

            // Cover alpha eases to 0 when controls show and back to 1 when they hide, over
            // FADE_MEDIUM_DURATION. The layer box is skipped once alpha reaches 0, so a hidden
            // cover adds no node.
            ObservableValue coverAlpha = FloatAnimations.animate(controlsVisible ? 0.0F : 1.0F,
                    AnimationSpecs.tween(FADE_MEDIUM_DURATION, 0L, null, 6), "video_fade_in_cover", null, composer,
                    3120, 20);
            if (((Number) coverAlpha.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(1680455047);
                boolean coverAlphaChanged = composer.changed(coverAlpha);
                Object coverAlphaBlock = composer.rememberedValue();
                if (coverAlphaChanged || coverAlphaBlock == empty) {
                    coverAlphaBlock = new AlphaBlock(coverAlpha, 4);
                    composer.updateRememberedValue(coverAlphaBlock);
                }
                BoxLayout.box(Backgrounds.background(Layers.graphicsLayer(fillSize, (Action) coverAlphaBlock),
                        backgroundColor, rectangle), composer, 0);
            } else {
                composer.startReplaceGroup(1668247433);
            }
            composer.endGroup(false);

            // The scrim fades in fully while isStartPlaying holds and fades out otherwise, over
            // FADE_LONG_DURATION.
            float scrimTarget = isStartPlaying ? 1.0F : 0.0F;
            FadeSpec scrimSpec = AnimationSpecs.tween(FADE_LONG_DURATION, 0L, null, 6);
            // A StateUpdater over hasFinishedPlayback is created once and handed to the scrim
            // animation.
            Object scrimFinished = composer.rememberedValue();
            if (scrimFinished == empty) {
                scrimFinished = new StateUpdater(hasFinishedPlayback, 7);
                composer.updateRememberedValue(scrimFinished);
            }
            ObservableValue scrimAlpha = FloatAnimations.animate(scrimTarget, scrimSpec, "video_fade_out_scrim",
                    (Action) scrimFinished, composer, 27696, 4);
            if (((Number) scrimAlpha.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(1681375468);
                boolean scrimAlphaChanged = composer.changed(scrimAlpha);
                Object scrimAlphaBlock = composer.rememberedValue();
                if (scrimAlphaChanged || scrimAlphaBlock == empty) {
                    scrimAlphaBlock = new AlphaBlock(scrimAlpha, 5);
                    composer.updateRememberedValue(scrimAlphaBlock);
                }
                BoxLayout.box(Backgrounds.background(Layers.graphicsLayer(fillSize, (Action) scrimAlphaBlock),
                        backgroundColor, rectangle), composer, 0);
            } else {
                composer.startReplaceGroup(1668247433);
            }
            composer.endGroup(false);

            // The pointer overlay exists only while controls are visible and isStartPlaying is
            // false. Its readers and updaters are remembered once, since each only wraps a
            // remembered state object.
            if (controlsVisible && !isStartPlaying) {
                composer.startReplaceGroup(1681648702);
                Object startReaderSlot = composer.rememberedValue();
                if (startReaderSlot == empty) {
                    startReaderSlot = new StateReader(startPosition, 1);
                    composer.updateRememberedValue(startReaderSlot);
                }
                Provider startPositionProvider = (Provider) startReaderSlot;
                Object onStartSlot = composer.rememberedValue();
                if (onStartSlot == empty) {
                    onStartSlot = new StateUpdater(startPosition, 4);
                    composer.updateRememberedValue(onStartSlot);
                }
                Action onStart = (Action) onStartSlot;
                Object onEndSlot = composer.rememberedValue();
                if (onEndSlot == empty) {
                    onEndSlot = new StateUpdater(isSeeking, 5);
                    composer.updateRememberedValue(onEndSlot);
                }
                Action onEnd = (Action) onEndSlot;
                Object pointerReaderSlot = composer.rememberedValue();
                if (pointerReaderSlot == empty) {
                    pointerReaderSlot = new StateReader(isPointerHeld, 2);
                    composer.updateRememberedValue(pointerReaderSlot);
                }
                // dirty >> 3 & 0xe moves positions' bit pair (16 or 32) into the callee's first
                // slot (2 or 4). 0x36d80 fills the startPosition, onStart, onEnd and provider
                // slots, so RenderPointerOverlay checks only player itself.
                RenderPointerOverlay(positions, player, startPositionProvider, onStart, onEnd,
                        (Provider) pointerReaderSlot, composer, dirty >> 3 & 0xe | 0x36d80);
            } else {
                composer.startReplaceGroup(1668247433);
            }
            composer.endGroup(false);

            // The spinner is centred in the box and appears only when isFinished is true and
            // isStartPlaying is false.
            if ((Boolean) isFinished.getValue() && !isStartPlaying) {
                composer.startReplaceGroup(1682332500);
                LoadingViews.spinner(0, 0L, composer, boxScope.align(center));
            } else {
                composer.startReplaceGroup(1668247433);
            }
            composer.endGroup(false);

            // The progress bar alpha targets 1 only when controls are visible, no seek is in
            // progress and isStartPlaying is false.
            ObservableValue progressAlpha = FloatAnimations.animate(controlsVisible
                    && !((Boolean) isSeeking.getValue()).booleanValue() && !isStartPlaying ? 1.0F : 0.0F, null,
                    "progress_bar_alpha", null, composer, 3072, 22);
            Object progressStartSlot = composer.rememberedValue();
            if (progressStartSlot == empty) {
                progressStartSlot = new StateReader(startPosition, 3);
                composer.updateRememberedValue(progressStartSlot);
            }
            Provider progressStart = (Provider) progressStartSlot;
            Object progressEndSlot = composer.rememberedValue();
            if (progressEndSlot == empty) {
                progressEndSlot = new StateReader(endPosition, 4);
                composer.updateRememberedValue(progressEndSlot);
            }
            Provider progressEnd = (Provider) progressEndSlot;
            UiModifier bottomAligned = boxScope.align(Alignments.bottomCenter);
            WeakHashMap insetsCache = InsetsHolders.CACHE;
            InsetsSource navigationBars = Insets.current(composer).navigationBars;
            InsetsSource displayCutout = Insets.current(composer).displayCutout;
            // The bar is aligned to the bottom centre first, then padded by the combined
            // navigation bar and display cutout insets so it stays clear of both.
            CombinedInsets combinedInsets = new CombinedInsets(navigationBars, displayCutout);
            UiModifier padded = InsetPadding.apply(bottomAligned, new InsetsPaddingElement(combinedInsets));
            boolean progressAlphaChanged = composer.changed(progressAlpha);
            Object progressAlphaBlock = composer.rememberedValue();
            if (progressAlphaChanged || progressAlphaBlock == empty) {
                progressAlphaBlock = new AlphaBlock(progressAlpha, 3);
                composer.updateRememberedValue(progressAlphaBlock);
            }
            // positions is shifted the same way as in the overlay call. 0x1b0 fills the
            // startPosition and endPosition slots (0x30 and 0x180), leaving only the modifier for
            // RenderProgressBar to compare.
            RenderProgressBar(positions, progressStart, progressEnd,
                    Layers.graphicsLayer(padded, (Action) progressAlphaBlock), composer, dirty >> 3 & 0xe | 0x1b0);
            // Closes the full-size box node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope comes back, its block is set to re-run this function with the same
        // arguments and the original changed value, not dirty.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SceneRestart(videoUrl, positions, backgroundColor, currentPositionProvider,
                    changed);
        }
    }

    /**
     * Draws a row of equal-width tracks, one per entry of positions, each filled by the share of
     * its segment already played. Segment i runs from positions[i] to positions[i+1], and the last
     * runs to endPosition: positions [0s, 10s] with an end of 30 s gives segments 0–10 s and 10–30
     * s. An empty list draws an empty row.
     */
    public static final void RenderProgressBar(List positions, Provider startPosition, Provider endPosition,
            UiModifier modifier, SlotComposer composer, int changed) {
        composer.startRestartGroup(-1380598193);
        int dirty;
        // Each argument is compared only when the caller left its bit pair at zero.
        // RenderVideoScene pre-fills every slot but the modifier, so in that call only the
        // modifier is checked here.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(positions) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(startPosition) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(endPosition) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The row fills the available width with padding values 16 and 4, places segments 8
            // apart and centres them vertically.
            UiModifier rowModifier = Paddings.padding(Sizing.fillMaxWidth(modifier, 1.0F), 16.0F, 4.0F);
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new PlacementLambda(25)),
                    Alignments.centerVertically, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, rowModifier);
            UiNode.Companion.getClass();
            NodeFactory constructor = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeOps.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(NodeOps.SET_LOCAL_MAP, composer, localValues);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeOps.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.initialize(composer, NodeOps.INIT_NODE);
            NodeUpdater.set(NodeOps.SET_MODIFIER, composer, materialized);
            // Both providers are read once, before the loop, so every segment is measured against
            // the same current time and end time.
            long currentTime = ((TimeSpan) startPosition.get()).rawValue;
            long endTime = ((TimeSpan) endPosition.get()).rawValue;
            composer.startReplaceGroup(-247086386);
            Iterator iterator = positions.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards against the running index wrapping negative before it is used.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                long segmentStart = ((TimeSpan) item).rawValue;
                // getOrNull returns null past the end of the list, so the last segment closes at
                // endTime.
                TimeSpan next = (TimeSpan) CollectionsKt.getOrNull(positions, nextIndex);
                long segmentEnd;
                if (next != null) {
                    segmentEnd = next.rawValue;
                } else {
                    segmentEnd = endTime;
                }
                // A segment whose end is not after its start, such as two equal positions or an
                // end time at or before the last position, keeps fraction 0 and never divides by a
                // zero length.
                int comparison = TimeSpan.compare(segmentEnd, segmentStart);
                // share of this segment already played, 0 for empty segments
                float fraction = 0.0F;
                if (comparison > 0) {
                    long elapsed = TimeSpan.minus(currentTime, segmentStart);
                    long length = TimeSpan.minus(segmentEnd, segmentStart);
                    // Both spans are converted in the coarser of their two storage units (the
                    // later DurationUnit constant), so the ratio compares like with like. With
                    // start 10 s, end 20 s and current 13 s, the result is 3/10 = 0.3. Current 25
                    // s gives 1.5, clamped to 1, and current 5 s gives -0.5, clamped to 0.
                    DurationUnit unit = TimeSpan.storageUnit(elapsed);
                    DurationUnit lengthUnit = TimeSpan.storageUnit(length);
                    if (((Comparable) unit).compareTo((Object) lengthUnit) < 0) {
                        unit = lengthUnit;
                    }
                    fraction = RangesKt.coerceIn((float) (TimeSpan.toDouble(elapsed, unit)
                            / TimeSpan.toDouble(length, unit)), 0.0F, 1.0F);
                }
                // Weight 1 splits the row width evenly among segments whatever their duration.
                // Each track is 4 high, clipped to the theme's rounded shape and painted with
                // trackColor.
                UiModifier segmentHeight = Sizing.height(new WeightElement(1.0F, true), 4.0F);
                ThemeLocal shapesLocal = ShapeLocals.SHAPES;
                UiModifier clipped = Layers.clipLayer(segmentHeight,
                        ((ThemeShapes) composer.consume(shapesLocal)).rounded, 518143);
                ThemeLocal colorsLocal = ColorLocals.COLORS;
                UiModifier track = Backgrounds.background(clipped,
                        ((ThemeColors) composer.consume(colorsLocal)).trackColor, Shapes.RECTANGLE);
                LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                int segmentKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues segmentLocalValues = composer.currentLocalMap();
                UiModifier segmentMaterialized = Modifiers.materialize(composer, track);
                UiNode.Companion.getClass();
                NodeFactory segmentConstructor = NodeOps.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(segmentConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(NodeOps.SET_MEASURE_POLICY, composer, boxPolicy);
                NodeUpdater.set(NodeOps.SET_LOCAL_MAP, composer, segmentLocalValues);
                Integer segmentKeyHashValue = segmentKeyHash;
                NodeUpdater.set(NodeOps.SET_KEY_HASH, composer, segmentKeyHashValue);
                NodeUpdater.initialize(composer, NodeOps.INIT_NODE);
                NodeUpdater.set(NodeOps.SET_MODIFIER, composer, segmentMaterialized);
                // The inner box covers fraction of the track width in progressColor, so 0.3 fills
                // 30% of that segment.
                BoxLayout.box(Backgrounds.background(Sizing.fillMaxWidth(Sizing.BASE, fraction),
                        ((ThemeColors) composer.consume(colorsLocal)).progressColor,
                        ((ThemeShapes) composer.consume(shapesLocal)).rounded), composer, 0);
                // Closes this segment's node. The next two calls close the replace group around
                // the loop, then the row node.
                composer.endGroup(true);
                index = nextIndex;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ProgressBarRestart(positions, startPosition, endPosition, modifier, changed);
        }
    }

    // Index of the last position that is not after the given time, or 0 if there is none.
    public static final int indexOfLastNotAfter(long time, List list) {
        // The iterator starts past the last element and walks backwards; after previous() returns
        // an element, nextIndex() gives that element's own index. Example: for [0s, 10s, 20s],
        // time 15 s skips 20 s and returns 1, and time 20 s returns 2. A time before the first
        // entry, or an empty list, ends with -1 and returns 0.
        ListIterator iterator = list.listIterator(list.size());
        while (true) {
            int nextIndex;
            if (iterator.hasPrevious()) {
                if (TimeSpan.compare(((TimeSpan) iterator.previous()).rawValue, time) > 0) {
                    continue;
                }
                nextIndex = iterator.nextIndex();
            } else {
                nextIndex = -1;
            }
            return nextIndex < 0 ? 0 : nextIndex;
        }
    }

    public static final String explainerSceneKey(int stepIndex) {
        KeyFormatter formatter = KeyFormatter.INSTANCE;
        // withIndex receives stepIndex + 1, so step 0 is passed as 1 along with the
        // value_explainer_scene_ prefix.
        return KeyStrings.withIndex(stepIndex + 1, "value_explainer_scene_");
    }

    /**
     * Keeps a scene state, initially null, and runs ExplainerTask for the current stepIndex. A
     * null stepIndex is a normal input and also serves as the effect key.
     */
    public static final void RenderValueExplainer(Integer stepIndex, SlotComposer composer, int changed) {
        composer.startRestartGroup(-1801592555);
        int dirty = (composer.changed(stepIndex) ? 4 : 2) | changed;
        // Only stepIndex is tracked: bit pair 4 means changed and 2 means unchanged. (dirty & 3)
        // != 2 is false only when it was unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object sceneSlot = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.INSTANCE;
            if (sceneSlot == empty) {
                sceneSlot = ValueFactory.mutableValueOf(null);
                composer.updateRememberedValue(sceneSlot);
            }
            MutableValue sceneState = (MutableValue) sceneSlot;
            // This is true only when stepIndex's bit pair is 4, so the task is rebuilt only for a
            // changed stepIndex or an empty slot.
            boolean stepChanged = (dirty & 0xe) == 4;
            Object explainerTask = composer.rememberedValue();
            if (stepChanged || explainerTask == empty) {
                explainerTask = new ExplainerTask(stepIndex, sceneState, null, 13);
                composer.updateRememberedValue(explainerTask);
            }
            Effects.launchedEffect((SuspendBlock) explainerTask, composer, stepIndex);
            Object disposeSlot = composer.rememberedValue();
            if (disposeSlot == empty) {
                disposeSlot = new StateUpdater(sceneState, 6);
                composer.updateRememberedValue(disposeSlot);
            }
            Action onDispose = (Action) disposeSlot;
            // The key is the constant Unit instance, so this effect is not re-keyed when stepIndex
            // changes. Its action is the StateUpdater over the scene state, remembered once.
            Effects.disposableEffect(UnitValue.INSTANCE, onDispose, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ExplainerRestart(stepIndex, changed, 19);
        }
    }

    public static final void reportVideoEvent(int event, int stepIndex) {
        // The scene key comes from explainerSceneKey, so it is one-based. The values 4, "video"
        // and 16 are the same for every call.
        Analytics.logEvent(Analytics.INSTANCE, event, explainerSceneKey(stepIndex), 4, "video", 16);
    }

    /**
     * Draws a full-size box whose gesture element routes pointer input to a SeekGestureHandler.
     * The handler is built over the player, the positions, and the callbacks and state readers
     * that RenderVideoScene passes in.
     */
    public static final void RenderPointerOverlay(List positions, VideoPlayerController player,
            Provider startPosition, Action onStart, Action onEnd, Provider currentPositionProvider,
            SlotComposer composer, int changed) {
        composer.startRestartGroup(-785624013);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(positions) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(player) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(startPosition) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onStart) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEnd) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(currentPositionProvider) ? 131072 : 65536;
        }
        // There are six bit pairs, each checked only when the caller left it at zero. 0x12493 &
        // dirty equals 74898 only when all six "unchanged" bits (2, 16, 128, 1024, 8192, 65536)
        // are set and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            UiModifier fillSize = Sizing.FILL_SIZE;
            // The handler is rebuilt when any argument's bit pair shows its "changed" code (256,
            // 16384, 2048, 131072), or when player or positions differ by instance. For example, a
            // new onEnd alone sets 16384 and forces a new handler.
            boolean handlerChanged = (dirty & 0x380) == 256
                    | (composer.changedInstance(player) | composer.changedInstance(positions))
                    | (0xe000 & dirty) == 16384 | (dirty & 0x1c00) == 2048 | (dirty & 0x70000) == 131072;
            Object handlerSlot = composer.rememberedValue();
            if (handlerChanged || handlerSlot == ComposerEmpty.INSTANCE) {
                SeekGestureHandler gestureHandler = new SeekGestureHandler(player, positions, startPosition, onEnd,
                        onStart, currentPositionProvider);
                composer.updateRememberedValue(gestureHandler);
                handlerSlot = gestureHandler;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            PointerKey pointerKey = PointerKeys.UNIT;
            BoxLayout.box(fillSize.then(new GestureElement(player, positions, handler, 4)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-runs this function with the same arguments and the caller's
        // original changed value.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new OverlayRestart(positions, player, startPosition, onStart, onEnd,
                    currentPositionProvider, changed);
        }
    }
}
