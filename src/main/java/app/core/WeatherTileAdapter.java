/*
 * Turns the calendar data held in source, a weather result plus a list of events, into the tiles
 * of a RecyclerView list, and feeds the hourly weather strip to a nested HourlyWeatherAdapter.
 * reloadTiles first fills the nested adapter with the strip items and then submits the main list
 * through differ: a strip or error tile, day headers, events and trailing button tiles. Each
 * reload resets lastUpdateMillis and nowKey, and those stamp the time of the tiles it creates.
 * onCreateViewHolder maps each layout id to a holder, and the horizontal strip row is wired to the
 * same nested adapter that reloadTiles fills.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.weather.NoWeatherDataException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Adapter for the main tile list; the strip content lives in tileAdapter while this class holds
 * the calendar, header and button tiles.
 */
public final class WeatherTileAdapter extends BaseTileAdapter {
    public static final WeatherTileAdapterCompanion Companion = new WeatherTileAdapterCompanion();

    public final ProPromoter promoter;
    public final CalendarData source;
    public final TileClickHandler clickHandler;
    public final TileScrollListener listener;
    public final CalendarEventListener eventListener;
    public final ProStatusProvider proState;
    public final WeatherProvider weatherProvider;
    public final WidgetBinder widgetBinder;
    public final TaskScope coroutineScope;
    public final TimeProvider timeSource;
    public final UnitSettings unitProvider;

    /**
     * Nested adapter for the horizontal strip; reloadTiles replaces its items and
     * onCreateViewHolder attaches it to the strip's RecyclerView.
     */
    public final HourlyWeatherAdapter tileAdapter;
    /**
     * Wall-clock time of the last reload in milliseconds, used as the time of the today header,
     * the strip tile and the error tile.
     */
    public long lastUpdateMillis;
    /**
     * Sort key for the current instant, rebuilt on every reload and given to the create-event
     * button.
     */
    public TileSortKey nowKey;
    public boolean expanded;
    public final boolean showAppointments;
    /**
     * All three context fields point to the same wrapper passed to the constructor.
     */
    public final ContextThemeWrapper context;
    public final ContextThemeWrapper themedContext;
    public final ContextThemeWrapper resourceContext;
    public final Locale locale;
    public final int riverColor;

    public WeatherTileAdapter(CalendarData source, boolean showAppointments, ContextThemeWrapper context, TileClickHandler clickHandler, CalendarEventListener eventListener, TaskScope coroutineScope, ProStatusProvider proState, TimeProvider timeSource, WeatherProvider weatherProvider, UnitSettings unitProvider, WidgetBinder widgetBinder, WeatherStripListener stripListener, ProPromoter promoter, TileScrollListener listener) {
        super(CalendarTile.class);
        this.source = source;
        this.showAppointments = showAppointments;
        this.context = context;
        this.clickHandler = clickHandler;
        this.eventListener = eventListener;
        this.coroutineScope = coroutineScope;
        this.proState = proState;
        this.timeSource = timeSource;
        this.weatherProvider = weatherProvider;
        this.unitProvider = unitProvider;
        this.widgetBinder = widgetBinder;
        this.promoter = promoter;
        this.listener = listener;
        themedContext = context;
        resourceContext = context;
        locale = Locale.getDefault();
        // Resolved once, so a theme change after construction is not picked up by this value.
        riverColor = context.getColor(R.color.niagara_river);

        long currentMillis;
        lastUpdateMillis = currentMillis = System.currentTimeMillis();
        nowKey = new TileSortKey(currentMillis);

        // Must be created before reloadTiles, because the reload submits the strip items to
        // tileAdapter.differ.
        tileAdapter = new HourlyWeatherAdapter(context, stripListener);
        reloadTiles();
    }

    /**
     * Hands the themed wrapper to the base adapter.
     */
    @Override
    public final Context getContext() {
        return themedContext;
    }

