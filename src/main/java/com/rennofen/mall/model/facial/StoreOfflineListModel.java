/*
 * Holds one page of offline store results: a content list of ContentBean stores plus the total
 * page count. The outer class has only getters, so content and totalPages stay null and 0 unless
 * set from outside the class. ContentBean is Serializable on its own while the outer class is not,
 * so a single store can be passed on by Java serialization but a whole page cannot.
 */
package com.rennofen.mall.model.facial;

import java.io.Serializable;
import java.util.List;

public class StoreOfflineListModel {

    /**
     * May be null when no value has been set; nothing here swaps in an empty list.
     */
    private List<StoreOfflineListModel.ContentBean> content;
    private int totalPages;

    public List<StoreOfflineListModel.ContentBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static class ContentBean implements Serializable {

        private String address;
        private String businessHours;
        /**
         * Distance is a raw double; no unit conversion or rounding is applied here, so any
         * formatting is up to the caller.
         */
        private double distance;
        private String endHours;
        private int id;
        /**
         * Int flag kept as given; this class does not interpret its values.
         */
        private int isLeague;
        private double latitude;
        private double longitude;
        private String name;
        private String receiverName;
        private String receiverPhone;
        private String storeAddress;
        private String storeAddressDetails;
        private String storeAddressTwoDetails;
        private String storeImgJson;
        private String storeLogo;
        private String storeName;
        private String storeTelephone;
        /**
         * Selection state held beside the store data; it is the only boolean here with a setter,
         * so a list can toggle it item by item.
         */
        private boolean selected;

        public String getAddress() {
            return address;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public double getDistance() {
            return distance;
        }

        public String getEndHours() {
            return endHours;
        }

        public int getId() {
            return id;
        }

        public int getIsLeague() {
            return isLeague;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        /**
         * Receiver name, receiver phone and the second address detail have setters, so these three
         * strings can be filled or changed after the bean is built.
         */
        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreAddressDetails() {
            return storeAddressDetails;
        }

        public String getStoreAddressTwoDetails() {
            return storeAddressTwoDetails;
        }

        public void setStoreAddressTwoDetails(String storeAddressTwoDetails) {
            this.storeAddressTwoDetails = storeAddressTwoDetails;
        }

        public String getStoreImgJson() {
            return storeImgJson;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTelephone() {
            return storeTelephone;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class StoreInfo implements Serializable {

            private String storedoor;

            public String getStoredoor() {
                return storedoor;
            }
        }
    }
}
