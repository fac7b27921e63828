/*
 * Shows a one-button message dialog through static helpers, keeping the newest instance in a
 * static field for dismissDialog. The message and button text start from string resources and can
 * be replaced with setText. They are copied into the layout only in onCreate, so they must be set
 * before show.
 */
package com.rennofen.mall.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.blankj.utilcode.util.StringUtils;

public class MsgDialog extends Dialog {

    /**
     * Holds only the latest dialog, which is the one dismissDialog() acts on.
     */
    private static MsgDialog dialog;
    private String msg = StringUtils.getString(R.string.release_goods_error);
    private String btnText = StringUtils.getString(R.string.knows);


    public MsgDialog(Context context) {
        super(context);
    }

    /**
     * A dialog shown earlier stays open here; only its reference in the field is replaced.
     */
    public static void showDialog(Context context) {
        dialog = new MsgDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showDialog(Context context, String txt,String btnText) {
        dialog = new MsgDialog(context);
        dialog.setText(txt,btnText);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showDialog(Context context, String txt,String btnText,int type) {
        dialog = new MsgDialog(context);
        dialog.setText(txt,btnText);

      // type 1 blocks cancel on an outside touch but keeps back-key cancel, type 2 blocks both,
      // and any other value makes the dialog cancelable.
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
     * Closes whatever dialog is in the static field, which is the latest one shown.
     */
    public static void dismissDialog() {
        if (null == dialog){
            return;
        }

        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting no title has to happen before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        // With the window background transparent, what shows is the layout's LinearLayout
        // background, which is set fully opaque below.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_msg);
        TextView tvMsg = findViewById(R.id.tv_msg);
        TextView tvBtn = findViewById(R.id.tv_btn);
        tvMsg.setText(msg);
        tvBtn.setText(btnText);
        // The button closes this instance rather than going through the static helper.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgDialog.this.dismiss();
            }
        });


        ((LinearLayout) findViewById(R.id.LinearLayout)).getBackground().setAlpha(255);//0~255透明度值
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Reaches the views only if called before the first show, since onCreate reads these fields
     * once.
     */
    public void setText(String msg, String btnText) {
        this.msg = msg;
        this.btnText = btnText;
    }
}
