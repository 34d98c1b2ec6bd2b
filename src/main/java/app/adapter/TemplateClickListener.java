/*
 * Click listener that passes one TemplateModel to the adapter's onTemplateClick handler. The
 * handler is read from the adapter on each click, so a handler set or replaced after binding takes
 * effect.
 */
package app.adapter;

import android.view.View;

import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel;

import app.ui.actions.FavoriteActionHandler;

public final class TemplateClickListener implements View.OnClickListener {
    public final int kind;
    public final TemplateAdapter adapter;
    /**
     * Stored at construction, so a click reports the model the view was bound with, even if the
     * adapter's data has changed since.
     */
    public final TemplateModel model;

    public TemplateClickListener(TemplateAdapter templateAdapter, TemplateModel templateModel, int kind) {
        this.kind = kind;
        this.adapter = templateAdapter;
        this.model = templateModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Each kind does the same thing: nothing happens when no template handler is set;
                // otherwise the stored model is passed on.
                FavoriteActionHandler favoriteActionHandler = this.adapter.onTemplateClick;
                if (favoriteActionHandler != null) {
                    favoriteActionHandler.invoke(this.model);
                }
                break;
            case 1:
                FavoriteActionHandler favoriteActionHandler2 = this.adapter.onTemplateClick;
                if (favoriteActionHandler2 != null) {
                    favoriteActionHandler2.invoke(this.model);
                }
                break;
            default:
                FavoriteActionHandler favoriteActionHandler3 = this.adapter.onTemplateClick;
                if (favoriteActionHandler3 != null) {
                    favoriteActionHandler3.invoke(this.model);
                }
                break;
        }
    }
}
