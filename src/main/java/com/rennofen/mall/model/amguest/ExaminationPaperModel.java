package com.rennofen.mall.model.amguest;

import java.util.List;

public class ExaminationPaperModel {

    private List<ExaminationPaperModel.QuestionModel> questionList;

    public List<ExaminationPaperModel.QuestionModel> getQuestionList() {
        return questionList;
    }

    public static class QuestionModel {

        private List<AnswerListBean> answerList;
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

        public static class AnswerListBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
