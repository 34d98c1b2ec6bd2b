// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage.GPUImage; it renders with OpenGL ES, which cannot be had
// here): holds the image, the filter and the renderer, and renders the filtered image on the CPU.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import filters.ImageFilter;
import render.FilterRenderer;

public class ImageFilterProcessor {
    public final Context context;
    public ImageFilter filter = new ImageFilter();
    public final FilterRenderer renderer = new FilterRenderer(filter);
    public Bitmap currentBitmap;

    public ImageFilterProcessor(Context context) {
        this.context = context;
    }

    /** The current image through the current filter, as a new bitmap; null without an image. */
    public Bitmap renderBitmap() {
        renderer.runPendingJobs();
        FilterRenderer offscreen = new FilterRenderer(filter);
        offscreen.setImageBitmap(currentBitmap, false);
        return offscreen.renderFrame();
    }
}
