/*
 * Serializable course entry with name, image, label, publish time, study count, timing and video
 * URL, read through getters only.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;

public class CourseListModel implements Serializable {

    private String courseName;
    private String imgUrl;
    private String label;
    private String publishTime;
    private int studyNum;
    /**
     * An int with no unit given in this class; the caller decides how to format it.
     */
    private int timing;
    private String videoUrl;
    private int id;

    public String getCourseName() {
        return courseName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getTiming() {
        return timing;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getId() {
        return id;
    }
}
