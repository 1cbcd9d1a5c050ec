/*
 * Runs one of thirty background jobs, picked by a fixed label, against a receiver object captured
 * at construction, as the body of a two-argument coroutine function. invoke casts its first
 * argument (usually a CoroutineScope, but a Map, Unit or Boolean for some labels) and calls
 * create, which makes a fresh instance with the same label and receiver bound to the given
 * continuation; invoke then runs invokeSuspend on that instance with Unit. invokeSuspend switches
 * on the same label, hands the resumed value to ResultChecks.ensure, and then does that label's
 * work, such as reading the next alarm, diffing shortcut records, extracting a wallpaper palette,
 * building a credits list or trimming a disk cache. Labels 0 to 28 each pair with one receiver
 * type in create, and any other label falls to the default branch. Any throwable escaping a job is
 * rethrown unchanged through rethrow$.
 */
package app.core;

import android.app.AlarmManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.provider.CalendarContract;
import android.util.Size;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import org.koin.core.context.GlobalContext;
import okio.Okio;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.WallpaperColorPalette;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class BackgroundTask extends SuspendLambdaBase implements Function2 {
  /**
   * Chooses the job for invoke, invokeSuspend and create. It is fixed at construction and copied
   * into every instance that create makes, so a chain of instances never changes job.
   */
  public final int label;

  /**
   * The object the chosen job reads from or writes to. Its real type depends on label and is
   * checked only by the casts in create and invokeSuspend, so a label paired with the wrong
   * receiver fails with ClassCastException the first time it runs.
   */
  public final Object capturedReceiver;

  /** Binds label and receiver to a task that completes into x. */
  public BackgroundTask(Object receiver, Continuation x, int label) {
    // Arity 2 matches the two parameters of Function2 that invoke accepts.
    super(2, x);
    this.label = label;
    this.capturedReceiver = receiver;
  }

  /**
   * Every branch runs its work on a new instance from create, never on this one, so one instance
   * can be invoked many times. Labels 7, 19 to 24 and 26 drop the result of invokeSuspend and
   * return Unit; all other labels return that result to the caller.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    int label = this.label;
    Unit unit = Unit.INSTANCE;
    // The cast of p1 is the only check on the first argument: a value of the wrong type throws
    // ClassCastException before any job starts.
    switch (label) {
      case 0 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_0 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_0.invokeSuspend(unit);
      }
      case 1 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_1 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_1.invokeSuspend(unit);
      }
      case 2 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_2 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_2.invokeSuspend(unit);
      }
      case 3 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_3 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_3.invokeSuspend(unit);
      }
      case 4 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_4 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_4.invokeSuspend(unit);
      }
      case 5 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_5 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_5.invokeSuspend(unit);
      }
      case 6 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_6 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_6.invokeSuspend(unit);
      }
      case 7 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_7 = (BackgroundTask) this.create(((Continuation) p2), scope);
        // The job's return value is dropped here and the caller always gets Unit.
        task_7.invokeSuspend(unit);
        return unit;
      }
      case 8 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_8 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_8.invokeSuspend(unit);
      }
      case 9 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_9 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_9.invokeSuspend(unit);
      }
      case 10 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_10 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_10.invokeSuspend(unit);
      }
      case 11 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_11 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_11.invokeSuspend(unit);
      }
      case 12 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_12 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_12.invokeSuspend(unit);
      }
      case 13 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_13 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_13.invokeSuspend(unit);
      }
      case 14 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_14 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_14.invokeSuspend(unit);
      }
      case 15 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_15 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_15.invokeSuspend(unit);
      }
      case 16 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_16 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_16.invokeSuspend(unit);
      }
      case 17 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_17 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_17.invokeSuspend(unit);
      }
      case 18 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_18 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_18.invokeSuspend(unit);
      }
      case 19 -> {
        // This label takes a Map as its first argument instead of a scope; the map is passed to
        // create, which ignores it.
        var mapCap = (Map) p1;
        BackgroundTask task_19 = (BackgroundTask) this.create(((Continuation) p2), mapCap);
        task_19.invokeSuspend(unit);
        return unit;
      }
      case 20 -> {
        var coroutineScope = (CoroutineScope) p1;
        BackgroundTask task_20 = (BackgroundTask) this.create(((Continuation) p2), coroutineScope);
        task_20.invokeSuspend(unit);
        return unit;
      }
      case 21 -> {
        var coroutineScope = (CoroutineScope) p1;
        BackgroundTask task_21 = (BackgroundTask) this.create(((Continuation) p2), coroutineScope);
        task_21.invokeSuspend(unit);
        return unit;
      }
      case 22 -> {
        // This label is driven by a Unit signal rather than a scope; the value only reaches
        // create, which does not use it.
        var signal = (Unit) p1;
        BackgroundTask task_22 = (BackgroundTask) this.create(((Continuation) p2), signal);
        task_22.invokeSuspend(unit);
        return unit;
      }
      case 23 -> {
        var coroutineScope = (CoroutineScope) p1;
        BackgroundTask task_23 = (BackgroundTask) this.create(((Continuation) p2), coroutineScope);
        task_23.invokeSuspend(unit);
        return unit;
      }
      case 24 -> {
        var boolCap = (Boolean) p1;
        // Unboxing makes a null argument throw NullPointerException here; the boolean itself is
        // never used by the job.
        boolCap.booleanValue();
        BackgroundTask task_24 = (BackgroundTask) this.create(((Continuation) p2), boolCap);
        task_24.invokeSuspend(unit);
        return unit;
      }
      case 25 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_25 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_25.invokeSuspend(unit);
      }
      case 26 -> {
        var signal = (Unit) p1;
        BackgroundTask task_26 = (BackgroundTask) this.create(((Continuation) p2), signal);
        task_26.invokeSuspend(unit);
        return unit;
      }
      case 27 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_27 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_27.invokeSuspend(unit);
      }
      case 28 -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_28 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_28.invokeSuspend(unit);
      }
      // Handles label 29 and any higher label; create rebinds them all to 29, which invokeSuspend
      // also sends to its default branch.
      default -> {
        CoroutineScope scope = (CoroutineScope) p1;
        BackgroundTask task_29 = (BackgroundTask) this.create(((Continuation) p2), scope);
        return task_29.invokeSuspend(unit);
      }
    }

  }

  /**
   * The whole switch sits in one try so that every throwable, checked or not, leaves through
   * rethrow$ without being wrapped.
   */
  @Override
  public final Object invokeSuspend(Object p1) {
    try {
      Unit unit = Unit.INSTANCE;
      int label = this.label;
      switch (label) {
        case 0 -> {
          ResultChecks.ensure(p1);
          // getNextAlarmClock gives null when no alarm clock is set, and the job then returns null
          // instead of a boxed trigger time.
          AlarmManager.AlarmClockInfo alarmClockInfo = ((AlarmManager) ((AlarmClockSource) this.capturedReceiver).alarmManager.getValue()).getNextAlarmClock();
          Long time;
          if (alarmClockInfo != null) {
            long triggerTime = alarmClockInfo.getTriggerTime();
            time = Long.valueOf(triggerTime);
          } else {
            time = null;
          }
          return time;
        }
        case 1 -> {
          ResultChecks.ensure(p1);
          RepositoryHolder holder = (AppListModel) this.capturedReceiver;
          KProperty[] delegatedProperties = AppListModel.delegatedProperties;
          // Returns the repository's current app list as it is, with no copy and no filtering.
          return ((AppRepository) holder.repository).apps.current();
        }
        case 2 -> {
          ResultChecks.ensure(p1);
          // Delegates to the host's loader and returns whatever load() produces.
          return ((DataLoader) ((DataLoaderHost) this.capturedReceiver).loader).load();
        }
        case 3 -> {
          ResultChecks.ensure(p1);
          // Builds up to 64 pairs for an icon showcase: one pair for each preset package that is
          // installed, then, if that gives fewer than 64, filler pairs that pair a category's
          // primary value with the secondary value of a randomly chosen preset package that is not
          // installed.
          List installedApps = ((AppRepository) ((AppIconShowcase) this.capturedReceiver).repository).apps.current();
          ArrayList arrayList1 = new ArrayList(CollectionHelpers.collectionSizeOrDefault(installedApps, 10));
          // The app list is cast to ArrayList for indexed access; any other List type would throw
          // ClassCastException here.
          ArrayList installedList = (ArrayList) installedApps;
          int installedCount = installedList.size();
          int index = 0;
          while (index < installedCount) {
            Object item = installedList.get(index);
            index++;
            arrayList1.add(((AppEntry) item).packageName);
          }
          Set installedPackages = IterableHelpers.toSet(arrayList1);
          PresetMap secondaryByPackage = AppPresets.secondaryByPackage;
          ArrayList arrayList2 = new ArrayList();
          // Only presets whose package is installed get a pair. A preset in primaryByPackage that
          // has no entry in secondaryByPackage stops the job through Check.fail.
          for (Map.Entry entry : (Set<Map.Entry>) AppPresets.primaryByPackage.entrySet()) {
            String key = (String) entry.getKey();
            if (!installedPackages.contains(key)) {
              continue;
            }
            Object secondary = secondaryByPackage.get(key);
            if (secondary == null) {
              Check.fail("Required value was null.");
              return null;
            }
            int iIntValue = ((Number) secondary).intValue();
            int iIntValue2 = ((Number) entry.getValue()).intValue();
            arrayList2.add(new ValuePair(iIntValue2, iIntValue));
          }
          // Filler is added only below 64 pairs. At 64 or more installed matches, the step is
          // skipped and the final take keeps a random 64.
          if (arrayList2.size() < 64) {
            AppIconShowcase.Companion.getClass();
            List categories = AppIconShowcase.Companion.categories;
            PresetMap primaryByCategory = CategoryPresets.primaryByCategory;
            Set allPackages = secondaryByPackage.keySet();
            Iterable installedIterable = (Iterable) installedPackages;
            Collection collection;
            // Works out the preset packages (keys of secondaryByPackage) that are not installed,
            // keeping the map's key order. When nothing is installed, every key is a candidate.
            if (installedIterable instanceof Collection) {
              collection = (Collection) installedIterable;
            } else {
              collection = IterableHelpers.toList(installedIterable);
            }
            Set notInstalled;
            if (collection.isEmpty()) {
              notInstalled = IterableHelpers.toSet(allPackages);
            } else {
              LinkedHashSet remaining;
              if (collection instanceof Set) {
                remaining = new LinkedHashSet();
                for (Object obj : allPackages) {
                  if (!((Set) collection).contains(obj)) {
                    remaining.add(obj);
                  }
                }
              } else {
                remaining = new LinkedHashSet(allPackages);
                remaining.removeAll(collection);
              }
              notInstalled = remaining;
            }
            // The number of filler pairs is capped by the number of categories. For example, 50
            // installed matches and 20 categories give min(14, 20) = 14 fillers and 64 pairs in
            // total, while 50 matches and 10 categories give only 10 fillers and 60 pairs.
            int missing = 64 - arrayList2.size();
            int categoryCount = categories.size();
            if (missing > categoryCount) {
              missing = categoryCount;
            }
            for (int i2 = 0; i2 < missing; i2++) {
              // Categories are used in list order from index 0, so a short fill always takes the
              // leading categories. A category with no primary preset stops the job through
              // Check.fail.
              Object primary = primaryByCategory.get(categories.get(i2));
              if (primary == null) {
                Check.fail("Required value was null.");
                return null;
              }
              int iIntValue3 = ((Number) primary).intValue();
              Collection candidates = (Collection) notInstalled;
              DefaultRandom defaultRandom = RandomSource.DEFAULT;
              // If every preset package is installed, there is nothing to pick from and the job
              // ends through ActionErrors.noSuchElement, but only when at least one filler is
              // needed.
              if (candidates.isEmpty()) {
                ActionErrors.noSuchElement("Collection is empty.");
                return null;
              }
              // The index is drawn in [0, size). Because notInstalled is never reduced, the same
              // package can be picked for several categories.
              int randomIndex = RandomSource.defaultRandom.nextInt(candidates.size());
              Object randomPackage;
              // A LinkedHashSet is not a List, so in the usual case the element is reached by
              // walking the iterator up to randomIndex.
              if (candidates instanceof List) {
                randomPackage = ((List) candidates).get(randomIndex);
              } else {
                IndexErrorLambda indexError = new IndexErrorLambda(randomIndex, 5);
                if (randomIndex < 0) {
                  indexError.invoke(randomIndex);
                  throw null;
                }
                Iterator iterator = candidates.iterator();
                int position = 0;
                while (true) {
                  if (!iterator.hasNext()) {
                    indexError.invoke(randomIndex);
                    throw null;
                  }
                  Object element = iterator.next();
                  if (randomIndex == position) {
                    randomPackage = element;
                    break;
                  }
                  position++;
                }
              }
              Object secondary = secondaryByPackage.get(randomPackage);
              if (secondary == null) {
                Check.fail("Required value was null.");
                return null;
              }
              arrayList2.add(new ValuePair(iIntValue3, ((Number) secondary).intValue()));
            }
          }
          // Shuffling mixes installed and filler pairs before the list is cut to at most 64
          // entries.
          Collections.shuffle(arrayList2);
          return (IterableHelpers.take(arrayList2, 64));
        }
        case 4 -> {
          ResultChecks.ensure(p1);
          ((PackageSnapshotSource) this.capturedReceiver).getClass();
          // Reads every stored app-details row and reduces each one to its package name and user,
          // so two rows for the same package and user become one key in the returned set.
          AppDetails[] appDetailsArr = ((Database) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Database.class), null, null)).appDetailsDao().getAll();
          ArrayList arrayList = new ArrayList(appDetailsArr.length);
          for (AppDetails appDetails : appDetailsArr) {
            arrayList.add(new PackageKey(appDetails.packageName, appDetails.user));
          }
          return (IterableHelpers.toSet(arrayList));
        }
        case 5 -> {
          ResultChecks.ensure(p1);
          ServiceInitializer initializer = (ServiceInitializer) this.capturedReceiver;
          // Each run makes a new ContextService from the initializer's context; nothing is cached
          // between runs.
          return (new ContextService(initializer.context));
        }
        case 6 -> {
          ResultChecks.ensure(p1);
          // listFiles returns null when the cache directory cannot be listed, and the job then
          // returns an empty list instead of failing.
          File[] fileArrListFiles = ((CacheVersionScanner) this.capturedReceiver).context.getCacheDir().listFiles();
          if (fileArrListFiles == null) {
            return (EmptyLists.INSTANCE);
          }
          ArrayList arrayList3 = new ArrayList();
          for (File file : fileArrListFiles) {
            // Only names that fully match VERSION_FILE_PATTERN count. Capture group 1 is parsed
            // with toIntOrNull, so a group that is not numeric or is too large for an int is
            // skipped without error; a group of "12" yields CacheVersion(12).
            Matcher matcherMatcher = CacheVersionScanner.VERSION_FILE_PATTERN.matcher(file.getName());
            CacheVersion version = null;
            if (matcherMatcher.matches()) {
              String str = matcherMatcher.group(1);
              Integer parsedVersion = ((str == null) ? null : StringsKt.toIntOrNull(str));
              if (parsedVersion != null) {
                CacheVersionCompanion companion2 = CacheVersion.Companion;
                int iIntValue5 = parsedVersion.intValue();
                companion2.getClass();
                // A negative parsed value is not skipped: it stops the whole scan through
                // Check.fail rather than just dropping that file.
                if (iIntValue5 >= 0) {
                  version = new CacheVersion(iIntValue5);
                } else {
                  Check.fail("Version cannot be negative");
                  return null;
                }
              }
            }
            if (version != null) {
              arrayList3.add(version);
            }
          }
          return (arrayList3);
        }
        case 7 -> {
          ResultChecks.ensure(p1);
          ViewUpdater viewUpdater = (ViewUpdater) this.capturedReceiver;
          // The flag is set before update() so that update sees a pending request; the same
          // pattern is used for the panel updater under label 20.
          viewUpdater.pendingUpdate = true;
          viewUpdater.update();
          return Unit.INSTANCE;
        }
        case 8 -> {
          ResultChecks.ensure(p1);
          ContentResolver contentResolver = ((CalendarRepository) this.capturedReceiver).context.getContentResolver();
          ArrayList arrayList4 = new ArrayList();
          // Lists every calendar in the provider using CALENDAR_PROJECTION, sorted by account
          // name, then display name, then id. The row callback is given arrayList4, which is
          // returned once the query finishes.
          CursorQueries.queryEach(contentResolver, CalendarContract.Calendars.CONTENT_URI.buildUpon().build(), CalendarRepository.CALENDAR_PROJECTION, "account_name ASC, calendar_displayName ASC, _id ASC", new CursorRowLambda(2, arrayList4));
          return (arrayList4);
        }
        case 9 -> {
          ResultChecks.ensure(p1);
          ArrayList arrayList5 = new ArrayList();
          NscChangeDetector detector = (NscChangeDetector) this.capturedReceiver;
          // Finds which packages' shortcut records changed since they were stored: the stored
          // entries are compared with a fresh query of every user profile, and a package counts
          // when any of its entries was updated, removed or added.
          List storedList = (List) NscQueries.loadAll(((NscStorage) detector.storage).database, true, false, new EntryFilterLambda(13));
          ArrayList stored = new ArrayList(storedList);
          LauncherAppsSource appsSource = (LauncherAppsSource) (AppsSource) detector.appsSource;
          int queryFlags = appsSource.queryFlags;
          ArrayList profiles = ((UserHandles) appsSource.userSource).profiles();
          ArrayList current;
          // With a single profile, the query runs once; otherwise, the results for each profile
          // are joined in profile order. Every query adds bit 4 to the source's stored flags.
          if (profiles.size() == 1) {
            current = LauncherAppsSource.queryWithDefaults(appsSource, queryFlags | 4, null, (UserHandle) IterableHelpers.first(profiles), null, 24);
          } else {
            current = new ArrayList();
            int profileCount = profiles.size();
            for (int i = 0; i < profileCount; i++) {
              CollectionsKt.addAll(current, LauncherAppsSource.queryWithDefaults(appsSource, queryFlags | 4, null, (UserHandle) profiles.get(i), null, 24));
            }
          }
          ArrayList arrayList7 = new ArrayList(current);
          // Each stored entry is matched to a current one by shortcut id, package name and user
          // serial. A match is taken out of arrayList7 whether it changed or not, so whatever is
          // left at the end is new. The search is linear, so cost grows with stored × current.
          for (NscEntry storedEntry : (ArrayList<NscEntry>) stored) {
            Iterator it5 = arrayList7.iterator();
            int i = 0;
            while (true) {
              if (!it5.hasNext()) {
                i = -1;
                break;
              }
              NscEntry currentEntry = (NscEntry) it5.next();
              if (!ObjectsUtil.areEqual(storedEntry.shortcutId(), currentEntry.shortcutId()) || !ObjectsUtil.areEqual(storedEntry.packageName(), currentEntry.packageName()) || storedEntry.userSerial() != currentEntry.userSerial()) {
                i++;
                continue;
              }
              // A match counts as updated only when its change stamp differs, and the current
              // version is recorded.
              if (storedEntry.changeStamp() != currentEntry.changeStamp()) {
                Logs.DEFAULT.debug("updated: %s", currentEntry);
                arrayList5.add(currentEntry);
              }
              break;
            }
            // i is the index of the match in arrayList7, or -1 when none was found, in which case
            // the stored entry is recorded as removed.
            if (i >= 0) {
              arrayList7.remove(i);
            } else {
              Logs.DEFAULT.debug("removed: %s", storedEntry);
              arrayList5.add(storedEntry);
            }
          }
          // Current entries with no stored counterpart are added. For example, stored {A@1, B@1}
          // against current {A@2, C@1} records A as updated, B as removed and C as added.
          if (!arrayList7.isEmpty()) {
            Logs.DEFAULT.debug("added: %s", arrayList7);
            arrayList5.addAll(arrayList7);
          }
          // Changes collapse to package and user-serial keys in first-seen order, so several
          // changed shortcuts in one package produce a single key.
          Collection linkedHashSet = new LinkedHashSet();
          for (Object changedItem : arrayList5) {
            NscEntry changedEntry = (NscEntry) changedItem;
            linkedHashSet.add(new PackageKey(changedEntry.packageName(), changedEntry.userSerial()));
          }
          Logs.DEFAULT.debug("packagesWithChangedNSCs: %s", linkedHashSet);
          return linkedHashSet;
        }
        case 10 -> {
          ResultChecks.ensure(p1);
          WallpaperPaletteLoader paletteLoader = (WallpaperPaletteLoader) this.capturedReceiver;
          WallpaperManager wallpaperManager = paletteLoader.wallpaperManager;
          IntPreference lastIdPreference = paletteLoader.lastWallpaperId;
          KProperty lastIdProperty = WallpaperPaletteLoader.delegatedProperties[0];
          int lastWallpaperId = ((Number) lastIdPreference.get()).intValue();
          Integer num4 = paletteLoader.wallpaperIdOverride;
          int wallpaperId;
          // The override id wins. Otherwise the id comes from WallpaperIds.get with argument 1,
          // and -1 stands for an unknown id.
          if (num4 == null && (num4 = WallpaperIds.get(wallpaperManager, 1)) == null) {
            wallpaperId = -1;
          } else {
            wallpaperId = num4.intValue();
          }
          // Returns null (no new palette) only when not forced, the id equals the last stored id,
          // the id is known, and the current config is the same object as the last one. An id of
          // -1 always leads to a reload.
          if (!paletteLoader.forceReload && wallpaperId == lastWallpaperId && wallpaperId != -1 && paletteLoader.currentConfig == paletteLoader.lastConfig) {
            return (null);
          }
          // Palette sources are tried in order: the override palette, then the cached palette, and
          // only then extraction from a wallpaper drawable.
          WallpaperColorPalette palette = paletteLoader.overridePalette;
          if (palette == null) {
            palette = paletteLoader.loadCachedPalette();
            if (palette == null) {
              Context context = paletteLoader.context;
              WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
              Drawable drawableLoadThumbnail = null;
              // A static wallpaper has no WallpaperInfo: its drawable is read unless access is
              // restricted, and any exception leaves the drawable null.
              if (wallpaperInfo == null) {
                if (!WallpaperAccess.restricted) {
                  try {
                    drawableLoadThumbnail = wallpaperManager.getDrawable();
                  } catch (Exception unused) {
                  }
                }
              } else if (ObjectsUtil.areEqual(wallpaperInfo.getPackageName(), "net.nurik.roman.muzei")) {
                try {
                  Uri uri = MuzeiArtwork.CONTENT_URI;
                  // Comparing the current looper with the main looper detects the main thread,
                  // where the blocking stream read is refused.
                  if (ObjectsUtil.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    throw new IllegalStateException("getCurrentArtworkBitmap cannot be called on the main thread");
                  }
                  Bitmap bitmapDecodeStream;
                  // try-with-resources closes the artwork stream after decoding, even when
                  // decoding throws.
                  try (InputStream artworkStream = context.getContentResolver().openInputStream(MuzeiArtwork.CONTENT_URI)) {
                    bitmapDecodeStream = BitmapFactory.decodeStream(artworkStream);
                  }
                  drawableLoadThumbnail = bitmapDecodeStream != null ? new BitmapDrawable(context.getResources(), bitmapDecodeStream) : null;
                } catch (Throwable unused2) {
                }
              } else {
                // Other live wallpapers supply only a thumbnail from their package, which may be
                // null.
                drawableLoadThumbnail = wallpaperInfo.loadThumbnail(context.getPackageManager());
              }
              if (drawableLoadThumbnail != null) {
                if (drawableLoadThumbnail instanceof BitmapDrawable) {
                  Bitmap bitmap = ((BitmapDrawable) drawableLoadThumbnail).getBitmap();
                  PaletteImage image = null;
                  boolean converted = false;
                  // A recycled bitmap cannot be read, so conversion is skipped; that case, like a
                  // failed conversion, leaves the palette null.
                  if (!bitmap.isRecycled()) {
                    try {
                      image = PaletteImage.fromBitmap(bitmap);
                      converted = true;
                    } catch (Exception unused3) {
                    }
                  }
                  palette = converted ? PaletteExtractor.extract(image) : null;
                } else {
                  int intrinsicWidth = drawableLoadThumbnail.getIntrinsicWidth();
                  int intrinsicHeight = drawableLoadThumbnail.getIntrinsicHeight();
                  // Drawables with no intrinsic size report zero or -1 (a plain color drawable,
                  // for example), so a 112 × 112 canvas is used instead.
                  if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                    intrinsicWidth = 112;
                    intrinsicHeight = 112;
                  }
                  // The drawable is drawn into an ARGB_8888 bitmap of the size that
                  // PaletteImage.scaledSize gives for the intrinsic size.
                  Size scaledSize = PaletteImage.scaledSize(intrinsicWidth, intrinsicHeight);
                  Bitmap bitmapCreateBitmap = Bitmap.createBitmap(scaledSize.getWidth(), scaledSize.getHeight(), Bitmap.Config.ARGB_8888);
                  Canvas canvas = new Canvas(bitmapCreateBitmap);
                  drawableLoadThumbnail.setBounds(0, 0, bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight());
                  drawableLoadThumbnail.draw(canvas);
                  PaletteImage image = PaletteImage.fromBitmap(bitmapCreateBitmap);
                  // The temporary bitmap is recycled right after conversion, so only the
                  // PaletteImage is used for extraction.
                  bitmapCreateBitmap.recycle();
                  palette = PaletteExtractor.extract(image);
                }
              } else {
                palette = null;
              }
              // When no palette could be found, null is returned, the same result as the unchanged
              // case above.
              if (palette == null) {
                return (null);
              }
            }
          }
          IntPreference versionPreference = paletteLoader.paletteVersion;
          KProperty versionProperty = WallpaperPaletteLoader.delegatedProperties[1];
          int paletteVersion = ((Number) versionPreference.get()).intValue();
          // The result carries both the previously stored wallpaper id and the new one, plus the
          // stored palette version, so the caller can tell what changed.
          return (new WallpaperPaletteResult(palette, paletteVersion, lastWallpaperId, wallpaperId));
        }
        case 11 -> {
          List emptyList = EmptyLists.INSTANCE;
          ResultChecks.ensure(p1);
          CreditsListModel creditsModel = (CreditsListModel) this.capturedReceiver;
          Context context2 = creditsModel.context;
          ConfigValues configValues = creditsModel.config;
          // Each credits list missing from the config is treated as empty, so absent keys produce
          // empty sections instead of failing.
          List communityMembers = configValues.getStringList("credits_community_members");
          if (communityMembers == null) {
            communityMembers = emptyList;
          }
          List translators = configValues.getStringList("credits_translators");
          if (translators == null) {
            translators = emptyList;
          }
          List teamMembers = configValues.getStringList("credits_team_members");
          if (teamMembers == null) {
            teamMembers = emptyList;
          }
          List specialThanks = configValues.getStringList("credits_special_thanks");
          // The special-thanks section always ends with an extra entry made from the credits_you
          // string and a suffix after a semicolon, so it is never empty.
          ArrayList specialThanksWithYou = IterableHelpers.plus(specialThanks != null ? specialThanks : emptyList, context2.getString(R.string.credits_you) + ";\u2728");
          // Resetting itemIndex makes every run number its rows from 0; the last row below takes
          // the value left after the four sections.
          creditsModel.itemIndex = 0;
          int afterCommunity = communityMembers.size() + 1;
          int afterTranslators = translators.size() + afterCommunity;
          int afterTeam = teamMembers.size() + afterTranslators;
          // itemCount is the sum of the four section sizes plus 2. For example, team 2, community
          // 3, translators 5 and special thanks 4 (5 with the added entry) give 4, 9 and 11 along
          // the way, and 17 in the end.
          int itemCount = specialThanksWithYou.size() + afterTeam + 1;
          creditsModel.positionTracker = new PositionTracker(itemCount);
          ArrayList arrayList9 = new ArrayList();
          arrayList9.add(new SpacerItem(creditsModel.dimensions.topInset));
          arrayList9.add(new HeaderItem(creditsModel.context, R.string.pref_credits, 0, null, 60));
          // Sections are added in the order team, community, translators, special thanks, which
          // differs from the order of the sums above; only the total matters for the tracker.
          creditsModel.addSection(arrayList9, R.string.credits_role_team, "team", teamMembers);
          creditsModel.addSection(arrayList9, R.string.credits_role_community_members, "community", communityMembers);
          creditsModel.addSection(arrayList9, R.string.credits_role_translators, "translators", translators);
          creditsModel.addSection(arrayList9, R.string.credits_role_special_thanks, "special_thanks", specialThanksWithYou);
          // A closing block after the sections: an entry row keyed made_in_germany and a final
          // default row whose text and emoji come from string resources.
          CreditEntry madeInEntry = new CreditEntry(0, " ", "made_in_germany", 0L, 0, 57);
          arrayList9.add(new EntryItem(madeInEntry));
          CreditRowFactory rowFactory = creditsModel.rowFactory;
          String madeInText = context2.getString(R.string.made_in_germany);
          arrayList9.add(CreditRowFactory.createDefault(rowFactory, madeInText, creditsModel.positionTracker, creditsModel.itemIndex++, context2.getString(R.string.emoji_germany), null, creditsModel.onItemClick, 16));
          return arrayList9;
        }
        case 12 -> {
          ResultChecks.ensure(p1);
          UsageStatsReport usageReport = (UsageStatsReport) this.capturedReceiver;
          usageReport.getClass();
          ArrayList allItems = ((AppStoreImpl) (AppStore) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppStore.class), null, null)).getAllItems();
          ArrayList arrayList10 = new ArrayList();
          int itemCount = allItems.size();
          int i2 = 0;
          while (i2 < itemCount) {
            Object obj2 = allItems.get(i2);
            i2++;
            Integer hiddenState = ((AppItem) obj2).hiddenState;
            // Items whose hiddenState is exactly 0 are left out of the listing; items with a null
            // or any other state stay.
            if (hiddenState == null || hiddenState.intValue() != 0) {
              arrayList10.add(obj2);
            }
          }
          List sortedItems = IterableHelpers.sortedWith(arrayList10, new ComparatorLambda(15));
          UsageSettings usageSettings = ((UsageSettingsHolder) usageReport.settingsHolder.getValue()).usageSettings;
          int threshold = usageSettings.thresholds.oftenUsedMinimum;
          int oftenCount = 0;
          if (!sortedItems.isEmpty()) {
            Iterator it6 = sortedItems.iterator();
            while (it6.hasNext()) {
              // Counts items used more often than the threshold. The check for oftenCount below
              // zero only catches int overflow.
              if (((AppItem) it6.next()).usageCount > threshold && ++oftenCount < 0) {
                CollectionHelpers.throwCountOverflow();
                throw null;
              }
            }
          }
          // Occasional is the kept items minus the often ones, and rare is the excluded items. For
          // example, 40 items with 10 at hiddenState 0 and 8 above the threshold report 8 often,
          // 22 occasionally and 10 rarely.
          int occasionalCount = sortedItems.size() - oftenCount;
          int rareCount = allItems.size() - sortedItems.size();
          // The header with the three counts and the threshold comes first, followed by each kept
          // item in sorted order, formatted by FormatterLambda(17), one per line.
          return (IterableHelpers.joinToString(sortedItems, "\n", TextBuilders.twoCounts(oftenCount, occasionalCount, "Number of ... used apps: \noften: ", " \noccasionally: ", "\nrarely: ").append(rareCount).append("\n\nAt least occasionally used (usage > ").append(threshold).append(" means often used):\n").toString(), null, new FormatterLambda(17), 28));
        }
        case 13 -> {
          ResultChecks.ensure(p1);
          AppEntryEditor editor = (AppEntryEditor) this.capturedReceiver;
          AppStore appStore = editor.appStore;
          AppEntry selectedEntry = editor.selectedApp.get();
          // Re-reads the entry currently selected in the editor through the store and returns the
          // refreshed result.
          return ((AppStoreImpl) appStore).refreshEntry(selectedEntry);
        }
        case 14 -> {
          ResultChecks.ensure(p1);
          AppDetailsModel detailsModel = (AppDetailsModel) this.capturedReceiver;
          AppRepositoryApi appRepository = detailsModel.appRepository;
          AppEntry appEntry = ((AppDetailsArgs) detailsModel.arguments).appEntry;
          // Loads details for the app entry passed in the model's arguments.
          return (((AppRepository) appRepository).loadDetails(appEntry));
        }
        case 15 -> {
          ResultChecks.ensure(p1);
          SessionOwner sessionOwner = (SessionOwner) this.capturedReceiver;
          SessionConfig sessionConfig = (SessionConfig) sessionOwner.config.getValue();
          // A new session is built from the owner's current config value and attached before being
          // returned, so callers receive a session that is already attached.
          Session session = new Session(sessionConfig);
          sessionOwner.attach(session, null);
          return (session);
        }
        case 16 -> {
          ResultChecks.ensure(p1);
          // Returns the store's item list as it is, without the hidden-state filter used by the
          // usage report.
          return (((AppStoreImpl) (AppStore) this.capturedReceiver).getAllItems());
        }
        case 17 -> {
          ResultChecks.ensure(p1);
          LruDiskCache diskCache = (LruDiskCache) this.capturedReceiver;
          // All maintenance runs under the cache lock, and nothing happens unless the cache is
          // initialized and not closed.
          synchronized (diskCache.lock) {
            if (diskCache.initialized && !diskCache.closed) {
              try {
                // A failed trim only sets a flag; the journal check below still runs.
                diskCache.trimToSize();
              } catch (IOException unused5) {
                diskCache.mostRecentTrimFailed = true;
              }
              try {
                // The journal is rebuilt once 2000 or more operations have been recorded since the
                // count was last reset.
                if (diskCache.operationCount >= 2000) {
                  diskCache.rebuildJournal();
                }
              } catch (IOException unused6) {
                diskCache.mostRecentRebuildFailed = true;
                // If the rebuild fails, the journal writer is replaced by a buffered sink that
                // discards everything, so later journal writes are dropped instead of throwing.
                DiscardingSink discardingSink = new DiscardingSink();
                diskCache.journalWriter = Okio.buffer(discardingSink);
              }
              return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
          }
        }
        case 18 -> {
          ResultChecks.ensure(p1);
          // Every run wraps the bytes in a new stream, so each caller reads from position 0
          // independently.
          return (new ByteArrayInputStream((byte[]) ((BytesSource) this.capturedReceiver).bytes.getValue()));
        }
        case 19 -> {
          ResultChecks.ensure(p1);
          ((SettingsSync) this.capturedReceiver).sync();
          return Unit.INSTANCE;
        }
        case 20 -> {
          ResultChecks.ensure(p1);
          PanelUpdater panelUpdater = (PanelUpdater) this.capturedReceiver;
          panelUpdater.pendingUpdate = true;
          panelUpdater.update();
          return Unit.INSTANCE;
        }
        case 21 -> {
          ResultChecks.ensure(p1);
          ContextState contextState = ((StateRefresher) this.capturedReceiver).state;
          // Replaces the stored snapshot as a whole with one freshly captured from the state's
          // context.
          contextState.snapshot = ContextSnapshots.capture((Context) contextState.context);
          return Unit.INSTANCE;
        }
        case 22 -> {
          ResultChecks.ensure(p1);
          LogTree log = Logs.DEFAULT;
          log.debug("AtAGlanceStyle changed");
          AtAGlanceStyleSync styleSync = (AtAGlanceStyleSync) this.capturedReceiver;
          AtAGlanceStyleRepository styleRepository = (AtAGlanceStyleRepository) (AtAGlanceStyleSource) styleSync.styleSource;
          AtAGlanceStyle currentStyle = styleRepository.selection.current();
          String styleUuid;
          // Uses the selected style's uuid, falling back to the default style's uuid when nothing
          // is selected or the selection has no uuid.
          if (currentStyle == null || (styleUuid = currentStyle.uuid()) == null) {
            styleUuid = styleRepository.defaults.style.uuid;
          }
          AtAGlanceConfiguration configuration = new AtAGlanceConfiguration(styleUuid);
          log.debug(StringConcat.concat("New AtAGlanceStyle UUID: ", styleUuid));
          AtAGlanceConnection connection = (AtAGlanceConnection) (AtAGlanceChannel) styleSync.channel;
          log.debug("Setting AtAGlance configuration: " + configuration);
          // The new configuration is handed to the connection inside a PayloadLambda rather than
          // passed directly.
          connection.send(new PayloadLambda(1, configuration));
          return Unit.INSTANCE;
        }
        case 23 -> {
          ResultChecks.ensure(p1);
          try {
            FlashlightController controller = (FlashlightController) this.capturedReceiver;
            // The looked-up CameraManager is stored on the controller before the null check, so a
            // null lookup also clears any earlier manager.
            controller.cameraManager = (CameraManager) ServiceLocator.getService(controller.context, CameraManager.class);
            CameraManager cameraManager = ((FlashlightController) this.capturedReceiver).cameraManager;
            if (cameraManager != null) {
              FlashlightController controller2 = (FlashlightController) this.capturedReceiver;
              String[] cameraIdList = cameraManager.getCameraIdList();
              String flashCameraId = null;
              // Picks the first camera whose FLASH_INFO_AVAILABLE is TRUE; a null characteristic
              // counts as no flash.
              for (String cameraId : cameraIdList) {
                if (ObjectsUtil.areEqual(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE), Boolean.TRUE)) {
                  flashCameraId = cameraId;
                  break;
                }
              }
              // With no flash-capable camera, the job returns without storing an id or registering
              // a callback.
              if (flashCameraId == null) {
                return unit;
              }
              controller2.flashCameraId = flashCameraId;
              FlashTorchCallback torchCallback = ((FlashlightController) this.capturedReceiver).torchCallback;
              Looper mainLooper = Looper.getMainLooper();
              // The torch callback is registered with a main-looper Handler, so torch state
              // changes arrive on the main thread.
              cameraManager.registerTorchCallback(torchCallback, new Handler(mainLooper));
              return unit;
            }
          } catch (Exception e) {
            // Camera errors, such as a CameraAccessException from listing ids, are recorded and
            // not thrown, and the job still returns Unit.
            ActivityAndErrorUtils.recordException(e);
          }
          return (unit);
        }
        case 24 -> {
          ResultChecks.ensure(p1);
          FlashlightToggleAction toggleAction = (FlashlightToggleAction) this.capturedReceiver;
          ((EventDispatcher) toggleAction.eventDispatcher).dispatch(LauncherEvent.FLASHLIGHT_ON, toggleAction);
          return Unit.INSTANCE;
        }
        case 25 -> {
          ResultChecks.ensure(p1);
          // The app list is copied into a new mutable list before shuffling, so the repository's
          // own order is left unchanged.
          final var retrieved = IterableHelpers.toMutableList(((AppRepository) ((dralalio.launcher.text.ShuffledAppsSource) this.capturedReceiver).appRepository).apps.current());
          Collections.shuffle(retrieved);
          return retrieved;
        }
        case 26 -> {
          ResultChecks.ensure(p1);
          ((ChangeTracker) this.capturedReceiver).dirty = true;
          return Unit.INSTANCE;
        }
        case 27 -> {
          ResultChecks.ensure(p1);
          // Collects the distinct non-empty title attributes of every <category> element in the
          // icon pack's "drawable" XML. A pack without that XML gives an empty list.
          XmlPullParser parser = IconPackXml.openParser((IconPack) this.capturedReceiver, "drawable");
          if (parser == null) {
            return (EmptyLists.INSTANCE);
          }
          CollectingSet titles = CollectionHelpers.createSetBuilder();
          while (true) {
            try {
              // advance to the next <category> start tag; stop at the end of the document
              boolean foundCategory = false;
              while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && ObjectsUtil.areEqual(parser.getName(), "category")) {
                  foundCategory = true;
                  break;
                }
              }
              // Reaching END_DOCUMENT without another category ends the scan. A malformed document
              // also ends it, keeping the titles read so far, while an IOException from next() is
              // not caught here.
              if (!foundCategory) {
                break;
              }
            } catch (XmlPullParserException e) {
              break;
            }
            String attributeValue;
            try {
              attributeValue = parser.getAttributeValue(null, "title");
            } catch (Exception e) {
              ActivityAndErrorUtils.recordException(e);
              // A title that cannot be read is recorded and skipped, and the scan moves on to the
              // next category.
              continue;
            }
            if (attributeValue != null && attributeValue.length() > 0) {
              titles.add(attributeValue);
            }
          }
          ((XmlResourceParser) parser).close();
          return CollectionHelpers.buildSet(titles);
        }
        case 28 -> {
          ResultChecks.ensure(p1);
          ComponentName componentName = LauncherComponents.SELF;
          ComponentIconLoader iconLoader = (ComponentIconLoader) this.capturedReceiver;
          UserHandle userHandle = ((UserHandles) iconLoader.userSource).currentUser;
          // Searches this launcher's own package for the activity whose component equals
          // LauncherComponents.SELF, under the current user.
          Iterator it7 = ((LauncherAppsSource) iconLoader.launcherApps).getActivityList(componentName.getPackageName(), userHandle).iterator();
          LauncherActivityInfo launcherActivityInfo = null;
          while (it7.hasNext()) {
            LauncherActivityInfo next3 = (LauncherActivityInfo) it7.next();
            if (ObjectsUtil.areEqual(next3.getComponentName(), componentName)) {
              launcherActivityInfo = next3;
              break;
            }
          }
          // No matching activity gives null instead of a fallback icon.
          if (launcherActivityInfo == null) {
            return null;
          }
          int density = ((IconDensityProvider) iconLoader.iconDensity).density();
          try {
            // Loads the icon at the provider's density. Security, missing-resource and index
            // errors give null rather than failing the job.
            return (launcherActivityInfo.getIcon(density));
          } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException unused8) {
            return null;
          }
        }
        default -> {
          ResultChecks.ensure(p1);
          ResolveInfo homeActivity = null;
          try {
            // Resolves the activity for a MAIN/HOME intent. A SecurityException leaves the result
            // null, as does finding no match, so the job returns null in both cases.
            homeActivity = PackageQueries.resolveActivity(((DefaultLauncherChecker) this.capturedReceiver).context.getPackageManager(), new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), false);
          } catch (SecurityException unused9) {
          }
          return homeActivity != null ? homeActivity.activityInfo : null;
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Builds the instance that invoke runs, with the same receiver and label, bound to continuation
   * c. The second argument is ignored, and the cast checks that the receiver fits the label.
   */
  @Override
  public final Continuation create(Continuation c, Object p2) {
    int label = this.label;
    Object captured = this.capturedReceiver;
    switch (label) {
      case 0 -> {
        var receiver = (AlarmClockSource) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 0);
        return task;
      }
      case 1 -> {
        var receiver = (AppListModel) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 1);
        return task;
      }
      case 2 -> {
        var receiver = (DataLoaderHost) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 2);
        return task;
      }
      case 3 -> {
        var receiver = (AppIconShowcase) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 3);
        return task;
      }
      case 4 -> {
        var receiver = (PackageSnapshotSource) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 4);
        return task;
      }
      case 5 -> {
        var receiver = (ServiceInitializer) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 5);
        return task;
      }
      case 6 -> {
        var receiver = (CacheVersionScanner) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 6);
        return task;
      }
      case 7 -> {
        var receiver = (ViewUpdater) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 7);
        return task;
      }
      case 8 -> {
        var receiver = (CalendarRepository) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 8);
        return task;
      }
      case 9 -> {
        var receiver = (NscChangeDetector) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 9);
        return task;
      }
      case 10 -> {
        var receiver = (WallpaperPaletteLoader) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 10);
        return task;
      }
      case 11 -> {
        var receiver = (CreditsListModel) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 11);
        return task;
      }
      case 12 -> {
        var receiver = (UsageStatsReport) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 12);
        return task;
      }
      case 13 -> {
        var receiver = (AppEntryEditor) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 13);
        return task;
      }
      case 14 -> {
        var receiver = (AppDetailsModel) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 14);
        return task;
      }
      case 15 -> {
        var receiver = (SessionOwner) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 15);
        return task;
      }
      case 16 -> {
        var receiver = (AppStore) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 16);
        return task;
      }
      case 17 -> {
        var receiver = (LruDiskCache) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 17);
        return task;
      }
      case 18 -> {
        var receiver = (BytesSource) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 18);
        return task;
      }
      case 19 -> {
        var receiver = (SettingsSync) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 19);
        return task;
      }
      case 20 -> {
        var receiver = (PanelUpdater) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 20);
        return task;
      }
      case 21 -> {
        var receiver = (StateRefresher) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 21);
        return task;
      }
      case 22 -> {
        var receiver = (AtAGlanceStyleSync) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 22);
        return task;
      }
      case 23 -> {
        var receiver = (FlashlightController) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 23);
        return task;
      }
      case 24 -> {
        var receiver = (FlashlightToggleAction) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 24);
        return task;
      }
      case 25 -> {
        var receiver = (dralalio.launcher.text.ShuffledAppsSource) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 25);
        return task;
      }
      case 26 -> {
        var receiver = (ChangeTracker) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 26);
        return task;
      }
      case 27 -> {
        var receiver = (IconPack) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 27);
        return task;
      }
      case 28 -> {
        var receiver = (ComponentIconLoader) captured;
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 28);
        return task;
      }
      default -> {
        var receiver = (DefaultLauncherChecker) captured;
        // Any label outside 0 to 28 is rebound as 29 here, which invokeSuspend still treats as its
        // default branch.
        BackgroundTask task = new BackgroundTask(receiver, (Continuation) c, 29);
        return task;
      }
    }
  }

  /**
   * Throws the given throwable unchanged, checked or not, without wrapping. The cast to T is
   * unchecked and has no effect at run time. The method never returns; its return type only lets
   * the call site be written as a throw statement.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
