/*
 * Feeds an expandable list of team members. Each MyTeamBean is one group row showing avatar,
 * display name, shop name and branch count, and each group expands to one child row of four action
 * buttons. Both row kinds reuse recycled views through holders kept in the view tag. The child
 * row's buttons get fresh listener objects bound to that group's bean, so taps act on whichever
 * member the row currently shows.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.MyTeamModel;
import com.blankj.utilcode.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EStoreFansCircleAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Backing list, indexed directly by group position; the group count is its size.
     */
    List<MyTeamModel.MyTeamBean> beans;

    public EStoreFansCircleAdapter(Context context, List<MyTeamModel.MyTeamBean> beans){
        this.context = context;
        this.beans = beans;
    }
    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        // A null view means there is nothing to recycle: inflate a new row and keep its holder as
        // the tag; otherwise the tag already holds the holder made when this row was inflated.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.adp_estore_fanscircle_group, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (GroupViewHolder) view.getTag();
        }
        holder.llTop.setVisibility(View.GONE);
        holder.ll.setVisibility(View.GONE);
        MyTeamModel.MyTeamBean bean = beans.get(groupPosition);
        holder.ll.setVisibility(View.VISIBLE);
        ImageLoaderUtil.loadImage(bean.getAvatarUrl(), holder.ivPic, R.drawable.default_loading);
        // The shown name falls back in order: remark, nickname, user name; StringUtils.isEmpty
        // counts both null and "" as empty. E.g. remark "", nickname null, user name "u100" shows
        // "u100".
        if (!StringUtils.isEmpty(bean.getAmGuestRemark())){
            holder.tvNikeName.setText(bean.getAmGuestRemark());
        }else {
            holder.tvNikeName.setText(StringUtils.isEmpty(bean.getNikeName()) ? bean.getUserName() : bean.getNikeName());
        }
        // An empty or null shop name shows a fixed placeholder text after the label instead.
        holder.tvEstore.setText("网店名称：" + (StringUtils.isEmpty(bean.getAmShopName()) ? "网店未开张" : bean.getAmShopName()));
        holder.tvNum.setText("分店数：" + bean.getStraightNum() + "个");
        // The indicator image's selected state tracks whether this group is expanded, so a
        // recycled row never keeps another group's state.
        holder.ivSel.setSelected(isExpanded);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child: the action row for that group's bean.
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.adp_estore_fanscircle_child, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ChildViewHolder) view.getTag();
        }
        MyTeamModel.MyTeamBean bean = beans.get(groupPosition);
        // Listeners are replaced on every bind rather than set once at inflation, because a
        // recycled child row may now belong to a different group and must act on that group's
        // bean.
        holder.tvPhone.setOnClickListener(new FansPhoneClickListener(this, bean));
        holder.tvMsg.setOnClickListener(new FansMessageClickListener(this, bean));
        holder.tvRemark.setOnClickListener(new FansRemarkClickListener(this, bean));
        holder.tvStore.setOnClickListener(new FansStoreClickListener(this, bean));
        return view;
    }

    /**
     * Views of one group row, bound by id in the constructor and kept in the row's tag for reuse.
     */
    static class GroupViewHolder{

        @BindView(R.id.iv_pic)
        CircleImageView ivPic;
        @BindView(R.id.tv_nikeName)
        TextView tvNikeName;
        @BindView(R.id.tv_estore)
        TextView tvEstore;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_sel)
        ImageView ivSel;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv_sup_pic)
        CircleImageView ivSupPic;
        @BindView(R.id.tv_sup_nikeName)
        TextView tvSupNikeName;
        @BindView(R.id.tv_sup_estore)
        TextView tvSupEstore;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_sup_mobile)
        TextView tvSupMobile;

        GroupViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the single child row: the phone, message, remark and store buttons.
     */
    static class ChildViewHolder {

        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_store)
        TextView tvStore;

        ChildViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
