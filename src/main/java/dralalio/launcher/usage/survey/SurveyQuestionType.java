package dralalio.launcher.usage.survey;

import app.core.DbSerializable;

/** The kind of a survey question; its serialized name is what SurveyResponse.question_type holds. */
public enum SurveyQuestionType implements DbSerializable {
    PHONE_SATISFACTION("phone_satisfaction");

    private final String serialized;

    SurveyQuestionType(String serialized) {
        this.serialized = serialized;
    }

    @Override
    public final Object getSerialized() {
        return this.serialized;
    }
}
