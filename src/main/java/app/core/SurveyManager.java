package app.core;

/** Offers and opens surveys. */
public interface SurveyManager {
}
