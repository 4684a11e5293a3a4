/*
 * Maps layout resource ids to their generated binding classes for the data-binding runtime.
 * getDataBinder first turns a layout id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag names the same layout before
 * constructing the binding; unknown layouts yield null. getLayoutId runs the reverse direction,
 * from tag string to layout id. convertBrIdToString names binding variables, and
 * collectDependencies adds the library's own mapper to the chain.
 */
package com.torvara.zhizhu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvara.zhizhu.databinding.ActivityCompressionPictureItemBindingImpl;
import com.torvara.zhizhu.databinding.ActivityConvertBarItemBindingImpl;
import com.torvara.zhizhu.databinding.ActivityConvertItemBindingImpl;
import com.torvara.zhizhu.databinding.ActivityFileItemBindingImpl;
import com.torvara.zhizhu.databinding.ActivityLocationItemBindingImpl;
import com.torvara.zhizhu.databinding.ActivityPictureItemBindingImpl;
import com.torvara.zhizhu.databinding.DiaTipsBindingImpl;
import com.torvara.zhizhu.databinding.LayoutLoadBindingImpl;
import com.torvara.zhizhu.databinding.LayoutTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYCOMPRESSIONPICTUREITEM = 1;

  private static final int LAYOUT_ACTIVITYCONVERTBARITEM = 2;

  private static final int LAYOUT_ACTIVITYCONVERTITEM = 3;

  private static final int LAYOUT_ACTIVITYFILEITEM = 4;

  private static final int LAYOUT_ACTIVITYLOCATIONITEM = 5;

  private static final int LAYOUT_ACTIVITYPICTUREITEM = 6;

  private static final int LAYOUT_DIATIPS = 7;

  private static final int LAYOUT_LAYOUTLOAD = 8;

  private static final int LAYOUT_LAYOUTTITLE = 9;

  /**
   * Nine entries, one per layout below; the initial capacity matches.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compression_picture_item, LAYOUT_ACTIVITYCOMPRESSIONPICTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_bar_item, LAYOUT_ACTIVITYCONVERTBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_item, LAYOUT_ACTIVITYCONVERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_item, LAYOUT_ACTIVITYFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_item, LAYOUT_ACTIVITYLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_item, LAYOUT_ACTIVITYPICTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_tips, LAYOUT_DIATIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load, LAYOUT_LAYOUTLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a generated binding layout carries a tag; a view without one cannot be
      // matched, so this fails hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.dia_tips maps to 7, case LAYOUT_DIATIPS compares the tag
      // with layout/dia_tips_0 and returns a DiaTipsBindingImpl; the same layout id with any other
      // tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPRESSIONPICTUREITEM: {
          // Only the _0 tag form is accepted for each layout, so each case has exactly one binding
          // class.
          if ("layout/activity_compression_picture_item_0".equals(tag)) {
            return new ActivityCompressionPictureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compression_picture_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTBARITEM: {
          if ("layout/activity_convert_bar_item_0".equals(tag)) {
            return new ActivityConvertBarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_bar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTITEM: {
          if ("layout/activity_convert_item_0".equals(tag)) {
            return new ActivityConvertItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEITEM: {
          if ("layout/activity_file_item_0".equals(tag)) {
            return new ActivityFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONITEM: {
          if ("layout/activity_location_item_0".equals(tag)) {
            return new ActivityLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREITEM: {
          if ("layout/activity_picture_item_0".equals(tag)) {
            return new ActivityPictureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIATIPS: {
          if ("layout/dia_tips_0".equals(tag)) {
            return new DiaTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOAD: {
          if ("layout/layout_load_0".equals(tag)) {
            return new LayoutLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_load is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or one not in InnerLayoutIdLookup both give 0, the same no-layout value the
    // forward lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, _all, matching BR; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes mean each map is built only when first read, on class initialisation.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch in getDataBinder checks, so a tag read from a view
     * resolves back to its layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_compression_picture_item_0", R.layout.activity_compression_picture_item);
      sKeys.put("layout/activity_convert_bar_item_0", R.layout.activity_convert_bar_item);
      sKeys.put("layout/activity_convert_item_0", R.layout.activity_convert_item);
      sKeys.put("layout/activity_file_item_0", R.layout.activity_file_item);
      sKeys.put("layout/activity_location_item_0", R.layout.activity_location_item);
      sKeys.put("layout/activity_picture_item_0", R.layout.activity_picture_item);
      sKeys.put("layout/dia_tips_0", R.layout.dia_tips);
      sKeys.put("layout/layout_load_0", R.layout.layout_load);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
    }
  }
}
