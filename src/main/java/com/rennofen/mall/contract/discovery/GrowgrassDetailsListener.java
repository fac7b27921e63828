/*
 * Opens the detail screen for a card in the plain staggered grid. onClick wraps this listener, the
 * view and a new join point in a GrowgrassDetailsClickClosure and passes it to
 * LimitClickAspectJ.aroundClick. The navigation in onClickAroundBody runs only when that advice
 * proceeds through the closure. The static part that each join point is built from is created
 * once, when the class is initialized. Each instance keeps the adapter and the position it was
 * bound at, and reads the model from the adapter's list only when clicked.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassDetailsListener implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPoint = null;
	/**
	 * Index captured at bind time. The model is fetched from adapter.modules on click, so the
	 * click reaches whatever item sits at this index at that moment.
	 */
	final int position;
	final GrowgrassGridAdapter adapter;

	private static void initStaticPart() {
		Factory factory = new Factory("HotGrowgrassContract.java", GrowgrassDetailsListener.class);
		joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.HotGrowgrassContract$Presenter$7$2",
						"android.view.View", "view", "", "void"), 376);
	}

	GrowgrassDetailsListener(GrowgrassGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(GrowgrassDetailsListener.joinPoint, this, this, view);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] objectArray = new Object[]{this, view, joinPoint};
			// Any throwable raised inside the advice or the handler body comes back through the
			// catch below.
			aspect.aroundClick(new GrowgrassDetailsClickClosure(objectArray).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void onClickAroundBody(GrowgrassDetailsListener growgrassDetailsListener, View view, JoinPoint joinPoint) {
		// File type 0 opens the image detail screen, any other type the video screen. A post with
		// an empty file list opens the image detail screen.
		if (growgrassDetailsListener.adapter.modules.get(growgrassDetailsListener.position).getCommunityFileList().isEmpty()
				|| growgrassDetailsListener.adapter.modules.get(growgrassDetailsListener.position).getCommunityFileList()
				.get(0).getCommunityFileType() == 0) {
			Intent intent = new Intent(growgrassDetailsListener.adapter.presenter.getView()
					.getContextActivity(), GrowgrassDetailsActivity.class);
			intent.putExtra("growgrassBean", growgrassDetailsListener.adapter.modules.get(growgrassDetailsListener.position));
			growgrassDetailsListener.adapter.presenter.getView()
					.getContextActivity().startActivity(intent);
		} else {
			Intent intent = new Intent(growgrassDetailsListener.adapter.presenter.getView()
					.getContextActivity(), GrowgrassDetailsVideoActivity.class);
			intent.putExtra("growgrassBean", growgrassDetailsListener.adapter.modules.get(growgrassDetailsListener.position));
			growgrassDetailsListener.adapter.presenter.getView()
					.getContextActivity().startActivity(intent);
		}
	}

	/**
	 * Rethrows the throwable unchanged. The unchecked cast to T lets a checked exception leave
	 * onClick even though onClick declares none. The method never returns, so the throw at the
	 * call site only marks that branch as ending.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// Runs at class initialization, so joinPoint is set before any instance can be clicked.
		initStaticPart();
	}
}
