/*
 * Wires the four buttons of ChatInputOtherFragment to its click handlers with ButterKnife and
 * detaches them on unbind. The four view references are kept only so unbind can remove their
 * listeners; the fragment itself has no bound fields.
 */
package com.rennofen.mall.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ChatInputOtherFragment_ViewBinding implements Unbinder {
    private ChatInputOtherFragment target;

    private View addCameraView;
    private View addPhotoView;
    private View addVideoView;
    private View orderView;

    @UiThread
    public ChatInputOtherFragment_ViewBinding(final ChatInputOtherFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if an id is missing from the layout, so all four buttons must
        // exist.
        view = Utils.findRequiredView(source, R.id.msg_add_camera, "method 'addCameraClick'");
        addCameraView = view;
        // ButterKnife's debouncing listener ignores rapid repeated taps, so a quick double tap
        // normally calls addCameraClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener uses the final constructor parameter, not the field. It therefore
                // still reaches the fragment after unbind clears the field, which is why unbind
                // removes the listeners.
                target.addCameraClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.msg_add_photo, "method 'addPhotoClick'");
        addPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPhotoClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.msg_add_video, "method 'addVideoClick'");
        addVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addVideoClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.msg_order, "method 'orderClick'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, and this check runs before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener releases the anonymous listener and, with it, the fragment it
        // captured.
        addCameraView.setOnClickListener(null);
        addCameraView = null;
        addPhotoView.setOnClickListener(null);
        addPhotoView = null;
        addVideoView.setOnClickListener(null);
        addVideoView = null;
        orderView.setOnClickListener(null);
        orderView = null;
    }
}
