/*
 * Sends a collection toggle for a card in the plain grid. onClick passes a
 * GrowgrassLikeClickClosure to LimitClickAspectJ.aroundClick. Only if the advice proceeds does
 * onClickAroundBody run. That method fills a UserActionModel with the post's community id and the
 * current user's id, then calls the presenter's setUserAction with the position and the card's
 * count TextView. The presenter flips the stored state and redraws that view.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassLikeListener implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPoint = null;
	/**
	 * Bound holder kept so the click can hand its iv_sc TextView to the presenter for in-place
	 * restyling.
	 */
	final BaseDelegateAdapter.BaseViewHolder holder;
	final int position;
	final GrowgrassGridAdapter adapter;

	private static void initStaticPart() {
		Factory factory = new Factory("HotGrowgrassContract.java", GrowgrassLikeListener.class);
		joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.HotGrowgrassContract$Presenter$7$1",
						"android.view.View", "view", "", "void"), 359);
	}

	GrowgrassLikeListener(GrowgrassGridAdapter adapter, int position, BaseDelegateAdapter.BaseViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(GrowgrassLikeListener.joinPoint, this, this, view);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] objectArray = new Object[]{this, view, joinPoint};
			aspect.aroundClick(new GrowgrassLikeClickClosure(objectArray).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void onClickAroundBody(GrowgrassLikeListener growgrassLikeListener, View view, JoinPoint joinPoint) {
		UserActionModel confirmModel = new UserActionModel();
		confirmModel.setActionType(2);
		// Identifies the post by its community id; the position is used separately by the
		// presenter.
		confirmModel.setActionTypeId(growgrassLikeListener.adapter.modules.get(growgrassLikeListener.position)
				.getCommunity().getId());
		confirmModel.setMemberId(UserSpHelper.getUser().getId());
		// The presenter indexes its own commentList with this position, so that list and
		// adapter.modules must hold the same item there.
		growgrassLikeListener.adapter.presenter.setUserAction(confirmModel, growgrassLikeListener.position,
				(TextView) growgrassLikeListener.holder.getView(R.id.iv_sc));
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		initStaticPart();
	}
}
