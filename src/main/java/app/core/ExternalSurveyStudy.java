/*
 * Singleton study constructed with the name "external_survey".
 */
package app.core;

public final class ExternalSurveyStudy extends Study {
    public static final ExternalSurveyStudy INSTANCE = new ExternalSurveyStudy();

    private ExternalSurveyStudy() {
        super("external_survey");
    }
}
