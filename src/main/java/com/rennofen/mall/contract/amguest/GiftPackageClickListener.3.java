package com.rennofen.mall.contract.amguest;

import android.view.View;

import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toggles a gift package's selection. User type 0 gets single selection, with the previous pick
 * cleared; other types can select several, up to a limit.
 */
class GiftPackageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final GiftPackageAdapter adapter;
    final int position;
    final GiftPackageListModel giftPackageBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        // The join point metadata matches what the aspect a_2 expects to receive.
        ajc$tjp_0 = (factory = new Factory("InviteAMGuestContract.java", GiftPackageClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.InviteAMGuestContract$Presenter$6$1",
                "android.view.View", "v", "", "void"), 244);
    }

    GiftPackageClickListener(GiftPackageAdapter adapter, int position, GiftPackageListModel giftPackageBean) {
        this.adapter = adapter;
        this.position = position;
        this.giftPackageBean = giftPackageBean;
    }

    /**
     * Does nothing when mJumpType is 1, because the selection is locked in that mode.
     */
    static final void onClick_aroundBody0(GiftPackageClickListener listener, View v, JoinPoint joinPoint) {

        if (listener.adapter.presenter.mJumpType == 1) return;

        if (!((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).isSelected()) {
            //普通用户升级礼包单选，邀请爱美客礼包多选 多选时最多选择5个
            if (listener.adapter.presenter.selectCount >= 5 && UserSpHelper.getUser().getAmGuestTypes() != 0) {
                listener.adapter.presenter.getView().showToast("最多选择" + listener.adapter.presenter.selectCount + "个礼包");
                return;
            }

            //普通用户升级礼包单选，邀请爱美客礼包多选  单选时去掉已选中的礼包
            if (UserSpHelper.getUser().getAmGuestTypes() == 0) {
                ((GiftPackageListModel) listener.adapter.beanList.get(listener.adapter.presenter.mPosition)).setSelected(false);
                listener.adapter.presenter.getView().getSelectGiftPackage(listener.giftPackageBean);
            }

            // mPosition follows the most recent pick, so the next single-select click knows which
            // item to clear.
            listener.adapter.presenter.mPosition = listener.position;
            ((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).setSelected(true);
            listener.adapter.presenter.packageCodeList.add(((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).getPackCode());
            listener.adapter.notifyDataSetChanged();
            listener.adapter.presenter.selectCount++;
        } else {
            ((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).setSelected(false);
            // Removes one matching code. Any duplicates added earlier stay in the list.
            listener.adapter.presenter.packageCodeList.remove(((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).getPackCode());
            listener.adapter.notifyDataSetChanged();
            if (UserSpHelper.getUser().getAmGuestTypes() == 0) {
                // With single selection, unselecting leaves nothing chosen, so the view is given
                // null.
                listener.adapter.presenter.getView().getSelectGiftPackage(null);
            }
            listener.adapter.presenter.selectCount--;

        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            a_2 aspect = a_2.d();
            Object[] args = {this, v, joinPoint};
            // 点击经切面处理后再执行 onClick_aroundBody0
            aspect.a(new GiftPackageClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchecked and unchanged, since onClick
            // cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
