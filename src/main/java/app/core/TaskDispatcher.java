/*
 * Routes one argument to one of many static callbacks, chosen by the kind fixed at construction:
 * SQLite queries and deletes on the App, Activity and AppUseId tables, dialog builder setup,
 * vibration primitive appends, contrast color computation, and the arcade game ending. Each
 * prepared statement is opened and closed inside the same callback, so no cursor outlives a call.
 * Any throwable a callback raises leaves invoke unchanged through rethrow. The only state is the
 * final kind, so one instance always runs the same callback, and the caller must pass the argument
 * type that callback casts to.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.screen.ScreenViewModel;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 is used raw, so invoke receives a plain Object and casts it per kind; an argument of
 * the wrong type for the kind fails with ClassCastException, which is passed on as-is.
 */
public final class TaskDispatcher implements Function1 {
  /**
   * Final, so an instance never changes route; for example, new TaskDispatcher(20) always runs the
   * MAX(id) query.
   */
  public final int kind;

  public TaskDispatcher(int kind) {
    this.kind = kind;
  }

  /**
   * The second argument is accepted and discarded, so this behaves exactly like the one-argument
   * constructor.
   */
  public TaskDispatcher(int kind, Object ignored) {
    this.kind = kind;
  }

  // Each kind selects one of the callbacks below; any other value runs the arcade game ending.
  @Override
  public final Object invoke(Object it) {
    // Catches every Throwable, checked ones included, and hands it to rethrow, which throws the
    // same object without wrapping it.
    try {
      switch(this.kind) {
        case 0: {
          // Callbacks that return primitives, such as this boolean, are autoboxed because invoke
          // returns Object.
          return TaskDispatcher.hasActivityOfType((SqlDatabase)it);
        }
        case 1: {
          return TaskDispatcher.finishUnlessHome((AppContextProvider)it);
        }
        case 2: {
          return TaskDispatcher.showAddToHomeScreenLoading((DialogBuilder)it);
        }
        case 3: {
          return TaskDispatcher.markClicked((ClickFlag)it);
        }
        case 4: {
          return TaskDispatcher.registerDefinitions((Observable)it);
        }
        case 5: {
          return TaskDispatcher.addPrimitiveScale20((VibrationCompositionBuilder)it);
        }
        case 6: {
          return TaskDispatcher.addPrimitiveScale25((VibrationCompositionBuilder)it);
        }
        case 7: {
          return TaskDispatcher.addPrimitiveScale50((VibrationCompositionBuilder)it);
        }
        case 8: {
          return TaskDispatcher.addPrimitiveScale40((VibrationCompositionBuilder)it);
        }
        case 9: {
          return TaskDispatcher.showThankYou((DialogBuilder)it);
        }
        case 10: {
          return TaskDispatcher.showRestartRequired((DialogBuilder)it);
        }
        case 11: {
          return TaskDispatcher.formatByteHex((Byte)it);
        }
        case 12: {
          return TaskDispatcher.onAnimationView((LottieAnimationView)it);
        }
        case 13: {
          return TaskDispatcher.isNotTargetType((TargetHolder)it);
        }
        case 14: {
          return TaskDispatcher.serializeVariant((AnyconsConfig.AnyconsVariant)it);
        }
        case 15: {
          return TaskDispatcher.addPrimitiveScale33First((VibrationCompositionBuilder)it);
        }
        case 16: {
          return TaskDispatcher.addPrimitiveScale33Second((VibrationCompositionBuilder)it);
        }
        case 17: {
          return TaskDispatcher.addPrimitiveScale33Third((VibrationCompositionBuilder)it);
        }
        case 18: {
          return TaskDispatcher.onItemClicked((AdapterItem)it);
        }
        case 19: {
          return TaskDispatcher.computeContrastColors((ColorCalculator)it);
        }
        case 20: {
          return TaskDispatcher.queryMaxAppId((SqlDatabase)it);
        }
        case 21: {
          return TaskDispatcher.queryAppRecords((SqlDatabase)it);
        }
        case 22: {
          return TaskDispatcher.queryAppEntries((SqlDatabase)it);
        }
        case 23: {
          return TaskDispatcher.queryAllApps((SqlDatabase)it);
        }
        case 24: {
          return TaskDispatcher.deleteAllApps((SqlDatabase)it);
        }
        case 25: {
          return TaskDispatcher.showInvalidLink((DialogBuilder)it);
        }
        case 26: {
          return TaskDispatcher.deleteOrphanedAppUseIds((SqlDatabase)it);
        }
        case 27: {
          return TaskDispatcher.queryAppUseIds((SqlDatabase)it);
        }
        case 28: {
          return TaskDispatcher.addDelayedPrimitiveScale15((VibrationCompositionBuilder)it);
        }
      }
      // Reached for every kind outside 0 to 28, negatives included, so the argument must then be
      // an ArcadeGameDialog.
      return TaskDispatcher.finishArcadeGame((ArcadeGameDialog)it);
    }
    catch (Throwable th) { throw TaskDispatcher.rethrow(th); }
  }

