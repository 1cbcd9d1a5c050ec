package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/** A survey question: its type, reference, title, message, note and the options to answer with. */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String reference;
    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence note;
    public final List<SurveyOption> options;

    /** Mask bits 2, 16 and 32 put the default (the type's serialized name, no message, no note). */
    public SurveyQuestion(SurveyQuestionType type, String reference, CharSequence title, CharSequence message,
            CharSequence note, List<SurveyOption> options, int mask) {
        this.type = type;
        this.reference = (mask & 2) != 0 || reference == null ? (String) type.getSerialized() : reference;
        this.title = title;
        this.message = (mask & 16) != 0 ? null : message;
        this.note = (mask & 32) != 0 ? null : note;
        this.options = options;
    }
}
