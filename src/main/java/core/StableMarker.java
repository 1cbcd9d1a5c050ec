package core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class whose instances are stable (Compose stability inference). */
@Retention(RetentionPolicy.CLASS)
public @interface StableMarker {
}
