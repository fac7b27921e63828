/*
 * Read-only, Serializable snapshot of one store's detail data: contact numbers, hours, location,
 * ratings, address lines, and lists of coupons, projects, certificates, staff, categories, tags
 * and breakfast stock. The outer class and each nested bean expose getters only, so a value is
 * whatever its field holds, with Java defaults (0, 0.0, false, null) for anything never filled.
 * Java serialization writes every non-transient field, so the nested beans also implement
 * Serializable, and a non-empty list holding elements of a type that does not would make
 * serializing the entity fail.
 */
package com.rennofen.mall.model.coupon;

import java.io.Serializable;
import java.util.List;

public class StoreDetailsEntity implements Serializable {

    /**
     * Stays null unless filled, so callers must check it before reading its id or record date.
     */
    private StoreDetailsEntity.AmStoreSterilizeRecord amStoreSterilizeRecord;
    private String bossMobile;
    private int brandId;
    private String businessHoursClose;
    private String businessHoursOpen;
    private String businessWeek;
    /**
     * Each list getter returns the field itself, so changes made through the returned list show up
     * in this entity, and a list that was never filled comes back as null rather than empty.
     */
    private List<CouponCashEntity> cashCouponList;
    private int cityId;
    /**
     * Stored as a double with no range check; it reads 0.0 both when unset and when the value
     * really is zero, so the two cases cannot be told apart here.
     */
    private double discount;
    /**
     * The four ratings (environment, service, speciality and overall star) are independent
     * doubles; star is not computed from the other three in this class.
     */
    private double environStar;
    private List<StoreDetailsEntity.ImageStoreCertificateBean> imageStoreCertificateList;
    private String intro;
    /**
     * Latitude and longitude are separate doubles; an unfilled pair reads as 0.0, 0.0, which is a
     * real point on the map rather than a missing-value marker.
     */
    private double latitude;
    private List<LifeStoreBreakfastBean> lifeStoreBreakfastList;
    private double longitude;
    /**
     * projectTicketList and storeProjectList share the element type CouponProjectEntity but are
     * separate fields, each read through its own getter.
     */
    private List<CouponProjectEntity> projectTicketList;
    private int provinceId;
    private double rangeKm;
    private double serviceStar;
    private double specialityStar;
    private double star;
    /**
     * The three address strings are kept apart; none is built from the others here.
     */
    private String storeAddress;
    private String storeAddressDetails;
    private String storeAddressTwoDetails;
    private List<StoreDetailsEntity.StoreBeauticianEntity> storeBeauticianList;
    private List<StoreDetailsEntity.StoreCategoryListBean> storeCategoryList;
    private List<StoreDetailsEntity.StoreCertificateEntity> storeCertificateList;
    private int storeInfoId;
    private String storeLogo;
    private String storeMobile;
    private String storeName;
    private List<CouponProjectEntity> storeProjectList;
    private String storeSn;
    private List<StoreTagEntity> storeTagList;
    private String storeTelephone;
    private int waiterNum;
    /**
     * Primitive booleans, so a missing value reads as false through isCollect() and isGoTo().
     */
    private boolean collect;
    private boolean goTo;

    public StoreDetailsEntity.AmStoreSterilizeRecord getAmStoreSterilizeRecord() {
        return amStoreSterilizeRecord;
    }

    public String getBossMobile() {
        return bossMobile;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBusinessHoursClose() {
        return businessHoursClose;
    }

    public String getBusinessHoursOpen() {
        return businessHoursOpen;
    }

    public String getBusinessWeek() {
        return businessWeek;
    }

    public List<CouponCashEntity> getCashCouponList() {
        return cashCouponList;
    }

    public int getCityId() {
        return cityId;
    }

    public double getDiscount() {
        return discount;
    }

    public double getEnvironStar() {
        return environStar;
    }

    public List<StoreDetailsEntity.ImageStoreCertificateBean> getImageStoreCertificateList() {
        return imageStoreCertificateList;
    }

    public String getIntro() {
        return intro;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<LifeStoreBreakfastBean> getLifeStoreBreakfastList() {
        return lifeStoreBreakfastList;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<CouponProjectEntity> getProjectTicketList() {
        return projectTicketList;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public double getRangeKm() {
        return rangeKm;
    }

    public double getServiceStar() {
        return serviceStar;
    }

    public double getSpecialityStar() {
        return specialityStar;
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

    public String getStoreAddressTwoDetails() {
        return storeAddressTwoDetails;
    }

    public List<StoreDetailsEntity.StoreBeauticianEntity> getStoreBeauticianList() {
        return storeBeauticianList;
    }

    public List<StoreDetailsEntity.StoreCategoryListBean> getStoreCategoryList() {
        return storeCategoryList;
    }

    public List<StoreDetailsEntity.StoreCertificateEntity> getStoreCertificateList() {
        return storeCertificateList;
    }

    public int getStoreInfoId() {
        return storeInfoId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreMobile() {
        return storeMobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<CouponProjectEntity> getStoreProjectList() {
        return storeProjectList;
    }

    public String getStoreSn() {
        return storeSn;
    }

    public List<StoreTagEntity> getStoreTagList() {
        return storeTagList;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public int getWaiterNum() {
        return waiterNum;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isGoTo() {
        return goTo;
    }

    /**
     * id is a boxed Integer, unlike the int ids elsewhere, so it can be null; unboxing it to an
     * int without a null check throws NullPointerException.
     */
    public static class AmStoreSterilizeRecord implements Serializable {

        private Integer id;
        /**
         * Kept as the raw string; no date parsing happens in this class.
         */
        private String recordDate;

        public Integer getId() {
            return id;
        }

        public String getRecordDate() {
            return recordDate;
        }
    }

    /**
     * Holds only an image address, whereas StoreCertificateEntity below pairs an image address
     * with a name.
     */
    public static class ImageStoreCertificateBean implements Serializable {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class LifeStoreBreakfastBean implements Serializable {

        private String inventoryTime;
        private int residueNum;

        public String getInventoryTime() {
            return inventoryTime;
        }

        public int getResidueNum() {
            return residueNum;
        }
    }

    public static class StoreBeauticianEntity implements Serializable {

        private String name;
        private String photoUrl;
        private String position;

        public String getName() {
            return name;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getPosition() {
            return position;
        }
    }

    /**
     * Shares its simple name with StoreCouponCashEntity.StoreCategoryListBean but is a different
     * type; the two are not assignable to each other.
     */
    public static class StoreCategoryListBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class StoreCertificateEntity implements Serializable {

        private String imgUrl;
        private String name;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }
    }

    public static class StoreTagEntity implements Serializable {

        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
