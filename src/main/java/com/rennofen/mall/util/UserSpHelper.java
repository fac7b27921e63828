/*
 * Stores the signed-in member's session in shared preferences through SPUtils under fixed "SP_"
 * keys and reads it back. saveLoginResult writes the token, the member and the campaign fields
 * together at login; later calls patch single keys. The member object is changed by reading it,
 * editing it and putting it back. Logged-in state is derived from the stored token and member id,
 * and both logout paths call TUIKit.unInit(), clear the session keys and reset the gifts flag
 * before opening a screen.
 */
package com.rennofen.mall.util;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.tim.TUIKit;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.MemberResultModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

public class UserSpHelper {

    private static boolean loggedIn;

    public static void setLoggedIn(boolean loggedIn) {
        UserSpHelper.loggedIn = loggedIn;
    }

    //保存token、member到sp
    public static void saveLoginResult(MemberResultModel loginResultModel) {
        // Each field of the login result goes under its own key, and every login also sets
        // App.isNewIntegralDialog to true.
        SPUtils.getInstance().put("SP_TOKEN", loginResultModel.getToken());
        SPUtils.getInstance().put("SP_USER", loginResultModel.getMember());
        SPUtils.getInstance().put("SP_HASFRISTLOGIN", loginResultModel.isHasFirstLogin());
        SPUtils.getInstance().put("SP_ACTTYPE", loginResultModel.getActType());
        SPUtils.getInstance().put("SP_ACTIVITYURL", loginResultModel.getActivityUrl());
        SPUtils.getInstance().put("SP_FIRSTLOGINBEGIN", loginResultModel.getFirstLoginBegin());
        SPUtils.getInstance().put("SP_ENDLOGINBEGIN", loginResultModel.getEndLoginBegin());
        App.isNewIntegralDialog = true;
    }

    public static String getActivityUrl() {
        return SPUtils.getInstance().getString("SP_ACTIVITYURL");
    }

    public static String getFirstLoginBegin() {
        return SPUtils.getInstance().getString("SP_FIRSTLOGINBEGIN");
    }

    public static String getEndLoginBegin() {
        return SPUtils.getInstance().getString("SP_ENDLOGINBEGIN");
    }

    //保存token到SharedPreferences
    public static void saveToken(String token) {
        SPUtils.getInstance().put("SP_TOKEN", token);
    }

    //保存MemberModel到sp
    public static void saveUser(MemberModel memberModel) {
        SPUtils.getInstance().put("SP_USER", memberModel);
    }

    //保存是否首次登录
    public static void setFirstLogin(boolean hasFirstLogin) {
        SPUtils.getInstance().put("SP_HASFRISTLOGIN", hasFirstLogin);
    }

    //设置活动类型
    public static void setActType(int actType) {
        SPUtils.getInstance().put("SP_ACTTYPE", actType);
    }

    //修改用户昵称
    public static void setNickName(String nikeName) {
        MemberModel memberModel = getUser();
        // Edits the object returned by getUser, which may be the placeholder with id -1, then
        // writes it back under SP_USER so the stored member carries the new nickname.
        memberModel.setNikeName(nikeName);
        SPUtils.getInstance().put("SP_USER", memberModel);
    }

    //获取token
    public static String getToken() {
        return SPUtils.getInstance().getString("SP_TOKEN");
    }

    //获取用户
    public static MemberModel getUser() {
        MemberModel memberModel = (MemberModel) SPUtils.getInstance().getObject("SP_USER");
        // With nothing stored under SP_USER, a placeholder with id -1 and empty strings is
        // returned, so callers never get null; id -1 is what isLoggedIn and isCurrentUser treat as
        // no member.
        if (memberModel == null) {
            memberModel = new MemberModel();
            memberModel.setId(-1);
            memberModel.setUuid("");
            memberModel.setNikeName("");
            memberModel.setUserName("");
        }
        return memberModel;
    }

    public static boolean isFirstLogin() {
        return SPUtils.getInstance().getBoolean("SP_HASFRISTLOGIN");
    }