  /**
   * Binds 8 to the single placeholder at index 1, because statement parameters are 1-based, then
   * reads the EXISTS result of 0 or 1 from column 0. If no row can be stepped, the result is
   * false. The finally block closes the statement even when binding or stepping throws.
   */
  private static final boolean hasActivityOfType(SqlDatabase db) {
    SupportStatement cursor = db.prepare("SELECT EXISTS(SELECT * FROM Activity WHERE type = (?))");
    try {
      cursor.bindLong(1, (long)8);
      return cursor.step() ? (int)cursor.getLong(0) != 0 : false;
    }
    finally {
      cursor.close();
    }
  }

  /**
   * Finishes any activity that is not a HomeActivity and leaves a HomeActivity running.
   */
  private static final Unit finishUnlessHome(AppContextProvider activity) {
    if (!(activity instanceof HomeActivity)) {
      activity.finish();
    }
    return Unit.INSTANCE;
  }

  /**
   * Sets the presenter tag, then a title from a string resource, then switches the builder to the
   * default loading display.
   */
  private static final Unit showAddToHomeScreenLoading(DialogBuilder builder) {
    DialogBuilder.setPresenterTag(builder, "add_to_home_screen_loading");
    builder.setTitle(builder.context.getText(R.string.app_options_add_to_home_screen));
    DialogBuilder.showLoadingLocationDefault(builder);
    return Unit.INSTANCE;
  }

  /**
   * Only ever sets the flag, so repeated calls leave it true.
   */
  private static final Unit markClicked(ClickFlag it) {
    it.clicked = true;
    return Unit.INSTANCE;
  }

  // Registers the dialog definition and binds the screen definition to DialogTag.
  private static final Unit registerDefinitions(Observable module) {
    // The DialogSpec definition is built and registered on the module before the screen binding
    // below is created on the same module.
    ViewModelFactory specFactory = new ViewModelFactory(0);
    ServiceLocator specDefinition = new ServiceLocator(ClassRef.of(DialogSpec.class), null, specFactory, 1);
    module.register(new ObservableCallback(specDefinition, 0));
    ScreenFactory screenFactory = new ScreenFactory(2);
    // The ScreenViewModel definition is turned into an observable on this module, wrapped, and
    // then bound to DialogTag.
    Bindings.bind(DialogFactory.wrap(module,
        DialogFactory.createObservable(new ServiceLocator(ClassRef.of(ScreenViewModel.class), null, screenFactory, 1), module), null),
        ClassRef.of(DialogTag.class));
    return Unit.INSTANCE;
  }

  /**
   * Kinds 5 to 8 differ only in their arguments. Kinds 5 and 8 both pass 8 as the second argument,
   * with scales 0.2 and 0.4. Kind 6 passes 0.25 with 7, kind 7 passes 0.5 with 2, and all four
   * pass 0 last.
   */
  private static final Unit addPrimitiveScale20(VibrationCompositionBuilder builder) {
    builder.addPrimitive(0.2f, 8, 0);
    return Unit.INSTANCE;
  }

  private static final Unit addPrimitiveScale25(VibrationCompositionBuilder builder) {
    builder.addPrimitive(0.25f, 7, 0);
    return Unit.INSTANCE;
  }

  private static final Unit addPrimitiveScale50(VibrationCompositionBuilder builder) {
    builder.addPrimitive(0.5f, 2, 0);
    return Unit.INSTANCE;
  }

  private static final Unit addPrimitiveScale40(VibrationCompositionBuilder builder) {
    builder.addPrimitive(0.4f, 8, 0);
    return Unit.INSTANCE;
  }

