package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bralelio.trace.ardraw.convert.photo.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Views of dialog_video_tutorial, bound from the inflated root (DataBinderMapperImpl maps the layout
 * here): n is the close button, o the player view showing the tutorial clip.
 */
public final class VideoTutorialDialogBinding extends ViewDataBinding {
    public final ImageView n;
    public final StyledPlayerView o;

    public VideoTutorialDialogBinding(View root) {
        super(root);
        this.n = root.findViewById(R.id.btnClose);
        this.o = root.findViewById(R.id.playerView);
    }
}
