package app.core;

/** An app as the launcher lists it: its shown name and the section label it is sorted under. */
public class AppItem {
    public String name;
    public String sectionLabel;
}
