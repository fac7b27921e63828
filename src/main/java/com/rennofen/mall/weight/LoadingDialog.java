/*
 * Shows a modal loading dialog through static helpers that keep one current instance. Each show
 * call first dismisses the previous dialog, builds a new one, optionally sets its text and cancel
 * behavior, then shows it. The text is held in a field and copied into the layout only in
 * onCreate, which runs on the first show, so setText has to be called before show.
 */
package com.rennofen.mall.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.blankj.utilcode.util.StringUtils;

public class LoadingDialog extends Dialog {

    /**
     * Only the most recently shown dialog is held here; showing a new one dismisses the previous
     * one before replacing the reference.
     */
    private static LoadingDialog dialog;
    private String text = StringUtils.getString(R.string.loading_dialog);


    public LoadingDialog(Context context) {
        super(context);
    }

//外部的调用的比如时进入 则调用下面的代码会显示进入的加载转圈对画框
    public static void showLoadDialog(Context context) {
        dismissLoadDialog();
        dialog = new LoadingDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


//    外部的调用的时候 自定义提示语句比如进入  登录中。。。 则调用这个这个画框

    public static void showLoadDialog(Context context,String txt) {
        dismissLoadDialog();
        dialog = new LoadingDialog(context);
        dialog.setText(txt);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
//比较齐全的调用

    public static void showLoadDialog(Context context,String txt,int type) {
        dismissLoadDialog();
        dialog = new LoadingDialog(context);
        dialog.setText(txt);

      // type 1 blocks cancel on an outside touch but still lets the back key cancel; type 2 blocks
      // both; any other value makes the dialog cancelable.
      if(type==1){
          dialog.setCanceledOnTouchOutside(false);
      }else if (type==2){
          dialog.setCancelable(false);
      }else{
          dialog.setCancelable(true);
      }

        dialog.show();
    }



    /**
     * The field is not cleared here, so a later call dismisses the same, already closed instance
     * again.
     */
    public static void dismissLoadDialog() {
        if (null == dialog){
            return;
        }
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, which comes two lines
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's LinearLayout background
        // visible, and that background is set below to alpha 210 of 255, about 82% opaque.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_load);

        Log.i("LHD","LoadingDialog onCreate");

        ((TextView)findViewById(R.id.tv)).setText(text);
//        设置透明度用
        ((LinearLayout) findViewById(R.id.LinearLayout)).getBackground().setAlpha(210);//0~255透明度值
    }

    @Override
    public void show() {
        super.show();
    }

    public void setText(String s) {
        text = s;
    }




}
