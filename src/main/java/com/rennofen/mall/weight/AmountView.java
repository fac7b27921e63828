/*
 * A compound quantity picker: an inflated layout with a text field between decrease and increase
 * buttons, kept in step with the amount field. Clicks step amount between 1 and goods_storage and
 * write it to the field, and typing parses the field back into amount and caps it at
 * goods_storage; both paths report through OnAmountChangeListener. When a click writes the field,
 * afterTextChanged sees a value equal to amount and returns early, so the listener is not called
 * twice. Sizes come from the AmountView styleable, read once in init.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rennofen.mall.R;

public class AmountView extends LinearLayout implements TextWatcher, View.OnClickListener {

    /**
     * Current quantity; the buttons keep it between 1 and goods_storage, but typed input is capped
     * only from above.
     */
    private int amount = 1;
    private int goods_storage = 99;

    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    private OnAmountChangeListener mListener;

    /**
     * This constructor runs init without attributes, so the default sizes apply.
     */
    public AmountView(Context context) {
        super(context);
        init(context, null);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        // Attributes are read by index in the styleable array; with null attrs, as from the
        // one-argument constructor, the defaults apply: wrap-content button width, an 80 px field
        // width and unchanged text sizes.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = ta.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
        int tvWidth = ta.getDimensionPixelSize(3, 80);
        int etTextSize = ta.getDimensionPixelSize(2, 0);
        int btnTextSize = ta.getDimensionPixelSize(0, 0);
        ta.recycle();

        LayoutParams btnParam = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParam);
        btnIncrease.setLayoutParams(btnParam);
        // A size of 0 leaves the text size from the layout in place.
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LayoutParams etParam = new LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(etParam);
        if (etTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
        }

    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public void setAmount(int amount) {
        // Sets the amount and the field together; the resulting afterTextChanged sees equal values
        // and does not notify, and no cap is applied here.
        this.amount = amount;
        etAmount.setText(amount + "");
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btnDecrease) {
            if (amount > 1) {
                amount--;
                etAmount.setText(amount + "");
            }
        } else if (vId == R.id.btnIncrease) {
            // At the cap, e.g. amount 99 with storage 99, onAmountOut fires with 99 and 99 and the
            // amount stays; onAmountChange below still fires after every button click, changed or
            // not.
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(amount + "");
            }else{
                if(mListener!=null){
                    mListener.onAmountOut(this,amount,goods_storage);
                }
            }
        }
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field is ignored, so amount keeps its last value while the user clears the
        // text.
        if (editable.toString().isEmpty()) {
            return;
        }
        //获取edittext的值
        int et;
        try {
            et = Integer.valueOf(editable.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // Text that does not parse, such as letters or a number beyond int range, resets both
            // field and amount to 1; the nested callback from setAmount returns early because the
            // values match.
            setAmount(1);
            et = 1;
        }
        if (et == amount) {
            return;
        }
        amount = et;
        if (amount > goods_storage) {
            // Typing 150 with storage 99 stores 150, then rewrites the field to 99; that nested
            // callback sets amount to 99 and notifies the listener once with 99.
            etAmount.setText(goods_storage + "");
            return;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * onAmountChange reports the quantity after a click or an accepted edit; onAmountOut reports
     * an increase attempt at the cap, together with the cap.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
        void onAmountOut(View view, int amount , int goods_storage);
    }
}