    /**
     * Rebuilds the weather strip and the list of calendar tiles.
     */
    public final void reloadTiles() {
        // Each reload takes a fresh "now", so tiles built here carry the time of this call and not
        // the time of construction.
        long currentMillis;
        lastUpdateMillis = currentMillis = System.currentTimeMillis();
        nowKey = new TileSortKey(currentMillis);

        CalendarData data = source;
        Object weatherResult = data.weatherResult;
        // Yields null when the weather result holds a failure; the strip is then null and the
        // error branch below may add an error tile.
        WeatherData weather = (WeatherData) Results.getOrNull(weatherResult);
        Context context = this.context;
        List strip;
        if (weather != null) {
            ArrayList hourly = weather.hourly;
            long weatherTime = weather.timestamp;
            // The capacity is only a starting size; sunrise and sunset entries can add two items
            // per day beyond it.
            ArrayList stripItems = new ArrayList<>(hourly.size() + 4);
            strip = stripItems;
            CurrentWeather current = weather.current;
            // The leading "now" item is dated at the weather timestamp and uses the current
            // reading's own precipitation flag.
            if (current != null) {
                WeatherFormatConfig config = WeatherFormatter.config;
                StringBuilder builder = new StringBuilder(WeatherFormatter.formatTemperature(current.temperature));
                String precipitation = WeatherFormatter.formatPrecipitation(current.precipitation, current.showPrecipitation);
                if (precipitation != null) {
                    builder.append(' ');
                    builder.append(precipitation);
                }
                String label = builder.toString();
                long time = weather.timestamp;
                int icon = current.iconRes;
                String nowText = context.getString(R.string.now_string_shortest);
                stripItems.add(new HourlyWeatherItem(time, context, icon, nowText, label));
            }

            TemperatureUnit unit = ((UnitSettingsImpl) unitProvider).getTemperatureUnit();
            // The skeleton follows the system 12/24-hour setting, and getBestDateTimePattern
            // reorders it for the locale.
            String hourSkeleton = DateFormat.is24HourFormat(context) ? "H" : "hh";
            Locale locale = this.locale;
            String hourPattern = DateFormat.getBestDateTimePattern(locale, hourSkeleton);
            int size = hourly.size();
            int index = 0;
            while (index < size) {
                HourlyWeatherDataPoint point = (HourlyWeatherDataPoint) hourly.get(index);
                index++;
                CharSequence hour = DateFormat.format(hourPattern, point.time);
                long time = point.time;
                WeatherCondition condition = point.getCondition();
                Integer icon;
                // Hours without a condition get no icon and are dropped from the strip entirely.
                if (condition != null) {
                    icon = WeatherFormatter.getIconRes(condition);
                } else {
                    icon = null;
                }
                if (icon != null) {
                    StringBuilder builder = new StringBuilder();
                    int ordinal = unit.ordinal();
                    float temperature;
                    // The first unit constant uses the raw temperature and the second the
                    // converted value; any other constant ends in BranchErrors.noMatchingBranch and
                    // abandons the reload.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            BranchErrors.noMatchingBranch();
                            return;
                        }
                        temperature = ((Number) point.convertedTemperature.getValue()).floatValue();
                    } else {
                        temperature = point.temperature;
                    }
                    builder.append(WeatherFormatter.formatTemperature(temperature));
                    WeatherCondition pointCondition = point.getCondition();
                    // Precipitation is shown only when the hour has a condition whose category is
                    // not 1; formatPrecipitation may still return null, and then no suffix is
                    // added.
                    String precipitation = WeatherFormatter.formatPrecipitation(point.precipitation,
                            pointCondition != null && WeatherFormatter.getCategory(pointCondition) != 1);
                    if (precipitation != null) {
                        builder.append(' ');
                        builder.append(precipitation);
                    }
                    String label = builder.toString();
                    int iconRes = icon;
                    stripItems.add(new HourlyWeatherItem(time, context, iconRes, hour, label));
                }
            }

