/*
 * Row holder for one family-points history entry: setData casts the item to
 * FamilyIntegralHistoryModel and shows its creation time. The entry's type code then picks the
 * description, the sign of the amount and its color. Type 0, a spend, shows a minus sign in
 * color_333333. Types 1, 2, 3, 5 and 6 are earnings and show a plus sign in color_DF313A. Any
 * other code shows "-" placeholders.
 */
package com.rennofen.mall.ui.family.holder;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.family.FamilyIntegralHistoryModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class IntegralHistoryHolder extends VBaseHolder {
    @Override
    public void setData(int position, Object object) {
        bindHistory(position, (FamilyIntegralHistoryModel) object);
    }

    public IntegralHistoryHolder(View itemView) {
        super(itemView);
    }

    public void bindHistory(int position, FamilyIntegralHistoryModel data) {
        super.setData(position, data);
        setText(R.id.tv_time, data.getCreateTime());
        // For example, type 1 with nickname N and credit 10 shows "获取家庭积分-N加入家庭" and "+10" in
        // color_DF313A.
        switch (data.getType()) {
            // The only spending case: the credit is prefixed with "-" and drawn in color_333333.
            case 0: {
                setText(R.id.tv_info, "消耗家庭积分-参与抽奖");
                setText(R.id.tv_action, "-" + data.getCredit());
                setTextColor(R.id.tv_action, R.color.color_333333);
            }
            break;
            // Types 1, 3, 5 and 6 build their text around the member's nickname; type 2 uses fixed
            // text.
            case 1: {
                setText(R.id.tv_info, "获取家庭积分-" + data.getMemberNickname() + "加入家庭");
                setText(R.id.tv_action, "+" + data.getCredit());
                setTextColor(R.id.tv_action, R.color.color_DF313A);
            }
            break;
            case 2: {
                setText(R.id.tv_info, "获取家庭积分-邀请人员注册");
                setText(R.id.tv_action, "+" + data.getCredit());
                setTextColor(R.id.tv_action, R.color.color_DF313A);
            }
            break;
            case 3: {
                setText(R.id.tv_info, "获取家庭积分-" + data.getMemberNickname() + "共享");
                setText(R.id.tv_action, "+" + data.getCredit());
                setTextColor(R.id.tv_action, R.color.color_DF313A);
            }
            break;
            case 5: {
                setText(R.id.tv_info, "获取家庭积分-" + data.getMemberNickname() + "完善个人信息");
                setText(R.id.tv_action, "+" + data.getCredit());
                setTextColor(R.id.tv_action, R.color.color_DF313A);
            }
            break;
            case 6: {
                setText(R.id.tv_info, "获取家庭积分-获得" + data.getMemberNickname() + "徽章");
                setText(R.id.tv_action, "+" + data.getCredit());
                setTextColor(R.id.tv_action, R.color.color_DF313A);
            }
            break;
            // Type 4 and any unlisted code fall here and show "-" for both texts.
            default: {
                setText(R.id.tv_info, "-");
                setText(R.id.tv_action, "-");
                setTextColor(R.id.tv_action, R.color.color_333333);
            }
        }
    }
}
