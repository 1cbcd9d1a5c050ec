/*
 * Immutable value holding one style UUID string, with equals, hashCode and toString all based on
 * that single field.
 */
package app.core;

public final class ThemeAtAGlanceConfiguration {
    public final String atAGlanceStyleUuid;

    public ThemeAtAGlanceConfiguration(String atAGlanceStyleUuid) {
        this.atAGlanceStyleUuid = atAGlanceStyleUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ThemeAtAGlanceConfiguration o)) return false;
        return ObjectsUtil.areEqual(atAGlanceStyleUuid, o.atAGlanceStyleUuid);
    }

    @Override
    public int hashCode() {
        // Unlike equals, which goes through ObjectsUtil.areEqual, this calls hashCode on the field
        // directly.
        return atAGlanceStyleUuid.hashCode();
    }

    @Override
    public String toString() {
        return StringHelpers.surround("ThemeAtAGlanceConfiguration(atAGlanceStyleUuid=", atAGlanceStyleUuid, ")");
    }
}
