/* Stand-in for the Baidu OCR camera screen: there is no camera here. When the run names a photo in system
   property ocr.camera.photo, that photo is "taken": copied to the outputFilePath extra and returned OK with
   the contentType extra; otherwise the screen closes as cancelled. */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String photo = System.getProperty("ocr.camera.photo");
        String output = getIntent().getStringExtra("outputFilePath");
        setResult(RESULT_CANCELED);
        if (photo != null && output != null) {
            try {
                File target = new File(output);
                target.getParentFile().mkdirs();
                Files.copy(new File(photo).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
