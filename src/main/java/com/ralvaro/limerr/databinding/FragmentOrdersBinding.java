/*
 * Binds the tab and pager layout. inflate builds the view tree, bind resolves the TabLayout and
 * the ViewPager2 by ID, and the private constructor stores them with the RelativeLayout root. bind
 * checks the TabLayout first and the pager second, and throws on the first one missing, so a
 * returned binding has both.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvaro.limerr.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tlFragOrders;

  @NonNull
  public final ViewPager2 vpFragOrders;

  private FragmentOrdersBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tlFragOrders,
      @NonNull ViewPager2 vpFragOrders) {
    this.rootView = rootView;
    this.tlFragOrders = tlFragOrders;
    this.vpFragOrders = vpFragOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below and not by the inflater, so bind receives
    // the inflated layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // There are two lookups, in this order; a break leaves the block with id naming the view that
    // was not found.
    missingId: {
      id = com.ralvaro.limerrinsight.R.id.tlFragOrders;
      TabLayout tlFragOrders = ViewBindings.findChildViewById(rootView, id);
      if (tlFragOrders == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.vpFragOrders;
      ViewPager2 vpFragOrders = ViewBindings.findChildViewById(rootView, id);
      if (vpFragOrders == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentOrdersBinding((RelativeLayout) rootView, tlFragOrders, vpFragOrders);
    }
    // The full resource name is resolved only on the failure path, so the cost is paid just for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
