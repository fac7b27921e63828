package com.rennofen.mall.model.main;

public class HomeScrollModel {

    private String text;

    public String getText() {
        return text;
    }
}
