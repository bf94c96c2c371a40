/*
 * Wraps the inflated orders list layout in one object that holds typed references to its
 * RelativeLayout root and four required child views. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, then pass the root to bind. bind looks up
 * each child by ID in a fixed order and builds the instance through the private constructor only
 * when all four are found. If a lookup fails, bind stops at that ID and throws with its resource
 * name, so a caller gets either a fully populated binding or an exception.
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

public final class FragmentOrdersAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nsvFragOrdersAll;

  @NonNull
  public final ProgressBar pbFragOrdersAll;

  @NonNull
  public final RecyclerView rvFragOrdersAll;

  @NonNull
  public final SwipeRefreshLayout srlFragOrdersAll;

  private FragmentOrdersAllBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nsvFragOrdersAll, @NonNull ProgressBar pbFragOrdersAll,
      @NonNull RecyclerView rvFragOrdersAll, @NonNull SwipeRefreshLayout srlFragOrdersAll) {
    this.rootView = rootView;
    this.nsvFragOrdersAll = nsvFragOrdersAll;
    this.pbFragOrdersAll = pbFragOrdersAll;
    this.rvFragOrdersAll = rvFragOrdersAll;
    this.srlFragOrdersAll = srlFragOrdersAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach, so the inflater
    // returns the layout's own root and not the parent. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_orders_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersAllBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // This is a labeled block: each failed lookup breaks out to the throw below and skips the
    // constructor, while a full pass returns from inside the block.
    missingId: {
      id = com.ralvaro.limerrinsight.R.id.nsvFragOrdersAll;
      NestedScrollView nsvFragOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (nsvFragOrdersAll == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.pbFragOrdersAll;
      ProgressBar pbFragOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (pbFragOrdersAll == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragOrdersAll;
      RecyclerView rvFragOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (rvFragOrdersAll == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.srlFragOrdersAll;
      SwipeRefreshLayout srlFragOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (srlFragOrdersAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOrdersAllBinding((RelativeLayout) rootView, nsvFragOrdersAll,
          pbFragOrdersAll, rvFragOrdersAll, srlFragOrdersAll);
    }
    // id still holds the ID whose lookup failed. For example, if the ProgressBar is absent, id is
    // the pbFragOrdersAll ID and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
