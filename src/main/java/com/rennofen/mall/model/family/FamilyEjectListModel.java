/*
 * Serializable container pairing a family id with a list of EjectListBean entries, each holding a
 * badge type and a credit amount; the setters store values as given.
 */
package com.rennofen.mall.model.family;

import java.io.Serializable;
import java.util.List;

public class FamilyEjectListModel implements Serializable {
    private int familyId;
    private List<EjectListBean> ejectList;

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public List<EjectListBean> getEjectList() {
        return ejectList;
    }

    public void setEjectList(List<EjectListBean> ejectList) {
        this.ejectList = ejectList;
    }

    /**
     * Static nested and Serializable itself, because Java serialization of the outer list also
     * writes each element and fails on non-serializable ones.
     */
    public static class EjectListBean implements Serializable {
        private int badgeType;
        private int credit;

        public int getBadgeType() {
            return badgeType;
        }

        public void setBadgeType(int badgeType) {
            this.badgeType = badgeType;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }
    }
}
