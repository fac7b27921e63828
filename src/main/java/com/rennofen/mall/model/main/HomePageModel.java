/*
 * Describes one home page: its id, name, background color text, category id and a list of
 * HomeModulesBean modules. HomeIndexModel carries it as a list and HomeThemeModel singly. It is
 * Serializable, so each non-null module must be serializable too.
 */
package com.rennofen.mall.model.main;

import java.io.Serializable;
import java.util.List;

public class HomePageModel implements Serializable{
    /**
     * pageId	广告编号
     * name	广告名称
     * color  模块背景色
     * modules	模块列表
     */
    private String pageId;
    private String name;
    private String color;
    private List<HomeModulesBean> modules;
    /**
     * An int, so it reads 0 when the response leaves it out.
     */
    private int categoryId;



    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeModulesBean> getModules() {
        return modules;
    }

    public void setModules(List<HomeModulesBean> modules) {
        this.modules = modules;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

}
