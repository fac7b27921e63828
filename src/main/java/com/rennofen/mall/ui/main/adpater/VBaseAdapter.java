package com.rennofen.mall.ui.main.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * vlayout section built by chained setters: one layout, one holder class and one view type. Each
 * item is bound by a new instance of the holder class, made through its (View) constructor.
 */
public class VBaseAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * View type of every item of this section.
     */
    protected int mViewType;
    protected int mLayoutId;
    protected LayoutHelper mLayoutHelper;
    /**
     * The default holder class. Whatever is set here must declare its own constructor taking a
     * View, because onCreateViewHolder looks it up by reflection.
     */
    protected Class<? extends VBaseHolder> mHolderClass = VBaseHolder.class;
    protected List<T> mDatas = new ArrayList<>();
    // Listeners may be typed by a subtype of T: chains that start with new VBaseAdapter<>(...)
    // infer T as Object while their listeners name the item class.
    private OnItemClickListener mItemClickListener;
    private VBaseHolder.OnItemChildClickListener mItemChildClickListener;
    private CallBackListener mCallBackListener;

    public VBaseAdapter(Context context, int viewType) {
        this.mContext = context;
        this.mViewType = viewType;
    }

    public VBaseAdapter<T> setLayout(int layoutId) {
        this.mLayoutId = layoutId;
        return this;
    }

    /**
     * Alias of setLayout, so either name can be used in a chain.
     */
    public VBaseAdapter<T> setLayoutId(int layoutId) {
        return setLayout(layoutId);
    }

    public VBaseAdapter<T> setLayoutHelper(LayoutHelper layoutHelper) {
        this.mLayoutHelper = layoutHelper;
        return this;
    }

    public VBaseAdapter<T> setHolder(Class<? extends VBaseHolder> holderClass) {
        this.mHolderClass = holderClass;
        return this;
    }

    public VBaseAdapter<T> setHolderClass(Class<? extends VBaseHolder> holderClass) {
        return setHolder(holderClass);
    }

    /**
     * Shows the given list itself, so later changes to it show after a notify; null empties the
     * section.
     */
    public VBaseAdapter<T> setData(List<T> data) {
        mDatas = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
        return this;
    }

    /**
     * A section of exactly one item.
     */
    public VBaseAdapter<T> setItem(T item) {
        // Drops any list earlier passed to setData. A null item still counts as one entry.
        mDatas = new ArrayList<>();
        mDatas.add(item);
        notifyDataSetChanged();
        return this;
    }

    public List<T> getData() {
        return mDatas;
    }

    public <E extends T> VBaseAdapter<T> setOnItemClickListener(OnItemClickListener<? super E> listener) {
        this.mItemClickListener = listener;
        return this;
    }

    public <E extends T> VBaseAdapter<T> setListener(OnItemClickListener<? super E> listener) {
        return setOnItemClickListener(listener);
    }

    public <E extends T> VBaseAdapter<T> setItemClickListener(OnItemClickListener<? super E> listener) {
        return setOnItemClickListener(listener);
    }

    public <E extends T> VBaseAdapter<T> setOnItemChildClickListener(VBaseHolder.OnItemChildClickListener<? super E> listener) {
        this.mItemChildClickListener = listener;
        return this;
    }

    public <E extends T> VBaseAdapter<T> setChildClickListener(VBaseHolder.OnItemChildClickListener<? super E> listener) {
        return setOnItemChildClickListener(listener);
    }

    public VBaseAdapter<T> setCallBackListener(CallBackListener listener) {
        this.mCallBackListener = listener;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Null until setLayoutHelper is called.
        return mLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows of this section share one layout and
        // one holder class.
        return mViewType;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mLayoutId must be set before the first row is created. The row is inflated with the
        // parent's layout params but is not attached to it.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        try {
            // getDeclaredConstructor finds only constructors declared on the class itself, public
            // or not. A non-static inner holder does not qualify, because its constructor also
            // takes the outer instance.
            Constructor<? extends VBaseHolder> constructor = mHolderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(itemView);
        } catch (Exception e) {
            // Any reflection failure, including an exception thrown inside the constructor, ends
            // up here with the cause kept.
            throw new IllegalStateException("holder " + mHolderClass.getName() + " needs a (View) constructor", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes VBaseHolder instances.
        bindHolder((VBaseHolder) holder, position);
    }

    /**
     * Listeners are handed to the holder before its data, so a holder may use them while binding.
     */
    public void bindHolder(VBaseHolder holder, int position) {
        holder.setContext(mContext);
        // The size is the count of the whole section, set again on every bind.
        holder.setSize(mDatas.size());
        holder.setOnItemClickListener(mItemClickListener);
        holder.setOnItemChildClickListener(mItemChildClickListener);
        holder.setCallBackListener(mCallBackListener);
        // position must be below getItemCount(), or mDatas.get throws.
        holder.setData(position, mDatas.get(position));
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, int position, T item);
    }

    public interface CallBackListener<T> {
        void onCallBack(int position, T data, Object obj);
    }
}