            // Sunrise and sunset entries share two span labels built once, an up arrow and a down
            // arrow icon.
            List daily = weather.daily;
            if (!daily.isEmpty()) {
                SpannableStringBuilder sunriseLabel = createIconSpan(R.drawable.ic_ip_act_expand_less);
                SpannableStringBuilder sunsetLabel = createIconSpan(R.drawable.ic_ip_act_expand_more);
                String minutePattern = DateFormat.getBestDateTimePattern(locale,
                        DateFormat.is24HourFormat(context) ? "H:mm" : "hh:mm");
                for (DailyWeatherDataPoint point : (List<DailyWeatherDataPoint>) daily) {
                    // Days are read in list order, and the loop stops at the first day past
                    // validUntil, so later days are skipped even if they pass the test.
                    if (point.day > weather.validUntil) {
                        break;
                    }
                    // sunrise and sunset are given in seconds
                    long sunrise = point.sunrise * 1000L;
                    // Only events still ahead of the weather timestamp are added; one equal to it
                    // is skipped.
                    if (sunrise > weatherTime) {
                        CharSequence sunriseText = DateFormat.format(minutePattern, sunrise);
                        stripItems.add(new HourlyWeatherItem(sunrise, context, R.drawable.ic_weather_sun_horizon, sunriseText,
                                sunriseLabel));
                    }
                    long sunset = point.sunset * 1000L;
                    if (sunset > weatherTime) {
                        CharSequence sunsetText = DateFormat.format(minutePattern, sunset);
                        stripItems.add(new HourlyWeatherItem(sunset, context, R.drawable.ic_weather_sun_horizon, sunsetText,
                                sunsetLabel));
                    }
                }
            }
            // Sorting is skipped for zero or one item, where there is nothing to order.
            if (stripItems.size() > 1) {
                CollectionsKt.sortWith(strip, new ItemComparator(12));
            }

            // highlight the first item of tomorrow
            Calendar tomorrow = Calendar.getInstance();
            // Field 6 is Calendar.DAY_OF_YEAR, so this moves one day forward before truncating to
            // midnight.
            tomorrow.add(6, 1);
            CalendarDays.truncateToDay(tomorrow);
            long tomorrowMillis = tomorrow.getTimeInMillis();
            int count = stripItems.size();
            int position = 0;
            Object candidate;
            // Scans in list order for the first item at or after midnight tomorrow; if none
            // exists, candidate ends null and nothing is highlighted.
            do {
                if (position >= count) {
                    candidate = null;
                    break;
                }
                candidate = stripItems.get(position);
                position++;
            } while (((HourlyWeatherItem) candidate).time < tomorrowMillis);
            HourlyWeatherItem firstOfTomorrow = (HourlyWeatherItem) candidate;
            if (firstOfTomorrow != null) {
                firstOfTomorrow.highlighted = true;
            }

