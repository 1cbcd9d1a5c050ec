package app.core;

import java.util.List;

/** What the calendar dialog shows: the weather result (a kotlin.Result of WeatherData) and the events. */
public final class CalendarData {
    public Object weatherResult;
    public List events;

    public CalendarData(Object weatherResult, List events) {
        this.weatherResult = weatherResult;
        this.events = events;
    }
}