    //获取活动类型
    public static int getActType() {
        return SPUtils.getInstance().getInt("SP_ACTTYPE");
    }

    //登陆状态
    public static boolean isLoggedIn() {
        // True only when a non-empty token is stored and the stored member's id is not the
        // placeholder -1; a token without a saved member counts as logged out.
        return !StringUtils.isEmpty(getToken()) && getUser() != null && getUser().getId() != -1;
    }

    public static void setShopCode(String shopCode) {
        SPUtils.getInstance().put("SP_SHOP_CODE", shopCode);
    }

    public static String getShopCode() {
        return SPUtils.getInstance().getString("SP_SHOP_CODE");
    }

    public static void clearUserData() {
        // Clears the in-memory flag and the session keys; the activity URL, both login-begin
        // strings and SP_FAMILY_QUESTION are not removed and survive a logout.
        setLoggedIn(false);
        SPUtils.getInstance().remove("SP_SHOP_CODE");
        SPUtils.getInstance().remove("SP_TOKEN");
        SPUtils.getInstance().remove("SP_USER");
        SPUtils.getInstance().remove("SP_HASFRISTLOGIN");
        SPUtils.getInstance().remove("SP_ACTTYPE");
        SPUtils.getInstance().remove("SP_USER_INFO");
        SPUtils.getInstance().remove("SP_USER_AMK");
        SPUtils.getInstance().remove("SP_IM_USERSIG");
    }

    public static boolean isCurrentUser(int fromUserId) {
        // With no stored member, getUser yields id -1, so passing -1 returns true.
        return fromUserId == getUser().getId();
    }

    public static void updateUserInfo(UserInfoModel userInfoModel) {
        // Copies only guest types, avatar, nickname and the shop flag from the profile onto the
        // stored member and leaves its other fields as they were.
        MemberModel memberModel = getUser();
        memberModel.setAmGuestTypes(userInfoModel.getAmGuestTypes());
        memberModel.setAvatarUrl(userInfoModel.getAvatarUrl());
        memberModel.setNikeName(userInfoModel.getNikeName());
        memberModel.setIsShouAmGuestShop(userInfoModel.getIsShouAmGuestShop());
        SPUtils.getInstance().put("SP_USER", memberModel);
    }

    public static void saveUserInfo(UserInfoModel userInfoModel) {
        // The full profile is kept under SP_USER_INFO, separate from the member object, and
        // clearUserData removes it again.
        SPUtils.getInstance().put("SP_USER_INFO", userInfoModel);
    }

    public static UserInfoModel getUserInfo() {
        return (UserInfoModel) SPUtils.getInstance().getObject("SP_USER_INFO");
    }

    public static void setUserAmk(boolean isAmk) {
        SPUtils.getInstance().put("SP_USER_AMK", isAmk);
    }

    public static boolean isUserAmk() {
        return SPUtils.getInstance().getBoolean("SP_USER_AMK", false);
    }

    public static boolean isFamilyQuestionPending() {
        // Defaults to true, so the question counts as pending until clearFamilyQuestion stores
        // false; logout does not reset it.
        return SPUtils.getInstance().getBoolean("SP_FAMILY_QUESTION", true);
    }

    public static void clearFamilyQuestion() {
        SPUtils.getInstance().put("SP_FAMILY_QUESTION", false);
    }

    public static void logoutToLogin() {
        // Same teardown as logoutToMain, but the login screen opens on top of the existing
        // activity stack.
        TUIKit.unInit();
        UserSpHelper.clearUserData();
        App.getInstance().setIsReceiveGifts(false);
        com.blankj.utilcode.util.ActivityUtils.startActivity(LoginMobileActivity.class);
    }

    public static void logoutToMain() {
        TUIKit.unInit();
        UserSpHelper.clearUserData();
        App.getInstance().setIsReceiveGifts(false);
        // Finishes every open activity first so the main screen starts alone, using the forward
        // enter and exit animations.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }
}
