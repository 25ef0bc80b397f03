/*
 * Resolves data-binding objects for two layouts. getDataBinder maps a layout resource ID through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks the root view's tag, and constructs the
 * matching binding class. getLayoutId does the reverse, from tag to resource ID, and
 * convertBrIdToString maps binding IDs to names. The base-adapters mapper is offered as a
 * dependency for anything this mapper does not handle.
 */
package com.dormerio.edifierconnect;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.edifierconnect.databinding.ActivitySportPersonInfoBindingImpl;
import com.dormerio.edifierconnect.databinding.PopSportTopTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYSPORTPERSONINFO = 1;

  private static final int LAYOUT_POPSPORTTOPTIPS = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormerio.edifierconnect.R.layout.activity_sport_person_info, LAYOUT_ACTIVITYSPORTPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormerio.edifierconnect.R.layout.pop_sport_top_tips, LAYOUT_POPSPORTTOPTIPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout ID yields 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every handled layout root must carry a tag, or a RuntimeException is thrown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPORTPERSONINFO: {
          // The tag must match exactly; any other value throws IllegalArgumentException naming the
          // received tag.
          if ("layout/activity_sport_person_info_0".equals(tag)) {
            return new ActivitySportPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSPORTTOPTIPS: {
          if ("layout/pop_sport_top_tips_0".equals(tag)) {
            return new PopSportTopTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_sport_top_tips is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout reaches return null once its first view
      // has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown one, maps to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 has a name, "_all"; any other ID returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base-adapters mapper so its layouts can still be resolved.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_sport_person_info_0", com.dormerio.edifierconnect.R.layout.activity_sport_person_info);
      sKeys.put("layout/pop_sport_top_tips_0", com.dormerio.edifierconnect.R.layout.pop_sport_top_tips);
    }
  }
}
