/*
 * Holds one followed-shop entry: shop and member identifiers, follow state and time, display
 * fields, a live-broadcast state and a list of GoodsListModel items. Each getter and setter only
 * reads or writes its own field, with no validation and no link between fields.
 */
package com.rennofen.mall.model.mine;

import com.rennofen.mall.model.cart.GoodsListModel;

import java.io.Serializable;
import java.util.List;

public class ShopFollowModel implements Serializable {

	/**
	 * State codes such as followState, isShield and liveBroadcastState are plain ints. No allowed
	 * values are checked, and a field never set reads as 0.
	 */
	private int followState;
	private String followTime;
	private int hotCount;
	private int id;
	private int isShield;
	private int memberId;
	private String shopAvatar;
	private int shopId;
	private String shopMain;
	private String shopName;
	private int liveBroadcastState;

	public int getLiveBroadcastState() {
		return liveBroadcastState;
	}

	public void setLiveBroadcastState(int liveBroadcastState) {
		this.liveBroadcastState = liveBroadcastState;
	}

	/**
	 * Declared between methods but an ordinary field. Serializing this model also writes the
	 * list's elements, so the GoodsListModel objects in it must be serializable or writing fails
	 * with NotSerializableException.
	 */
	private List<GoodsListModel> goodss;

	public List<GoodsListModel> getGoodss() {
		return goodss;
	}

	public void setGoodss(List<GoodsListModel> goodss) {
		this.goodss = goodss;
	}

	public int getFollowState() {
		return followState;
	}

	public void setFollowState(int followState) {
		this.followState = followState;
	}

	public String getFollowTime() {
		return followTime;
	}

	public void setFollowTime(String followTime) {
		this.followTime = followTime;
	}

	public int getHotCount() {
		return hotCount;
	}

	public void setHotCount(int hotCount) {
		this.hotCount = hotCount;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsShield() {
		return isShield;
	}

	public void setIsShield(int isShield) {
		this.isShield = isShield;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getShopAvatar() {
		return shopAvatar;
	}

	public void setShopAvatar(String shopAvatar) {
		this.shopAvatar = shopAvatar;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getShopMain() {
		return shopMain;
	}

	public void setShopMain(String shopMain) {
		this.shopMain = shopMain;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

}
