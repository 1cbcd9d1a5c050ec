package dralalio.launcher.theming;

/** Colour families of a custom Material You palette (constants not known), each around one hue. */
public enum CustomMaterialYouColorFamily {
    ;

    private final double hue;

    CustomMaterialYouColorFamily(double hue) {
        this.hue = hue;
    }

    /** The family's hue in degrees. */
    public double getHue() {
        return this.hue;
    }
}
