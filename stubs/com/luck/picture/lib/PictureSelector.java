/* Stand-in for the PictureSelector library (not served for the support library): picks media with
 * the platform's content picker (or camera) and turns the result into LocalMedia. The picked
 * content is copied into the app's cache; for the last request, a crop to its aspect ratio (centre
 * crop) and a compression (through Luban) are made as it asked. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public final class PictureSelector {

    /** The settings of the last request, applied when its result is read. */
    static PictureSelectionModel lastRequest;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The media of a picker result; empty for no result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library's own version reads back the list that its own picker screen stored in the
        // intent; this one copies whatever the platform returned and depends on the static
        // lastRequest from the last forResult, so it gives an empty list when no request was made.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        Activity activity = lastRequest != null ? lastRequest.activity : null;
        if (activity == null) return result;
        File dir = new File(activity.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) return result;
        // The camera intent sets no EXTRA_OUTPUT, so the platform returns only a small thumbnail
        // Bitmap in the "data" extra, and that thumbnail is what gets saved; the library stores
        // the full-size capture instead.
        Object thumbnail = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (thumbnail instanceof Bitmap) {
            File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            if (saveJpeg((Bitmap) thumbnail, file)) result.add(finish(new LocalMedia(file.getPath(), "image/jpeg")));
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = activity.getContentResolver();
        for (Uri uri : uris) {
            String mime = resolver.getType(uri);
            if (mime == null) mime = "image/jpeg";
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            File file = new File(dir, "media_" + System.currentTimeMillis() + "_" + result.size() + "." + (ext == null ? "jpg" : ext));
            if (copy(resolver, uri, file)) result.add(finish(new LocalMedia(file.getPath(), mime)));
        }
        return result;
    }

    /** Crops and compresses an image as the last request asked. */
    private static LocalMedia finish(LocalMedia media) {
        PictureSelectionModel request = lastRequest;
        if (request == null || PictureMimeType.isPictureType(media.getPictureType()) != 1) return media;
        String path = media.getPath();
        if (request.enableCrop && request.aspectX > 0 && request.aspectY > 0) {
            Bitmap source = BitmapFactory.decodeFile(path);
            if (source != null) {
                Bitmap cropped = centreCrop(source, request.aspectX / (float) request.aspectY);
                File file = new File(new File(path).getParentFile(), "crop_" + System.currentTimeMillis() + ".jpg");
                if (saveJpeg(cropped, file)) media.setCutPath(path = file.getPath());
            }
        }
        if (request.compress) {
            try {
                List<File> files = Luban.with(request.activity).load(path).ignoreBy(request.minimumCompressSize)
                        .setTargetDir(new File(path).getParent()).get();
                if (!files.isEmpty() && !files.get(0).getPath().equals(path)) media.setCompressPath(files.get(0).getPath());
            } catch (IOException ignored) {
                // not compressed: the caller uses the picked file
            }
        }
        return media;
    }

    private static Bitmap centreCrop(Bitmap source, float ratio) {
        int w = source.getWidth();
        int h = source.getHeight();
        int cropW = w;
        int cropH = Math.round(w / ratio);
        if (cropH > h) {
            cropH = h;
            cropW = Math.round(h * ratio);
        }
        return Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }

    private static boolean saveJpeg(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean copy(ContentResolver resolver, Uri uri, File file) {
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return false;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
