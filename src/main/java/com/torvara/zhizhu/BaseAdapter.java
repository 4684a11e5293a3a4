/*
 * Base list adapter that hands each row's data binding, item and position to the subclass's
 * item(), and keeps a selected position the subclass can read.
 */
package com.torvara.zhizhu;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

public abstract class BaseAdapter<T, V extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<V>> {


    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Selected row index, 0 at start; setSelect only stores it, so the list redraws only after a
     * refresh or setSelectAndRefresh.
     */
    public int select = 0;

    public void setSelect(int position) {
        this.select = position;
    }

    public void setSelectAndRefresh(int position) {
        this.select = position;
        notifyDataSetChanged();
    }
    public void refresh() {
        notifyDataSetChanged();
    }
    public void refresh(int position) {
        notifyItemChanged(position);
    }


    @Override
    public void convert(BaseDataBindingHolder<V> holder, T t) {
        if (t==null){
            return;
        }

        V dataBinding = holder.getDataBinding();
        int getPosition= getItemPosition(t);

        // Rows whose view has no data binding are skipped without calling item().
        if (dataBinding!=null){
            item(dataBinding,t,getPosition);
        }
    }

    protected abstract void item(V item,T t, int position);


}
