/*
 * Routes the home screen's menu actions to other screens. Each kind starts one activity from
 * HomeActivity: 0 tutorial, 1 settings, 2 and 3 SketchTraceActivity in trace or sketch mode, 4
 * convert, 5 favourites. Any other kind closes the task's activities. Kinds 2 and 3 also change
 * shared state on the SystemUtils singleton before they navigate, and invoke returns Unit in every
 * case.
 */
package app.ui.actions;

import android.content.Intent;

import com.bralelio.trace.ardraw.convert.photo.ui.ConvertActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.FavoriteActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.HomeActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.SettingsActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.TutorialActivity;
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeNavigationAction implements Function0 {
    public final int kind;
    public final HomeActivity activity;

    public HomeNavigationAction(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                int homeDefault = HomeActivity.defaultCount;
                this.activity.startActivity(new Intent(this.activity, TutorialActivity.class));
                return unit;
            }
            case 1: {
                int homeDefault = HomeActivity.defaultCount;
                this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                return unit;
            }
            case 2: {
                int homeDefault = HomeActivity.defaultCount;
                SystemUtils systemUtils = SystemUtils.INSTANCE;
                // FAVORITE_TEMPLATE is set to true on the singleton and stays set after this call
                // returns, so later readers see it until something resets it.
                systemUtils.setFAVORITE_TEMPLATE(true);
                // The intent_key extra carries the trace feature value; case 3 uses the same key
                // with the sketch feature value, which is how the two launches differ.
                this.activity.startActivity(new Intent(this.activity, SketchTraceActivity.class).putExtra("intent_key", systemUtils.getTRACE_FEATURE()));
                return unit;
            }
            case 3: {
                int homeDefault = HomeActivity.defaultCount;
                SystemUtils systemUtils = SystemUtils.INSTANCE;
                systemUtils.setFAVORITE_TEMPLATE(true);
                // This is identical to case 2 apart from the feature value, so the flag is set the
                // same way for both modes.
                this.activity.startActivity(new Intent(this.activity, SketchTraceActivity.class).putExtra("intent_key", systemUtils.getSKETCH_FEATURE()));
                return unit;
            }
            case 4: {
                int homeDefault = HomeActivity.defaultCount;
                this.activity.startActivity(new Intent(this.activity, ConvertActivity.class));
                return unit;
            }
            case 5: {
                int homeDefault = HomeActivity.defaultCount;
                this.activity.startActivity(new Intent(this.activity, FavoriteActivity.class));
                return unit;
            }
            default: {
                int homeDefault = HomeActivity.defaultCount;
                // finishAffinity closes this activity and all activities below it in the task that
                // share its affinity, so this branch ends the visible stack instead of opening a
                // screen.
                this.activity.finishAffinity();
                return unit;
            }
        }
    }
}
