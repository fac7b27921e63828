/*
 * Shows a shop's promotional goods. It reads the shop, category, title and search key from the
 * launching intent, embeds a StoreCommodityFragment filtered by them, and forwards later searches
 * typed in the keyword box to that fragment. initView wires up the search box, its delete icon and
 * the Enter-key search. initData reads the extras, sets the title, and finds or creates the
 * fragment that the Enter-key handler calls. The right title-bar button opens a hint popup over
 * the title bar.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.cart.fragment.StoreCommodityFragment;
import com.rennofen.mall.weight.HintPopupWindow;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @Description: 商家促销活动
 */
public class StorePromotionActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_search_keywords)
    EditText etSearchKeywords;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Read from the "shopId" extra; Bundle.getInt gives 0 when the key is absent.
     */
    private int shopId;
    // 商品分类ID
    private int goodsClassId;
    // 标题
    private String title;
    // 搜索关键字
    private String searchKey;
    /**
     * Set in initData, either restored from the container or newly added; the Enter-key handler
     * sends searches to it.
     */
    private StoreCommodityFragment commodityFragment;

    @Override
    protected void onTitleBarRightClick(View v, int id, String title) {
        super.onTitleBarRightClick(v, id, title);
        showHintPopup();
    }

    /**
     * 显示提示弹窗
     */
    public void showHintPopup() {
        HintPopupWindow popup = new HintPopupWindow(this, 3);
        popup.showPopupWindow(titlebar);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_promotion;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        etSearchKeywords.setHint(R.string.search);
        etSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the delete icon while there is any text and removes it from the layout
                // (GONE) once the box is empty.
                if (s.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a real Enter key event counts; an editor action delivered with a null event
                // falls through to false, so the default handling applies.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // Enter arrives as DOWN and then UP, and both are consumed, but the search
                    // runs only on UP, so one press searches once. The text is trimmed first, so "
                    // shoes " searches for "shoes".
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        commodityFragment.setSearchKey(etSearchKeywords.getText().toString().trim());
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        ivDel.setOnClickListener(new ClearKeywordsClickListener(this));
        // The icon starts hidden but keeps its space; from then on the text watcher switches it
        // between VISIBLE and GONE.
        ivDel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent or its extras there is no shop to show, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        shopId = bundle.getInt("shopId");
        boolean isHasActGoods = bundle.getBoolean("isHasActGoods");
        title = bundle.getString("title");
        // A missing category or search key falls back to 0 or an empty string, and the fragment
        // receives those same values.
        goodsClassId = bundle.getInt("goodsClassId", 0);
        searchKey = bundle.getString("searchKey", "");
        // StringUtils.isEmpty treats null and "" alike, so a missing title shows the default
        // promotion text.
        if (StringUtils.isEmpty(title)) {
            titlebar.getCenterTextView().setText(R.string.store_promotion);
        } else {
            titlebar.getCenterTextView().setText(title);
        }
        // setText fires the text watcher if it is already attached, so a non-empty key passed in
        // also shows the delete icon.
        etSearchKeywords.setText(searchKey);
        // After the activity is recreated, the fragment manager has already restored the fragment
        // in the container; reusing it keeps a second copy from being added on top.
        commodityFragment = (StoreCommodityFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (commodityFragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            commodityFragment = StoreCommodityFragment.newInstanceWithFilter(shopId, true, goodsClassId, searchKey, false, isHasActGoods);
            fragmentTransaction.add(R.id.fragment_container, commodityFragment);
            fragmentTransaction.commit();
        }
    }

}
