/*
 * Handles a tap on one media cell of a post, reading everything from the owning
 * GrowgrassBodyAdapter. If the file at the cell's position has type 0, it opens PhotoActivity with
 * every file path of the post and the tapped index. Any other type plays that file's path in a
 * full-screen JzvdStd player.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;

class BodyItemClickListener implements View.OnClickListener {

    final GrowgrassBodyAdapter adapter;
    final int position;

    BodyItemClickListener(GrowgrassBodyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Type 0 takes the image branch and any other type takes the video branch, the same split
        // the adapter uses to hide or show the video badge.
        if (adapter.model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            Intent intent = new Intent(adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
            intent.putExtra("index", position);
            // The list holds every file of the post in order, videos included, so "index" points
            // at the tapped file.
            intent.putStringArrayListExtra("imgList", adapter.presenter.getImageList(adapter.model.getCommunityFileList()));
            adapter.presenter.getView().getContextActivity().startActivity(intent);
        } else {
            JzvdStd.startFullscreen(adapter.presenter.getView().getContextActivity(), JzvdStd.class, adapter.model.getCommunityFileList().get(position).getCommunityPath() , "");
        }
    }
}
