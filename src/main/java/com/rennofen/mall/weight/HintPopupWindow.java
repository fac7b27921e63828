/*
 * Shows a menu of labeled rows, each with an optional icon and a click action, in a full-screen
 * window added through the WindowManager and placed under the right end of an anchor view. The
 * type-based constructor picks the labels, actions and icons; the other takes them ready made;
 * both build the views in initLayout. showPopupWindow positions the menu, adds the window and runs
 * a scale-in; dismissPopupWindow, fired by a tap on the backdrop, a touch on a row or the back
 * key, runs a scale-out and fade before removing the window. isAniming makes each call do nothing
 * while an animation chain is still running.
 */
package com.rennofen.mall.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassSearchActivity;
import com.rennofen.mall.ui.main.activity.SearchActivity;
import com.rennofen.mall.ui.mine.activity.MyHistoryActivity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe：锚定在指定view下方弹出的菜单popwindow
 */
public class HintPopupWindow {

    /**
     * Labels and actions filled by the type-based constructor; index i of one goes with index i of
     * the other. showPopupWindow empties both after showing, which leaves the rows' listeners in
     * place since they were attached in initLayout.
     */
    List<String> pupItemName = new ArrayList<>();
    List<View.OnClickListener> pupItemEvent = new ArrayList<>();
    private Context context;
    private ViewGroup rootView;//popwindow根布局，最外层布局
    private ViewGroup linearLayout;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    /**
     * Set at the start of a show or dismiss and cleared only at the end of the last animation of
     * that chain, so overlapping calls are ignored.
     */
    private boolean isAniming;
    /**
     * True from the moment the window is added until a dismiss begins; the back key listener
     * reports it.
     */
    private boolean isShow;
    /**
     * Milliseconds for the main scale-in, the fade-out and the final shrink; the short settle
     * steps use 83 ms.
     */
    private final int animDuration = 250;


    public HintPopupWindow(Context context, final int type) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (type == 3) {
            pupItemName.add(context.getString(R.string.message));
            pupItemName.add(context.getString(R.string.main));
            pupItemName.add(context.getString(R.string.cart));
            pupItemName.add(context.getString(R.string.facial));
            pupItemName.add(context.getString(R.string.footprint));
        } else if (type == 2) {
            pupItemName.add(context.getString(R.string.share));
        } else {
            pupItemName.add(context.getString(R.string.share));
            pupItemName.add(context.getString(R.string.message));
            pupItemName.add(context.getString(R.string.main));
            pupItemName.add(context.getString(R.string.cart));
            pupItemName.add(context.getString(R.string.facial));
            pupItemName.add(context.getString(R.string.footprint));
        }

