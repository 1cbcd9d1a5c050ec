package dralalio.launcher.notification;

import java.util.Arrays;
import java.util.List;

/**
 * A notification's category: the string Android gives it (Notification.category) and the number
 * the database stores. NONE stands for a missing or unknown category.
 */
public enum NotificationCategory {
    NONE(null, 0),
    CALL("call", 1),
    MESSAGE("msg", 2),
    EMAIL("email", 3),
    EVENT("event", 4),
    PROMO("promo", 5),
    ALARM("alarm", 6),
    PROGRESS("progress", 7),
    SOCIAL("social", 8),
    ERROR("err", 9),
    TRANSPORT("transport", 10),
    SYSTEM("sys", 11),
    SERVICE("service", 12),
    REMINDER("reminder", 13),
    RECOMMENDATION("recommendation", 14),
    STATUS("status", 15),
    NAVIGATION("navigation", 16),
    CAR_EMERGENCY("car_emergency", 17),
    CAR_WARNING("car_warning", 18),
    CAR_INFORMATION("car_information", 19),
    LOCATION_SHARING("location_sharing", 20),
    STOPWATCH("stopwatch", 21),
    MISSED_CALL("missed_call", 22),
    VOICEMAIL("voicemail", 23);

    private final String asString;
    private final int asInt;

    NotificationCategory(String asString, int asInt) {
        this.asString = asString;
        this.asInt = asInt;
    }

    public final String getAsString() {
        return this.asString;
    }

    public final int getAsInt() {
        return this.asInt;
    }

    /** The categories Android names; NONE has no string of its own. */
    public static List<NotificationCategory> getEntries() {
        return Arrays.asList(values()).subList(1, values().length);
    }
}
