/*
 * A zero-argument callback whose result depends on kind. Kind 0 builds a TemplateAdapter for a
 * FavoriteActivity, kind 1 dismisses a RatingDialog and returns Unit, and any other kind builds a
 * RowAdapter for a TemplateActivity. Because target is cast inside each case, its runtime type
 * must match the kind, or invoke throws ClassCastException.
 */
package app.ui.actions;

import com.bralelio.trace.ardraw.convert.photo.ui.FavoriteActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.SettingsActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity;
import app.adapter.RowAdapter;
import app.adapter.TemplateAdapter;
import app.dialogs.RatingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFactoryAction implements Function0 {
    public final int kind;
    /**
     * Declared as Object because each kind expects a different class here.
     */
    public final Object target;

    public ActivityFactoryAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Callers must check the returned object by kind: an adapter for kind 0 and the default,
        // Unit for kind 1.
        switch (this.kind) {
            case 0:
                int favoriteDefault = FavoriteActivity.defaultIndex;
                return new TemplateAdapter((FavoriteActivity) this.target);
            case 1:
                int settingsDefault = SettingsActivity.defaultValue;
                ((RatingDialog) this.target).dismiss();
                return Unit.INSTANCE;
            default:
                int templateDefault = TemplateActivity.defaultRequestFlag;
                return new RowAdapter((TemplateActivity) this.target);
        }
    }
}
