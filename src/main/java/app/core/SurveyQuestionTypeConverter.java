/*
 * Maps a stored name back to its SurveyQuestionType. It walks all values in declaration order and
 * returns the first whose getSerialized() equals the name.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/** Reads a question type from its stored name. */
public final class SurveyQuestionTypeConverter {
    public final SurveyQuestionType fromSerialized(String serialized) {
        for (SurveyQuestionType type : SurveyQuestionType.values()) {
            if (type.getSerialized().equals(serialized)) {
                return type;
            }
        }
        // A name that matches no type throws instead of returning a default.
        throw new IllegalArgumentException("Unknown question type " + serialized);
    }
}