  /**
   * Sets the tag, the title, a drawable resource, and then a positive button whose text comes from
   * getMessageWithButton, which combines the thank-you message resource with the okay label.
   */
  private static final Unit showThankYou(DialogBuilder builder) {
    DialogBuilder.setPresenterTag(builder, "wellbeing_thank_you");
    Context context = builder.context;
    builder.setTitle(context.getText(R.string.thank_you));
    DialogBuilder.showWithResource(builder, R.drawable.ic_ip_act_heart, 2);
    DialogBuilder.setPositive(builder,
        DialogFactory.getMessageWithButton(context, R.string.wellbeing_initiative_thank_you, builder, 6, R.string.button_okay),
        null, false, false, null, null, 126);
    return Unit.INSTANCE;
  }

  /**
   * Same steps as showThankYou without the drawable: the tag, the title, and then the restart
   * message with an okay button.
   */
  private static final Unit showRestartRequired(DialogBuilder builder) {
    DialogBuilder.setPresenterTag(builder, "privacy_functional_analytics_restart");
    builder.setTitle(builder.context.getText(R.string.privacy_functional_analytics_dialog_title));
    DialogBuilder.setPositive(builder,
        DialogFactory.getMessageWithButton(builder.context, R.string.restart_launcher_to_apply_changes, builder, 6, R.string.button_okay),
        null, false, false, null, null, 126);
    return Unit.INSTANCE;
  }

  /**
   * Pads to two lowercase hex digits, and %x on a Byte uses its unsigned value, so 10 gives "0a"
   * and (byte)-1 gives "ff". Arrays.copyOf only makes an identical one-element varargs array.
   */
  private static final CharSequence formatByteHex(Byte it) {
    Object[] objectArray = new Object[]{it};
    return String.format("%02x", Arrays.copyOf(objectArray, objectArray.length));
  }

  /**
   * Ignores the view and returns Unit.
   */
  private static final Unit onAnimationView(LottieAnimationView it) {
    return Unit.INSTANCE;
  }

  /**
   * Also true for null, since instanceof is false for a null reference.
   */
  private static final boolean isNotTargetType(TargetHolder target) {
    return !(target instanceof TargetType);
  }

  /**
   * Returns the variant's own serialized form unchanged.
   */
  private static final CharSequence serializeVariant(AnyconsConfig.AnyconsVariant it) {
    return it.getSerialized();
  }

  /**
   * Kinds 15, 16 and 17 each append the identical triple 0.33, 1 and 10, so every invocation of
   * any of them adds one more equal entry to the builder.
   */
  private static final Unit addPrimitiveScale33First(VibrationCompositionBuilder builder) {
    builder.addPrimitive(0.33f, 1, 10);
    return Unit.INSTANCE;
  }

  private static final Unit addPrimitiveScale33Second(VibrationCompositionBuilder builder) {
    builder.addPrimitive(0.33f, 1, 10);
    return Unit.INSTANCE;
  }

  private static final Unit addPrimitiveScale33Third(VibrationCompositionBuilder builder) {
    builder.addPrimitive(0.33f, 1, 10);
    return Unit.INSTANCE;
  }

  /**
   * Ignores the item and returns Unit.
   */
  private static final Unit onItemClicked(AdapterItem item) {
    return Unit.INSTANCE;
  }

  /**
   * Hues from 60 to 120 inclusive use the pair 0.88 and 0.1, and all other hues use 0.83 and
   * 0.085. For example, hue 90 takes the first pair and hue 121 the second. A NaN hue fails both
   * comparisons and takes the second pair.
   */
  private static final ColorResult computeContrastColors(ColorCalculator it) {
    ColorPair darkerContrastColors;
    if (60.0 <= it.hue && it.hue <= 120.0) {
      darkerContrastColors = new ColorPair(0.88, 0.1);
    } else {
      darkerContrastColors = new ColorPair(0.83, 0.085);
    }
    ColorPair pair = darkerContrastColors;
    // Every one of the three colors keeps the input hue and replaces its fixed second argument
    // (0.15, the pair's saturation, 0.1) with the input chroma whenever isChromaTooHigh is true.
    // The results are returned in the order 0.35, pair lightness, 0.7.
    int selected2 = new ColorCalculator(0.35, it.isChromaTooHigh() ? it.chroma : 0.15, it.hue).toArgb();
    int rowSelected1 = new ColorCalculator(pair.lightness, it.isChromaTooHigh() ? it.chroma : pair.saturation, it.hue).toArgb();
    int rowSelected2 = new ColorCalculator(0.7, it.isChromaTooHigh() ? it.chroma : 0.1, it.hue).toArgb();
    return new ColorResult(selected2, rowSelected1, rowSelected2);
  }

