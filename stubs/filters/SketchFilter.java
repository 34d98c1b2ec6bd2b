// Stand-in for GPUImage's sketch filter (GPUImageSketchFilter; GPUImage renders with OpenGL ES, which cannot be had
// here). Computed on the CPU the same way: grey, Sobel edge strength over the 3x3 neighbourhood, inverted, so edges
// come out dark on white like a pencil sketch.
package filters;

import android.graphics.Bitmap;

public class SketchFilter extends ImageFilter {
    public SketchFilter() {
    }

    @Override
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] grey = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            grey[i] = (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
        }
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            int up = Math.max(y - 1, 0) * width;
            int row = y * width;
            int down = Math.min(y + 1, height - 1) * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(x - 1, 0);
                int right = Math.min(x + 1, width - 1);
                int topLeft = grey[up + left], top = grey[up + x], topRight = grey[up + right];
                int midLeft = grey[row + left], midRight = grey[row + right];
                int bottomLeft = grey[down + left], bottom = grey[down + x], bottomRight = grey[down + right];
                int gx = -topLeft - 2 * midLeft - bottomLeft + topRight + 2 * midRight + bottomRight;
                int gy = -topLeft - 2 * top - topRight + bottomLeft + 2 * bottom + bottomRight;
                int edge = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
                int value = 255 - edge;
                out[row + x] = (pixels[row + x] & 0xff000000) | (value << 16) | (value << 8) | value;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }
}
