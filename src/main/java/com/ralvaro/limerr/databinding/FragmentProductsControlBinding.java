/*
 * Binds the product control layout: a scroll view, a progress bar, two RecyclerViews for
 * horizontal and vertical lists, and a swipe refresh container under a RelativeLayout root. The
 * inflate overloads inflate without attaching, add the root to the parent on request, and delegate
 * to bind. bind resolves the five children in a fixed order and creates the binding only when all
 * are found. Otherwise it reports the first missing ID through a NullPointerException.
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

public final class FragmentProductsControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nsvFragProducts;

  @NonNull
  public final ProgressBar pbFragProductsVertical;

  @NonNull
  public final RecyclerView rvFragProductsHorizontal;

  @NonNull
  public final RecyclerView rvFragProductsVertical;

  @NonNull
  public final SwipeRefreshLayout srlFragProducts;

  private FragmentProductsControlBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nsvFragProducts, @NonNull ProgressBar pbFragProductsVertical,
      @NonNull RecyclerView rvFragProductsHorizontal, @NonNull RecyclerView rvFragProductsVertical,
      @NonNull SwipeRefreshLayout srlFragProducts) {
    this.rootView = rootView;
    this.nsvFragProducts = nsvFragProducts;
    this.pbFragProductsVertical = pbFragProductsVertical;
    this.rvFragProductsHorizontal = rvFragProductsHorizontal;
    this.rvFragProductsVertical = rvFragProductsVertical;
    this.srlFragProducts = srlFragProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); no parent is involved, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflation, rather than by the inflater, keeps the return
    // value as the layout's own root.
    View root = inflater.inflate(R.layout.fragment_products_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsControlBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // Lookups run in declaration order. A null at any step breaks here with id set to that step's
    // ID, so the constructor runs only once all five are resolved.
    missingId: {
      id = com.ralvaro.limerrinsight.R.id.nsvFragProducts;
      NestedScrollView nsvFragProducts = ViewBindings.findChildViewById(rootView, id);
      if (nsvFragProducts == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.pbFragProductsVertical;
      ProgressBar pbFragProductsVertical = ViewBindings.findChildViewById(rootView, id);
      if (pbFragProductsVertical == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragProductsHorizontal;
      // The horizontal and vertical lists are both RecyclerView, so swapping these IDs would
      // compile and bind the two lists crosswise.
      RecyclerView rvFragProductsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvFragProductsHorizontal == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragProductsVertical;
      RecyclerView rvFragProductsVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvFragProductsVertical == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.srlFragProducts;
      SwipeRefreshLayout srlFragProducts = ViewBindings.findChildViewById(rootView, id);
      if (srlFragProducts == null) {
        break missingId;
      }

      // The two RecyclerView arguments share a type; their order must match the constructor's
      // horizontal-then-vertical parameters.
      return new FragmentProductsControlBinding((RelativeLayout) rootView, nsvFragProducts,
          pbFragProductsVertical, rvFragProductsHorizontal, rvFragProductsVertical,
          srlFragProducts);
    }
    // The message uses the resource name of the ID that failed, such as the srlFragProducts entry
    // when only the swipe container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
