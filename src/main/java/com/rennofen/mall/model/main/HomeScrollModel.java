package com.rennofen.mall.model.main;

import java.io.Serializable;

/**
 * One text entry. It is Serializable because it is held in HomeModulesBean's scrolls list.
 */
public class HomeScrollModel implements Serializable {

    private String text;

    public String getText() {
        return text;
    }
}
