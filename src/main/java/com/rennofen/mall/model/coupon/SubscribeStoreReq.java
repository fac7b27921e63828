/*
 * Mutable request for a store booking: a contact name and two phone fields, appointment and
 * subscribe times as strings, a remark, a ticket id, a verification code and a store id. Only the
 * name and the two phone fields can be read back; the rest are set-only.
 */
package com.rennofen.mall.model.coupon;

public class SubscribeStoreReq {

    private String memberName;
    private String mobile;
    private String phone;
    private String appointmentTime;
    private String remark;
    private String subscribeTime;
    /**
     * ticketId and storeId are primitive ints, so a request built without setting them carries 0.
     */
    private int ticketId;
    private String verifyCode;
    private int storeId;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
