/*
 * Runs an exam screen. initData reads the type and id extras and loads the paper for that id, and
 * showContent keeps the paper and lets the presenter build the question list from it. The submit
 * button sends type, paperId and a score worked out here. The score is read from the answer
 * objects inside the kept paper, so it reflects whatever checked flags have been set on them since
 * the paper arrived. After a successful submit the screen shows a toast and closes.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestExamContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.ExaminationPaperModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：觅客考试. Shows the paper for the level, each question with its options, and submits
 * the score of the answers the member picked (the backend tells whether it passes).
 */
public class AMGuestExamActivity extends BaseTopActivity<AMGuestExamContract.View, AMGuestExamContract.Presenter>
        implements AMGuestExamContract.View {
    /**
     * Both views are looked up by id in initView, not bound by annotation.
     */
    CommonTitleBar titlebar;
    RecyclerView recyclerView;

    /**
     * Created in initView and given new adapters each time showContent receives a paper.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * From the extras: the paper type, the paper id and the level it belongs to.
     */
    private int type;
    private int paperId;
    /**
     * Null until showContent receives a non-null paper; score() reads it.
     */
    private ExaminationPaperModel paper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amguest_exam;
    }

    @NonNull
    @Override
    public AMGuestExamContract.Presenter createPresenter() {
        return new AMGuestExamContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("觅客考试");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score is computed at the moment of the click, so it reflects the choices
                // made so far; before any paper arrives it is 0.
                getPresenter().addExamination(type, paperId, score());
            }
        });
    }

    /**
     * Out of 100: the share of questions whose picked answers are exactly their right answers.
     */
    private int score() {
        // Guards the division below: with no paper or no questions the score is 0 instead of a
        // divide by zero.
        if (paper == null || paper.getQuestionList() == null || paper.getQuestionList().isEmpty()) {
            return 0;
        }
        int right = 0;
        for (ExaminationPaperModel.QuestionModel question : paper.getQuestionList()) {
            boolean ok = true;
            for (ExaminationPaperModel.QuestionModel.AnswerListBean answer : question.getAnswerList()) {
                // A question counts only if every option matches: with A and C right, picking only
                // A leaves C unmatched, so the question scores nothing.
                ok &= answer.isChecked() == answer.isRight();
            }
            right += ok ? 1 : 0;
        }
        // Integer division rounds down, so 2 right of 3 gives 200 / 3 = 66 and 3 of 4 gives 75.
        return right * 100 / paper.getQuestionList().size();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras default to 0 for both values.
        type = getIntent().getIntExtra("type", 0);
        paperId = getIntent().getIntExtra("id", 0);
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not used; every call fetches the same paper by paperId.
        getPresenter().getAmExamination(paperId);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, ExaminationPaperModel data) {
        // A null result keeps the previous paper and list as they were.
        if (data == null) {
            return;
        }
        paper = data;
        // The presenter builds the adapters from the same data object that score() later reads, so
        // checked flags set through them feed the score.
        delegateAdapter.setAdapters(getPresenter().initAdapter(data));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showExamSuccess() {
        showToast(getResourceString(R.string.submit_success));
        // Closing the screen after success keeps the same answers from being submitted twice from
        // here.
        finish();
    }
}
