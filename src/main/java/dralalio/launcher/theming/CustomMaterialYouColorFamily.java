package dralalio.launcher.theming;

/** Colour families of a custom Material You palette (constants not known). */
public enum CustomMaterialYouColorFamily {
}
