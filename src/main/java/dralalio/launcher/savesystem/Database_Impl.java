/*
 * Implements the app's database class by handing out nineteen DAOs, each held in its own LazyValue
 * that a DaoFactory fills using that DAO's index. The typed accessors read those holders and cast
 * the result to the DAO interface, so the index given to each field's factory must match the type
 * its accessor casts to. The other overrides supply the schema delegate and a per-DAO converter
 * map that gives every DAO the same NoConverters value. They also return empty migration
 * collections and an androidx.room InvalidationTracker over twenty-one table names.
 */
package dralalio.launcher.savesystem;

import core.ActivityDao;
import core.AppDao;
import core.AppUseDao;
import app.core.ClassRef;
import core.ContextualProfileDao;
import core.CustomIconDao;
import core.DaoFactory;
import core.DatabaseSchemaDelegate;
import core.DwiStudyEventDao;
import core.FeedDao;
import core.LazyValue;
import core.NoConverters;
import core.NotificationChannelDao;
import core.NotificationDao;
import core.OcDao;
import core.PurchaseDao;
import core.RemoteFontMetadataDao;
import core.SchemaDelegate;
import core.ShortcutDao;
import core.SimilarAppDao;
import core.SurveyResponseDao;
import androidx.room.InvalidationTracker;
import core.ThemeDao;
import core.ThemeLogRecordDao;
import core.WallpaperDao;
import core.WidgetDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Database_Impl extends Database {
   /**
    * Each of these final holders is set only in the constructor. The DAO a holder yields comes
    * from the index handed to its factory, from 0 for appDaoLazy through 18 for
    * dwiStudyEventDaoLazy.
    */
   public final LazyValue appDaoLazy;
   public final LazyValue feedDaoLazy;
   public final LazyValue contextualProfileDaoLazy;
   public final LazyValue ocDaoLazy;
   public final LazyValue shortcutDaoLazy;
   public final LazyValue widgetDaoLazy;
   public final LazyValue customIconDaoLazy;
   public final LazyValue purchaseDaoLazy;
   public final LazyValue notificationDaoLazy;
   public final LazyValue notificationChannelDaoLazy;
   public final LazyValue activityDaoLazy;
   public final LazyValue surveyResponseDaoLazy;
   public final LazyValue similarAppDaoLazy;
   public final LazyValue appUseDaoLazy;
   public final LazyValue remoteFontMetadataDaoLazy;
   public final LazyValue wallpaperDaoLazy;
   public final LazyValue themeDaoLazy;
   public final LazyValue themeLogRecordDaoLazy;
   public final LazyValue dwiStudyEventDaoLazy;

   public Database_Impl() {
      super();
      // Each DAO is created on first access; the factory picks the DAO by its index.
      DaoFactory factory = new DaoFactory(this, 0);
      // Indices run from 0 to 18 in field order. Swapping two of them would make the matching
      // accessors' casts throw ClassCastException on their first call.
      this.appDaoLazy = new LazyValue(factory);
      // A new factory is made for each holder instead of sharing one, because each factory carries
      // a different index.
      factory = new DaoFactory(this, 1);
      this.feedDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 2);
      this.contextualProfileDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 3);
      this.ocDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 4);
      this.shortcutDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 5);
      this.widgetDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 6);
      this.customIconDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 7);
      this.purchaseDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 8);
      this.notificationDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 9);
      this.notificationChannelDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 10);
      this.activityDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 11);
      this.surveyResponseDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 12);
      this.similarAppDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 13);
      this.appUseDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 14);
      this.remoteFontMetadataDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 15);
      this.wallpaperDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 16);
      this.themeDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 17);
      this.themeLogRecordDaoLazy = new LazyValue(factory);
      factory = new DaoFactory(this, 18);
      this.dwiStudyEventDaoLazy = new LazyValue(factory);
   }

   @Override
   public final SchemaDelegate createSchemaDelegate() {
      // A new delegate is built on every call and is given this database instance.
      return new DatabaseSchemaDelegate(this);
   }

   @Override
   public final LinkedHashMap typeConvertersByDao() {
      // LinkedHashMap keeps insertion order, so entries come back in the same order as the DAO
      // indices in the constructor. Every key maps to the one shared NoConverters.INSTANCE, and
      // the map is rebuilt on each call.
      LinkedHashMap converters = new LinkedHashMap();
      ClassRef appDaoRef = ClassRef.of(AppDao.class);
      NoConverters noConverters = NoConverters.INSTANCE;
      converters.put(appDaoRef, noConverters);
      converters.put(ClassRef.of(FeedDao.class), noConverters);
      converters.put(ClassRef.of(ContextualProfileDao.class), noConverters);
      converters.put(ClassRef.of(OcDao.class), noConverters);
      converters.put(ClassRef.of(ShortcutDao.class), noConverters);
      converters.put(ClassRef.of(WidgetDao.class), noConverters);
      converters.put(ClassRef.of(CustomIconDao.class), noConverters);
      converters.put(ClassRef.of(PurchaseDao.class), noConverters);
      converters.put(ClassRef.of(NotificationDao.class), noConverters);
      converters.put(ClassRef.of(NotificationChannelDao.class), noConverters);
      converters.put(ClassRef.of(ActivityDao.class), noConverters);
      converters.put(ClassRef.of(SurveyResponseDao.class), noConverters);
      converters.put(ClassRef.of(SimilarAppDao.class), noConverters);
      converters.put(ClassRef.of(AppUseDao.class), noConverters);
      converters.put(ClassRef.of(RemoteFontMetadataDao.class), noConverters);
      converters.put(ClassRef.of(WallpaperDao.class), noConverters);
      converters.put(ClassRef.of(ThemeDao.class), noConverters);
      converters.put(ClassRef.of(ThemeLogRecordDao.class), noConverters);
      converters.put(ClassRef.of(DwiStudyEventDao.class), noConverters);
      return converters;
   }

   @Override
   public final Set requiredMigrationSpecs() {
      // A fresh empty set is returned on each call, so no migration spec types are required.
      return new LinkedHashSet();
   }

   @Override
   public final List createMigrations(LinkedHashMap map) {
      // The passed map is never read. The empty list means this class supplies no migrations.
      return new ArrayList();
   }

   @Override
   public final AppDao appDao() {
      // Each accessor reads only its own named holder and casts the value. Accessor order differs
      // from field order (shortcutDao comes second here but uses index 4), which is harmless for
      // that reason.
      return (AppDao)this.appDaoLazy.getValue();
   }

   @Override
   public final ShortcutDao shortcutDao() {
      return (ShortcutDao)this.shortcutDaoLazy.getValue();
   }

   @Override
   public final FeedDao feedDao() {
      return (FeedDao)this.feedDaoLazy.getValue();
   }

   @Override
   public final ContextualProfileDao contextualProfileDao() {
      return (ContextualProfileDao)this.contextualProfileDaoLazy.getValue();
   }

   @Override
   public final OcDao ocDao() {
      return (OcDao)this.ocDaoLazy.getValue();
   }

   @Override
   public final WidgetDao widgetDao() {
      return (WidgetDao)this.widgetDaoLazy.getValue();
   }

   @Override
   public final CustomIconDao customIconDao() {
      return (CustomIconDao)this.customIconDaoLazy.getValue();
   }

   @Override
   public final PurchaseDao purchaseDao() {
      return (PurchaseDao)this.purchaseDaoLazy.getValue();
   }

   @Override
   public final NotificationDao notificationDao() {
      return (NotificationDao)this.notificationDaoLazy.getValue();
   }

   @Override
   public final NotificationChannelDao notificationChannelDao() {
      return (NotificationChannelDao)this.notificationChannelDaoLazy.getValue();
   }

   @Override
   public final ActivityDao activityDao() {
      return (ActivityDao)this.activityDaoLazy.getValue();
   }

   @Override
   public final SurveyResponseDao surveyResponseDao() {
      return (SurveyResponseDao)this.surveyResponseDaoLazy.getValue();
   }

   @Override
   public final SimilarAppDao similarAppDao() {
      return (SimilarAppDao)this.similarAppDaoLazy.getValue();
   }

   @Override
   public final AppUseDao appUseDao() {
      return (AppUseDao)this.appUseDaoLazy.getValue();
   }

   @Override
   public final RemoteFontMetadataDao remoteFontMetadataDao() {
      return (RemoteFontMetadataDao)this.remoteFontMetadataDaoLazy.getValue();
   }

   @Override
   public final WallpaperDao wallpaperDao() {
      return (WallpaperDao)this.wallpaperDaoLazy.getValue();
   }

   @Override
   public final ThemeDao themeDao() {
      return (ThemeDao)this.themeDaoLazy.getValue();
   }

   @Override
   public final ThemeLogRecordDao themeLogRecordDao() {
      return (ThemeLogRecordDao)this.themeLogRecordDaoLazy.getValue();
   }

   @Override
   public final DwiStudyEventDao dwiStudyEventDao() {
      return (DwiStudyEventDao)this.dwiStudyEventDaoLazy.getValue();
   }

   @Override
   public final InvalidationTracker createTableChangeTracker() {
      // Both maps stay empty, so the tracker gets no shadow-table or view mappings and watches
      // only the tables named below.
      LinkedHashMap shadowTables = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      // There are twenty-one table names for nineteen DAOs, so the list is not one name per DAO. A
      // table left out of this list is not observed by the tracker, so any new table must be added
      // here.
      return new InvalidationTracker(this, shadowTables, viewTables, "App", "Feed", "ContextualProfile", "Oc", "Shortcut", "Widget", "CustomIcon", "Purchase", "Notification", "NotificationChannel", "Activity", "SurveyResponse", "SimilarApp", "AppUseSession", "AppUseId", "RemoteFontMetadata", "wallpaper", "wallpaper_id_mappings", "Theme", "ThemeLogRecord", "DwiStudyEvent");
   }
}
