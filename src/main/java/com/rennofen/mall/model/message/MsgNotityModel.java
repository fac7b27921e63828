/*
 * Holds three read-only int counts named custom, express and system, each 0 if never filled.
 */
package com.rennofen.mall.model.message;

public class MsgNotityModel {

    private int custom;
    private int express;
    private int system;

    public int getCustom() {
        return custom;
    }

    public int getExpress() {
        return express;
    }

    public int getSystem() {
        return system;
    }
}
