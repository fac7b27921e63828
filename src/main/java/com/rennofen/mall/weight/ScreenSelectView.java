/*
 * Shows a title with a pair of top and bottom arrow icons that act as a sort-direction selector.
 * The layout and the four arrow bitmaps are prepared once in init. updateType picks which pair to
 * show for none, up or down. Clicks on the inflated content go to the listener with this view as
 * the argument. Callers keep the current type themselves; the view only displays it.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;

public class ScreenSelectView extends LinearLayout {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_UP = 1;
    public static final int TYPE_DOWN = 2;
    private Bitmap mCheckUp;
    private Bitmap mCheckDown;
    private Bitmap mUnCheckUp;
    private Bitmap mUnCheckDown;
    private ImageView ivTop;
    private ImageView ivBottom;
    private TextView tvTitle;
    private OnSelectClickListener mOnSelectClickListener;

    public interface OnSelectClickListener {
        void onSelectClick(View view);
    }

    public ScreenSelectView(Context context) {
        this(context, null);
    }

    public ScreenSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_screen_select, null);
        ivTop = view.findViewById(R.id.iv_top);
        ivBottom = view.findViewById(R.id.iv_bottom);
        tvTitle = view.findViewById(R.id.tv_title);
        addView(view);
        // The checked resource is used as-is for the top arrow and turned 180 degrees for the
        // bottom one. The unchecked resource is the other way round: as-is for the bottom, turned
        // for the top.
        mCheckUp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_state_checked);
        mCheckDown = adjustPhotoRotation(mCheckUp, 180);
        mUnCheckDown = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_state_unchecked);
        mUnCheckUp = adjustPhotoRotation(mUnCheckDown, 180);
        updateType(TYPE_NONE);
        // The listener sits on the inflated child but reports ScreenSelectView itself, so one
        // listener can tell several selectors apart.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnSelectClickListener) {
                    mOnSelectClickListener.onSelectClick(ScreenSelectView.this);
                }
            }
        });
    }

    public void setTitle(String title) {
        if (null != tvTitle) {
            tvTitle.setText(title);
        }
    }

    /**
     * Each type lights at most one arrow: UP checks the top, DOWN checks the bottom, and NONE
     * leaves both unchecked. Any other value leaves the images as they were.
     */
    public void updateType(int type) {
        if (null != ivTop) {
            if (type == TYPE_NONE) {
                ivTop.setImageBitmap(mUnCheckUp);
                ivBottom.setImageBitmap(mUnCheckDown);
            } else if (type == TYPE_UP) {
                ivTop.setImageBitmap(mCheckUp);
                ivBottom.setImageBitmap(mUnCheckDown);
            } else if (type == TYPE_DOWN) {
                ivTop.setImageBitmap(mUnCheckUp);
                ivBottom.setImageBitmap(mCheckDown);
            }
        }
    }

    /**
     * Rotates about the bitmap's centre into a new filtered bitmap. If memory runs out it returns
     * null, and the ImageView then shows no image for that arrow.
     */
    private Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        try {
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        } catch (OutOfMemoryError ex) {
        }
        return null;
    }

    public void setOnSelectClickListener(OnSelectClickListener mOnSelectClickListener) {
        this.mOnSelectClickListener = mOnSelectClickListener;
    }
}