            // highlight the item following the last one before the weather timestamp
            ListIterator iterator = stripItems.listIterator(stripItems.size());
            int lastPast;
            while (true) {
                if (!iterator.hasPrevious()) {
                    lastPast = -1;
                    break;
                }
                // After previous(), nextIndex() is the index of the element just returned. For
                // times [a, w, b] with a < w = weatherTime, lastPast is 0 and item 1 is
                // highlighted.
                if (((HourlyWeatherItem) iterator.previous()).time < weatherTime) {
                    lastPast = iterator.nextIndex();
                    break;
                }
            }
            if (lastPast != -1) {
                int itemCount = stripItems.size();
                int next = lastPast + 1;
                // When the last past item is also the last in the list, there is no following item
                // and nothing is highlighted.
                if (itemCount > next) {
                    ((HourlyWeatherItem) stripItems.get(next)).highlighted = true;
                }
            }
        } else {
            strip = null;
        }

        // A null strip is submitted as an empty list, so stale strip items from an earlier reload
        // are cleared.
        Collection stripTiles = strip == null ? CollectionsKt.emptyList() : strip;
        tileAdapter.differ.submitItems(stripTiles);

        List events = data.events;
        TileSortKey now = nowKey;
        TileClickAction action = new TileClickAction(this, 0);
        ButtonTile promotion = null;
        // The create-event button is keyed to nowKey and is added further down only when
        // appointments are not shown.
        ButtonTile item = new ButtonTile(
                context,
                now,
                R.drawable.ic_ip_act_add,
                R.string.calendar_dialog_create_event,
                null,
                0,
                0,
                action,
                368
        );

        // Headers go into a set, so duplicates are dropped according to DayHeaderTile equality;
        // the order in which they join items follows the set and not insertion.
        HashSet dateHeaders = new HashSet<>();

        if (weather != null) {
            // One header is added per daily forecast point, carrying that point's data.
            for (DailyWeatherDataPoint weatherDataPoint : (List<DailyWeatherDataPoint>) weather.daily) {
                long point = weatherDataPoint.day;
                dateHeaders.add(new DayHeaderTile(this, point, weatherDataPoint));
            }
        }

        long headerTime = lastUpdateMillis;
        // A header for the reload time is always added, even with no weather and no events.
        dateHeaders.add(new DayHeaderTile(this, headerTime, null));
        Iterator eventIterator = events.iterator();

        // Each event adds a header for its start time, which the set collapses if it equals one
        // already present.
        while (eventIterator.hasNext()) {
            long eventTime = ((CalendarEventItem) eventIterator.next()).startTime;
            dateHeaders.add(new DayHeaderTile(this, eventTime, null));
        }

        ArrayList items = new ArrayList<>();
        // An empty strip, whether from no weather or from weather with no usable items, falls
        // through to the error check instead of showing an empty strip.
        if (!stripTiles.isEmpty()) {
            long stripTime = lastUpdateMillis;
            items.add(new WeatherStripTile(stripTime));
        } else {
            // The error tile appears only when the weather result holds an exception; with no
            // weather and no exception, neither tile is added.
            NoWeatherDataException error = (NoWeatherDataException) Results.exceptionOrNull(weatherResult);
            if (error != null) {
                String message = resourceContext.getString(R.string.error_no_weather);
                long errorTime = lastUpdateMillis;
                DialogSuspendLambda retry = new DialogSuspendLambda(this, error, message, 3);
                items.add(new WeatherErrorTile(errorTime, retry));
            }
        }

        boolean showAppointments = this.showAppointments;
        if (!showAppointments) {
            items.add(item);
        }

        items.addAll(dateHeaders);
        items.addAll(events);
        ButtonTile appointmentsTile;
        if (showAppointments) {
            // A key of Long.MAX_VALUE is shared by every trailing tile built here.
            TileSortKey lastKey = new TileSortKey(Long.MAX_VALUE);
            TileClickAction showAction = new TileClickAction(this, 1);
            appointmentsTile = new ButtonTile(
                    context,
                    lastKey,
                    R.drawable.ic_ip_act_event,
                    R.string.calendar_dialog_show_appointments,
                    null,
                    1,
                    0,
                    showAction,
                    368
            );
        } else {
            appointmentsTile = null;
        }

        // Because appointmentsTile is null exactly when showAppointments is false, the promotion
        // can only appear in that mode and only for non-pro users.
        if (!((ProStatus) proState).isPro() && appointmentsTile == null) {
            TileSortKey lastKey = new TileSortKey(Long.MAX_VALUE);
            TileClickAction upgradeAction = new TileClickAction(this, 2);
            // nextInt(3) gives 0, 1 or 2, and each value picks one of three promotion tiles, so
            // successive reloads may show different ones.
            int variant = new Random().nextInt(3);
            ProPromoter promoter = this.promoter;
            if (variant != 0) {
                if (variant != 1) {
                    String upgradeLabel = ((ProPromoterImpl) promoter).context.getString(R.string.upgrade_to_pro_v2);
                    promotion = new ButtonTile(context, lastKey, R.drawable.ic_ip_act_calendar, R.string.calendar_dialog_promotion_more_appointments, upgradeLabel, 1, R.layout.calendar_tile_promotion, upgradeAction, 48);
                } else {
                    String upgradeLabel = ((ProPromoterImpl) promoter).context.getString(R.string.upgrade_to_pro_v2);
                    promotion = new ButtonTile(context, lastKey, R.drawable.ic_ip_act_sun, R.string.calendar_dialog_promotion_weather, upgradeLabel, 1, R.layout.calendar_tile_promotion, upgradeAction, 48);
                }
            } else {
                String upgradeLabel = ((ProPromoterImpl) promoter).context.getString(R.string.upgrade_to_pro_v2);
                promotion = new ButtonTile(context, lastKey, R.drawable.ic_ip_act_home, R.string.calendar_dialog_promotion_at_a_glance, upgradeLabel, 1, R.layout.calendar_tile_promotion, upgradeAction, 48);
            }
        }

        // The array holds up to three trailing tiles in this order: appointments, promotion and
        // "more".
        ButtonTile[] trailingTiles = new ButtonTile[3];
        trailingTiles[0] = appointmentsTile;
        trailingTiles[1] = promotion;
        trailingTiles[2] = new ButtonTile(
                context,
                new TileSortKey(Long.MAX_VALUE),
                R.drawable.ic_ip_act_expand_more,
                R.string.button_more,
                null,
                2,
                R.layout.calendar_tile_button_centered,
                new TileClickAction(this, 3),
                80
        );

        // Null entries are dropped, so one to three trailing tiles are added, and the "more"
        // button is always one of them.
        items.addAll(ArraysKt.filterNotNull(trailingTiles));

        // Submits the full list; it is built fresh on each call and not merged with the previous
        // one.
        differ.submitItems(items);
    }

    /**
     * Launches the task in coroutineScope with default start and returns at once; this method
     * waits for nothing and schedules no reload itself.
     */
    public final void loadWeatherInBackground() {
        AdapterSuspendLambda task = new AdapterSuspendLambda(this, null, 17);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    @Override
    public final TileViewHolder onCreateViewHolder(View itemView, int viewType) {

        // The event and header layouts share one holder class, told apart by the second argument
        // (0 or 1).
        if (viewType == R.layout.calendar_tile_event) {
            return new CalendarTileViewHolder(this, itemView, 0);
        } else if (viewType == R.layout.calendar_tile_header) {
            return new CalendarTileViewHolder(this, itemView, 1);
        } else if (viewType != R.layout.calendar_tile_button && viewType != R.layout.calendar_tile_button_centered && viewType != R.layout.calendar_tile_promotion) {
            if (viewType == R.layout.dialog_tile_recycler_view_horizontal) {
                StaticTileViewHolder holder = new StaticTileViewHolder(itemView, 0);
                RubberBandLayout rubber = (RubberBandLayout) itemView.findViewById(R.id.rubber_band_layout);
                RecyclerView recycler = (RecyclerView) rubber.findViewById(R.id.recycler_view);
                View scrollHint = itemView.findViewById(R.id.scroll_hint);
                // The binder is not kept in a field; it connects the strip RecyclerView to the
                // shared tileAdapter, along with the rubber band layout, scroll hint and scroll
                // listener.
                new HorizontalStripBinder(
                        recycler,
                        tileAdapter,
                        coroutineScope,
                        rubber,
                        scrollHint,
                        listener
                );
                return holder;
            } else if (viewType == R.layout.calendar_tile_weather_error) {
                StaticTileViewHolder holder = new StaticTileViewHolder(itemView, 1);
                TileListener errorListener = new TileListener(6);
                // The error tile's click goes through a TileListener bound to the whole item view.
                bindClickListener(holder, itemView, errorListener);
                return holder;
            } else {
                // Any layout id not matched above is passed to throwInvalidViewType, and the null
                // is returned only if that call comes back.
                ViewTypeErrors.throwInvalidViewType(viewType);
                return null;
            }
        } else {
            return new ButtonTileViewHolder(this, itemView);
        }
    }

    /**
     * Builds a one-character span that shows a tinted icon in place of text, used for the sunrise
     * and sunset labels.
     */
    public final SpannableStringBuilder createIconSpan(int icon) {
        ContextThemeWrapper cntx = context;
        // getDrawable returns a fresh drawable each call, and its bounds must be set before
        // ImageSpan can draw it.
        Drawable drawable = cntx.getDrawable(icon);
        int color = ThemeUtils.resolveColor(cntx, R.attr.weatherNeutralOnBackground, null, 6);
        DrawableTinting.applyTint(color, drawable);

        float sizeSp = 18.0F;
        // The size follows the font scale, e.g. 18sp at a scaled density of 2.0 is 36 px.
        float sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, cntx.getResources().getDisplayMetrics());
        int size = MathKt.roundToInt(sizePx);
        drawable.setBounds(0, 0, size, size);

        // Alignment 0 is ImageSpan.ALIGN_BOTTOM.
        ImageSpan imgspan = new ImageSpan(drawable, 0);
        // The single space is the character the image replaces; with no character the span would
        // have no text to cover.
        SpannableStringBuilder span = (new SpannableStringBuilder()).append(" ", imgspan, 0);
        return span;
    }

}
