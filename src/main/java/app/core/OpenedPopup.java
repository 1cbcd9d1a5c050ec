package app.core;

/** An open popup: its id and selected tab. */
public final class OpenedPopup {
    public final String popupId;
    public final Integer tabIndex;

    public OpenedPopup(String popupId, Integer tabIndex) {
        this.popupId = popupId;
        this.tabIndex = tabIndex;
    }
}
