package app.photo;

/**
 * Posted to the UI thread by EraseImportRunnable: 28 redoes and 29 undoes the erase canvas's last
 * step.
 */
public final class UndoRedoRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UndoRedoRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 28:
                ((EraseImportRunnable) this.target).activity.drawView.redo();
                return;
            case 29:
                ((EraseImportRunnable) this.target).activity.drawView.undo();
                return;
            default:
                return;
        }
    }
}
