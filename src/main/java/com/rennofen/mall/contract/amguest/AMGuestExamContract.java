/*
 * Drives an exam screen: it fetches a paper, sends one answer per call, and turns the paper's
 * questions into a stack of vlayout adapters. Both requests return without doing anything when no
 * user is logged in. initAdapter lays out each question as three adapters: a header, the answer
 * rows and a footer. The answer adapter keeps each pick in the model's answer beans, so the
 * selection lives in the same objects the rows display. Request failures only show a toast and
 * leave the LCE state alone.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.ExaminationPaperModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AMGuestExamContract {

    /**
     * The LCE content is the exam paper, and showExamSuccess carries no data.
     */
    public interface View extends BaseLceView<ExaminationPaperModel> {

            void  showExamSuccess();
    }

    /**
     * The presenter keeps no fields; the question models passed to the builders hold all the
     * answer state.
     */
    public static class Presenter extends BasePresenter<View> {

        public void getAmExamination(int phonenumber){
            // Without a login the call ends here silently, with no request, no loading and no
            // callback to the view.
            if (!UserSpHelper.isLoggedIn()){
                return;
            }
            // The int argument goes straight into getAmExamination, and the paper arrives through
            // showContent with pullToRefresh false.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmExamination(phonenumber),getView().getLifecycleProvider(),new RequestCallback<BaseModel<ExaminationPaperModel>>(){

                @Override
                public void onNext(BaseModel<ExaminationPaperModel> t) {
                    getView().showContent(false,t.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {
                }
            });
        }

        public void addExamination(int paperId,int questionId,int answerId){
            if (!UserSpHelper.isLoggedIn()){
                return;
            }
            // buildExamBody packs the paper, question and answer ids into one body, so each call
            // records a single answer. Success ignores the returned payload and only calls
            // showExamSuccess.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addExamination(ApiRequests.buildExamBody(paperId,questionId,answerId)),getView().getLifecycleProvider(),new RequestCallback<BaseModel<Object>>(){

                @Override
                public void onNext(BaseModel<Object> t) {
                    getView().showExamSuccess();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {
                }
            });
        }

        /**
         * Builds three adapters per question, in the order top, answers, bottom, so n questions
         * give 3n entries; for example, 4 questions give 12. A null or empty question list yields
         * an empty list, while a null model throws on getQuestionList.
         */
        public List<DelegateAdapter.Adapter> initAdapter(ExaminationPaperModel model) {
            List<DelegateAdapter.Adapter> topList = new ArrayList<>();
            List<ExaminationPaperModel.QuestionModel> questionList = model.getQuestionList();
            if (questionList != null && questionList.size() != 0) {
                for (int i = 0;i<questionList.size();i++) {
                    topList.add(initTop(questionList.get(i)));
                    topList.add(initData(questionList.get(i)));
                    topList.add(initBottom(questionList.get(i)));
                }
                return topList;
            } else {
                return topList;
            }
        }

        public BaseDelegateAdapter initTop(final ExaminationPaperModel.QuestionModel model) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_amguest_exam_top, 1, 9) {
                @SuppressLint("RecyclerView")
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    tvTitle.setText(model.getTitle());
                    TextView tvType = holder.getView(R.id.tv_type);
                    // Type 0 shows the radio label, and any other type value shows the
                    // multi_select label.
                    if (model.getType() == 0){
                        tvType.setText(getView().getContextActivity().getString(R.string.radio));
                    }else{
                        tvType.setText(getView().getContextActivity().getString(R.string.multi_select));
                    }
                }
            };
            return baseDelegateAdapter;
        }

        public BaseDelegateAdapter initData(final ExaminationPaperModel.QuestionModel model) {
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            // The row count is the answer list size, so getAnswerList must not return null here;
            // each row binds the answer at its own position.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper, R.layout.adapter_amguest_exam, model.getAnswerList().size(), 1) {
                @SuppressLint("RecyclerView")
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder,position);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    final ExaminationPaperModel.QuestionModel.AnswerListBean answer = model.getAnswerList().get(position);
                    tvContent.setText(answer.getName());
                    // The color comes from the bean's checked flag on every bind, so after
                    // notifyDataSetChanged each row repaints from the model.
                    tvContent.setTextColor(getView().getContextActivity().getResources().getColor(answer.isChecked() ? R.color.color_C8A063 : R.color.color_333333));
                    // A tap picks the answer; a single-choice question (type 0) keeps one pick.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int adapterPosition) {
                            // The new state is computed before the loop clears the others. With
                            // type 0, tapping answer B while A is checked leaves only B checked.
                            // Tapping the already checked A leaves none checked. Other types just
                            // flip the tapped answer.
                            boolean checked = !answer.isChecked();
                            if (model.getType() == 0) {
                                for (ExaminationPaperModel.QuestionModel.AnswerListBean other : model.getAnswerList()) {
                                    other.setChecked(false);
                                }
                            }
                            answer.setChecked(checked);
                            // Rebinds the whole answer adapter so that the rows cleared by the
                            // loop repaint as well, not only the tapped one.
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            return adapter;
        }

        public BaseDelegateAdapter initBottom(final ExaminationPaperModel.QuestionModel model) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_amguest_exam_bottom, 1, 5) {
                @SuppressLint("RecyclerView")
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder,position);
                    TextView tvAnswer = holder.getView(R.id.tv_answer);
                    // Formats the exam_answer string with the question's serial number.
                    tvAnswer.setText(getView().getContextActivity().getString(R.string.exam_answer,model.getSerialNumber()));
                }
            };
            return baseDelegateAdapter;
        }


    }
}
