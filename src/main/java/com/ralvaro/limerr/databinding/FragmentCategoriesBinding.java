/*
 * Gives the categories screen typed access to its scroll view, progress bar, RecyclerView and
 * SwipeRefreshLayout under a RelativeLayout root. Callers use the two inflate methods, which
 * inflate the layout and hand it to bind, or call bind on a root inflated elsewhere. Lookups run
 * in the order scroll view, progress bar, list, refresh layout, and the first one that returns
 * null aborts with a NullPointerException carrying its resource name.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;

/**
 * All four view fields and the root are final and set once, and bind only constructs after every
 * lookup has succeeded.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nsvFragCategories;

  @NonNull
  public final ProgressBar pbFragCategories;

  @NonNull
  public final RecyclerView rvFragCategories;

  @NonNull
  public final SwipeRefreshLayout srlFragCategories;

  /**
   * Argument order must match the call at the end of bind, since several parameters share no type
   * that would catch a swap.
   */
  private FragmentCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nsvFragCategories, @NonNull ProgressBar pbFragCategories,
      @NonNull RecyclerView rvFragCategories, @NonNull SwipeRefreshLayout srlFragCategories) {
    this.rootView = rootView;
    this.nsvFragCategories = nsvFragCategories;
    this.pbFragCategories = pbFragCategories;
    this.rvFragCategories = rvFragCategories;
    this.srlFragCategories = srlFragCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent must be non-null when attachToParent is true, since
   * attaching calls parent.addView.
   */
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, while a non-null parent still lets
    // the inflater build suitable layout params for it.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves this block with id set to that view's resource id; only full
    // success returns from inside.
    missingId: {
      id = com.ralvaro.limerrinsight.R.id.nsvFragCategories;
      NestedScrollView nsvFragCategories = ViewBindings.findChildViewById(rootView, id);
      if (nsvFragCategories == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.pbFragCategories;
      ProgressBar pbFragCategories = ViewBindings.findChildViewById(rootView, id);
      if (pbFragCategories == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragCategories;
      RecyclerView rvFragCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvFragCategories == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.srlFragCategories;
      SwipeRefreshLayout srlFragCategories = ViewBindings.findChildViewById(rootView, id);
      if (srlFragCategories == null) {
        break missingId;
      }

      // The RelativeLayout cast requires that the layout's root be that type; a different root
      // throws ClassCastException here.
      return new FragmentCategoriesBinding((RelativeLayout) rootView, nsvFragCategories,
          pbFragCategories, rvFragCategories, srlFragCategories);
    }
    // Converts the failing numeric id to its resource name so the thrown message identifies which
    // of the four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
