package dralalio.launcher.categorization;

/** Which anycon categories to download. */
public final class CategoryDownloadRequest {
    public final String[] categories;

    public CategoryDownloadRequest(String... categories) {
        this.categories = categories;
    }
}
