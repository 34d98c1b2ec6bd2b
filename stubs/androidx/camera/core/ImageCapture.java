// Stand-in for CameraX (androidx.camera, not served) on a device: the still-capture use case. A picture taken writes a
// small placeholder JPEG photo to the output given (a file, or a new MediaStore row) and reports the saved Uri.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;

    private ImageCapture() {
    }

    /**
     * CameraX captures and saves a frame from the bound camera. This stub instead writes a drawn
     * picture synchronously on the calling thread, and only the callback goes through the
     * executor.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (camera == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)));
            return;
        }
        Bitmap photo = placeholderPhoto(options.metadata.isReversedHorizontal());
        Uri savedUri;
        try {
            if (options.file != null) {
                try (OutputStream out = new FileOutputStream(options.file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                savedUri = Uri.fromFile(options.file);
            } else {
                savedUri = options.contentResolver.insert(options.saveCollection, options.contentValues);
                if (savedUri == null) {
                    throw new IOException("Failed to insert the photo into " + options.saveCollection);
                }
                try (OutputStream out = options.contentResolver.openOutputStream(savedUri)) {
                    if (out == null) {
                        throw new IOException("Failed to open " + savedUri);
                    }
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, e.getMessage(), e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(savedUri);
        executor.execute(() -> callback.onImageSaved(results));
    }

    /** What the lens "sees": a plain sky over a darker ground, mirrored when asked. */
    private static Bitmap placeholderPhoto(boolean reversedHorizontal) {
        // A fixed 64 by 48 picture with a dark block in the lower left, drawn rather than taken by
        // a lens. Mirroring moves the block to x 24 to 64.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(150, 180, 210));
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.rgb(90, 80, 60));
        canvas.drawRect(0, 32, 40, 48, paint);
        if (!reversedHorizontal) {
            return photo;
        }
        Matrix mirror = new Matrix();
        mirror.preScale(-1f, 1f);
        return Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mirror, false);
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    public static final class Metadata {
        private boolean reversedHorizontal;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;
        final Metadata metadata;

        OutputFileOptions(File file, ContentResolver contentResolver, Uri saveCollection,
                          ContentValues contentValues, Metadata metadata) {
            this.file = file;
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
            this.metadata = metadata;
        }

        public static final class Builder {
            private final File file;
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this(file, null, null, null);
            }

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this(null, contentResolver, saveCollection, contentValues);
            }

            private Builder(File file, ContentResolver contentResolver, Uri saveCollection,
                            ContentValues contentValues) {
                this.file = file;
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, contentResolver, saveCollection, contentValues, metadata);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
