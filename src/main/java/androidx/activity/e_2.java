package androidx.activity;

import app.photo.EraseImportRunnable;

/**
 * Posted to the UI thread by EraseImportRunnable: 28 redoes and 29 undoes the erase canvas's last
 * step.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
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
