// Stand-in for a job of GPUImage's renderer (GPUImage renders with OpenGL ES, which cannot be had here): sets the
// filter to draw with. kind is the renderer's number for the job.
package concurrent;

import filters.ImageFilter;
import render.FilterRenderer;

public final class IndexedTask implements Runnable {
    public final FilterRenderer renderer;
    public final boolean flag;
    public final ImageFilter filter;
    public final int kind;

    public IndexedTask(FilterRenderer renderer, boolean flag, ImageFilter filter, int kind) {
        this.renderer = renderer;
        this.flag = flag;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public void run() {
        renderer.setFilter(filter);
    }
}
