/*
 * Holds a user's phone, ids, signature, name and avatar in a serializable object, and reads the
 * stored shop id string as a number to classify the user as shop, platform or neither.
 */
package com.rennofen.mall.contract.tim.login;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class UserModel implements Serializable {

    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
    private String shopId;// 店铺id，以String类型保存；大于0为店铺，等于0为平台

    @Override
    public String toString() {
        return "UserModel{" +
                "phone='" + phone + '\'' +
                ", userId='" + userId + '\'' +
                ", userSig='" + userSig + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }

    /**
     * Returns -1 when the stored string is null, empty or not an integer: "12" gives 12, "abc"
     * gives -1.
     */
    public int getShopId() {
        if (StringUtils.isEmpty(shopId)) {
            return -1;
        }
        try {
            return Integer.parseInt(shopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public boolean isShop() {
        return getShopId() > 0;
    }

    public boolean isPlatform() {
        return getShopId() == 0;
    }

    /**
     * True only for a negative id, which includes the -1 from a missing or unparsable shop id.
     */
    public boolean isOther() {
        if (isShop()) {
            return false;
        }
        return isPlatform() ? false : true;
    }
}
