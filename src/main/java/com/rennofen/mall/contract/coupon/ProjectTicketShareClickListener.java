/*
 * Opens a share dialog for a status 0 coupon. The title and description come from string templates
 * chosen by whether the ticket type is 3. The web link joins the MY_BEAUTY_STAMPS_URL constant,
 * the logged-in user's id and the coupon id. ShareActions.buildWebLink wraps these, and
 * CouponShareDialogFragment is shown with the View's fragment manager. The tap reaches
 * onClick_aroundBody0 only through the closure passed to LimitClickAspectJ.aroundClick, with
 * ajc$tjp_0 prepared by the static initializer.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.ui.coupon.fragment.CouponShareDialogFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.H5Urls;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketShareClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    
    ProjectTicketShareClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketShareClickListener", "android.view.View", "v", "", "void"), 233);
    }
    
    static final void onClick_aroundBody0(ProjectTicketShareClickListener adapter, View v, JoinPoint jp) {
        // The template gets the type money, store name and type name as its format arguments, in
        // that order.
        String shareDescription = StringUtils.getString(adapter.couponEntity.getTicketType() == 3 ? R.string.tv_share_store_pro_desc : R.string.tv_share_platform_pro_desc, Double.valueOf(adapter.couponEntity.getTypeMoney()), adapter.couponEntity.getStoreName(), adapter.couponEntity.getTypeName());
        // For user 42 and coupon 7 this is the constant followed by 42&couponId=7;
        // UserSpHelper.getUser() must return a user here, or getId fails.
        String shareWebLinkUrl = H5Urls.MY_BEAUTY_STAMPS_URL + UserSpHelper.getUser().getId() + "&couponId=" + adapter.couponEntity.getId();
        // Ticket type 3 uses the store title and other types the beauty coupon title;
        // buildWebLink's last argument is null, and the dialog also receives the coupon.
        CouponShareDialogFragment.newInstance(ShareActions.buildWebLink(adapter.adapter.presenter.getView().getContextActivity(), shareWebLinkUrl, StringUtils.getString(adapter.couponEntity.getTicketType() == 3 ? R.string.tv_share_store_pro_title : R.string.tv_share_beauty_coupon_title), shareDescription, null), adapter.couponEntity).show(adapter.adapter.presenter.getView().getFragManager());
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Listener, view, join point: the order the closure reads.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketShareClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * Rethrows the aspect's Throwable without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
