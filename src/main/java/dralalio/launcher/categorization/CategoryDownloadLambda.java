/*
 * Dialog callback that downloads the requested categories through the repository and then
 * dismisses the dialog it was given.
 */
package dralalio.launcher.categorization;

import app.core.AnyconCategoryRepository;
import app.core.LauncherDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs the category download once the loading dialog shows, then closes it. */
public final class CategoryDownloadLambda implements Function2 {
    public final AnyconCategoryRepository repository;
    public final CategoryDownloadRequest request;

    public CategoryDownloadLambda(AnyconCategoryRepository repository, CategoryDownloadRequest request, Object continuation) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        // The download runs first, so the dialog stays up until download returns; an exception
        // from it leaves the dialog open.
        this.repository.download(this.request);
        ((LauncherDialog) dialog).dismiss();
        return Unit.INSTANCE;
    }
}
