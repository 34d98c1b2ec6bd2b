// Stand-in for a job of GPUImage's renderer (GPUImage renders with OpenGL ES, which cannot be had here): sets the
// image to draw, recycling the previous one when asked. kind is the renderer's number for the job.
package tasks;

import android.graphics.Bitmap;

import render.FilterRenderer;

public final class RenderTask implements Runnable {
    public final FilterRenderer renderer;
    public final boolean recycle;
    public final Bitmap bitmap;
    public final int kind;

    public RenderTask(FilterRenderer renderer, boolean recycle, Bitmap bitmap, int kind) {
        this.renderer = renderer;
        this.recycle = recycle;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        renderer.setImageBitmap(bitmap, recycle);
    }
}
