/*
 * Turns the fragment_customers layout into a typed holder of its views. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id. bind then either
 * returns a FragmentCustomersBinding with all twelve views set or throws, naming the first id it
 * could not find. The constructor is private and only bind calls it, so every field of an existing
 * binding is non-null. Callers keep the returned object and reach views through its public final
 * fields instead of repeating id lookups.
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

import com.github.mikephil.charting.charts.BarChart;
import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing the
 * layout.
 */
public final class FragmentCustomersBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the View passed to bind; it must be a RelativeLayout or that
   * cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Chart view from the charting library; like every public field here, it is set only after bind
   * has checked that it is not null.
   */
  @NonNull
  public final BarChart barChartFragCustomers;

  @NonNull
  public final LinearLayout llFragCustomersOrderType;

  @NonNull
  public final LinearLayout llFragCustomersSource;

  @NonNull
  public final NestedScrollView nsvFragCustomers;

  /**
   * Handed out as inflated: nothing in this class sets an adapter or layout manager on this list
   * or its sibling.
   */
  @NonNull
  public final RecyclerView rvFragCustomersOrderType;

  @NonNull
  public final RecyclerView rvFragCustomersSource;

  @NonNull
  public final SwipeRefreshLayout srlFragCustomers;

  @NonNull
  public final MyTextView tvFragCustomersNew;

  @NonNull
  public final MyTextView tvFragCustomersOrderType;

  @NonNull
  public final MyTextView tvFragCustomersRepeated;

  @NonNull
  public final MyTextView tvFragCustomersSource;

  @NonNull
  public final MyTextView tvFragCustomersTotalCustomers;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already null-checked, in the same order as the fields.
   */
  private FragmentCustomersBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChartFragCustomers, @NonNull LinearLayout llFragCustomersOrderType,
      @NonNull LinearLayout llFragCustomersSource, @NonNull NestedScrollView nsvFragCustomers,
      @NonNull RecyclerView rvFragCustomersOrderType, @NonNull RecyclerView rvFragCustomersSource,
      @NonNull SwipeRefreshLayout srlFragCustomers, @NonNull MyTextView tvFragCustomersNew,
      @NonNull MyTextView tvFragCustomersOrderType, @NonNull MyTextView tvFragCustomersRepeated,
      @NonNull MyTextView tvFragCustomersSource, @NonNull MyTextView tvFragCustomersTotalCustomers) {
    this.rootView = rootView;
    this.barChartFragCustomers = barChartFragCustomers;
    this.llFragCustomersOrderType = llFragCustomersOrderType;
    this.llFragCustomersSource = llFragCustomersSource;
    this.nsvFragCustomers = nsvFragCustomers;
    this.rvFragCustomersOrderType = rvFragCustomersOrderType;
    this.rvFragCustomersSource = rvFragCustomersSource;
    this.srlFragCustomers = srlFragCustomers;
    this.tvFragCustomersNew = tvFragCustomersNew;
    this.tvFragCustomersOrderType = tvFragCustomersOrderType;
    this.tvFragCustomersRepeated = tvFragCustomersRepeated;
    this.tvFragCustomersSource = tvFragCustomersSource;
    this.tvFragCustomersTotalCustomers = tvFragCustomersTotalCustomers;
  }

  /**
   * Returns the same RelativeLayout that bind was given, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout params are not generated for any container and
   * the view is not added anywhere.
   */
  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // the parent; bind needs that root, and a non-null parent is still used to build matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    // Attaching by hand after inflation keeps the returned root the layout root; a true flag with
    // a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve child views in a fixed order, storing each id in 'id' before its lookup;
   * the first lookup that returns null ends the search.
   */
  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id'.
    int id;
    missingId: {
      // Example: if llFragCustomersSource is absent, the checks for barChartFragCustomers and
      // llFragCustomersOrderType pass, 'id' then holds the llFragCustomersSource id, and the break
      // skips every later lookup.
      id = com.ralvaro.limerrinsight.R.id.barChartFragCustomers;
      BarChart barChartFragCustomers = ViewBindings.findChildViewById(rootView, id);
      if (barChartFragCustomers == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llFragCustomersOrderType;
      LinearLayout llFragCustomersOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llFragCustomersOrderType == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llFragCustomersSource;
      LinearLayout llFragCustomersSource = ViewBindings.findChildViewById(rootView, id);
      if (llFragCustomersSource == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.nsvFragCustomers;
      NestedScrollView nsvFragCustomers = ViewBindings.findChildViewById(rootView, id);
      if (nsvFragCustomers == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragCustomersOrderType;
      RecyclerView rvFragCustomersOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rvFragCustomersOrderType == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragCustomersSource;
      RecyclerView rvFragCustomersSource = ViewBindings.findChildViewById(rootView, id);
      if (rvFragCustomersSource == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.srlFragCustomers;
      SwipeRefreshLayout srlFragCustomers = ViewBindings.findChildViewById(rootView, id);
      if (srlFragCustomers == null) {
        break missingId;
      }

      id = R.id.tvFragCustomersNew;
      MyTextView tvFragCustomersNew = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCustomersNew == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragCustomersOrderType;
      MyTextView tvFragCustomersOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCustomersOrderType == null) {
        break missingId;
      }

      id = R.id.tvFragCustomersRepeated;
      MyTextView tvFragCustomersRepeated = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCustomersRepeated == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragCustomersSource;
      MyTextView tvFragCustomersSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCustomersSource == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragCustomersTotalCustomers;
      MyTextView tvFragCustomersTotalCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCustomersTotalCustomers == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root to be
      // a RelativeLayout.
      return new FragmentCustomersBinding((RelativeLayout) rootView, barChartFragCustomers,
          llFragCustomersOrderType, llFragCustomersSource, nsvFragCustomers,
          rvFragCustomersOrderType, rvFragCustomersSource, srlFragCustomers, tvFragCustomersNew,
          tvFragCustomersOrderType, tvFragCustomersRepeated, tvFragCustomersSource,
          tvFragCustomersTotalCustomers);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
