/*
 * Click listener that reports a fixed list position to the adapter's onPositionClick handler. It
 * reads the handler from the adapter at click time, so a handler set after the listener was
 * attached is still used.
 */
package app.adapter;

import android.view.View;

import app.ui.actions.FavoriteActionHandler;

public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final TemplateAdapter adapter;
    /**
     * Captured when the listener is built; it is not recomputed if items later move.
     */
    public final int position;

    public PositionClickListener(TemplateAdapter templateAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = templateAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Each kind follows the same steps: if no handler is set, the click is ignored;
                // otherwise the stored position is passed on.
                FavoriteActionHandler favoriteActionHandler = this.adapter.onPositionClick;
                if (favoriteActionHandler != null) {
                    favoriteActionHandler.invoke(this.position);
                }
                break;
            case 1:
                FavoriteActionHandler favoriteActionHandler2 = this.adapter.onPositionClick;
                if (favoriteActionHandler2 != null) {
                    favoriteActionHandler2.invoke(this.position);
                }
                break;
            default:
                FavoriteActionHandler favoriteActionHandler3 = this.adapter.onPositionClick;
                if (favoriteActionHandler3 != null) {
                    favoriteActionHandler3.invoke(this.position);
                }
                break;
        }
    }
}