  /**
   * MAX over an empty table still yields one row holding NULL, so the isNull check makes the
   * result null rather than 0. A present value is narrowed from long to int.
   */
  private static final Integer queryMaxAppId(SqlDatabase db) {
    SupportStatement cursor = db.prepare("SELECT MAX(id) FROM App");
    try {
      Integer maxId = !cursor.step() || cursor.isNull(0) ? null : Integer.valueOf((int)cursor.getLong(0));
      return maxId;
    }
    finally {
      cursor.close();
    }
  }

  /**
   * The condition flags & 768 = 0 keeps only rows where both the 256 and 512 bits are clear. For
   * example, flags 3 is kept, while flags 256 and flags 513 are excluded. Columns are read by
   * their position in the SELECT list.
   */
  private static final AppRecord[] queryAppRecords(SqlDatabase db) {
    SupportStatement cursor = db.prepare("\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        WHERE flags & 768 = 0\n        ");
    try {
      ArrayList<AppRecord> records = new ArrayList<>();
      while (cursor.step()) {
        String packageName = cursor.getString(0);
        String className = cursor.getString(1);
        int flags = (int)cursor.getLong(2);
        long versionCode = cursor.getLong(3);
        long lastUpdatedDate = cursor.getLong(4);
        long user = cursor.getLong(5);
        long installDate = cursor.getLong(6);
        AppRecord record = new AppRecord();
        record.packageName = packageName;
        record.className = className;
        record.user = user;
        record.flags = flags;
        record.versionCode = versionCode;
        record.lastUpdatedDate = lastUpdatedDate;
        record.installDate = installDate;
        records.add(record);
      }
      return records.toArray(new AppRecord[0]);
    }
    finally {
      cursor.close();
    }
  }

  /**
   * Getter indexes follow the SELECT list order, so reordering columns there requires changing
   * every index. Column 14, normalized_label, is parsed into the package type, and custom_icon_id
   * stays null when its column is NULL.
   */
  private static final AppEntry[] queryAppEntries(SqlDatabase db) {
    SupportStatement cursor = db.prepare("\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, section_label, custom_icon_id\n        FROM App\n        ");
    try {
      ArrayList<AppEntry> entries = new ArrayList<>();
      while (cursor.step()) {
        int id = (int)cursor.getLong(0);
        String packageName = cursor.getString(1);
        String className = cursor.getString(2);
        long user = cursor.getLong(3);
        int flags = (int)cursor.getLong(4);
        int iconColor = (int)cursor.getLong(5);
        long versionCode = cursor.getLong(6);
        long installDate = cursor.getLong(7);
        long addedToDbDate = cursor.getLong(8);
        long lastUpdatedDate = cursor.getLong(9);
        int usage = (int)cursor.getLong(10);
        int storeCategory = (int)cursor.getLong(11);
        long categories = cursor.getLong(12);
        String label = cursor.getString(13);
        String type = cursor.getString(14);
        PackageType packageType = PackageTypeParser.parse(type);
        String sectionLabel = cursor.getString(15);
        Long customIconId = cursor.isNull(16) ? null : Long.valueOf(cursor.getLong(16));
        entries.add(new AppEntry(id, packageName, className, user, flags, iconColor, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage, storeCategory, categories, label, packageType, sectionLabel, customIconId));
      }
      return entries.toArray(new AppEntry[0]);
    }
    finally {
      cursor.close();
    }
  }

