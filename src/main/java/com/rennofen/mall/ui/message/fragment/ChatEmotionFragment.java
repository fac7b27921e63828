/*
 * Hosts the emoticon panel for chat input: a paging view of emoticon sets, a page indicator and a
 * toolbar with one button per set. setInputEditText must run before initView, because
 * initEmoticonListeners only builds and installs the emoticon adapter when an edit text is already
 * attached; otherwise the panel stays empty. A single listener carries page changes from the
 * paging view to both the indicator and the toolbar.
 */
package com.rennofen.mall.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.common.SimpleCommonUtils;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;

public class ChatEmotionFragment extends BaseFragment {


    @BindView(R.id.view_epv)
    EmoticonsFuncView mEmoticonsFuncView;

    /**
     * 表情指示器
     */
    @BindView(R.id.view_eiv)
    EmoticonsIndicatorView mEmoticonsIndicatorView;

    /**
     * 表情栏
     */
    @BindView(R.id.view_etv)
    EmoticonsToolBarView mEmoticonsToolBarView;


    EmoticonsEditText inputEditText;

    /**
     * Panel height in pixels; it stays 0 until setInputEditText computes it.
     */
    private int emoticonHeight;

    public int getEmoticonHeight() {
        return emoticonHeight;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_func_emoticon;
    }

    public void setInputEditText(EmoticonsEditText editText) {
        inputEditText = editText;
        SimpleCommonUtils.initEmoticonsEditText(editText);
        // Worked example on a 1080px-wide screen at density 3: height is 36px, (1080 - 288) / 7
        // truncates to 113, times 3 gives 339, and adding 216 and 90 makes 645px.
        int screenWidth = ScreenUtils.getScreenWidth();
        int height = SizeUtils.dp2px(12);
        // three rows of seven-column cells plus spacing and an extra 30dp
        emoticonHeight = (screenWidth - height * 8) / 7 * 3 + height * 6 + SizeUtils.dp2px(30);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initEmoticonListeners();
    }


    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    private void initEmoticonListeners() {
        mEmoticonsFuncView.setOnIndicatorListener(new EmoticonsFuncView.OnEmoticonsPageViewListener() {
            @Override
            public void emoticonSetChanged(PageSetEntity pageSetEntity) {
                // When paging moves into a different emoticon set, the toolbar button whose uuid
                // matches that set is selected.
                mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
            }

            @Override
            public void playTo(int position, PageSetEntity pageSetEntity) {
                mEmoticonsIndicatorView.playTo(position, pageSetEntity);
            }

            @Override
            public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
                mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
            }
        });

        // inputEditText is null if setInputEditText has not been called yet. In that case no
        // adapter is set and the toolbar gets no items.
        if (inputEditText != null) {
            PageSetAdapter adapter = SimpleCommonUtils.getCommonAdapter(getContextActivity(), SimpleCommonUtils.getCommonEmoticonClickListener(inputEditText));

            setEmoticonAdapter(adapter);
        }
    }


    private void setEmoticonAdapter(PageSetAdapter adapter) {
        if (adapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = adapter.getPageSetEntityList();
            if (pageSetEntities != null) {

                // Adds one toolbar item per emoticon set, in list order, matching the sets the
                // paging view shows.
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        // Runs even when the adapter is null, passing null to the paging view.
        mEmoticonsFuncView.setAdapter(adapter);
    }

}
