/*
 * Lists examination papers for a member type as a serializable bean: an outer type code plus a
 * list of ExaminationBean entries, each with its own type code, a completion flag, a paper ID, a
 * paper kind and a reward. Accessors only store and return values.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;
import java.util.List;

public class ExaminationModel implements Serializable{
    /**
     * amGuestTypes : 1
     * amExaminationList : [{"amGuestTypes":1,"examination":false,"examinationPaperId":2,"examinationPaperType":0,"reward":1},{"amGuestTypes":1,"examination":false,"examinationPaperId":130,"examinationPaperType":1,"reward":200},{"amGuestTypes":1,"examination":false,"examinationPaperId":131,"examinationPaperType":0,"reward":200}]
     */
    private int amGuestTypes;
    /**
     * Null until set and returned by reference; nothing checks that each entry's amGuestTypes
     * matches the outer one, although in the sample they are equal.
     */
    private List<ExaminationBean> amExaminationList;

    public int getAmGuestTypes() {
        return amGuestTypes;
    }

    public void setAmGuestTypes(int amGuestTypes) {
        this.amGuestTypes = amGuestTypes;
    }

    public List<ExaminationBean> getAmExaminationList() {
        return amExaminationList;
    }

    public void setAmExaminationList(List<ExaminationBean> amExaminationList) {
        this.amExaminationList = amExaminationList;
    }

    /**
     * Not static, so every entry keeps a hidden reference to an enclosing ExaminationModel; it can
     * only be created through an outer instance, and serializing an entry also writes that outer
     * model.
     */
    public class ExaminationBean implements Serializable{

        /**
         * amGuestTypes : 1
         * examination : false
         * examinationPaperId : 2
         * examinationPaperType : 0
         * reward : 1
         */

        private int amGuestTypes;
        /**
         * Defaults to false when never set.
         */
        private boolean examination;
        private int examinationPaperId;
        private int examinationPaperType;//0 理论考试，1实操考试
        private double reward;//奖励的钱

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public int getAmGuestTypes() {
            return amGuestTypes;
        }

        public void setAmGuestTypes(int amGuestTypes) {
            this.amGuestTypes = amGuestTypes;
        }

        public boolean isExamination() {
            return examination;
        }

        public void setExamination(boolean examination) {
            this.examination = examination;
        }

        public int getExaminationPaperId() {
            return examinationPaperId;
        }

        public void setExaminationPaperId(int examinationPaperId) {
            this.examinationPaperId = examinationPaperId;
        }

        public int getExaminationPaperType() {
            return examinationPaperType;
        }

        public void setExaminationPaperType(int examinationPaperType) {
            this.examinationPaperType = examinationPaperType;
        }
    }
}
