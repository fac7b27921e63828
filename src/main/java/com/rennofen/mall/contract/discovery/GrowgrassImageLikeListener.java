/*
 * Sends a collection toggle for a card in the ratio-sized grid. onClick routes the click through
 * LimitClickAspectJ.aroundClick with a GrowgrassImageLikeClickClosure. When the advice proceeds,
 * onClickAroundBody builds a UserActionModel from the card's community id and the stored user's
 * id. It hands that model, the position and the card's count TextView to the presenter's
 * setUserAction, which sends the request and restyles the TextView on success.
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

class GrowgrassImageLikeListener implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPoint = null;
	final int position;
	final GrowgrassImageGridAdapter adapter;
	/**
	 * Captured at bind time. Its iv_sc view is the TextView that the presenter updates with the
	 * new count and icon.
	 */
	final BaseDelegateAdapter.BaseViewHolder holder;

	private static void initStaticPart() {
		Factory factory = new Factory("HotGrowgrassContract.java", GrowgrassImageLikeListener.class);
		joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.HotGrowgrassContract$Presenter$8$1",
						"android.view.View", "view", "", "void"), 472);
	}

	GrowgrassImageLikeListener(GrowgrassImageGridAdapter adapter, int position, BaseDelegateAdapter.BaseViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(GrowgrassImageLikeListener.joinPoint, this, this, view);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] objectArray = new Object[]{this, view, joinPoint};
			aspect.aroundClick(new GrowgrassImageLikeClickClosure(objectArray).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void onClickAroundBody(GrowgrassImageLikeListener growgrassImageLikeListener, View view, JoinPoint joinPoint) {
		UserActionModel confirmModel = new UserActionModel();
		confirmModel.setActionType(2);
		// The target id is the community's id from the model, not the list position.
		confirmModel.setActionTypeId(growgrassImageLikeListener.adapter.modules.get(growgrassImageLikeListener.position)
				.getCommunity().getId());
		// The member id is read from the stored user through UserSpHelper at click time.
		confirmModel.setMemberId(UserSpHelper.getUser().getId());
		// setUserAction uses position as an index into the presenter's commentList. It toggles
		// that entry and restyles the passed TextView.
		growgrassImageLikeListener.adapter.presenter.setUserAction(confirmModel, growgrassImageLikeListener.position,
				(TextView) growgrassImageLikeListener.holder.getView(R.id.iv_sc));
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		initStaticPart();
	}
}
