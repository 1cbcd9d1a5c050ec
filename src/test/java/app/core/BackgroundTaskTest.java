/*
 * Runs BackgroundTask with various receivers, where the integer label selects which body executes,
 * and checks what each body returns. The run helper invokes the task directly on GlobalScope, so a
 * body's result comes straight back when it completes without suspending. Robolectric shadows
 * supply the alarms, cameras, package data and cache files the bodies read. The usage-report test
 * swaps a Koin binding for its run and restores the app module afterwards.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dralalio.launcher.R;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Builds the task with a null second argument and invokes it with GlobalScope as receiver,
   * returning whatever the selected body returns.
   */
  private static Object run(Object receiver, int label) {
    return new BackgroundTask(receiver, null, label).invoke(GlobalScope.INSTANCE, null);
  }

  @Test
  public void nextAlarmIsNullUntilAnAlarmClockIsSet() {
    AlarmClockSource source = new AlarmClockSource(this.context);
    // Label 0 gives null before any alarm clock is set. After setAlarmClock it gives that alarm's
    // trigger time in milliseconds.
    assertNull(run(source, 0));
    PendingIntent show = PendingIntent.getActivity(this.context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    ((AlarmManager) source.alarmManager.getValue()).setAlarmClock(new AlarmManager.AlarmClockInfo(1_700_000_000_000L, show), show);
    assertEquals(1_700_000_000_000L, run(source, 0));
  }

  @Test
  public void flashlightUsesTheFirstCameraWithAFlashAndTheToggleDispatchesOn() {
    CameraManager cameras = this.context.getSystemService(CameraManager.class);
    CameraCharacteristics noFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(noFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
    CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
    // Camera 0 lacks a flash and camera 1 has one, so the scan in label 23 must skip 0 and store
    // 1. The body itself returns Unit.
    shadowOf(cameras).addCamera("0", noFlash);
    shadowOf(cameras).addCamera("1", flash);
    FlashlightController controller = new FlashlightController(this.context);
    assertEquals(kotlin.Unit.INSTANCE, run(controller, 23));
    assertEquals("1", controller.flashCameraId);

    EventDispatcher dispatcher = new EventDispatcher();
    List<Object> seen = new ArrayList<>();
    dispatcher.listeners.add((event, source) -> seen.add(event));
    // Label 24 receives TRUE and dispatches FLASHLIGHT_ON. The main looper is idled before the
    // check so the queued delivery reaches the listener.
    new BackgroundTask(new FlashlightToggleAction(dispatcher), null, 24).invoke(Boolean.TRUE, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(LauncherEvent.FLASHLIGHT_ON), seen);
  }

  @Test
  public void flashlightWithoutAFlashCameraGetsNoCameraId() {
    CameraCharacteristics noFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(noFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
    shadowOf(this.context.getSystemService(CameraManager.class)).addCamera("0", noFlash);
    FlashlightController controller = new FlashlightController(this.context);
    // With no flash-capable camera, the camera manager is still obtained but flashCameraId stays
    // null.
    run(controller, 23);
    assertTrue(controller.cameraManager != null);
    assertNull(controller.flashCameraId);
  }

  @Test
  public void defaultLauncherCheckResolvesTheHomeActivity() {
    // Label 29 resolves the home activity, which for this app is HomeActivity.
    ActivityInfo home = (ActivityInfo) run(new DefaultLauncherChecker(this.context), 29);
    assertEquals("dralalio.launcher.ui.HomeActivity", home.name);
  }

  @Test
  public void ownIconIsNullWhenTheLauncherActivityIsNotListed() {
    UserHandles users = new UserHandles(this.context);
    ComponentIconLoader loader = new ComponentIconLoader(users, new LauncherAppsSource(this.context, users, 0), new IconDensityProvider(this.context));
    // The app's launcher activity is not listed by the launcher-apps source here, so label 28
    // yields null instead of an icon.
    assertNull(run(loader, 28));
  }

  @Test
  public void iconPackCategoriesOfAMissingPackAreEmpty() {
    // A package that is not installed gives an empty category list rather than an error.
    assertEquals(0, ((List) run(new IconPack(this.context, "no.such.pack"), 27)).size());
  }

  @Test
  public void cacheScanReadsVersionFilesAndRejectsNegativeOnes() throws Exception {
    File cache = this.context.getCacheDir();
    // version_x does not parse and is ignored, while version_3 yields CacheVersion(3). Adding
    // version_-1 makes the whole scan throw instead of skipping that file.
    assertTrue(new File(cache, "version_3").createNewFile());
    assertTrue(new File(cache, "version_x").createNewFile());
    assertEquals(Arrays.asList(new CacheVersion(3)), run(new CacheVersionScanner(this.context), 6));
    assertTrue(new File(cache, "version_-1").createNewFile());
    try {
      run(new CacheVersionScanner(this.context), 6);
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Version cannot be negative", expected.getMessage());
    }
  }

  @Test
  public void creditsListHasEverySectionAndAppendsTheReader() {
    ConfigValues config = new ConfigValues();
    // "Ann;A" and "Bo" give two team rows and "Cy" gives one translator row. The reader's own row
    // sits at index 9 with a sparkle trailing mark, and the made-in text is the last row at index
    // 11.
    config.stringLists.put("credits_team_members", Arrays.asList("Ann;A", "Bo"));
    config.stringLists.put("credits_translators", Arrays.asList("Cy"));
    CreditsListModel model = new CreditsListModel(this.context, config, new CreditsDimensions(8), null);
    List rows = (List) run(model, 11);
    // spacer, title, 4 section headers, 2 team + 1 translator + 1 reader rows, made-in entry and row
    assertEquals(12, rows.size());
    assertEquals(6, model.positionTracker.count);
    CreditRowFactory.Row reader = (CreditRowFactory.Row) rows.get(9);
    assertEquals(this.context.getString(R.string.credits_you), reader.text);
    assertEquals("\u2728", reader.trailing);
    assertEquals(this.context.getString(R.string.made_in_germany), ((CreditRowFactory.Row) rows.get(11)).text);
  }

  @Test
  public void usageReportCountsOftenOccasionalAndRareApps() {
    // Four apps with usage 50, 3, 20 and 7, where only the last has hiddenState 0. The counts add
    // up to four, so the hidden app is included: 50 and 20 are often, and the other two split into
    // occasional and rare. The usage list runs in descending order and omits app3.
    AppStoreImpl store = new AppStoreImpl(null, null);
    int[] usages = {50, 3, 20, 7};
    for (int i = 0; i < usages.length; i++) {
      AppItem item = new AppItem((UninstallRequest) null);
      item.name = "app" + i;
      item.usageCount = usages[i];
      item.hiddenState = i == 3 ? 0 : null;
      store.items.add(item);
    }
    // A module that binds AppStore to this store is loaded into the global Koin context, which is
    // started first if nothing has started it. The finally block reloads the app module so later
    // tests see the normal AppStore.
    Module module = new Module(false);
    module.indexPrimaryType(new FactoryInstanceFactory(Extensions.define(Reflection.getOrCreateKotlinClass(AppStore.class), null, (scope, params) -> store, 1)));
    if (GlobalContext.INSTANCE.getOrNull() == null) {
      GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init());
    }
    GlobalContext.INSTANCE.loadKoinModules(module, false);
    try {
      UsageSettings settings = new UsageSettings();
      String report = (String) run(new UsageStatsReport(LazyKt.lazyOf(new UsageSettingsHolder(settings))), 12);
      assertTrue(report, report.startsWith("Number of ... used apps: \noften: 2 \noccasionally: 1\nrarely: 1\n"));
      assertTrue(report, report.endsWith("(usage > 10 means often used):\napp0: 50\napp2: 20\napp1: 3"));
    } finally {
      // Back to the app module's AppStore (the App table).
      GlobalContext.INSTANCE.loadKoinModules(Extensions.loadAppModule(), false);
    }
  }
}