  /**
   * Uses SELECT * and looks up each column index by name once before the loop, so the order of the
   * table's columns does not matter. Only custom_icon_id is null-checked; the remaining fields are
   * set on the object after construction.
   */
  private static final AppDetails[] queryAllApps(SqlDatabase db) {
    SupportStatement cursor = db.prepare("SELECT * FROM App");
    try {
      int colId = CursorColumns.indexOf(cursor, "id");
      int colPackageName = CursorColumns.indexOf(cursor, "package_name");
      int colClassName = CursorColumns.indexOf(cursor, "class_name");
      int colUser = CursorColumns.indexOf(cursor, "user");
      int colFlags = CursorColumns.indexOf(cursor, "flags");
      int colVersionCode = CursorColumns.indexOf(cursor, "version_code");
      int colInstallDate = CursorColumns.indexOf(cursor, "install_date");
      int colAddedToDbDate = CursorColumns.indexOf(cursor, "added_to_db_date");
      int colLastUpdatedDate = CursorColumns.indexOf(cursor, "last_updated_date");
      int colUsage = CursorColumns.indexOf(cursor, "usage");
      int colCategories = CursorColumns.indexOf(cursor, "categories");
      int colCustomIconId = CursorColumns.indexOf(cursor, "custom_icon_id");
      int colIcon = CursorColumns.indexOf(cursor, "icon");
      int colLabel = CursorColumns.indexOf(cursor, "label");
      int colNormalizedLabel = CursorColumns.indexOf(cursor, "normalized_label");
      int colSectionLabel = CursorColumns.indexOf(cursor, "section_label");
      int colStoreCategory = CursorColumns.indexOf(cursor, "store_cat");
      int colRank = CursorColumns.indexOf(cursor, "rank");
      int colIconColor = CursorColumns.indexOf(cursor, "icon_color");
      ArrayList<AppDetails> apps = new ArrayList<>();
      while (cursor.step()) {
        int id = (int)cursor.getLong(colId);
        String packageName = cursor.getString(colPackageName);
        String className = cursor.getString(colClassName);
        long user = cursor.getLong(colUser);
        int flags = (int)cursor.getLong(colFlags);
        long versionCode = cursor.getLong(colVersionCode);
        long installDate = cursor.getLong(colInstallDate);
        long addedToDbDate = cursor.getLong(colAddedToDbDate);
        long lastUpdatedDate = cursor.getLong(colLastUpdatedDate);
        int usage = (int)cursor.getLong(colUsage);
        long categories = cursor.getLong(colCategories);
        Long customIconId = cursor.isNull(colCustomIconId) ? null : Long.valueOf(cursor.getLong(colCustomIconId));
        byte[] icon = cursor.getBlob(colIcon);
        AppDetails details = new AppDetails(id, packageName, className, user, flags, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage, categories, customIconId, icon);
        details.label = cursor.getString(colLabel);
        String type = cursor.getString(colNormalizedLabel);
        details.packageType = PackageTypeParser.parse(type);
        details.sectionLabel = cursor.getString(colSectionLabel);
        details.storeCategory = (int)cursor.getLong(colStoreCategory);
        details.rank = (int)cursor.getLong(colRank);
        details.iconColor = (int)cursor.getLong(colIconColor);
        apps.add(details);
      }
      return apps.toArray(new AppDetails[0]);
    }
    finally {
      cursor.close();
    }
  }

  /**
   * One step executes the DELETE, and no result row is read.
   */
  private static final Unit deleteAllApps(SqlDatabase db) {
    SupportStatement cursor = db.prepare("DELETE FROM App");
    try {
      cursor.step();
      return Unit.INSTANCE;
    }
    finally {
      cursor.close();
    }
  }

  /**
   * Sets no title. The message combines the error_unknown and invalid_app_link resources, followed
   * by a plain okay button.
   */
  private static final Unit showInvalidLink(DialogBuilder builder) {
    DialogBuilder.setPresenterTag(builder, "invalid_link");
    Context context = builder.context;
    DialogBuilder.setMessage(builder, DialogFactory.getMessage(context, R.string.error_unknown, builder, R.string.invalid_app_link), 6);
    DialogBuilder.setPositive(builder, context.getText(R.string.button_okay), null, false, false, null, null, 126);
    return Unit.INSTANCE;
  }

  /**
   * Under SQL NOT IN rules, if any app_id in AppUseSession is NULL, the test is NULL for every row
   * and nothing is deleted.
   */
  private static final Unit deleteOrphanedAppUseIds(SqlDatabase db) {
    SupportStatement cursor = db.prepare("\n        DELETE FROM AppUseId\n        WHERE internal_id NOT IN (SELECT app_id FROM AppUseSession)\n        ");
    try {
      cursor.step();
      return Unit.INSTANCE;
    }
    finally {
      cursor.close();
    }
  }

