/*
 * Handles the title-bar save click on the honor screen. onClick does not run the save logic
 * directly: it builds a join point and passes a closure to LimitClickAspectJ.aroundClick, and the
 * aspect decides whether the click goes through. When it does, onClick_aroundBody0 reads the
 * activity's hasChanged, honor and homePage, the state the activity's TextWatcher keeps current.
 * It skips saving when nothing changed, when the entry is under review (verify 0) or when the text
 * is empty. Otherwise it hands homePage to the presenter and calls save(1) for honor mode or
 * save(2) otherwise.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.text.TextUtils;
import android.view.View;

import com.rennofen.mall.contract.mine.MyInformationContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Save button listener of the title bar; onClick runs through the click-limiting aspect.
class HonorSaveClickListener implements View.OnClickListener {
    /**
     * Source of the shared state checked on each click; the listener never modifies the activity's
     * fields.
     */
    final FTeacherHonorActivity activity;

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the static join-point description once when the class loads; every click reuses
        // it.
        ajc$preClinit();
    }

    HonorSaveClickListener(FTeacherHonorActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FTeacherHonorActivity.java", HonorSaveClickListener.class);
        // Describes the execution of onClick(View) on this class, the join point the aspect
        // receives on each click.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.activity.HonorSaveClickListener", "android.view.View", "view", "", "void"), 128);
    }

    static final void onClick_aroundBody0(HonorSaveClickListener ajc$this, View v, JoinPoint joinPoint) {
        // An unchanged text makes the click do nothing, with no toast.
        if (ajc$this.activity.hasChanged) {
            if (ajc$this.activity.honor) {
                // An entry still under review blocks saving, and the user gets a toast instead.
                if (ajc$this.activity.homePage.getPerExperienceVerify() == 0) {
                    ajc$this.activity.showToast(" 审核中，暂时无法修改");
                    return;
                }
                // Empty text blocks saving; the presenter receives homePage and save(1) only after
                // both checks pass.
                if (TextUtils.isEmpty(ajc$this.activity.homePage.getPerExperience())) {
                    ajc$this.activity.showToast(" 请填写个人荣誉!");
                    return;
                }
                ((MyInformationContract.Presenter) ajc$this.activity.getPresenter()).setFTHomePage(ajc$this.activity.homePage);
                ((MyInformationContract.Presenter) ajc$this.activity.getPresenter()).save(1);
            } else {
                // Same review and emptiness checks for ProArea, followed by save(2) on success.
                if (ajc$this.activity.homePage.getProAreaVerify() == 0) {
                    ajc$this.activity.showToast(" 审核中，暂时无法修改");
                    return;
                }
                if (TextUtils.isEmpty(ajc$this.activity.homePage.getProArea())) {
                    ajc$this.activity.showToast(" 请填写专业经验");
                    return;
                }
                ((MyInformationContract.Presenter) ajc$this.activity.getPresenter()).setFTHomePage(ajc$this.activity.homePage);
                ((MyInformationContract.Presenter) ajc$this.activity.getPresenter()).save(2);
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // A new join point per click carries this listener and the clicked view to the aspect.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure's state holds the listener, view and join point in that order;
            // onClick_aroundBody0 runs only if the aspect proceeds.
            aspect.aroundClick(new HonorSaveClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
