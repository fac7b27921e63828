/*
 * Plain fields for a custom message, with a predefined business id for group creation.
 */
package com.rennofen.mall.contract.tim.message;

public class MessageCustom {
    public static final String BUSINESS_ID_GROUP_CREATE = "group_create";

    public String businessID;
    public String opUser;
    public String content;
    public int version = 0;
}
