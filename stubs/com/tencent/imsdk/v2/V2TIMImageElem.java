/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): an image element; its original,
   thumbnail and large image are all the sender's file. */
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<V2TIMImage>();

    V2TIMImageElem(String path) {
        this.path = path;
        String uuid = UUID.randomUUID().toString();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(uuid + "_" + type, type));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public class V2TIMImage {
        private final String uuid;
        private final int type;

        V2TIMImage(String uuid, int type) {
            this.uuid = uuid;
            this.type = type;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        /**
         * All three types report the size and dimensions of the sender's one file; the SDK's
         * thumbnail and large image are smaller copies.
         */
        public int getSize() {
            return (int) new File(path).length();
        }

        public int getWidth() {
            return bounds().outWidth;
        }

        public int getHeight() {
            return bounds().outHeight;
        }

        /**
         * A file: URI here, where the SDK gives a server web address.
         */
        public String getUrl() {
            return new File(path).toURI().toString();
        }

        private BitmapFactory.Options bounds() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return options;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            download(V2TIMImageElem.this.path, path, callback);
        }
    }
}
