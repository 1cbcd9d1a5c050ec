package app.core;

import android.app.Dialog;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The widget picker: loads the installed widgets into groups (WidgetPreviewLambda body 1), lists
 * them (body 0) and takes the clicks on headers and previews.
 */
public final class WidgetPickerPresenter {
    public static final class Header {
        public final CharSequence title;

        public Header(CharSequence title) {
            this.title = title;
        }
    }

    public final Context context;
    public final Resources resources;
    public final Header header;
    public final WidgetOwner owner = new WidgetOwner(CoroutineScopeKt.MainScope());
    public final WidgetLookup lookup;
    public final Object widgetSource;
    public final SelectedWidgetSpec spec;
    public final PackageStore packageStore;
    public final ClickHandler clickHandler;
    public final ItemAdapter adapter = new ItemAdapter();
    public List widgets = Collections.emptyList();
    public PackageUserKey selectedPackage;
    public AppWidgetProviderInfo chosen;
    public Dialog dialog;
    /** The home screen's widgets, which add the chosen one. */
    public HomeWidgets home;

    public WidgetPickerPresenter(Context context, SelectedWidgetSpec spec, PackageStore packageStore, ClickHandler clickHandler) {
        this.context = context;
        this.resources = context.getResources();
        this.header = new Header(resources.getText(R.string.widget_picker_title));
        this.lookup = new WidgetLookup(context);
        this.widgetSource = new WidgetProvider(context);
        this.spec = spec;
        this.packageStore = packageStore;
        this.clickHandler = clickHandler;
    }

    public final void load() {
        widgets = (List) new WidgetPreviewLambda(this, null, 1).invokeSuspend(Unit.INSTANCE);
        refresh();
    }

    public final void refresh() {
        adapter.submit((List) new WidgetPreviewLambda(this, null, 0).invokeSuspend(Unit.INSTANCE));
    }

    /** A header click expands its group, or collapses it when it is the expanded one. */
    public final void onClickHeaderHsi(WidgetGroup group) {
        selectedPackage = Intrinsics.areEqual(group.key, selectedPackage) ? null : group.key;
        refresh();
    }

    /** A preview click chooses that widget, closes the picker and adds the widget to the home screen. */
    public final void onClickOnWidgetPreviewHsi(WidgetPreviewItem preview) {
        chosen = preview.item.providerInfo;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (home != null) {
            home.add(chosen);
        }
    }

    public final Dialog show() {
        load();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        dialog = new Dialog(context);
        dialog.setContentView(list);
        dialog.show();
        return dialog;
    }
}
