package app.core;

/** A presenter that reports events of a kind to a callback once attached to a view. */
public interface ListeningPresenter {
    ListenerHandle listen(int event, PresenterCallback callback);
}
