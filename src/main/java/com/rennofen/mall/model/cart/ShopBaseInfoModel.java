/*
 * Holds a shop's company data as strings: company name, address and its detail, contact name,
 * licence number, business sphere and effective time. The class is Serializable and has getters
 * only. With no setters or constructor, the fields stay null unless they are filled by reflection,
 * as Gson does.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class ShopBaseInfoModel implements Serializable {

    private String businessEffectiveTime;
    private String businessLicenceNumber;
    private String businessSphere;
    private String companyAddress;
    private String companyAddressDetail;
    private String companyName;
    private String contactsName;

    public String getBusinessEffectiveTime() {
        return businessEffectiveTime;
    }

    public String getBusinessLicenceNumber() {
        return businessLicenceNumber;
    }

    public String getBusinessSphere() {
        return businessSphere;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyAddressDetail() {
        return companyAddressDetail;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactsName() {
        return contactsName;
    }
}
