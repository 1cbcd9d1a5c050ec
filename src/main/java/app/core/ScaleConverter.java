package app.core;

/** Converts text sizes between sp and dp. */
public interface ScaleConverter {
    float spToDp(float sp);

    float dpToSp(float dp);
}
