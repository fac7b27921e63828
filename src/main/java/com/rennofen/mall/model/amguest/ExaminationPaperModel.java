/*
 * Question paper made of a list of QuestionModel entries, each with its answers as AnswerListBean.
 * The paper data is read-only, while each answer carries a checked flag the member sets, so a
 * caller can compare checked against right to grade a question.
 */
package com.rennofen.mall.model.amguest;

import java.util.List;

public class ExaminationPaperModel {

    private List<ExaminationPaperModel.QuestionModel> questionList;

    public List<ExaminationPaperModel.QuestionModel> getQuestionList() {
        return questionList;
    }

    public static class QuestionModel {

        private List<AnswerListBean> answerList;
        /**
         * Stored as given; list order and this number are not checked against each other.
         */
        private int serialNumber;
        private String title;
        private int type;

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * Not Serializable, and checked starts false on each new object.
         */
        public static class AnswerListBean {

            private String name;
            /**
             * Whether this is a right answer of the question, as the paper tells.
             */
            private boolean right;
            /**
             * Picked by the member; not part of the paper.
             */
            private transient boolean checked;

            public String getName() {
                return name;
            }

            public boolean isRight() {
                return right;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
