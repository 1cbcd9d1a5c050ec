package app.core;

import java.util.Collection;

/** Something done with the selected items. */
public interface SelectionAction {
    void run(Collection selection);
}
