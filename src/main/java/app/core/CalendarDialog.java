package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.ContextThemeWrapper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.Collections;

import kotlinx.coroutines.Dispatchers;

/** The calendar/weather dialog (WeatherTileAdapter's tiles); a long press on the at-a-glance line opens it. */
public final class CalendarDialog {
    private CalendarDialog() {
    }

    public static void join(WeatherGlance glance) {
        glance.getView().setOnLongClickListener(v -> show(glance) != null);
    }

    public static LauncherDialog show(WeatherGlance glance) {
        Activity activity = glance.getActivity();
        WeatherSettingsProvider settings = glance.getProvider();
        TaskScope scope = () -> glance.getScope().getCoroutineContext().plus(Dispatchers.getIO());
        return DialogBuilder.present(activity, (kotlin.jvm.functions.Function1<DialogBuilder, Object>) dialog -> {
            DialogBuilder.setPresenterTag(dialog, "calendar");
            dialog.setContentView(R.layout.calendar_dialog, (shown, continuation) -> {
                ContextThemeWrapper context = new ContextThemeWrapper(activity, R.style.Theme_Launcher);
                TileClickHandler handler = new TileClickHandler() {
                    @Override
                    public void onCreateEvent() {
                        open(activity, new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI));
                    }

                    @Override
                    public void onShowAppointments() {
                        open(activity, new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build()));
                    }

                    @Override
                    public void onUpgrade() {
                        ((LauncherDialog) shown).dismiss();
                        Paywall.show(activity);
                    }

                    @Override
                    public void onMore() {
                        onShowAppointments();
                    }
                };
                WeatherTileAdapter adapter = new WeatherTileAdapter(new CalendarData(null, Collections.emptyList()), false, context,
                    handler, event -> open(activity, new Intent(Intent.ACTION_VIEW,
                        android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.id))),
                    scope, PurchaseServices.get(context).proStatus, System::currentTimeMillis,
                    new WeatherProvider(new WeatherApi(glance.getPreferences()), settings), new UnitSettingsImpl(settings),
                    ErrorReporter::report, null, new ProPromoterImpl(context), new TileScrollListener() {
                        @Override
                        public void onScrolled(int position) {
                        }

                        @Override
                        public void onError(String reason, dralalio.launcher.weather.NoWeatherDataException exception) {
                            adapter(shown).loadWeatherInBackground();
                        }
                    });
                RecyclerView list = ((LauncherDialog) shown).customView.findViewById(R.id.recycler_view);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(adapter);
                adapter.loadWeatherInBackground();
                return kotlin.Unit.INSTANCE;
            });
            DialogBuilder.setPositive(dialog, activity.getText(R.string.button_close), null, false, false, null, null, 126);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The tiles' adapter of a shown calendar dialog. */
    public static WeatherTileAdapter adapter(Object shown) {
        RecyclerView list = ((LauncherDialog) shown).customView.findViewById(R.id.recycler_view);
        return (WeatherTileAdapter) list.getAdapter();
    }

    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(e);
        }
    }
}
