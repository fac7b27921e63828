/*
 * Lets the user edit a family's name. familyDetail is injected from the launching intent, and
 * initData fills the edit box with the current name. It also asks the presenter for the last
 * rename record, which showNameRecord writes into tvUpdateTime. Submit passes the trimmed text to
 * the presenter, and the delete icon empties the box.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.UpdateFamilyNameContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.model.family.FamilyNameRecordModel;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @Description: 修改家庭昵称
 */
@Route(path= "/family/UpdateFamilyName")
public class UpdateFamilyNameActivity extends BaseTopActivity<UpdateFamilyNameContract.View, UpdateFamilyNameContract.Presenter>
        implements UpdateFamilyNameContract.View{

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set from the intent extra "familyDetail" before initData runs; a null value makes initData
     * close the screen.
     */
    @Autowired
    FamilyDetailModel familyDetail;

    @NonNull
    @Override
    public UpdateFamilyNameContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without details there is neither an id to query nor a name to show, so the activity
        // finishes and skips the presenter call.
        if(familyDetail==null){
            finish();
            return;
        }
        et.setText(familyDetail.getFamilyName());
        getPresenter().familyNameRecord(familyDetail.getId());
    }

    @NonNull
    public UpdateFamilyNameContract.Presenter newPresenter() {
        return new UpdateFamilyNameContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_update_name;
    }

    /**
     * Both views share one handler, and the view id chooses the action.
     */
    @OnClick({R.id.iv_del, R.id.tv_submit})
    public void onClick(View view) {
        if(ClickUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.iv_del:
                // Clears the editable text in place; a submit right after this hits the empty
                // check and shows a prompt.
                et.getText().clear();
                break;
            case R.id.tv_submit:
                // Trimming first means whitespace-only input such as "  " counts as empty and
                // shows a prompt instead of being submitted.
                if(StringUtils.isEmpty(et.getText().toString().trim())){
                    ToastUtils.showShort("请输入家庭昵称");
                    return;
                }
                // The text is trimmed again for sending, so " Home " reaches the presenter as
                // "Home"; only the name is passed here, not the family id.
                getPresenter().updateFamilyName(et.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showNameRecord(FamilyNameRecordModel nameRecordModel) {
        // A null record leaves tvUpdateTime with its layout text.
        if(nameRecordModel==null){
            return;
        }
        // Produces text such as "<nickname>在<createTime>修改过家庭昵称", naming who last renamed the
        // family and when.
        tvUpdateTime.setText(nameRecordModel.getNickName()+"在"+nameRecordModel.getCreateTime()+"修改过家庭昵称");
    }

}
