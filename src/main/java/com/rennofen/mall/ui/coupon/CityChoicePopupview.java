/*
 * Shows a drop-down popup anchored to a view, where the user picks a province, then a city, then
 * an area in a three-column ThreeLevelLinkLayout. The popup does not fetch lists itself. It asks
 * its DataListener to load a level, and each list reaches the popup through setDataListChanged,
 * which first puts an "all" entry at the head of the list. A click records the chosen id and name
 * for its level and resets the deeper levels to -1. It then either requests the next level or,
 * when an "all" entry or an area is picked, reports chooseFinish and dismisses. Callers read the
 * result through the getters, and getCur gives the most specific name chosen.
 */
package com.rennofen.mall.ui.coupon;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class CityChoicePopupview extends PartShadowPopupView {

    /**
     * Selected id per level: -1 means nothing is chosen at that level, and 0 means the inserted
     * "all" entry was chosen. Both values are below 1, which is what getCur and onShow test.
     */
    private int curProvinceId = -1;
    private int curCityId = -1;
    private int curAreaId = -1;
    private String curProvinceName = "";
    private String curCityName = "";
    private String curAreaName = "";

    /**
     * Set only by newInstance, after construction. Every use checks it for null, so a popup built
     * with the plain constructor never loads data or reports a choice.
     */
    private DataListener dataListener;
    private ThreeLevelLinkLayout mThreeLevelLinkLayout;
    /**
     * Head entries that setDataListChanged inserts into each level's list; the same instance is
     * reused every time that level is refilled.
     */
    private AddressSelectModel provinceAll;
    private AddressSelectModel cityAll;
    private AddressSelectModel areaAll;

    /**
     * Builds the popup anchored to view through XPopup and returns it without showing it. The
     * listener is attached after construction, so the constructor cannot use it.
     */
    public static CityChoicePopupview newInstance(View view, DataListener dataListener, XPopupCallback callback) {
        Context context = view.getContext();
        CityChoicePopupview popupview = (CityChoicePopupview) new XPopup.Builder(context)
                .atView(view)
                .setPopupCallback(callback)
                .asCustom(new CityChoicePopupview(context));
        popupview.dataListener = dataListener;
        return popupview;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_city_choise;
    }

    public CityChoicePopupview(@NonNull Context context) {
        super(context);
        // The province and city sentinels carry id 0, so onItemClick recognises a click on them by
        // that id. A level-three click finishes the choice whatever the id.
        provinceAll = new AddressSelectModel();
        provinceAll.setProvinceName("全国");
        provinceAll.setProvinceId(0);
        cityAll = new AddressSelectModel();
        cityAll.setCityName("全省");
        cityAll.setCityId(0);
        areaAll = new AddressSelectModel();
        areaAll.setAreaName("全市");
        areaAll.setCityId(0);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout is looked up here, after the popup's content exists. setDataListChanged and
        // onShow both use mThreeLevelLinkLayout, so they depend on onCreate having run first.
        mThreeLevelLinkLayout = findViewById(R.id.threeLevelLinkLayout);
        mThreeLevelLinkLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressSelectModel>() {
            @Override
            public void onItemClick(int level, View v, AddressSelectModel entity) {
                // Each case stores the picked entity and clears the deeper selections. It then
                // pushes all three check ids back to the layout, so the highlighted rows match the
                // stored state.
                switch (level) {
                    case ThreeLevelLinkLayout.REQ_LEVEL_ONE:
                        curProvinceId = entity.getProvinceId();
                        curProvinceName = entity.getProvinceName();
                        // With city and area reset to -1, getCur falls back to the province name,
                        // even though the old city and area names stay in their fields.
                        curCityId = -1;
                        curAreaId = -1;
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_ONE, curProvinceId);
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_TWO, curCityId);
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_THREE, curAreaId);
                        if (dataListener != null) {
                            // Example: picking the inserted "all" province (id 0) ends the choice
                            // at once, while picking province 5 asks the listener for level-two
                            // data instead. By the time this runs, the layout has already emptied
                            // levels two and three.
                            if (curProvinceId == 0) {//全国
                                dataListener.chooseFinish();
                                dismiss();
                            } else{
                                dataListener.loadCityData(ThreeLevelLinkLayout.REQ_LEVEL_TWO);
                            }
                        }
                        break;
                    case ThreeLevelLinkLayout.REQ_LEVEL_TWO:
                        curCityId = entity.getCityId();
                        curCityName = entity.getCityName();
                        curAreaId = -1;
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_ONE, curProvinceId);
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_TWO, curCityId);
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_THREE, curAreaId);
                        if (dataListener != null) {
                            // A city id of 0 is the "all" city entry, so the province alone
                            // becomes the result.
                            if (curCityId == 0) {//全省
                                dataListener.chooseFinish();
                                dismiss();
                            } else{
                                dataListener.loadCityData(ThreeLevelLinkLayout.REQ_LEVEL_THREE);
                            }
                        }
                        break;
                    // An area pick always completes the choice, so the popup dismisses even when
                    // no listener is set.
                    case ThreeLevelLinkLayout.REQ_LEVEL_THREE:
                        curAreaId = entity.getAreaId();
                        curAreaName = entity.getAreaName();
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_ONE, curProvinceId);
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_TWO, curCityId);
                        mThreeLevelLinkLayout.setCheckId(ThreeLevelLinkLayout.REQ_LEVEL_THREE, curAreaId);
                        if (dataListener != null) {
                            dataListener.chooseFinish();
                        }
                        dismiss();
                        break;
                }
            }

            @Override
            public void bindDataForView(int level, TextView textView, AddressSelectModel entity, int curSelId) {
                switch (level) {
                    case ThreeLevelLinkLayout.REQ_LEVEL_ONE:
                        textView.setText(entity.getProvinceName());
                        textView.setTextColor(curSelId == entity.getProvinceId() ?
                                ActivityCompat.getColor(getContext(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContext(), R.color.color_202020));
                        break;
                    case ThreeLevelLinkLayout.REQ_LEVEL_TWO:
                        textView.setText(entity.getCityName());
                        textView.setTextColor(curSelId == entity.getCityId() ?
                                ActivityCompat.getColor(getContext(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContext(), R.color.color_202020));
                        break;
                    case ThreeLevelLinkLayout.REQ_LEVEL_THREE:
                        textView.setText(entity.getAreaName());
                        textView.setTextColor(curSelId == entity.getAreaId() ?
                                ActivityCompat.getColor(getContext(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContext(), R.color.color_202020));
                        break;
                }
            }
        });


    }

    /**
     * Inserts the level's "all" entry at index 0 of the caller's own list, so dataList must be
     * mutable and should not already hold it; the list then goes to the layout, which copies its
     * elements. Example: a city list of 12 entries becomes 13, with the "all" city first. An
     * unknown level gets no entry but is still passed on.
     */
    public void setDataListChanged(int level, List<AddressSelectModel> dataList) {
        switch (level) {
            case ThreeLevelLinkLayout.REQ_LEVEL_ONE:
                dataList.add(0, provinceAll);
                break;
            case ThreeLevelLinkLayout.REQ_LEVEL_TWO:
                dataList.add(0, cityAll);
                break;
            case ThreeLevelLinkLayout.REQ_LEVEL_THREE:
                dataList.add(0, areaAll);
                break;
            default:
                break;
        }
        mThreeLevelLinkLayout.setDataListChanged(level, dataList);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (dataListener == null) {
            return;
        }
        List<AddressSelectModel> provinceList = mThreeLevelLinkLayout.getDataList(ThreeLevelLinkLayout.REQ_LEVEL_ONE);
        List<AddressSelectModel> citiesList = mThreeLevelLinkLayout.getDataList(ThreeLevelLinkLayout.REQ_LEVEL_TWO);
        List<AddressSelectModel> areaList = mThreeLevelLinkLayout.getDataList(ThreeLevelLinkLayout.REQ_LEVEL_THREE);
        if (CollectionUtils.isEmpty(provinceList)) {
            dataListener.loadCityData(ThreeLevelLinkLayout.REQ_LEVEL_ONE);
        } else if (curProvinceId > 0 && CollectionUtils.isEmpty(citiesList)) {
            dataListener.loadCityData(ThreeLevelLinkLayout.REQ_LEVEL_TWO);
        } else if (curCityId > 0 && CollectionUtils.isEmpty(areaList)) {
            dataListener.loadCityData(ThreeLevelLinkLayout.REQ_LEVEL_THREE);
        }
    }

    public int getCurProvinceId() {
        return curProvinceId;
    }

    public int getCurCityId() {
        return curCityId;
    }

    public int getCurAreaId() {
        return curAreaId;
    }

    public String getCurProvinceName() {
        return curProvinceName;
    }

    public String getCurCityName() {
        return curCityName;
    }

    public String getCurAreaName() {
        return curAreaName;
    }

    /**
     * Returns the name of the deepest level whose id is above 0. Example: province 5, city 0
     * ("all") and area -1 give the province name. With nothing chosen it returns the initial empty
     * province name.
     */
    public String getCur() {
        return curAreaId > 0 ? curAreaName : (curCityId > 0 ? curCityName : curProvinceName);
    }

    /**
     * loadCityData receives one of the REQ_LEVEL constants. chooseFinish takes no arguments, so
     * the listener reads the selection through the getters.
     */
    public interface DataListener {
        void loadCityData(int level);

        void chooseFinish();
    }
}