        View.OnClickListener messageClick = new View.OnClickListener() {//消息
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/message/MessageCenterActivity").navigation();
            }
        };

        View.OnClickListener becomeAmGuestClick = new View.OnClickListener() {//申请成为游学会员
            @Override
            public void onClick(View view) {
                // Posts a true value on the bus under this tag; whatever subscribes to the tag
                // acts on it.
                RxBus.get().post("TAG_BECOME_AMGUEST", true);
            }
        };


        View.OnClickListener mainClick = new View.OnClickListener() {//主页
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainActivity.class);
                // SINGLE_TOP with CLEAR_TOP returns to an existing MainActivity instead of
                // stacking a new one; the position extra passed along is 0 here, 3 for the cart
                // row and 2 for the facial row.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("position", 0);
                context.startActivity(intent);
            }
        };


        View.OnClickListener searchClick = new View.OnClickListener() {//搜索
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    Intent intent = new Intent(context, SearchActivity.class);
                    context.startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(context, GrowgrassSearchActivity.class);
                    context.startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent(context, SearchActivity.class);
                    context.startActivity(intent);
                }
            }
        };

        View.OnClickListener cartClick = new View.OnClickListener() {//购物车
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("position", 3);
                context.startActivity(intent);
            }
        };

        View.OnClickListener facialClick = new View.OnClickListener() {//颜值推荐
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("position", 2);
                context.startActivity(intent);
            }
        };

        View.OnClickListener footprintClick = new View.OnClickListener() {//我的足迹
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyHistoryActivity.class);
                context.startActivity(intent);
            }
        };

        if (type == 3) {
            pupItemEvent.add(messageClick);
            pupItemEvent.add(mainClick);
            pupItemEvent.add(cartClick);
            pupItemEvent.add(facialClick);
            pupItemEvent.add(footprintClick);
            // This skips the share icon of the mIconIds field, so the five items take icons 1 to 5
            // and match their labels.
            initLayout(pupItemName, pupItemEvent, Arrays.copyOfRange(mIconIds, 1, mIconIds.length));
        } else if (type == 2) {
            pupItemEvent.add(becomeAmGuestClick);
            // This local array shadows the field, so the single row gets the share icon.
            int[] mIconIds = {R.mipmap.more_share_icon};

            initLayout(pupItemName, pupItemEvent, mIconIds);
        } else {
            pupItemEvent.add(becomeAmGuestClick);
            pupItemEvent.add(messageClick);
            pupItemEvent.add(mainClick);
            pupItemEvent.add(cartClick);
            pupItemEvent.add(facialClick);
            pupItemEvent.add(footprintClick);
            // All six labels, actions and field icons line up by index, from share at index 0 to
            // footprint at index 5.
            initLayout(pupItemName, pupItemEvent, mIconIds);
        }
    }


    /**
     * Takes the rows ready made; the lists are used only to build the views and are not stored in
     * the fields. mIconIds may be null to hide every icon.
     */
    public HintPopupWindow(Context context, List<String> pupItemName, List<View.OnClickListener> pupItemEvent, int[]
            mIconIds) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initLayout(pupItemName, pupItemEvent, mIconIds);
    }

    /**
     * Icons in row order for the six-item menu. As a field initializer it is set before either
     * constructor body runs, so the constructors can read it even though it is declared after
     * them.
     */
    int[] mIconIds =
            {R.mipmap.more_share_icon, R.mipmap.more_new_icon, R.mipmap.more_main_icon, R.mipmap.more_buy_icon, R.mipmap.more_meir_icon, R.mipmap
                    .more_zj_icon};

    /**
     * 初始化
     */
    public void initLayout(List<String> pupItemName, List<View.OnClickListener> pupItemEvent, int[] mIconIds) {
        //获取inflater,渲染实例
        rootView = (ViewGroup) View.inflate(context, R.layout.item_root_hintpopupwindow, null);
        // Rows are added to this inner layout; rootView around it fills the whole window.
        linearLayout = rootView.findViewById(R.id.linearLayout);
        List<View> childViews = new ArrayList<>();

        for (int i = 0; i < pupItemName.size(); i++) {
            View view = View.inflate(context, R.layout.item_hint_popupwindow, null);
            TextView tv_content = view.findViewById(R.id.tv_content);
            View v_line = view.findViewById(R.id.v_line);
            ImageView iv_icon = view.findViewById(R.id.iv_icon);
            tv_content.setText(pupItemName.get(i));
            linearLayout.addView(view);
            childViews.add(view);

            // Only the first row hides its divider; INVISIBLE still reserves the divider's space.
            if (i == 0) {
                v_line.setVisibility(View.INVISIBLE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }

            // With null every icon is hidden; otherwise the array needs at least one entry per
            // label, indexed the same way.
            if (mIconIds == null) {
                iv_icon.setVisibility(View.GONE);
            } else {
                iv_icon.setBackgroundResource(mIconIds[i]);
                iv_icon.setVisibility(View.VISIBLE);
            }
        }
        //添加点击事件
        for (int i = 0; i < childViews.size(); i++) {//设置事件
            // pupItemEvent needs at least as many entries as there are labels, or get(i) throws.
            childViews.get(i).setOnClickListener(pupItemEvent.get(i));
            // The touch listener starts the dismiss on the first touch event and returns false, so
            // the click listener still runs and performs the row's action.
            childViews.get(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismissPopupWindow();
                    return false;
                }
            });
        }


        /**
         * popup窗口根布局的布局参数，最后添加到windowManager中
         */
        params = new WindowManager.LayoutParams();
        // Full-screen size makes rootView catch taps anywhere outside the menu, which its click
        // listener turns into a dismiss.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//popwindow根布局的宽占满全屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT;//popwindow根布局的高占满全屏幕
        params.format = PixelFormat.RGBA_8888;//窗口的颜色
        params.gravity = Gravity.TOP | Gravity.LEFT;//设置窗口开始坐标

        /**
         * 根布局点击事件为点击后隐藏，最外层为根布局，点击后整个屏幕都为点击的位置，开始点击后隐藏
         */
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });

        /*
            监听back键。
         */
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isShow) {
                        dismissPopupWindow();
                    }
                }
                // The result is read after any dismiss attempt, and a dismiss that starts clears
                // isShow.
                return isShow;
            }
        });
    }

    /**
     * 根据指定的view的位置来显示popupwindow
     *
     * @param v 弹窗锚定的view
     */
    public void showPopupWindow(View v) {
        // Ignored while a show or dismiss animation is still running.
        if (!isAniming) {
            isAniming = true;
            try {
                int[] viewDownloadLocation = new int[2];
                v.getLocationOnScreen(viewDownloadLocation);
                // 因为viewDownloadLocation取到的y坐标为在状态栏高度以下，所以减去状态栏的高度就可以了。
                linearLayout.measure(0, 0);
                final Rect decorViewRect = new Rect();
                ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(decorViewRect);

                /**
                 *利用windowManager另外加一个布局，也就是蒙上一层背景
                 */
                int px = viewDownloadLocation[0] + v.getWidth() - linearLayout.getMeasuredWidth();//根据传入的点位置总体，推算出linearLayout
                // 的开始位置
                int py = viewDownloadLocation[1] - decorViewRect.top + v.getHeight();
                linearLayout.setX(px);
                linearLayout.setY(py);

                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

                // Alpha is reset because a previous dismiss faded rootView to 0.
                rootView.setAlpha(1f);
                windowManager.addView(rootView, params);
                isShow = true;
                // Scales 0 to 1 over 250 ms, then showAnim chains a settle to 0.95 over 83 ms,
                // whose end clears isAniming.
                showAnim(linearLayout, 0f, 1f, animDuration, true);

                /* 请求获得焦点，以便接收back键 */
                rootView.setFocusable(true);
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();
                rootView.requestFocusFromTouch();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lists are cleared whether or not the show succeeded.
            pupItemName.clear();
            pupItemEvent.clear();
        }
    }

    /**
     * 关闭popupwindow
     */
    public void dismissPopupWindow() {
        if (!isAniming) {
            isAniming = true;
            isShow = false;
            // Starts from 0.95, where a show ends, growing to 1 over 83 ms; goneAnim then fades
            // and shrinks to 0 and removes the window.
            goneAnim(linearLayout, 0.95f, 1f, 83, true);
        }
    }

    /**
     * 获取根布局的Layout参数
     *
     * @return WindowManager.LayoutParams
     */
    public WindowManager.LayoutParams getLayoutParams() {
        return params;
    }

    /**
     * 获取菜单项所在的布局
     */
    public ViewGroup getLayout() {
        return linearLayout;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Fades view between two whole alpha values over duration ms; the shown code uses it only for
     * the root fade from 1 to 0.
     */
    private void alphaAnim(final View view, int alphaStart, int alphaEnd, int duration) {

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(alphaStart, alphaEnd).setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setAlpha(value);
            }
        });

        valueAnimator.start();
    }

    /**
     * Scales view about its top-right corner, so the menu grows out from under the anchor. With
     * repeat set, the end starts a second, non-repeating pass from scaleEnd to 0.95 over 83 ms;
     * only that second pass clears isAniming.
     */
    private void showAnim(final View view, float scaleStart, final float scaleEnd, int duration, final boolean repeat) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(scaleStart, scaleEnd).setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setPivotX(view.getWidth());
                view.setPivotY(0);
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (repeat) {
                    showAnim(view, scaleEnd, 0.95f, 83, false);
                } else {
                    isAniming = false;
                }
            }
        });

        valueAnimator.start();


    }

    /**
     * Uses the same top-right pivot as showAnim. The first pass (repeat) ends by starting a root
     * fade and a shrink from scaleEnd to 0 together, both over animDuration; the final pass
     * removes rootView and clears isAniming.
     */
    public void goneAnim(final View view, float scaleStart, final float scaleEnd, int duration, final boolean
            repeat) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(scaleStart, scaleEnd).setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setPivotX(view.getWidth());
                view.setPivotY(0);
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (repeat) {

                    alphaAnim(rootView, 1, 0, animDuration);
                    goneAnim(view, scaleEnd, 0f, animDuration, false);
                } else {
                    try {
                        // removeViewImmediate detaches rootView synchronously; any failure is only
                        // logged, and isAniming is still cleared after it.
                        windowManager.removeViewImmediate(rootView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isAniming = false;
                }
            }
        });

        valueAnimator.start();
    }
}
