/*
 * Plain holder pairing a family member's share record (a FamilyCompositionModel) with an
 * AddressModel; both fields start null and are read and replaced only through their getters and
 * setters, with no checks.
 */
package com.rennofen.mall.model.family;

import com.rennofen.mall.model.cart.AddressModel;

public class FamilyAddressShareModel {
    private FamilyCompositionModel memberFamilyShare;
    private AddressModel memberAddress;

    public FamilyCompositionModel getMemberFamilyShare() {
        return memberFamilyShare;
    }

    public void setMemberFamilyShare(FamilyCompositionModel memberFamilyShare) {
        this.memberFamilyShare = memberFamilyShare;
    }

    public AddressModel getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(AddressModel memberAddress) {
        this.memberAddress = memberAddress;
    }
}
