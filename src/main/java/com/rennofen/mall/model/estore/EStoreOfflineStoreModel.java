/*
 * Models a list of offline stores. Each ContentBean entry carries opening and closing hours,
 * address text, star and rangeKm values, and three nested lists of certificate images, ticket
 * items and categories. Values flow one way, from reflection-based mapping into read-only getters,
 * except the check flag, which callers may flip after mapping. Every nested type is Serializable
 * so an entry can be handed on whole. The ticket type is also Parcelable and writes and reads its
 * six fields in one fixed order.
 */
package com.rennofen.mall.model.estore;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class EStoreOfflineStoreModel {

    /**
     * Stays null if never mapped, since there is no initializer or setter, so callers must check
     * it before iterating.
     */
    private List<EStoreOfflineStoreModel.ContentBean> content;

    public List<EStoreOfflineStoreModel.ContentBean> getContent() {
        return content;
    }

    /**
     * Implements Serializable, so the element types of its three lists must serialize too; all
     * three nested bean types implement Serializable, which keeps that true.
     */
    public static class ContentBean implements Serializable {

        private int brandId;
        /**
         * Opening and closing hours are kept as raw strings; nothing here parses them or checks
         * that open comes before close.
         */
        private String businessHoursClose;
        private String businessHoursOpen;
        private List<EStoreOfflineStoreModel.ContentBean.ImageStoreCertificateListBean> imageStoreCertificateList;
        private String intro;
        private List<EStoreOfflineStoreModel.ContentBean.ProjectTicketListBean> projectTicketList;
        /**
         * rangeKm and star are doubles defaulting to 0.0, so a missing value cannot be told apart
         * from a real zero.
         */
        private double rangeKm;
        private double star;
        private String storeAddress;
        private String storeAddressDetails;
        private List<EStoreOfflineStoreModel.ContentBean.StoreCategoryListBean> storeCategoryList;
        private int storeInfoId;
        private String storeName;
        private String storeSn;
        private int waiterNum;
        /**
         * check is the only field in ContentBean with a setter, so it is the one value callers can
         * change after mapping; it starts false.
         */
        private boolean check;

        public int getBrandId() {
            return brandId;
        }

        public String getBusinessHoursClose() {
            return businessHoursClose;
        }

        public String getBusinessHoursOpen() {
            return businessHoursOpen;
        }

        public List<EStoreOfflineStoreModel.ContentBean.ImageStoreCertificateListBean> getImageStoreCertificateList() {
            return imageStoreCertificateList;
        }

        public String getIntro() {
            return intro;
        }

        public List<EStoreOfflineStoreModel.ContentBean.ProjectTicketListBean> getProjectTicketList() {
            return projectTicketList;
        }

        public double getRangeKm() {
            return rangeKm;
        }

        public double getStar() {
            return star;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreAddressDetails() {
            return storeAddressDetails;
        }

        public List<EStoreOfflineStoreModel.ContentBean.StoreCategoryListBean> getStoreCategoryList() {
            return storeCategoryList;
        }

        public int getStoreInfoId() {
            return storeInfoId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreSn() {
            return storeSn;
        }

        public int getWaiterNum() {
            return waiterNum;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class ImageStoreCertificateListBean implements Serializable {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Implements Parcelable as well as Serializable, so a ticket can travel in an Android
         * Parcel field by field, not only as a serialized object.
         */
        public static class ProjectTicketListBean implements Serializable, Parcelable {

            private double actionMoney;
            private String icon;
            private int id;
            private double money;
            private String title;
            private int type;

            public double getActionMoney() {
                return actionMoney;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public double getMoney() {
                return money;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            /**
             * Gives a blank ticket with every field at its default; the Parcel constructor below
             * is the one CREATOR uses.
             */
            public ProjectTicketListBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: double, String, int,
             * double, String, int. Parcel values carry no names, so reordering one side without
             * the other would shift every later value into the wrong field.
             */
            protected ProjectTicketListBean(Parcel in) {
                actionMoney = in.readDouble();
                icon = in.readString();
                id = in.readInt();
                money = in.readDouble();
                title = in.readString();
                type = in.readInt();
            }

            @Override
            public int describeContents() {
                // Returns 0 because the ticket writes no file descriptors or other special objects
                // into the Parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the contract the Parcel constructor reads back; a new field
                // must go at the same position in both methods.
                dest.writeDouble(actionMoney);
                dest.writeString(icon);
                dest.writeInt(id);
                dest.writeDouble(money);
                dest.writeString(title);
                dest.writeInt(type);
            }

            /**
             * Creator resolves to Parcelable.Creator through the implemented interface. Android
             * calls createFromParcel to rebuild one ticket and newArray to allocate arrays of
             * them.
             */
            public static final Creator<ProjectTicketListBean> CREATOR = new Creator<ProjectTicketListBean>() {
                @Override
                public ProjectTicketListBean createFromParcel(Parcel source) {
                    return new ProjectTicketListBean(source);
                }

                @Override
                public ProjectTicketListBean[] newArray(int size) {
                    // Returns an array of the requested length holding only nulls, for the caller
                    // to fill.
                    return new ProjectTicketListBean[size];
                }
            };
        }

        public static class StoreCategoryListBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