  /**
   * Returns the ArrayList itself, unlike the App queries, which copy their rows into arrays.
   * Columns are located by name.
   */
  private static final ArrayList<AppUseIdRecord> queryAppUseIds(SqlDatabase db) {
    SupportStatement cursor = db.prepare("\n        SELECT * FROM AppUseId\n        ");
    try {
      int colId = CursorColumns.indexOf(cursor, "internal_id");
      int colPackageName = CursorColumns.indexOf(cursor, "package_name");
      ArrayList<AppUseIdRecord> records = new ArrayList<>();
      while (cursor.step()) {
        long internalId = cursor.getLong(colId);
        String packageName = cursor.getString(colPackageName);
        records.add(new AppUseIdRecord(packageName, internalId));
      }
      return records;
    }
    finally {
      cursor.close();
    }
  }

  /**
   * The only vibration callback whose last argument is nonzero apart from the 0.33 trio; it passes
   * 650 with scale 0.15 and 5.
   */
  private static final Unit addDelayedPrimitiveScale15(VibrationCompositionBuilder builder) {
    builder.addPrimitive(0.15f, 5, 650);
    return Unit.INSTANCE;
  }

  private static final Unit finishArcadeGame(final ArcadeGameDialog dialog) {
    Context context = dialog.context;
    // The dialog animation starts first. The listener handle is then attached to the game view
    // before that view is removed from the container below.
    ArcadeGameDialog.animateIn(dialog, 5, 0.0f, 6);
    DialogPresenter presenter = dialog.presenter;
    ListenerHandle handle = ((ListeningPresenter)presenter).listen(3, new PresenterCallback(2));
    GameView holder = dialog.holder;
    handle.attach(holder);
    TaskScope scope = dialog.scope;
    CoroutineLauncher.launch(scope, null, 0, new ArcadeAnimationTask(dialog, null, 9), 3);
    dialog.container.removeView(holder);
    GameState state = dialog.state;
    // The game-over callback runs before the host's dismiss callback, and both receive the dialog
    // itself.
    state.onGameOver.invoke(dialog);
    dialog.host.onDismiss.invoke(dialog);
    SharedPreferences preferences = dialog.preferences;
    // The stored best defaults to 0, so any first positive score counts as a new high score, while
    // a score equal to the best does not.
    int highScore = preferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0);
    int score = state.score;
    boolean newHighScore = score > highScore;
    Bundle bundle = new Bundle();
    bundle.putInt("score", score);
    // The event is logged with the score for every finished game, whether or not it is a new best.
    AnalyticsEvents.logEvent(bundle, "arcade_game_played");
    if (newHighScore) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", score);
      // apply commits to memory at once and writes to disk asynchronously, so a later read of the
      // preference already sees the new best.
      editor.apply();
    }
    String stackSuggestionText = null;
    // Scores 0 through 9 add the not-unlocked text, and scores of 10 or more leave it null.
    if (score <= 9) {
      stackSuggestionText = context.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text);
    }
    // When the best is not beaten, the text is the score formatted by formatScore, then a
    // space, then the no-new-high-score text.
    String scoreText = newHighScore
        ? context.getString(R.string.arcade_game_dialog_new_high_score_text, Integer.valueOf(score))
        : ResourceStrings.getStringWithDefaults(context, R.string.concatenation_space, 0, 0, ArcadeGameDialog.formatScore(score),
            context.getString(R.string.arcade_game_dialog_no_new_high_score_text, Integer.valueOf(highScore)), 6);
    // With the extra text present, the score text and that text are joined by the double-newline
    // concatenation. For example, score 7 against a best of 12 gives the formatted score and the
    // no-new-high-score text, then a blank line, then the not-unlocked text.
    String messageText = stackSuggestionText != null
        ? ResourceStrings.getStringWithDefaults(context, R.string.concatenation_double_newline, 0, 0, scoreText, stackSuggestionText, 6)
        : scoreText;
    // The final message, the score and the new-high-score flag are passed to a coroutine launched
    // in the same dialog scope as the earlier animation task.
    CoroutineLauncher.launch(scope, null, 0, new ArcadeScoreUpdate(newHighScore, dialog, score, messageText, null), 3);
    return Unit.INSTANCE;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates unchanged. The
    // RuntimeException return type only lets callers write throw rethrow(th); no value is ever
    // returned.
    throw (T) thrown;
  }
}
