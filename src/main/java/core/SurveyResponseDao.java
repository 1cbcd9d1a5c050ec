package core;

import androidx.room.RoomDatabase;

import app.core.DialogSuspendLambda;
import app.core.SurveyQuestionTypeConverter;
import app.core.SurveyResponse;
import app.core.Transactions;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import kotlin.Lazy;

/** Data access for the SurveyResponse rows; its queries run on this database. */
public final class SurveyResponseDao {
    public final RoomDatabase __db;

    public final Lazy questionTypeConverter = new LazyValue(SurveyQuestionTypeConverter::new);

    /** The newest response to the question, or null (DialogSuspendLambda 22). */
    public final SurveyResponse getLatest(SurveyQuestionType type, String reference) {
        return (SurveyResponse) Transactions.run(this.__db, true, false, new DialogSuspendLambda(this, type, reference, 22));
    }

    public SurveyResponseDao(RoomDatabase db) {
        this.__db = db;
    }
}
