/*
 * A zero-argument callback for a template sheet in FavoriteActivity. It shows an ad and leaves
 * opening the link to a LinkIntentTask. Kind 0 creates the task with kind 0 (sketch feature), and
 * any other kind creates it with kind 1 (trace feature). The intent, model, activity and dialog
 * are passed through untouched, and invoke returns Unit in both branches.
 */
package app.ui.actions;

import android.content.Intent;

import ads.AdController;
import app.dialogs.SheetDialog;
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel;
import com.bralelio.trace.ardraw.convert.photo.ui.FavoriteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
    public final int kind;
    public final FavoriteActivity activity;
    public final Intent intent;
    public final TemplateModel model;
    public final SheetDialog dialog;

    public OpenLinkAction(int i, Intent intent, TemplateModel templateModel, FavoriteActivity favoriteActivity, SheetDialog sheetDialog) {
        this.kind = i;
        this.activity = favoriteActivity;
        this.intent = intent;
        this.model = templateModel;
        this.dialog = sheetDialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                int favoriteDefault = FavoriteActivity.defaultIndex;
                // Nothing is launched or dismissed here; the extras are written and the sheet
                // closed only when the task's proceed runs.
                AdController.getInstance().showAd(this.activity, new LinkIntentTask(0, this.intent, this.model, this.activity, this.dialog));
                break;
            }
            default: {
                int favoriteDefault = FavoriteActivity.defaultIndex;
                AdController.getInstance().showAd(this.activity, new LinkIntentTask(1, this.intent, this.model, this.activity, this.dialog));
                break;
            }
        }
        return unit;
    }
}
