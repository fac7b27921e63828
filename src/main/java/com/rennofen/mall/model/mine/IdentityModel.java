/*
 * Read-only holder of one identity check: card number, real name, a verify status string with its
 * reason text and an int id; it has no setters.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class IdentityModel implements Serializable {

    private String idcardNumber;
    private String realName;
    private String verify;
    private String verifyReason;
    private int id;

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public String getRealName() {
        return realName;
    }

    public String getVerify() {
        return verify;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public int getId() {
        return id;
    }
}
