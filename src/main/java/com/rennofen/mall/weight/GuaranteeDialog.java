/*
 * Builds and shows a dialog in code. Its content is a white vertical column holding a bold centred
 * heading, then a bold name and a grey description for each guarantee, wrapped in a ScrollView so
 * long lists scroll. createAlertDialog shows the dialog before returning it and anchors its window
 * to the bottom at full width. text creates each TextView with the shared size, colour and weight
 * rules.
 */
package com.rennofen.mall.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rennofen.mall.model.cart.GoodsGuaranteeModel;

import java.util.List;

/**
 * Bottom sheet that lists the goods' service guarantees, each name with its description; a tap
 * closes it.
 */
public class GuaranteeDialog {

    public static GuaranteeDialog newInstance() {
        return new GuaranteeDialog();
    }

    public Dialog createAlertDialog(Context context, List<GoodsGuaranteeModel> guarantees) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        content.addView(text(context, "服务保障", 16, true, Gravity.CENTER));
        // A null list shows just the heading.
        if (guarantees != null) {
            for (GoodsGuaranteeModel guarantee : guarantees) {
                TextView name = text(context, guarantee.getName(), 14, true, Gravity.START);
                // Top padding separates each entry from the one above it.
                name.setPadding(0, padding, 0, 0);
                content.addView(name);
                content.addView(text(context, guarantee.getDescr(), 12, false, Gravity.START));
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(scroll);
        // The listener sits on the column, so a tap anywhere on the content closes the dialog; it
        // uses the final dialog built just above.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the white column visible; if getWindow
            // returns null, the window keeps its defaults.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Shown here, so the returned dialog is already on screen.
        dialog.show();
        return dialog;
    }

    /**
     * Bold text is dark and bold, other text is a lighter grey and regular; the size is set in sp,
     * so it follows the user's font scale.
     */
    static TextView text(Context context, String value, int sp, boolean bold, int gravity) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(bold ? "#333333" : "#999999"));
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setGravity(gravity);
        return view;
    }
}
