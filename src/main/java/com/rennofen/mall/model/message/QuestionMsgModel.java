/*
 * Mutable pair of a question string and a boolean service flag, each with a getter and setter; the
 * flag defaults to false.
 */
package com.rennofen.mall.model.message;

public class QuestionMsgModel {

    private String question;
    private boolean service;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isService() {
        return service;
    }

    public void setService(boolean service) {
        this.service = service;
    }
}
