/*
 * Each invoke builds a new DAO over the database, chosen by index; for example, index 5 yields a
 * WidgetDao and 13 an AppUseDao.
 */
package core;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function0;

/** Makes the DAO at index (0 to 18, in the order the database declares them) for the database. */
public final class DaoFactory implements Function0<Object> {
    public final Database database;
    public final int index;

    public DaoFactory(Database database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public Object invoke() {
        Database db = this.database;
        switch (this.index) {
            case 0: return new AppDao(db);
            case 1: return new FeedDao(db);
            case 2: return new ContextualProfileDao(db);
            case 3: return new OcDao(db);
            case 4: return new ShortcutDao(db);
            case 5: return new WidgetDao(db);
            case 6: return new CustomIconDao(db);
            case 7: return new PurchaseDao(db);
            case 8: return new NotificationDao(db);
            case 9: return new NotificationChannelDao(db);
            case 10: return new ActivityDao(db);
            case 11: return new SurveyResponseDao(db);
            case 12: return new SimilarAppDao(db);
            case 13: return new AppUseDao(db);
            case 14: return new RemoteFontMetadataDao(db);
            case 15: return new WallpaperDao(db);
            case 16: return new ThemeDao(db);
            case 17: return new ThemeLogRecordDao(db);
            case 18: return new DwiStudyEventDao(db);
            // Any index outside 0 to 18, negatives included, throws IllegalArgumentException
            // naming the index.
            default: throw new IllegalArgumentException("No DAO at index " + this.index);
        }
    }
}
