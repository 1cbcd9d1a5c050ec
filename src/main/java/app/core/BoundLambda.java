/*
 * Each invoke picks its branch by kind and casts first, second and target to match.
 */
package app.core;

import dralalio.launcher.R;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 7: the custom-font dialog body for a font name and file; kind 26: opens a link. */
public final class BoundLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object target) {
        // Kind 26 uses first only for its DialogBuilder's context and second as the link; any
        // other kind builds the font dialog.
        if (this.kind == 26) {
            return new OpenLinkAction(((DialogBuilder) this.first).context, (String) this.second).invoke(target);
        }
        DialogBuilder dialog = (DialogBuilder) target;
        DialogBuilder.setPresenterTag(dialog, "custom_font");
        dialog.setTitle((String) this.first);
        // Only the file's name is shown, not its path.
        DialogBuilder.setMessage(dialog, ((File) this.second).getName(), 6);
        DialogBuilder.setPositive(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, null, 126);
        return Unit.INSTANCE;
    }
}
