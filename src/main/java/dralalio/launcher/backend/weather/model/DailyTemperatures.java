package dralalio.launcher.backend.weather.model;

/** The six temperatures of one forecast day, in the order the forecast gives them. */
public final class DailyTemperatures {
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;
    public final float sixth;

    public DailyTemperatures(float first, float second, float third, float fourth, float fifth, float sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
