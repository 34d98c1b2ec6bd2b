// Stand-in for GPUImage's renderer (GPUImageRenderer; it draws with OpenGL ES, which cannot be had here). It keeps the
// image and the filter to draw with; jobs queued on it run before the next frame, as on the GL thread.
package render;

import android.graphics.Bitmap;

import filters.ImageFilter;

import java.util.ArrayDeque;
import java.util.Queue;

public class FilterRenderer {
    private final Queue<Runnable> runOnDraw = new ArrayDeque<>();
    private ImageFilter filter;
    private Bitmap image;

    public FilterRenderer(ImageFilter filter) {
        this.filter = filter;
    }

    public void queue(Runnable job) {
        synchronized (runOnDraw) {
            runOnDraw.add(job);
        }
    }

    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        Bitmap old = image;
        image = bitmap;
        if (recycle && old != null && old != bitmap) {
            old.recycle();
        }
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    /** Runs the queued jobs, then draws the image through the filter; null without an image. */
    public Bitmap renderFrame() {
        runPendingJobs();
        return image == null ? null : filter.apply(image);
    }

    public void runPendingJobs() {
        while (true) {
            Runnable job;
            synchronized (runOnDraw) {
                job = runOnDraw.poll();
            }
            if (job == null) {
                break;
            }
            job.run();
        }
    }
}
