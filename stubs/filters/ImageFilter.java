// Stand-in for GPUImage's base filter (GPUImageFilter; GPUImage renders with OpenGL ES, which cannot be had here).
// The filters run on the CPU instead: the base filter passes the image through unchanged.
package filters;

import android.graphics.Bitmap;

public class ImageFilter {
    public ImageFilter() {
    }

    /** Returns the filtered image as a new bitmap; the source is left as it is. */
    public Bitmap apply(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, false);
    }
}
