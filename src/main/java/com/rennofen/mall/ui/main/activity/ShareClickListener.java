/*
 * Click handler for the share button on the self-pickup page. onClick does not share directly; it
 * wraps this listener, the view and a join point in a ShareClickClosure and hands that to
 * LimitClickAspectJ.aroundClick, and running the closure calls onClick_aroundBody0. The join
 * point's static part is built once, when the class loads, and is reused for every click.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {
	final ThemeStoreSelfDeliveryActivity activity;
	ShareClickListener(ThemeStoreSelfDeliveryActivity activity) {
		super();
		this.activity = activity;
	}

	private static JoinPoint.StaticPart onClickJoinPoint;

	static {
		initJoinPoints();
	}
	private static void initJoinPoints() {
		Factory factory;
		factory = new Factory("ThemeStoreSelfDeliveryActivity.java", ShareClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.ThemeStoreSelfDeliveryActivity$1", "android.view.View", "v", "", "void"), 71);
	}

	/**
	 * Builds a web share link to the self-pickup list URL for the activity's pageId, with fixed
	 * title and description text, and shows it in a share fragment on the activity's fragment
	 * manager.
	 */
	static final void onClick_aroundBody0(ShareClickListener shareClickListener, final View v, JoinPoint joinPoint) {
		ShareGeneralFragment.newInstance(ShareActions.buildWebLink(shareClickListener.activity.getContextActivity(), H5Urls.getSelfTakeListUrl(shareClickListener.activity.pageId), "我在门店自提爆款商品，快来看看吧！", "大家都在门店自提爆款！", null)).show(shareClickListener.activity.getSupportFragmentManager());
	}

	@Override
	public void onClick(View v) {
		try {
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			// The state order this, v, join point must match the casts in ShareClickClosure.run.
			aspect.aroundClick(new ShareClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	// Rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable leave onClick, which declares none, without
		// being wrapped.
		throw (T) thrown;
	}
}
