package app.core;

/** The app sources of a load: the app info provider and the importer of outside app data. */
public final class SourceHolder {
    public final AppInfoProvider appInfoProvider;
    public final AppImporter importer;

    public SourceHolder(AppInfoProvider appInfoProvider, AppImporter importer) {
        this.appInfoProvider = appInfoProvider;
        this.importer = importer;
    }
}
