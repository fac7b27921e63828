/*
 * Builds its own media grid for a Matisse pick. initData reads the current SelectionCreator and
 * loads the device's media from the media store into items, which MediaAdapter draws four per row.
 * Tapping a cell runs toggle, which checks the pick's limit, type rule and filters before adding
 * to picked. picked keeps tap order, and that order gives both the numbers on the cells and the
 * order of the returned paths. Every change redraws the grid, updates the done button and tells
 * the pick's listener. initView must run before initData, because the loads fill the adapter's
 * list and update the button.
 */
package com.rennofen.mall.ui.discovery.record;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.discovery.activity.ReleaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Media picker for the pick set up last through Matisse: lists the device's pictures (and videos
 * when offered), applies the pick's filters and count limit, and hands the picked file paths on
 * as "extra_result_selection_path", to the caller with "isforResult", else to the release screen.
 */
public class MatisseActivity extends BaseTopActivity {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;
    TextView tvDone;

    private SelectionCreator selection;
    /**
     * All queried media in grid order. The adapter holds this same list, so it is filled in place
     * and never replaced.
     */
    private final List<MediaItem> items = new ArrayList<>();
    /**
     * Picked items in tap order. They are compared by identity, because MediaItem keeps Object's
     * equals.
     */
    private final List<MediaItem> picked = new ArrayList<>();
    private MediaAdapter adapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_matisse;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvDone = (TextView) findViewById(R.id.tv_done);
        setTitleBar(titlebar);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new MediaAdapter(items);
        recyclerView.setAdapter(adapter);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        selection = SelectionCreator.getCurrent();
        // Videos are listed unless the pick's types are all image types; for example, a pick made
        // with MimeType.ofImage() lists pictures only. With no current pick, both kinds are shown.
        boolean withVideo = selection == null || !MimeType.ofImage().containsAll(selection.getMimeTypes());
        // Pictures are loaded before videos. The grid therefore shows all pictures newest first,
        // then all videos newest first, rather than one merged timeline.
        queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if (withVideo) {
            queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void queryMedia(Uri contentUri, boolean video) {
        // The column order here fixes the indexes 0 to 5 read in the loop below.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE};
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor leaves this kind of media out without an error.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                // The item's uri is the table uri with the row's _ID appended, and this is the uri
                // the filters receive.
                item.uri = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
                item.path = cursor.getString(1);
                item.mimeType = cursor.getString(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.size = cursor.getLong(5);
                item.video = video;
                items.add(item);
            }
        } finally {
            // Closing in finally frees the cursor even when a row read throws.
            cursor.close();
        }
    }

    /**
     * Picks or unpicks an item; a filter's refusal or a full selection shows a toast instead.
     */
    void toggle(MediaItem item) {
        // Unpicking is checked first, so a full selection can still be reduced. Removing an item
        // shifts the later items' numbers down by one.
        if (picked.remove(item)) {
            onSelectionChanged();
            return;
        }
        if (selection != null) {
            // With a limit of 9 and 9 items picked, a tenth tap shows the toast and adds nothing.
            if (picked.size() >= selection.getMaxSelectable()) {
                showToast("最多只能选择" + selection.getMaxSelectable() + "个");
                return;
            }
            // With exclusive media types, pictures and videos are not picked together.
            if (selection.isMediaTypeExclusive() && !picked.isEmpty() && picked.get(0).video != item.video) {
                showToast("不能同时选择图片和视频");
                return;
            }
            // Filters run in order, and the first non-null answer refuses the item; null means
            // accepted.
            for (Filter filter : selection.getFilters()) {
                String refusal = filter.filter(this, item.uri, item.mimeType, item.width, item.height, item.size);
                if (refusal != null) {
                    showToast(refusal);
                    return;
                }
            }
        }
        // Without a current pick there is no limit, no type rule and no filter.
        picked.add(item);
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        // The whole grid is redrawn because one change can renumber every other picked cell.
        adapter.notifyDataSetChanged();
        updateDone();
        if (selection != null && selection.getOnSelectedListener() != null) {
            // On each change the listener gets new lists built from picked.
            selection.getOnSelectedListener().onSelected(pickedUris(), pickedPaths());
        }
    }

    private void updateDone() {
        // An empty pick disables the button, and three picks make it read 完成(3).
        tvDone.setEnabled(!picked.isEmpty());
        tvDone.setText(picked.isEmpty() ? "完成" : "完成(" + picked.size() + ")");
    }

    private ArrayList<Uri> pickedUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem item : picked) {
            uris.add(item.uri);
        }
        return uris;
    }

    private ArrayList<String> pickedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : picked) {
            paths.add(item.path);
        }
        return paths;
    }

    private void finishWithSelection() {
        // Nothing happens with an empty pick, which the disabled button also prevents.
        if (picked.isEmpty()) {
            return;
        }
        if (getIntent().getBooleanExtra("isforResult", false)) {
            Intent result = new Intent();
            // The caller gets both the content uris and the file paths, in pick order.
            result.putParcelableArrayListExtra("extra_result_selection", pickedUris());
            result.putStringArrayListExtra("extra_result_selection_path", pickedPaths());
            setResult(RESULT_OK, result);
        } else {
            // Here the release screen opens instead of a result being returned. Its file type
            // follows only the first pick, so with non-exclusive types a mixed pick is sent as
            // that first item's kind.
            Intent release = new Intent(this, ReleaseActivity.class);
            // Type and id are copied from the starting intent, defaulting to 0 when absent.
            release.putExtra("type", getIntent().getIntExtra("type", 0));
            release.putExtra("id", getIntent().getIntExtra("id", 0));
            // File type 1 marks a video release, 0 a picture one.
            release.putExtra("fileType", picked.get(0).video ? 1 : 0);
            release.putStringArrayListExtra("extra_result_selection_path", pickedPaths());
            startActivity(release);
        }
        // The activity closes in both branches once the result or the release screen is set up.
        finish();
    }

    /**
     * One row of the media store query, with fields filled directly by queryMedia.
     */
    static class MediaItem {
        Uri uri;
        String path;
        String mimeType;
        int width;
        int height;
        long size;
        boolean video;
    }

    class MediaAdapter extends BaseAdapter<MediaItem> {

        MediaAdapter(List<MediaItem> infos) {
            super(infos, R.layout.item_matisse_media);
        }

        @Override
        protected void convert(BaseHolder holder, final MediaItem data) {
            ImageLoaderUtil.loadLocalImage((ImageView) holder.getView(R.id.iv_pic), data.path, R.drawable.default_loading);
            // The position in picked gives the badge: the third pick shows 3, and an unpicked cell
            // shows empty text.
            int index = picked.indexOf(data);
            holder.setText(R.id.tv_check, index < 0 ? "" : String.valueOf(index + 1));
            holder.setActivated(R.id.tv_check, index >= 0);
            holder.setVisible(R.id.iv_video, data.video);
            // The listener is set on every bind, so a recycled cell toggles the item it now shows.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(data);
                }
            });
        }
    }
}
