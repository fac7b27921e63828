/*
 * Books a store appointment by collecting a store, a coupon package and a date and time, then
 * sending them with the typed name, phone and demand to the presenter's reservationStore. Starting
 * values come from intent extras in initData. Choices made on other screens come back through
 * onActivityResult, keyed by result codes 1000 and 2000. The bottom time picker is built in
 * initTimePicker, and its custom wheels write their indexes into selectedHourIndex and
 * selectedMinuteIndex, which onTimeSelect reads. After a success event on the bus, the screen
 * posts a back event and finishes.
 */
package com.rennofen.mall.ui.facial.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyReservationContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.BuyCouponModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.facial.fragment.ReservationSuccessDialogFragment;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类功能描述:  预约门店页面<br>
 */
public class BeautyReservationActivity
	extends BaseTopActivity
	implements BeautyReservationContract.View {
	@BindView(R.id.titlebar)
	CommonTitleBar titlebar;
	@BindView(R.id.tv_select_store)
	TextView tvSelectStore;
	@BindView(R.id.rl_select_store)
	RelativeLayout rlSelectStore;
	@BindView(R.id.tv_select_beauty_coupon)
	TextView tvSelectBeautyCoupon;
	@BindView(R.id.rl_select_beauty_coupon)
	RelativeLayout rlSelectBeautyCoupon;
	@BindView(R.id.tv_select_time)
	TextView tvSelectTime;
	@BindView(R.id.rl_select_time)
	RelativeLayout rlSelectTime;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_demand)
	EditText etDemand;
	@BindView(R.id.tv_word_count)
	TextView tvWordCount;
	@BindView(R.id.tv_remarks)
	TextView tvRemarks;
	@BindView(R.id.tv_reservation)
	TextView tvReservation;

	/**
	 * Filled from the intent or the store picker; storeId below is copied from it.
	 */
	private StoreOfflineListModel.ContentBean selectedStore; //选择的门店信息
	private BeautyCouponModel.ContentBean selectedCoupon; //选择的美容券包
	private BuyCouponModel buyCoupon;
	/**
	 * Used only as the denominator in the counter text, e.g. "7/20".
	 */
	private int maxWordCount = 20; //预约需求最大字符数
    /**
     * Both start null; initTimePicker fills them as date strings and turns them into the picker's
     * date range.
     */
    private String minDate;
    private String maxDate;
    private String minTime;
    private String maxTime;
    /**
     * A value of -1 means nothing has been chosen yet; it is sent as is to the coupon picker and
     * to reservationStore.
     */
    private int storeId = -1; //预约门店id
    private int serviceTypeId = -1; //预约的项目类型id
    private int ticketId = -1;
    /**
     * Stays 0 unless a coupon package supplies its activity address flag; it is passed on to the
     * store picker.
     */
    private int addressFlag = 0; //该券包适用的活动范围
    private int activityId = -1; //活动id

	@NonNull
	@Override
	public MvpPresenter createPresenter() {
		return buildPresenter();
	}

	@Override
	public void showContent(boolean pullToRefresh, Boolean data) {
		setContentVisible(pullToRefresh, (Boolean) data);
	}

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		setTitleBar(titlebar);
		etDemand.addTextChangedListener(demandWatcher);
		initTimePicker();
	}

	/**
	 * Without an intent or extras the method returns early and every id keeps its -1 sentinel.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent == null) return;
		Bundle bundle = intent.getExtras();
		if (bundle == null) return;

		selectedStore = (StoreOfflineListModel.ContentBean) bundle.getSerializable("storeOfflineInfo");
		selectedCoupon = (BeautyCouponModel.ContentBean) bundle.getSerializable("beautyCouponInfo");
		buyCoupon = (BuyCouponModel) bundle.getSerializable("buyCouponModel");

		if (selectedStore != null) {
			tvSelectStore.setText(selectedStore.getStoreName());
			storeId = selectedStore.getId();
		}

		// If both a bought coupon and a coupon package are passed, the package is applied second,
		// so its label, serviceTypeId and couponId win. The bought-coupon path leaves activityId
		// and addressFlag at their defaults.
		if (buyCoupon != null) {
			tvSelectBeautyCoupon.setText(getString(R.string.tv_reservation_beauty_coupon, buyCoupon.getServiceMoney(), buyCoupon.getServiceName()));
			serviceTypeId = buyCoupon.getServiceTypeId();
			couponId = buyCoupon.getId();
		}

		if (selectedCoupon != null) {
			tvSelectBeautyCoupon.setText(getString(R.string.tv_reservation_beauty_coupon, selectedCoupon.getTicketMoney(), selectedCoupon.getServiceName()));
			// For a coupon package, serviceTypeId holds the package's ticket id; this is the value
			// the store picker later receives as activityTypeId.
			serviceTypeId = selectedCoupon.getTicketId();
			couponId = selectedCoupon.getId();
			activityId = selectedCoupon.getActivityId();
			addressFlag = selectedCoupon.getActivityAddressFlag();
		}
	}

	@NonNull
	public BeautyReservationContract.Presenter buildPresenter() {
		return new BeautyReservationContract.Presenter();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatch is on resultCode, not requestCode. A null intent or a missing extra leaves the
		// earlier selection and its ids unchanged.
		if (resultCode == 1000) { //选择了美容券包
			if (data != null) {
				selectedCoupon = (BeautyCouponModel.ContentBean) data.getSerializableExtra("selectBeautyCoupon");
				if (selectedCoupon != null) {
					tvSelectBeautyCoupon.setText(selectedCoupon.getServiceName());
					serviceTypeId = selectedCoupon.getTicketId();
					couponId = selectedCoupon.getId();
					activityId = selectedCoupon.getActivityId();
					addressFlag = selectedCoupon.getActivityAddressFlag();
					// The final label uses the same money-and-name format as initData.
					tvSelectBeautyCoupon.setText(getString(R.string.tv_reservation_beauty_coupon, selectedCoupon.getTicketMoney(), selectedCoupon.getServiceName()));
				}
			}
		}
		else if (resultCode == 2000) { //选择了门店
			if (data != null) {
				selectedStore = (StoreOfflineListModel.ContentBean) data.getSerializableExtra("selectStoreOffline");
				if (selectedStore != null) {
					tvSelectStore.setText(selectedStore.getStoreName());
					storeId = selectedStore.getId();
				}
			}
		}

	}

	@OnClick({R.id.rl_select_store, R.id.rl_select_beauty_coupon, R.id.tv_reservation, R.id.rl_select_time})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The store picker gets the current coupon context (type id, activity id, address
			// flag), and the coupon picker gets the current storeId. Request codes 2000 and 1000
			// match the result codes handled above.
			case R.id.rl_select_store:
				Bundle storeBundle = new Bundle();
				storeBundle.putInt("activityTypeId", serviceTypeId);
				storeBundle.putInt("activityId", activityId);
				storeBundle.putInt("activityAddressFlag", addressFlag);
				ActivityUtils.startActivityForResult(storeBundle, getContextActivity(), SelectBeautySalonActivity.class, 2000);
				break;
			case R.id.rl_select_beauty_coupon: //选择美容券包
				Bundle bundle = new Bundle();
				bundle.putInt("storeId", storeId);
				ActivityUtils.startActivityForResult(bundle, getContextActivity(), SelectBeautyCouponActivity.class, 1000);
				break;
			case R.id.rl_select_time:
				// timePicker is null only if initTimePicker has not run yet.
				if (timePicker != null) {
					timePicker.show();
				}
				break;
			// All text fields are trimmed before sending. The time is taken from the label that
			// onTimeSelect writes.
			case R.id.tv_reservation:
                ((BeautyReservationContract.Presenter) getPresenter()).reservationStore(storeId, couponId, etName.getText().toString().trim(),
					etPhone.getText().toString().trim(), tvSelectTime.getText().toString().trim(), etDemand.getText().toString().trim());
				break;
		}
	}

	TextWatcher demandWatcher = new TextWatcher() {
		private CharSequence temp; // 监听前的文本
		private int selectionStart;
		private int selectionEnd;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// The counter shows the current length against the limit, e.g. 12 characters gives
			// "12/20".
			tvWordCount.setText(s.length() + "/" + maxWordCount);
			if (temp.length() > s.length()) {
				int index = selectionStart;
				s.delete(selectionStart - 1, selectionEnd);
				etDemand.setText(s);
				etDemand.setSelection(index);
			}

		}
	};

	/**
	 * Without a preset, the selectable dates run from two days ahead to nine days ahead.
	 * getDateByNow is given a one-day unit of 86,400,000 ms.
	 */
	private void initTimePicker() {
		if (StringUtils.isEmpty(minDate) || !TimeUtils.isToday(minDate)) {
			minDate = TimeUtils.date2String(TimeUtils.getDateByNow(2, 60 * 60 * 24 * 1000));
		}
		if (StringUtils.isEmpty(maxDate)) {
			maxDate = TimeUtils.date2String(TimeUtils.getDateByNow(9, 60 * 60 * 24 * 1000));
        }

        // Eleven hour labels are built, for 10 to 20 o'clock, so wheel index i means hour 10 + i.
        // There are two minute labels, for :00 and :30. Both lists are appended to and never
        // cleared.
        for (int i = 10; i <= 20; i++) {
            hourOptions.add(i + "时");
        }
        minuteOptions.add("00分");
        minuteOptions.add("30分");

		// The picker supplies only the day. The date is formatted and re-parsed at minute
		// precision, then the hour and minute are replaced from the custom wheel indexes. Example:
		// hour index 4 and minute index 1 give 14:30, shown as "…14:30:00".
		timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String s = TimeUtils.date2String(date, formatter);
				Calendar calendar = parseToCalendar(s);
                calendar.set(Calendar.HOUR_OF_DAY, 10 + selectedHourIndex);
				if (selectedMinuteIndex == 0){
					calendar.set(Calendar.MINUTE, 0);
				} else {
					calendar.set(Calendar.MINUTE, 30);
				}
                tvSelectTime.setText(TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            }
        })
            .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            })
            .setType(new boolean[]{true, true, true, false, false, false})
            .isDialog(true)
            .setSubmitColor(getResources().getColor(R.color.color_FF0D86))
			.setCancelColor(R.color.color_FF0D86)
			.setRangDate(parseToCalendar(minDate), parseToCalendar(maxDate))
			.setLineSpacingMultiplier(1.6f)
			.setLayoutRes(R.layout.pickerview_time_subscribe, new PickerLayoutListener(this))
			.build();


		// In dialog mode the container is stretched to full width and anchored to the bottom with
		// no side margins.
		Dialog mDialog = timePicker.getDialog();
		if (mDialog != null) {

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

			params.leftMargin = 0;
			params.rightMargin = 0;
			timePicker.getDialogContainerLayout().setLayoutParams(params);

			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
			}

		}
	}

	/**
	 * 将符合"yyyy-MM-dd HH:mm"格式的时间字符串转为日历
	 *
	 * @param time
	 * @return
	 */
	private Calendar parseToCalendar(String time) {
		// SimpleDateFormat.parse stops after the minutes, so trailing seconds from a date2String
		// result are ignored, and the calendar's seconds come out as zero.
		Date date = TimeUtils.string2Date(time, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	public void setContentVisible(boolean pullToRefresh, Boolean data) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_beauty_reservation;
	}

	@Override
	public void loadData(boolean pullToRefresh) {

	}

	@Override
	public void showError(boolean pullToRefresh, int errorLayoutType, String msg) {

	}

	@Override
	public void showLoading(boolean pullToRefresh) {

	}

	@Override
	public void subscribeSuccess() {
		ReservationSuccessDialogFragment.newInstance().show(getSupportFragmentManager());
	}

	/**
	 * Fires on the main thread. Any string payload triggers the back event, posted with an empty
	 * payload, and then closes this screen.
	 */
	@Subscribe(tags = @Tag("TAG_RESERVATION_SUCCESS"), thread = EventThread.MAIN_THREAD)
	public void onReservationSuccess(String s) {
		RxBus.get().post("TAG_BACK_BEAUTY", "");
		finish();
	}

    String selectedDate;
    List<String> hourOptions = new ArrayList<>();
    List<String> minuteOptions = new ArrayList<>();
    /**
     * These indexes are package-visible so the wheel listeners can write them; they stay 0 until a
     * wheel reports a selection.
     */
    int selectedHourIndex = 0;
    int selectedMinuteIndex = 0;

	/**
	 * Package-visible because the confirm and cancel listeners call returnData() and dismiss() on
	 * it.
	 */
	TimePickerView timePicker;

    /**
     * A value of -1 means no coupon is chosen; it is sent with the reservation.
     */
    private int couponId = -1;

}
