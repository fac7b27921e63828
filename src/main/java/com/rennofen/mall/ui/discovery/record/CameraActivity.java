package com.rennofen.mall.ui.discovery.record;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.discovery.activity.ReleaseActivity;

import java.util.ArrayList;

/**
 * Takes one photo with the device camera and hands its file path on. With "isforResult" the path
 * goes back to the caller as "extra_result_selection_path"; otherwise the release screen opens
 * with it, keeping the caller's "type" and "id".
 */
public class CameraActivity extends Activity {
    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen is already waiting for the camera's answer.
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // The camera answers with the picture as a bitmap extra, which is saved to the cache.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        String path = bitmap == null ? null : ImageLoaderUtil.saveBitmapToCache(this, bitmap);
        // A cancelled capture, a missing picture and a failed save all end the same way, as
        // RESULT_CANCELED with no path.
        if (path == null || path.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // A one-element list, so receivers read the same extra as after a pick from the picker.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        if (getIntent().getBooleanExtra("isforResult", false)) {
            Intent result = new Intent();
            result.putStringArrayListExtra("extra_result_selection_path", paths);
            setResult(RESULT_OK, result);
        } else {
            Intent release = new Intent(this, ReleaseActivity.class);
            // Missing "type" or "id" extras are passed on as 0.
            release.putExtra("type", getIntent().getIntExtra("type", 0));
            release.putExtra("id", getIntent().getIntExtra("id", 0));
            // A camera shot is always a picture, so fileType is always 0 here.
            release.putExtra("fileType", 0);
            release.putStringArrayListExtra("extra_result_selection_path", paths);
            startActivity(release);
        }
        // Finishes in both branches, so this screen never stays behind the release screen or the
        // caller.
        finish();
    }
}
