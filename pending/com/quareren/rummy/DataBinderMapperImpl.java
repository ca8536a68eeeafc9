package com.quareren.rummy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.databinding.CardLayoutBindingImpl;
import com.quareren.rummy.databinding.DialogWebImageViewBindingImpl;
import com.quareren.rummy.databinding.DocumentsItemBindingImpl;
import com.quareren.rummy.databinding.GamePlayerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids to binding classes for the four data-bound layouts declared here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_CARDLAYOUT = 1;

  private static final int LAYOUT_DIALOGWEBIMAGEVIEW = 2;

  private static final int LAYOUT_DOCUMENTSITEM = 3;

  private static final int LAYOUT_GAMEPLAYERVIEW = 4;

  /**
   * Translates resource ids into local codes 1 to 4. An unknown id reads back as 0, which callers
   * treat as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_layout, LAYOUT_CARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_image_view, LAYOUT_DIALOGWEBIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_item, LAYOUT_DOCUMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_player_view, LAYOUT_GAMEPLAYERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in this table, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each case compares the tag with an exact string such as "layout/card_layout_0", so an
      // untagged view fails here first.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARDLAYOUT: {
          if ("layout/card_layout_0".equals(tag)) {
            return new CardLayoutBindingImpl(bindingComponent, view);
          }
          // A tag naming any other layout is rejected rather than bound with the wrong class.
          throw new IllegalArgumentException("The tag for card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBIMAGEVIEW: {
          if ("layout/dialog_web_image_view_0".equals(tag)) {
            return new DialogWebImageViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSITEM: {
          if ("layout/documents_item_0".equals(tag)) {
            return new DocumentsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for documents_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEPLAYERVIEW: {
          if ("layout/game_player_view_0".equals(tag)) {
            return new GamePlayerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for game_player_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the table yields 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    if (tmpVal == null) {
      return 0;
    }
    return tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency, so its bindings are reachable through
    // this mapper too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is no tag to read, so null is returned before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. An untagged first view throws even if later views carry tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "player");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. Entries must stay in step with the tag
     * strings checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/card_layout_0", com.quareren.rummy.R.layout.card_layout);
      sKeys.put("layout/dialog_web_image_view_0", com.quareren.rummy.R.layout.dialog_web_image_view);
      sKeys.put("layout/documents_item_0", com.quareren.rummy.R.layout.documents_item);
      sKeys.put("layout/game_player_view_0", com.quareren.rummy.R.layout.game_player_view);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
