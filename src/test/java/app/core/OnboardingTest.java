/*
 * Robolectric tests for the onboarding flow and the changelog video screen. The first tests check
 * how the GetUsedToIt block registers under a normal and a forward route kind, and how its two
 * content presets differ. FullScreenVideoFragment tests play a generated silent WAV and read the
 * "fullScreenVideo" fragment result through a one-slot array. The flow tests build HomeActivity
 * and drive it through the get-used-to-it page, the set-as-default sheet, the value explainer, the
 * home list and the paywall, using tapContinue and clickText to press views. Remote config values
 * choose which steps run and are reset in a finally block.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.slider.Slider;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void getUsedToItBlockIsRegisteredUnderBothRouteKinds() {
        // Constructing the registry registers its routes right away, so the registrar already has
        // a table to inspect on the next lines.
        RouteRegistrar registrar = new RouteRegistrar();
        OnboardingRouteRegistry registry = new OnboardingRouteRegistry(registrar, new RouteContext());
        // A new registry starts from the legacy preset.
        assertSame(GetUsedToItContent.legacyContent, registry.currentState);
        RouteHandler handler = (RouteHandler) ((RouteTable) registrar.tables.get(0)).handlers.get(BlockType.GetUsedToIt);
        assertEquals("onboarding_get_used_to_it", handler.handler.name);
        assertSame(GetUsedToItRequest.class, handler.handler.requestType);
        // The block is registered with an option value of 25.
        assertEquals(25, ((IntValue) handler.options.get(OptionKey.INSTANCE)).value);
        Map inputs = handler.inputs;
        // The normal route kind binds both of its sides with mode 0 and the forward kind with mode
        // 1, and the forward kind's second side points back at this registry.
        TaskBinder normal = (TaskBinder) inputs.get(RouteKind.INSTANCE);
        TaskBinder forward = (TaskBinder) inputs.get(ForwardRouteKind.INSTANCE);
        assertEquals(0, normal.first.mode);
        assertEquals(0, normal.second.mode);
        assertEquals(1, forward.first.mode);
        assertEquals(1, forward.second.mode);
        assertSame(registry, forward.second.registry);
    }

    @Test
    public void contentPresetsDifferInStyleAndEyebrow() {
        GetUsedToItContent legacy = GetUsedToItContent.legacyContent;
        GetUsedToItContent brand = GetUsedToItContent.brandContent;
        assertNull(legacy.eyebrow);
        assertEquals(Integer.valueOf(R.string.onboarding_get_used_to_it_heads_up_eyebrow), brand.eyebrow);
        assertNull(brand.review.job);
        assertTrue(legacy.toString().endsWith("chartStyle=LEGACY, chartSpacing=12.0.dp)"));
        assertTrue(brand.toString().endsWith("chartStyle=BRAND, chartSpacing=56.0.dp)"));
        assertTrue(!legacy.equals(brand));
    }

    /** A two-second silent WAV file (8 kHz, 16-bit mono) for the player to load. */
    private static String mediaFile() throws IOException {
        File file = File.createTempFile("changelog", ".wav");
        // The 44-byte header is followed by 32000 data bytes: 8000 samples per second × 2 bytes ×
        // 2 seconds. allocate zero-fills the buffer, so the samples are silence. WAV fields are
        // little-endian.
        ByteBuffer wav = ByteBuffer.allocate(44 + 32000).order(ByteOrder.LITTLE_ENDIAN);
        // Fields in order: RIFF size (36 header bytes after this field plus the data), fmt chunk
        // size 16, PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2,
        // 16 bits, then the data chunk of 32000 bytes.
        wav.put("RIFF".getBytes()).putInt(36 + 32000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(32000);
        Files.write(file.toPath(), wav.array());
        return Uri.fromFile(file).toString();
    }

    /**
     * Builds the arguments the fragment reads (title, update id, video URL, one section, where it
     * was opened from) and adds the fragment synchronously over android.R.id.content.
     */
    private FullScreenVideoFragment showVideo(HomeActivity activity, Bundle[] result) throws Exception {
        ArrayList<ChangelogSection> sections = new ArrayList<>();
        sections.add(new ChangelogSection("Widgets", "Resize them in place."));
        Bundle args = new Bundle();
        args.putInt("arg_title", R.string.app_name);
        args.putString("arg_update_id", "update-1");
        args.putString("arg_video_url", mediaFile());
        args.putParcelableArrayList("arg_sections", sections);
        args.putString("arg_opened_from", "changelog");
        FullScreenVideoFragment fragment = new FullScreenVideoFragment();
        fragment.setArguments(args);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The listener is registered before the fragment is added and tied to the activity's
        // lifecycle. It writes into the one-slot array, because the lambda cannot assign to a
        // local variable.
        manager.setFragmentResultListener("fullScreenVideo", activity, (key, bundle) -> result[0] = bundle);
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void videoScreenPlaysAndClosesWithItsResult() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle[] result = new Bundle[1];
        FullScreenVideoFragment fragment = showVideo(activity, result);
        // The player loads and plays on its own thread, timed by the test clock, and reports on the main one.
        PaywallTest.waitFor(() -> {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            return fragment.player.playerState.getValue() instanceof EndedState;
        });
        View root = fragment.requireView();
        Slider slider = root.findViewById(R.id.player_progress);
        // The slider's upper bound is the media duration in milliseconds: 2000 for the two-second
        // file.
        assertEquals(2000f, slider.getValueTo(), 0f);
        assertSame(EndedState.INSTANCE, fragment.player.playerState.getValue());
        // One changelog section yields one row in the sections container.
        assertEquals(1, ((android.widget.LinearLayout) root.findViewById(R.id.sections_container)).getChildCount());
        root.findViewById(R.id.button_primary).performClick();
        ShadowLooper.idleMainLooper();
        // The primary button yields a result with hasTappedOnTryItOut true, logs the watched-video
        // event and releases the player engine.
        assertTrue(result[0].getBoolean("hasTappedOnTryItOut"));
        assertTrue(AnalyticsLogger.recentEvents.contains("changelog_watched_video"));
        assertTrue(fragment.player.engine.released);
    }

    /**
     * Closing still delivers a result, with the key present and set to false.
     */
    @Test
    public void closeButtonGivesResultWithoutTryItOut() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle[] result = new Bundle[1];
        FullScreenVideoFragment fragment = showVideo(activity, result);
        fragment.requireView().findViewById(R.id.button_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(result[0].containsKey("hasTappedOnTryItOut"));
        assertTrue(!result[0].getBoolean("hasTappedOnTryItOut"));
    }

    /**
     * Each tap on the video surface toggles the sections. Expanded, the scroll view is anchored
     * below the close button with a max height of 0, meaning no cap. Collapsed, the anchor is
     * unset (-1 in ConstraintLayout) and the height is capped at the material72 dimension.
     */
    @Test
    public void tapOnVideoTogglesSections() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FullScreenVideoFragment fragment = showVideo(activity, new Bundle[1]);
        View root = fragment.requireView();
        root.findViewById(R.id.surface_view).performClick();
        assertTrue(fragment.sectionsExpanded);
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params =
                (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) root.findViewById(R.id.sections_scroll_view).getLayoutParams();
        // Expanded: anchored below the close button, no height cap.
        assertEquals(R.id.button_close, params.topToBottom);
        assertEquals(0, params.matchConstraintMaxHeight);
        root.findViewById(R.id.surface_view).performClick();
        assertTrue(!fragment.sectionsExpanded);
        assertEquals(-1, params.topToBottom);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.material72), params.matchConstraintMaxHeight);
    }

    /**
     * No video URL in the arguments, so adding the fragment throws during commitNow.
     */
    @Test(expected = IllegalArgumentException.class)
    public void videoScreenNeedsItsVideoUrl() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("arg_update_id", "update-1");
        FullScreenVideoFragment fragment = new FullScreenVideoFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Onboarding fragments are tagged "##ONBOARDING##" plus the step name; the other tags in this
     * file follow the same pattern.
     */
    private static final String PAGE_TAG = "##ONBOARDING##get_used_to_it";

    /**
     * The continue button is the last child of the page's root view.
     */
    private static void tapContinue(HomeActivity activity, String tag) {
        android.view.ViewGroup root = (android.view.ViewGroup) activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        root.getChildAt(root.getChildCount() - 1).performClick();
    }

    /**
     * The full first start: the page sits directly in the content frame, and the done flag stays
     * off until the value explainer is passed. Afterwards no onboarding fragment is left, the home
     * list is shown, and the paywall dialog appears. A second activity then shows no onboarding,
     * because the done flag persists.
     */
    @Test
    public void firstStartWalksThroughEveryStepToTheHomeScreen() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        android.view.ViewGroup root = (android.view.ViewGroup) manager.findFragmentByTag(PAGE_TAG).requireView();
        assertSame(root.getParent(), activity.findViewById(android.R.id.content));
        assertEquals(activity.getString(R.string.onboarding_get_used_to_it_title), ((android.widget.TextView) root.getChildAt(0)).getText().toString());
        tapContinue(activity, PAGE_TAG);
        // The set-as-default sheet (DialogAction kind 4); its Switch closes it and the explainer follows.
        assertNull(manager.findFragmentByTag(PAGE_TAG));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        clickText(sheet.getWindow().getDecorView(), activity.getString(R.string.button_switch));
        ShadowLooper.idleMainLooper();
        assertTrue(!sheet.isShowing());
        ValueExplainerFragment explainer = (ValueExplainerFragment) manager.findFragmentByTag("##ONBOARDING##value_explainer");
        assertTrue(!GetUsedToItFragment.doneFlag(activity).isEnabled());
        tapContinue(activity, "##ONBOARDING##value_explainer");
        assertNull(manager.findFragmentByTag("##ONBOARDING##value_explainer"));
        // Leaving the explainer returns its player to the idle state.
        assertTrue(explainer.player.player.getPlaybackState() == androidx.media3.common.Player.STATE_IDLE);
        assertTrue(GetUsedToItFragment.doneFlag(activity).isEnabled());
        assertTrue(manager.getFragments().stream().noneMatch(f -> f.getTag() != null && f.getTag().startsWith("##ONBOARDING##")));
        android.view.ViewGroup home = activity.findViewById(R.id.home_root);
        assertTrue(java.util.stream.IntStream.range(0, home.getChildCount()).anyMatch(i -> home.getChildAt(i) instanceof androidx.recyclerview.widget.RecyclerView));
        // Last, the paywall shows over the home screen.
        PaywallTest.waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.app_options_pro_title), ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(second.getSupportFragmentManager().findFragmentByTag(PAGE_TAG));
    }

    @Test
    public void explainerScenePlaysItsVideoAndATapGoesToTheNextScene() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        tapContinue(activity, PAGE_TAG);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.button_switch));
        ShadowLooper.idleMainLooper();
        ValueExplainerFragment explainer = (ValueExplainerFragment) activity.getSupportFragmentManager().findFragmentByTag("##ONBOARDING##value_explainer");
        // One progress track per scene.
        assertEquals(4, explainer.composer.nodes.stream().filter(n -> hasWeight(((UiNode) n).modifier)).count());
        // The placeholder video in the assets plays: the scene's controls and pointer overlay show.
        PaywallTest.waitFor(() -> {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            return explainer.player.playingState.getValue() == Boolean.TRUE;
        });
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        View scene = explainer.scene;
        // A real size is needed for the touch to land. An up event at (600, 800) in a 900×1600
        // scene moves the player to 8000 ms, the position the test expects for the next scene.
        scene.layout(0, 0, 900, 1600);
        scene.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 600f, 800f, 0));
        assertEquals(8000L, explainer.player.player.getCurrentPosition());
        // The video pauses while the screen does, and plays on when it resumes.
        controller.pause();
        assertTrue(!explainer.player.player.getPlayWhenReady());
        controller.resume();
        assertTrue(explainer.player.player.getPlayWhenReady());
    }

    /**
     * Searches the modifier tree depth-first through both outer and inner. A null modifier ends
     * that branch, and the search is true as soon as any node is a WeightElement.
     */
    private static boolean hasWeight(UiModifier modifier) {
        return modifier != null && (modifier instanceof WeightElement || hasWeight(modifier.outer) || hasWeight(modifier.inner));
    }

    /**
     * Depth-first search for the first TextView whose text equals text. It returns that view's
     * performClick result, so a click that returns false lets the search go on through later
     * siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Learn more opens the help URL as the data of the next started activity, and the value
     * explainer still follows the sheet.
     */
    @Test
    public void setAsDefaultSheetsLearnMoreOpensItsHelpAndTheExplainerFollows() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapContinue(activity, PAGE_TAG);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.button_learn_more));
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.help_url_default_launcher), org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("##ONBOARDING##value_explainer") instanceof ValueExplainerFragment);
    }

    /**
     * Remote config picks the variant of each step. The finally block puts back a fresh
     * RemoteConfig, so later tests see default steps.
     */
    @Test
    public void remoteVariantsChooseTheSteps() {
        OnboardingSteps.remoteConfig.values.put("onboarding_get_used_to_it", "heads_up");
        OnboardingSteps.remoteConfig.values.put("onboarding_set_as_default_prompt", "default");
        OnboardingSteps.remoteConfig.values.put("onboarding_value_explainer", "no_such_variant");
        OnboardingSteps.remoteConfig.values.put("onboarding_paywall", "skip");
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Heads-up content; no set-as-default page for "default"; an unknown value falls back to skip;
            // no paywall for "skip".
            android.view.ViewGroup root = (android.view.ViewGroup) activity.getSupportFragmentManager().findFragmentByTag(PAGE_TAG).requireView();
            assertEquals(activity.getString(R.string.onboarding_get_used_to_it_heads_up_eyebrow), ((android.widget.TextView) root.getChildAt(0)).getText().toString());
            // Only get_used_to_it is left in the chosen steps.
            assertEquals(List.of("get_used_to_it"), OnboardingSteps.current.steps);
            tapContinue(activity, PAGE_TAG);
            assertTrue(GetUsedToItFragment.doneFlag(activity).isEnabled());
            // Half a second is enough for the paywall to appear if it were scheduled, and no
            // dialog appears.
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            OnboardingSteps.remoteConfig = new RemoteConfig();
        }
    }

    /**
     * The first registered callback is the onboarding handler. Setting a pending page and calling
     * showOnboarding removes the shown page, so exactly one onboarding fragment remains:
     * next_step, which is shown by a GetUsedToItFragment.
     */
    @Test
    public void aNewPendingPageReplacesTheShownOne() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnboardingHandler handler = (OnboardingHandler) CallbackRegistry.callbacks.get(0);
        handler.pendingOnboarding = new OnboardingPage("next_step");
        handler.showOnboarding(activity, NoTransition.INSTANCE);
        FragmentManager manager = activity.getSupportFragmentManager();
        assertNull(manager.findFragmentByTag(PAGE_TAG));
        assertTrue(manager.findFragmentByTag("##ONBOARDING##next_step") instanceof GetUsedToItFragment);
        assertEquals(1, manager.getFragments().stream().filter(f -> f.getTag() != null && f.getTag().startsWith("##ONBOARDING##")).count());
    }
}
