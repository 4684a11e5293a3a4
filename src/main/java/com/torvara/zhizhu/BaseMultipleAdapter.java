/*
 * Base adapter for lists with several row types: each non-null item's binding, view type and
 * position go to the subclass's item(), which must cast the untyped binding to the layout class
 * for that type.
 */
package com.torvara.zhizhu;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public abstract class BaseMultipleAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseDataBindingHolder<?>> {

  BaseActivity<?> activity;
  public static int TYPE_1 = 1;
  public static int TYPE_2 = 2;
  public static int TYPE_3 = 3;
  public static int TYPE_4 = 4;

  /**
   * Selected row index; setting it does not redraw the list.
   */
  public int select = 0;

  public void setSelect(int position) {
    this.select = position;
  }
  @Override
  protected void convert( BaseDataBindingHolder<?> holder, T t) {
    if (t == null){
      return;
    }
    ViewDataBinding dataBinding = holder.getDataBinding();
    if (dataBinding !=null){
      int getPosition= getItemPosition(t);
      item(dataBinding,t,getItemViewType(getPosition),getPosition);
    }
  }

  protected abstract void item(ViewDataBinding item,T t,int type,int position);
}
