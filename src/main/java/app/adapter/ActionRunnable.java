/*
 * Packs four callbacks into one Kotlin Function0 and picks the behavior from the action code given
 * at construction. It casts target and context to the types that code expects. Code 0 passes an
 * item to an ItemAdapter click handler. Code 1 animates the camera shutter button, then takes a
 * photo if storage or media permission is held and requests it otherwise. Code 2 handles a rating
 * dialog on the home screen, and any other code handles one on the settings screen. Every branch
 * returns Unit.INSTANCE.
 */
package app.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.dialogs.RatingDialog;

import databinding.CameraItemBinding;

import com.bralelio.trace.ardraw.convert.photo.R;
import com.bralelio.trace.ardraw.convert.photo.data.Remote2;
import com.bralelio.trace.ardraw.convert.photo.ui.CameraActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.HomeActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.SettingsActivity;
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    /**
     * Selects the branch in invoke; if this code does not match the runtime types of target and
     * context, the casts throw ClassCastException.
     */
    public final int action;
    public final Object target;
    public final Object context;

    public ActionRunnable(int action, Object target, Object context) {
        this.action = action;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        Object context = this.context;
        Object target = this.target;
        switch (this.action) {
            case 0:
                ((ItemAdapter) target).onItemClick.invoke(((Remote2) context).getItem());
                return unitValue;
            case 1:
                int cameraDefault = CameraActivity.DEFAULT_INT;
                CameraItemBinding cameraItemBinding = (CameraItemBinding) target;
                // Press feedback: the button shrinks to 0.8 on both axes in 100 ms, then grows
                // back to 1.0 in another 100 ms.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(cameraItemBinding.btnShoot, "scaleX", 1.0f, 0.8f);
                ImageView imageView = cameraItemBinding.btnShoot;
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.8f);
                ofFloat.setDuration(100L);
                ofFloat2.setDuration(100L);
                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 1.0f);
                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(imageView, "scaleY", 0.8f, 1.0f);
                ofFloat3.setDuration(100L);
                ofFloat4.setDuration(100L);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(ofFloat).with(ofFloat2);
                // with() pairs the X and Y animators, and after(ofFloat) starts the grow pair only
                // when the shrink pair ends.
                animatorSet.play(ofFloat3).with(ofFloat4).after(ofFloat);
                // With this delay the whole effect spans 100 + 100 + 100 = 300 ms.
                animatorSet.setStartDelay(100L);
                // start() returns at once, so the permission check and photo below run without
                // waiting for the animation.
                animatorSet.start();
                // API 32 and below use the legacy read and write storage permissions; API 33 and
                // above ask only for READ_MEDIA_IMAGES.
                if (Build.VERSION.SDK_INT <= 32) {
                    CameraActivity cameraActivity = (CameraActivity) context;
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is
                    // held; if either one is missing, both are requested.
                    if (cameraActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0 || cameraActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // The answer comes back through the activity's onRequestPermissionsResult
                        // with this request code; takePhoto is not called on this path.
                        cameraActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, SystemUtils.INSTANCE.getSTORAGE_PERMISSION_CODE());
                    } else {
                        cameraActivity.takePhoto();
                    }
                } else {
                    CameraActivity cameraActivity2 = (CameraActivity) context;
                    if (cameraActivity2.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != 0) {
                        cameraActivity2.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, SystemUtils.INSTANCE.getSTORAGE_PERMISSION_CODE());
                    } else {
                        cameraActivity2.takePhoto();
                    }
                }
                return unitValue;
            case 2:
                int homeDefault = HomeActivity.defaultCount;
                int rating = ((RatingDialog) target).selectedRating;
                HomeActivity homeActivity = (HomeActivity) context;
                // A rating of one star or more counts as submitted, zero shows a prompt, and a
                // negative value does nothing.
                if (rating >= 1) {
                    SystemUtils systemUtils = SystemUtils.INSTANCE;
                    systemUtils.reviewApp(homeActivity, true);
                    systemUtils.setRate(homeActivity, true);
                    // finishAffinity closes this activity and those below it in the same task, so
                    // the home screen ends after rating.
                    homeActivity.finishAffinity();
                } else if (rating == 0) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(homeActivity, R.string.please_select_star, 0).show();
                }
                return unitValue;
            default:
                int settingsDefault = SettingsActivity.DEFAULT_INT;
                RatingDialog ratingDialog = (RatingDialog) target;
                int selectedRating = ratingDialog.selectedRating;
                SettingsActivity settingsActivity = (SettingsActivity) context;
                if (selectedRating >= 1) {
                    // Hides the rate button on the settings screen once a rating of one or more is
                    // given.
                    settingsActivity.getBinding().btnRate.setVisibility(View.GONE);
                    SystemUtils systemUtils2 = SystemUtils.INSTANCE;
                    // Passes false as the second argument, where the home branch passes true.
                    systemUtils2.reviewApp(settingsActivity, false);
                    systemUtils2.setRate(settingsActivity, true);
                    Toast.makeText(settingsActivity, R.string.thanks_for_rating, 0).show();
                    // Only this branch dismisses the dialog itself; with zero stars the dialog
                    // stays open after the toast.
                    ratingDialog.dismiss();
                } else if (selectedRating == 0) {
                    Toast.makeText(settingsActivity, R.string.please_select_star, 0).show();
                }
                return unitValue;
        }
    }
}
