/*
 * Holds typed references to the product sales layout: a section container, a scroll view, a list,
 * a swipe refresh wrapper and a heading text view, under a RelativeLayout root. Callers either
 * inflate a new tree, with an optional add to a parent, or pass an existing root to bind. bind
 * resolves the five children one after another and calls the private constructor only after every
 * lookup has returned a view. The first absent child ends binding with a NullPointerException
 * whose message carries that child's resource name.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFragProductSalesByItems;

  @NonNull
  public final NestedScrollView nsvFragProducts;

  @NonNull
  public final RecyclerView rvFragProductSalesByItems;

  @NonNull
  public final SwipeRefreshLayout srlFragProducts;

  @NonNull
  public final MyTextView tvFragProductSalesByItems;

  private FragmentProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFragProductSalesByItems, @NonNull NestedScrollView nsvFragProducts,
      @NonNull RecyclerView rvFragProductSalesByItems, @NonNull SwipeRefreshLayout srlFragProducts,
      @NonNull MyTextView tvFragProductSalesByItems) {
    this.rootView = rootView;
    this.llFragProductSalesByItems = llFragProductSalesByItems;
    this.nsvFragProducts = nsvFragProducts;
    this.rvFragProductSalesByItems = rvFragProductSalesByItems;
    this.srlFragProducts = srlFragProducts;
    this.tvFragProductSalesByItems = tvFragProductSalesByItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a parent's LayoutParams
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    // The root is added only after inflation with attachToRoot false, so bind still gets the
    // inflated root even when attaching. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // id is reassigned before every lookup, so the break target can report exactly which view was
    // missing.
    missingId: {
      id = com.ralvaro.limerrinsight.R.id.llFragProductSalesByItems;
      LinearLayout llFragProductSalesByItems = ViewBindings.findChildViewById(rootView, id);
      if (llFragProductSalesByItems == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.nsvFragProducts;
      NestedScrollView nsvFragProducts = ViewBindings.findChildViewById(rootView, id);
      if (nsvFragProducts == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragProductSalesByItems;
      // As with the other lookups, a null here sends control to the throw, and the views already
      // found are discarded.
      RecyclerView rvFragProductSalesByItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFragProductSalesByItems == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.srlFragProducts;
      SwipeRefreshLayout srlFragProducts = ViewBindings.findChildViewById(rootView, id);
      if (srlFragProducts == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragProductSalesByItems;
      MyTextView tvFragProductSalesByItems = ViewBindings.findChildViewById(rootView, id);
      if (tvFragProductSalesByItems == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the cast requires a
      // RelativeLayout root.
      return new FragmentProductsBinding((RelativeLayout) rootView, llFragProductSalesByItems,
          nsvFragProducts, rvFragProductSalesByItems, srlFragProducts, tvFragProductSalesByItems);
    }
    // Reached only through a break. For example, if only the heading is missing, four lookups
    // succeed and id ends as the tvFragProductSalesByItems ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
