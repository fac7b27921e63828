/* Stand-in for the Luban image compressor (not served for the support library): scales an image
 * so its longer side is at most 1280 px (keeping its orientation from EXIF) and writes it as a
 * quality-60 JPEG into the target folder. Files under the ignoreBy size (KB), filtered-out files
 * and GIFs are given back as they are. launch() works on a background thread and reports on the
 * main thread; get() works at once. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses each loaded file in turn, reporting each through the listener. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each file gets its own thread here, so with several files the compressions run at the
        // same time and onSuccess or onError can arrive in any order; the Luban library runs them
        // one after another on AsyncTask.SERIAL_EXECUTOR. The paths also stay loaded after launch,
        // so a second launch compresses them again, whereas Luban removes each path once it is
        // queued.
        for (final String path : paths) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File file = compress(path);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onSuccess(file);
                            }
                        });
                    } catch (final IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }
    }

    /** Compresses the loaded files now and gives back the results, in order. */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) files.add(compress(path));
        return files;
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) throw new IOException("no file: " + path);
        if ((predicate != null && !predicate.apply(path)) || path.toLowerCase().endsWith(".gif")
                || source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) throw new IOException("not an image: " + path);
        int sample = 1;
        while (longer / (sample * 2) >= MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("cannot decode: " + path);
        Matrix matrix = new Matrix();
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        matrix.postRotate(exifRotation(path));
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        File target = new File(dir, "luban_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream stream = new FileOutputStream(target)) {
            if (!out.compress(Bitmap.CompressFormat.JPEG, 60, stream)) throw new IOException("cannot write " + target);
        }
        return target;
    }

    private static int exifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
