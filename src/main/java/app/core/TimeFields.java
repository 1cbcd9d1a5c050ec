/*
 * Shared descriptors for time-of-day fields: hour from 0 to 23, minute and second from 0 to 59,
 * and nanosecond with a value range of 0 to 9.
 */
package app.core;

public abstract class TimeFields {
   public static final TimeField hourField = new TimeField(new FieldRef(ChronoHour.field), 0, 23, null, 56);
   public static final TimeField minuteField = new TimeField(new FieldRef(ChronoMinute.field), 0, 59, null, 56);
   public static final TimeField secondField = new TimeField(new FieldRef(ChronoSecond.field), 0, 59, null, 40);
   public static final NanoTimeField nanoField = new NanoTimeField(new FieldRef(ChronoNano.field, "nanosecond"), new ValueRange(0, 9), 10);
}
