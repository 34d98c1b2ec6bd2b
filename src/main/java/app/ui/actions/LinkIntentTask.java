/*
 * An AdCallback that, when proceed() runs, fills a caller-supplied Intent with a template link,
 * closes the sheet dialog and starts the intent from FavoriteActivity. OpenLinkAction gives it to
 * AdController.showAd instead of launching the intent directly. Kind 0 marks the request with the
 * sketch feature and any other kind with the trace feature; both branches are otherwise identical.
 */
package app.ui.actions;

import android.content.Intent;

import app.dialogs.SheetDialog;
import ads.AdCallback;
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel;
import com.bralelio.trace.ardraw.convert.photo.ui.FavoriteActivity;
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils;

public final class LinkIntentTask extends AdCallback {
    public final int kind;
    /**
     * This is the caller's own Intent and is changed in place; putExtra overwrites earlier values
     * under the same keys, so running proceed twice leaves the same extras.
     */
    public final Intent intent;
    public final TemplateModel model;
    public final SheetDialog dialog;
    public final FavoriteActivity activity;

    public LinkIntentTask(int i, Intent intent, TemplateModel templateModel, FavoriteActivity favoriteActivity, SheetDialog sheetDialog) {
        this.kind = i;
        this.intent = intent;
        this.model = templateModel;
        this.dialog = sheetDialog;
        this.activity = favoriteActivity;
    }

    @Override
    public final void proceed() {
        switch (this.kind) {
            case 0:
                // All three keys are the same in both branches, and only intent_key_type differs.
                // intent_key is the literal url_type, and intent_key_detail is the model's link
                // string.
                this.intent.putExtra("intent_key", "url_type");
                this.intent.putExtra("intent_key_type", SystemUtils.INSTANCE.getSKETCH_FEATURE());
                this.intent.putExtra("intent_key_detail", this.model.getLink());
                // The dialog is dismissed before startActivity, so the sheet is closed by the time
                // the new screen is requested.
                this.dialog.dismiss();
                this.activity.startActivity(this.intent);
                return;
            default:
                this.intent.putExtra("intent_key", "url_type");
                this.intent.putExtra("intent_key_type", SystemUtils.INSTANCE.getTRACE_FEATURE());
                this.intent.putExtra("intent_key_detail", this.model.getLink());
                this.dialog.dismiss();
                this.activity.startActivity(this.intent);
                return;
        }
    }
}
