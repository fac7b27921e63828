/*
 * Lets the user edit a store's name and banner image and save them through the presenter, with an
 * optional highlight guide that guideType selects. showContent fills shopInfo, shopName and
 * shopBanner from the loaded data. After that, the text watcher and the TAG_UPDATE_ESTORE_IMG
 * event overwrite shopName and shopBanner, and refreshSaveState turns the title bar's right text
 * on or off to match. A save is checked against shopInfo, and showSuccessDialog ends the flow.
 * Guide steps arrive on the TAG_GUIDE_INFO event and ask the presenter for highlights, which find
 * their target views through getViewToShow.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.TrimEStoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.rennofen.mall.model.mine.HighLightBus;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/estore/trim")
public class TrimEStoreActivity extends BaseTopActivity implements TrimEStoreContract.View {
	/**
	 * Bundle key for the guide step. initView reads it, and updateBanner passes it on to the image
	 * picker as 0 or 4.
	 */
	public static final String GUIDE_TYPE = "guide_type";

	/**
	 * 店铺名称
	 */
	private String shopName;

	/**
	 * 背景图
	 */
	private String shopBanner;

	/**
	 * 店铺信息
	 */
	private EStoreInfoModel shopInfo;

	/**
	 * 引导类型
	 */
	private int guideType = 0;

	@BindView(R.id.titlebar)
	MyCommonTitleBar titlebar;

	@BindView(R.id.iv_shop_banner)
	ImageView ivShopBanner;

	@BindView(R.id.update_banner)
	TextView updateBanner;

	@BindView(R.id.et_shop_name)
	EditText etShopName;

	@BindView(R.id.bt_save)
	Button btSave;

	@BindView(R.id.ll_edit)
	LinearLayout llEdit;

	@NonNull
	@Override
	public MvpPresenter createPresenter() {
		// Every presenter call in this class casts presenter to TrimEStoreContract.Presenter, so
		// this must keep returning that type.
		return newPresenter();
	}

	@NonNull
	public TrimEStoreContract.Presenter newPresenter() {
		return new TrimEStoreContract.Presenter();
	}

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		// Without extras, guideType stays 0 and no guide step is active.
		if (bundle != null) {
			guideType = bundle.getInt(GUIDE_TYPE);
		}
		setTitleBar(titlebar);
		etShopName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int pos, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int pos, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Every edit updates shopName and refreshes the save state, including the setText
				// in showContent, so the field and shopName stay equal.
				shopName = editable.toString();
				refreshSaveState();
			}
		});
		ViewLayoutUtil.setRelativeSize(ivShopBanner, 750, 260, true);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		etShopName.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// In guide step 2, pressing the name field advances the highlight instead of
				// editing. Returning true consumes the touch, so the EditText never gets focus.
				if (guideType == 2 && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					((TrimEStoreContract.Presenter) presenter).nextHighlight();
					return true;
				}
				return false;
			}
		});
		titlebar.setListener1(new CommonTitleBar.OnTitleBarListener() {
			@Override
			public void onClicked(View v, int action, String extra) {
				if (action == 3) {
					// The title bar action 3 opens the store preview only when both banner and
					// name are set and shopInfo has been loaded by showContent.
					if (TextUtils.isEmpty(shopBanner) || TextUtils.isEmpty(shopName) || shopInfo == null)
						return;
					ARouter.getInstance().build("/estore/home")
							.withString("KEY_SHOP_CODE", shopInfo.getShopCode())
							.withString("KEY_SHOP_NAME", shopName)
							.withString("KEY_SHOP_URL", shopBanner)
							.navigation(TrimEStoreActivity.this);
				}
				if (action == 1) {
					finish();
				}
			}
		});
		((TrimEStoreContract.Presenter) presenter).loadData(true);
	}

	/**
	 * Enables the title bar's right text only when both shopName and shopBanner are non-empty. For
	 * example, name "A" with a null banner leaves it grey and unclickable. It runs after each name
	 * edit and after each new banner URL.
	 */
	public void refreshSaveState() {
		if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(shopBanner)) {
			titlebar.getRightTextView().setTextColor(getResources().getColor(R.color.color_999899));
			titlebar.getRightTextView().setEnabled(false);
			titlebar.getRightTextView().setClickable(false);
		} else {
			titlebar.getRightTextView().setTextColor(getResources().getColor(R.color.color_EB8715));
			titlebar.getRightTextView().setEnabled(true);
			titlebar.getRightTextView().setClickable(true);
		}
	}

	@Override
	public void showContent(boolean isRefresh, EStoreInfoModel estore) {
		// shopInfo keeps the loaded values, which onClick compares against to detect unchanged
		// input. Calling setText here also reassigns shopName through the watcher.
		shopInfo = estore;
		shopName = estore.getShopName();
		shopBanner = estore.getShopBanner();
		etShopName.setText(shopName);
		ImageLoaderUtil.loadImageWithPlaceholder(shopBanner, ivShopBanner, R.drawable.icon_estore_bg_default);
		// Guide step 4 shows the background highlight only once content has arrived.
		if (guideType == 4) {
			((TrimEStoreContract.Presenter) this.getPresenter()).showUpdateBgHighlight();
		}
	}

	@OnClick({R.id.bt_save})
	public void onClick(View view) {
		// In guide step 2 every check is skipped, and the current values are saved as they are,
		// even if empty or unchanged.
		if (guideType == 2) {
			((TrimEStoreContract.Presenter) presenter).save(shopName, shopBanner);
		} else {
			if (TextUtils.isEmpty(shopBanner)) {
				showToast("请选择背景图片");
				return;
			}
			if (TextUtils.isEmpty(shopName)) {
				showToast("请填写店铺名称");
				return;
			}
			if (shopInfo == null) {
				showToast("数据异常");
				return;
			}
			// Unchanged input is rejected. With shopInfo holding name X and banner Y, saving X and
			// Y only shows a toast. Both strings are non-empty here, so calling equals on them
			// cannot throw.
			if (shopBanner.equals(shopInfo.getShopBanner()) && shopName.equals(shopInfo.getShopName())) {
				showToast("未修改店铺信息");
				return;
			}
			((TrimEStoreContract.Presenter) presenter).save(shopName, shopBanner);
		}
	}

	@Subscribe(
			tags = {
					@Tag("TAG_UPDATE_ESTORE_IMG")
			}
			, thread = EventThread.MAIN_THREAD
	)
	public void updateUrl(String url) {
		shopBanner = url;
		ImageLoaderUtil.loadImageWithPlaceholder(shopBanner, ivShopBanner, R.drawable.icon_estore_bg_default);
		refreshSaveState();
	}

	@OnClick(R.id.update_banner)
	public void updateBanner(View v) {
		// Any nonzero guide step is forwarded to the picker as 4; otherwise 0 is sent.
		ARouter.getInstance().build("/estore/selectimg").withInt(GUIDE_TYPE, guideType == 0 ? 0 : 4).navigation(this);
		((TrimEStoreContract.Presenter) presenter).hideHighlight();
	}

	@Override
	public void showSuccessDialog() {
		// In guide step 2 there is no dialog. The guide moves on by posting a HighLightBus built
		// with 5, and the screen closes.
		if (guideType == 2) {
			((TrimEStoreContract.Presenter) presenter).hideHighlight();
			RxBus.get().post("TAG_GUIDE_INFO", new HighLightBus(5));
			finish();
		} else {
			// Otherwise a dialog offers to open the goods list, and either button finishes the
			// screen.
			com.kongzue.dialog.v2.SelectDialog.show(this, "设置成功", "是否立即上架商品？", "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					RouteNavigator.navigate("/estore/goodslist");
					finish();
				}
			}, "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					finish();
				}
			}).setCanCancel(true);
		}
	}

	@Subscribe(
			tags = {@Tag("TAG_GUIDE_INFO")}
			, thread = EventThread.MAIN_THREAD)
	public void showHighlightInfo(HighLightBus bus) {
		// Only step 2 is handled. Storing it switches later touches, saves and the success
		// handling onto the guide path.
		if (bus.guideType == 2) {
			guideType = bus.guideType;
			((TrimEStoreContract.Presenter) presenter).showEditHighlight();
		}
	}

	@Override
	public View getViewToShow(int type) {
		// Any other type returns null, so callers must handle a missing view.
		switch (type) {
			case 12://更换背景按钮
				return updateBanner;
			case 14://店铺名称编辑栏
				return llEdit;
			case 15://保存按钮
				return btSave;
		}
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_trim_estore;
	}
}
