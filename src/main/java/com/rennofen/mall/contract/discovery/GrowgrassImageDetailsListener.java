/*
 * Opens the image or video detail screen for a card in the ratio-sized grid. onClick wraps this
 * listener, the view and a join point in a GrowgrassImageDetailsClickClosure for
 * LimitClickAspectJ.aroundClick. onClickAroundBody runs only when that advice proceeds. The body
 * looks up the model by the stored position in the adapter's list. It sends the model under
 * "growgrassBean" to GrowgrassDetailsActivity for file type 0, and to
 * GrowgrassDetailsVideoActivity otherwise. The join point static part is built once at class
 * initialization.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassImageDetailsListener implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPoint = null;
	final int position;
	final GrowgrassImageGridAdapter adapter;

	private static void initStaticPart() {
		Factory factory = new Factory("HotGrowgrassContract.java", GrowgrassImageDetailsListener.class);
		joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.HotGrowgrassContract$Presenter$8$2",
						"android.view.View", "view", "", "void"), 504);
	}

	GrowgrassImageDetailsListener(GrowgrassImageGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(GrowgrassImageDetailsListener.joinPoint, this, this, view);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] objectArray = new Object[]{this, view, joinPoint};
			// Navigation happens only if the advice proceeds through the closure. Any throwable
			// comes back through the catch below.
			aspect.aroundClick(new GrowgrassImageDetailsClickClosure(objectArray).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable throwable) {
			// rethrow lets a checked throwable from the advice leave onClick unchanged. It never
			// returns.
			throw rethrow(throwable);
		}
	}

	static final void onClickAroundBody(GrowgrassImageDetailsListener growgrassImageDetailsListener, View view, JoinPoint joinPoint) {
		// Reads the first file with no emptiness check. GrowgrassImageGridAdapter attaches this
		// listener only to items that have files, so a file list emptied after binding would throw
		// here.
		if (growgrassImageDetailsListener.adapter.modules.get(growgrassImageDetailsListener.position)
				.getCommunityFileList().get(0).getCommunityFileType() == 0) {
			Intent intent = new Intent(growgrassImageDetailsListener.adapter.presenter.getView()
					.getContextActivity(), GrowgrassDetailsActivity.class);
			intent.putExtra("growgrassBean", growgrassImageDetailsListener.adapter.modules.get(growgrassImageDetailsListener.position));
			growgrassImageDetailsListener.adapter.presenter.getView()
					.getContextActivity().startActivity(intent);
		} else {
			Intent intent = new Intent(growgrassImageDetailsListener.adapter.presenter.getView()
					.getContextActivity(), GrowgrassDetailsVideoActivity.class);
			intent.putExtra("growgrassBean", growgrassImageDetailsListener.adapter.modules.get(growgrassImageDetailsListener.position));
			growgrassImageDetailsListener.adapter.presenter.getView()
					.getContextActivity().startActivity(intent);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// Runs at class initialization, so joinPoint exists before any click builds a join point
		// from it.
		initStaticPart();
	}
}
