package unnamed;

import kotlin.Unit;

/** When a pasted picture did not reach the editor, runs the editor's own paste instead. */
public final class ClipFilter implements ThrowingSupplier {
    public final KeyboardPasteConnection connection;
    public final int menuId;
    public final int kind;

    public ClipFilter(KeyboardPasteConnection connection, int menuId, int kind) {
        this.connection = connection;
        this.menuId = menuId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        connection.target.performContextMenuAction(menuId);
        return Unit.INSTANCE;
    }
}
