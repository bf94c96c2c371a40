/*
 * Binds the sales dashboard layout to typed fields: a bar chart, an order status section with its
 * heading and list, a scroll view, a swipe refresh container, and seven more text views for the
 * summary figures, all under a RelativeLayout root. Both inflate overloads create the tree without
 * attaching it, add it to the parent when asked, and hand the root to bind. bind looks up the
 * thirteen children one by one in declaration order. It reaches the private constructor only after
 * each lookup has succeeded. On the first missing child, bind stops and throws a
 * NullPointerException carrying that child's resource name, so a returned binding always has every
 * field set.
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

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChartFragSales;

  @NonNull
  public final LinearLayout llFragSalesByOrderStatus;

  @NonNull
  public final NestedScrollView nsvFragSales;

  @NonNull
  public final RecyclerView rvFragSalesByOrderStatus;

  @NonNull
  public final SwipeRefreshLayout srlFragSales;

  /**
   * This field and the seven below it all share the MyTextView type, so the compiler cannot catch
   * a mix-up among them in the constructor or in bind.
   */
  @NonNull
  public final MyTextView tvFragSalesAvgRevenue;

  @NonNull
  public final MyTextView tvFragSalesByOrderStatus;

  @NonNull
  public final MyTextView tvFragSalesDiscounts;

  @NonNull
  public final MyTextView tvFragSalesNetSales;

  @NonNull
  public final MyTextView tvFragSalesTaxes;

  @NonNull
  public final MyTextView tvFragSalesTotalCustomers;

  @NonNull
  public final MyTextView tvFragSalesTotalOrders;

  @NonNull
  public final MyTextView tvFragSalesTotalSales;

  /**
   * Takes the root plus thirteen views by position. Eight parameters share the MyTextView type, so
   * the order of arguments, not their types, decides which field gets which view.
   */
  private FragmentSalesBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChartFragSales, @NonNull LinearLayout llFragSalesByOrderStatus,
      @NonNull NestedScrollView nsvFragSales, @NonNull RecyclerView rvFragSalesByOrderStatus,
      @NonNull SwipeRefreshLayout srlFragSales, @NonNull MyTextView tvFragSalesAvgRevenue,
      @NonNull MyTextView tvFragSalesByOrderStatus, @NonNull MyTextView tvFragSalesDiscounts,
      @NonNull MyTextView tvFragSalesNetSales, @NonNull MyTextView tvFragSalesTaxes,
      @NonNull MyTextView tvFragSalesTotalCustomers, @NonNull MyTextView tvFragSalesTotalOrders,
      @NonNull MyTextView tvFragSalesTotalSales) {
    this.rootView = rootView;
    this.barChartFragSales = barChartFragSales;
    this.llFragSalesByOrderStatus = llFragSalesByOrderStatus;
    this.nsvFragSales = nsvFragSales;
    this.rvFragSalesByOrderStatus = rvFragSalesByOrderStatus;
    this.srlFragSales = srlFragSales;
    this.tvFragSalesAvgRevenue = tvFragSalesAvgRevenue;
    this.tvFragSalesByOrderStatus = tvFragSalesByOrderStatus;
    this.tvFragSalesDiscounts = tvFragSalesDiscounts;
    this.tvFragSalesNetSales = tvFragSalesNetSales;
    this.tvFragSalesTaxes = tvFragSalesTaxes;
    this.tvFragSalesTotalCustomers = tvFragSalesTotalCustomers;
    this.tvFragSalesTotalOrders = tvFragSalesTotalOrders;
    this.tvFragSalesTotalSales = tvFragSalesTotalSales;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root belongs to no hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the inflater returns the layout root, and then
    // adds it with addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // The labeled block turns each missing view into a jump to the throw below, with id left at
    // the ID that failed.
    missingId: {
      id = com.ralvaro.limerrinsight.R.id.barChartFragSales;
      // findChildViewById is generic, so the BarChart type comes from this assignment. A view of
      // another class under this ID fails with a ClassCastException rather than the missing-view
      // error.
      BarChart barChartFragSales = ViewBindings.findChildViewById(rootView, id);
      if (barChartFragSales == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llFragSalesByOrderStatus;
      LinearLayout llFragSalesByOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llFragSalesByOrderStatus == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.nsvFragSales;
      NestedScrollView nsvFragSales = ViewBindings.findChildViewById(rootView, id);
      if (nsvFragSales == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragSalesByOrderStatus;
      RecyclerView rvFragSalesByOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvFragSalesByOrderStatus == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.srlFragSales;
      SwipeRefreshLayout srlFragSales = ViewBindings.findChildViewById(rootView, id);
      if (srlFragSales == null) {
        break missingId;
      }

      // The eight text view lookups follow the same pattern. If tvFragSalesTaxes is missing, for
      // example, nine views have already been found, the tenth lookup breaks, and id holds the
      // taxes ID.
      id = com.ralvaro.limerrinsight.R.id.tvFragSalesAvgRevenue;
      MyTextView tvFragSalesAvgRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSalesAvgRevenue == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSalesByOrderStatus;
      MyTextView tvFragSalesByOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSalesByOrderStatus == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSalesDiscounts;
      MyTextView tvFragSalesDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSalesDiscounts == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSalesNetSales;
      MyTextView tvFragSalesNetSales = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSalesNetSales == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSalesTaxes;
      MyTextView tvFragSalesTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSalesTaxes == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSalesTotalCustomers;
      MyTextView tvFragSalesTotalCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSalesTotalCustomers == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSalesTotalOrders;
      MyTextView tvFragSalesTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSalesTotalOrders == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSalesTotalSales;
      MyTextView tvFragSalesTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSalesTotalSales == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order exactly; the cast requires the
      // layout root to be a RelativeLayout.
      return new FragmentSalesBinding((RelativeLayout) rootView, barChartFragSales,
          llFragSalesByOrderStatus, nsvFragSales, rvFragSalesByOrderStatus, srlFragSales,
          tvFragSalesAvgRevenue, tvFragSalesByOrderStatus, tvFragSalesDiscounts, tvFragSalesNetSales,
          tvFragSalesTaxes, tvFragSalesTotalCustomers, tvFragSalesTotalOrders, tvFragSalesTotalSales);
    }
    // Reached only after a break; getResourceName turns the failing id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resource name appended, so the failure names the
    // view that is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
