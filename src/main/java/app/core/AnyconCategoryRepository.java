/*
 * Collects the category names from download requests in a set, so a name requested twice is kept
 * once.
 */
package app.core;

import dralalio.launcher.categorization.CategoryDownloadRequest;
import java.util.Arrays;
import java.util.HashSet;

/** Downloaded anycon categories. */
public final class AnyconCategoryRepository {
    public final HashSet<String> downloaded = new HashSet<>();

    public final void download(CategoryDownloadRequest request) {
        this.downloaded.addAll(Arrays.asList(request.categories));
    }
}
