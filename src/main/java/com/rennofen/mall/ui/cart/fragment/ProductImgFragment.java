/*
 * Builds one full-size picture page in code, loads the picture from its arguments, and opens
 * PhotoActivity on a tap. newInstanceWithIndex packs the url, the index and the list into the
 * arguments. onCreateView reads them back, and the click listener reads the same bundle again at
 * tap time.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture page of a goods banner; a tap opens the photo viewer on all the banner's pictures at
 * this one.
 */
public class ProductImgFragment extends Fragment {

    /**
     * The list is copied into a fresh ArrayList, or an empty one when null, because the bundle
     * stores only an ArrayList. Later changes to the caller's list therefore do not reach this
     * page.
     */
    public static ProductImgFragment newInstanceWithIndex(String imgUrl, int index, List<String> imgList) {
        ProductImgFragment fragment = new ProductImgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        bundle.putInt("index", index);
        bundle.putStringArrayList("imgList", imgList == null ? new ArrayList<String>() : new ArrayList<>(imgList));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built without a layout file, the view fills the pager page and is scaled with
        // CENTER_CROP, which fills it while keeping the picture's aspect.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final Bundle arguments = getArguments();
        // Without arguments the page is a blank image with no tap handler.
        if (arguments == null) {
            return imageView;
        }
        ImageLoaderUtil.loadImageWithPlaceholder(arguments.getString("imgUrl"), imageView, R.drawable.default_loading);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                // A negative index (images counted before a video) opens at the first picture.
                intent.putExtra("index", Math.max(0, arguments.getInt("index")));
                // The viewer receives the copied list held in the bundle, not the caller's
                // original.
                intent.putStringArrayListExtra("imgList", arguments.getStringArrayList("imgList"));
                startActivity(intent);
            }
        });
        return imageView;
    }
}
