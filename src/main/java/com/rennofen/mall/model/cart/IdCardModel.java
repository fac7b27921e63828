/*
 * Holds the two sides of a card reading, each as its own nested bean with getters and setters.
 * OcrFrontBean carries the address, card number, date of birth, name, nation and sex;
 * OcrBackSideBean carries the issue and the start and end dates. All are plain Strings with no
 * validation. Unlike GoodsOrderIdCardModel, no image urls or id are held, and the class is not
 * Serializable.
 */
package com.rennofen.mall.model.cart;

public class IdCardModel {

    /**
     * Either side may be null when unset; nothing here requires both to be present.
     */
    private IdCardModel.OcrBackSideBean ocrBackSide;
    private IdCardModel.OcrFrontBean ocrFront;

    public IdCardModel.OcrBackSideBean getOcrBackSide() {
        return ocrBackSide;
    }

    public void setOcrBackSide(IdCardModel.OcrBackSideBean ocrBackSide) {
        this.ocrBackSide = ocrBackSide;
    }

    public IdCardModel.OcrFrontBean getOcrFront() {
        return ocrFront;
    }

    public void setOcrFront(IdCardModel.OcrFrontBean ocrFront) {
        this.ocrFront = ocrFront;
    }

    /**
     * Back-side fields: issue plus start and end dates, all Strings, stored and returned without
     * parsing.
     */
    public static class OcrBackSideBean {

        private String endDate;
        private String issue;
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * Front-side fields whose names match GoodsOrderIdCardModel's address, cardNo, dateOfBirth,
     * name, nation and sex.
     */
    public static class OcrFrontBean {

        private String address;
        private String cardNo;
        private String dateOfBirth;
        private String name;
        private String nation;
        private String sex;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
