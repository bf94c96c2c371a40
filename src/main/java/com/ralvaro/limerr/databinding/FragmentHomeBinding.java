/*
 * Binds the fragment_home layout to a holder of twenty-three named child views plus its
 * RelativeLayout root. inflate builds the view tree without letting LayoutInflater attach it,
 * optionally adds it to a parent by hand, and then passes the root to bind. bind checks every
 * required child in a fixed order sorted by name. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing id. Because only
 * bind can construct it, each public field of a returned binding is non-null and stays fixed for
 * the object's life.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyTextView;

/**
 * Final and with no public constructor, so instances come only from the static inflate and bind
 * methods.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts its argument to RelativeLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five LinearLayout fields, like every view field below, are found by id under the root and
   * never reassigned.
   */
  @NonNull
  public final LinearLayout llFragHome;

  @NonNull
  public final LinearLayout llFragHomeItemSoldToday;

  @NonNull
  public final LinearLayout llFragHomeOrderType;

  @NonNull
  public final LinearLayout llFragHomePaymentType;

  @NonNull
  public final LinearLayout llFragHomeSourceOfOrder;

  /**
   * The four RecyclerView fields are returned exactly as inflated; this class attaches no adapter,
   * layout manager or data to them.
   */
  @NonNull
  public final RecyclerView rvFragHomeItemSoldToday;

  @NonNull
  public final RecyclerView rvFragHomeOrderType;

  @NonNull
  public final RecyclerView rvFragHomePaymentType;

  @NonNull
  public final RecyclerView rvFragHomeSourceOfOrder;

  /**
   * Only located here; this class registers no refresh listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout srlFragHome;

  /**
   * The thirteen MyTextView fields keep whatever the layout gives them; this class never writes to
   * them.
   */
  @NonNull
  public final MyTextView tvFragHomeAdjustmentProceeds;

  @NonNull
  public final MyTextView tvFragHomeDiscount;

  @NonNull
  public final MyTextView tvFragHomeItemSold;

  @NonNull
  public final MyTextView tvFragHomeNetSales;

  @NonNull
  public final MyTextView tvFragHomeNewCustomers;

  @NonNull
  public final MyTextView tvFragHomeOrderType;

  @NonNull
  public final MyTextView tvFragHomePaymentType;

  @NonNull
  public final MyTextView tvFragHomeRepeatedCustomers;

  @NonNull
  public final MyTextView tvFragHomeSourceOfOrder;

  @NonNull
  public final MyTextView tvFragHomeStoreStatus;

  @NonNull
  public final MyTextView tvFragHomeTaxes;

  @NonNull
  public final MyTextView tvFragHomeTotalCustomers;

  @NonNull
  public final MyTextView tvFragHomeTotalProceeds;

  /**
   * Takes the root and all twenty-three views in the same order as the field declarations and
   * bind's lookups. Keeping those orders in step matters because many parameters share a type, so
   * a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFragHome,
      @NonNull LinearLayout llFragHomeItemSoldToday, @NonNull LinearLayout llFragHomeOrderType,
      @NonNull LinearLayout llFragHomePaymentType, @NonNull LinearLayout llFragHomeSourceOfOrder,
      @NonNull RecyclerView rvFragHomeItemSoldToday, @NonNull RecyclerView rvFragHomeOrderType,
      @NonNull RecyclerView rvFragHomePaymentType, @NonNull RecyclerView rvFragHomeSourceOfOrder,
      @NonNull SwipeRefreshLayout srlFragHome, @NonNull MyTextView tvFragHomeAdjustmentProceeds,
      @NonNull MyTextView tvFragHomeDiscount, @NonNull MyTextView tvFragHomeItemSold,
      @NonNull MyTextView tvFragHomeNetSales, @NonNull MyTextView tvFragHomeNewCustomers,
      @NonNull MyTextView tvFragHomeOrderType, @NonNull MyTextView tvFragHomePaymentType,
      @NonNull MyTextView tvFragHomeRepeatedCustomers, @NonNull MyTextView tvFragHomeSourceOfOrder,
      @NonNull MyTextView tvFragHomeStoreStatus, @NonNull MyTextView tvFragHomeTaxes,
      @NonNull MyTextView tvFragHomeTotalCustomers, @NonNull MyTextView tvFragHomeTotalProceeds) {
    this.rootView = rootView;
    this.llFragHome = llFragHome;
    this.llFragHomeItemSoldToday = llFragHomeItemSoldToday;
    this.llFragHomeOrderType = llFragHomeOrderType;
    this.llFragHomePaymentType = llFragHomePaymentType;
    this.llFragHomeSourceOfOrder = llFragHomeSourceOfOrder;
    this.rvFragHomeItemSoldToday = rvFragHomeItemSoldToday;
    this.rvFragHomeOrderType = rvFragHomeOrderType;
    this.rvFragHomePaymentType = rvFragHomePaymentType;
    this.rvFragHomeSourceOfOrder = rvFragHomeSourceOfOrder;
    this.srlFragHome = srlFragHome;
    this.tvFragHomeAdjustmentProceeds = tvFragHomeAdjustmentProceeds;
    this.tvFragHomeDiscount = tvFragHomeDiscount;
    this.tvFragHomeItemSold = tvFragHomeItemSold;
    this.tvFragHomeNetSales = tvFragHomeNetSales;
    this.tvFragHomeNewCustomers = tvFragHomeNewCustomers;
    this.tvFragHomeOrderType = tvFragHomeOrderType;
    this.tvFragHomePaymentType = tvFragHomePaymentType;
    this.tvFragHomeRepeatedCustomers = tvFragHomeRepeatedCustomers;
    this.tvFragHomeSourceOfOrder = tvFragHomeSourceOfOrder;
    this.tvFragHomeStoreStatus = tvFragHomeStoreStatus;
    this.tvFragHomeTaxes = tvFragHomeTaxes;
    this.tvFragHomeTotalCustomers = tvFragHomeTotalCustomers;
    this.tvFragHomeTotalProceeds = tvFragHomeTotalProceeds;
  }

  /**
   * Hands back the stored root with its RelativeLayout type, narrower than the View the interface
   * requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: no parent, so no container layout params, and nothing is added
   * anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; with true it would return
    // the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Adding the view after inflation attaches it just as inflation would, while 'root' still
    // points at the layout root; a caller that passes true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so a layout edit that removes or renames a required id
    // fails here at inflation time.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as its children carry the expected
   * ids; any of them missing ends in the exception below.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id'.
    int id;
    missingId: {
      // Lookups run in name order: ll, then rv, srl and tv. If both tvFragHomeDiscount and
      // tvFragHomeTaxes were missing, the Discount check comes first, so only its name appears in
      // the exception.
      id = com.ralvaro.limerrinsight.R.id.llFragHome;
      LinearLayout llFragHome = ViewBindings.findChildViewById(rootView, id);
      if (llFragHome == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llFragHomeItemSoldToday;
      LinearLayout llFragHomeItemSoldToday = ViewBindings.findChildViewById(rootView, id);
      if (llFragHomeItemSoldToday == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llFragHomeOrderType;
      LinearLayout llFragHomeOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llFragHomeOrderType == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llFragHomePaymentType;
      LinearLayout llFragHomePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llFragHomePaymentType == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llFragHomeSourceOfOrder;
      LinearLayout llFragHomeSourceOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFragHomeSourceOfOrder == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragHomeItemSoldToday;
      RecyclerView rvFragHomeItemSoldToday = ViewBindings.findChildViewById(rootView, id);
      if (rvFragHomeItemSoldToday == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragHomeOrderType;
      RecyclerView rvFragHomeOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rvFragHomeOrderType == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragHomePaymentType;
      RecyclerView rvFragHomePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rvFragHomePaymentType == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragHomeSourceOfOrder;
      RecyclerView rvFragHomeSourceOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvFragHomeSourceOfOrder == null) {
        break missingId;
      }

      // The single pull-to-refresh container is checked between the list views and the text views;
      // its place in this sequence only affects which id is reported when several are missing.
      id = com.ralvaro.limerrinsight.R.id.srlFragHome;
      SwipeRefreshLayout srlFragHome = ViewBindings.findChildViewById(rootView, id);
      if (srlFragHome == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeAdjustmentProceeds;
      MyTextView tvFragHomeAdjustmentProceeds = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeAdjustmentProceeds == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeDiscount;
      MyTextView tvFragHomeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeDiscount == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeItemSold;
      MyTextView tvFragHomeItemSold = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeItemSold == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeNetSales;
      MyTextView tvFragHomeNetSales = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeNetSales == null) {
        break missingId;
      }

      id = R.id.tvFragHomeNewCustomers;
      MyTextView tvFragHomeNewCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeNewCustomers == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeOrderType;
      MyTextView tvFragHomeOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeOrderType == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomePaymentType;
      MyTextView tvFragHomePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomePaymentType == null) {
        break missingId;
      }

      id = R.id.tvFragHomeRepeatedCustomers;
      MyTextView tvFragHomeRepeatedCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeRepeatedCustomers == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeSourceOfOrder;
      MyTextView tvFragHomeSourceOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeSourceOfOrder == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeStoreStatus;
      MyTextView tvFragHomeStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeStoreStatus == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeTaxes;
      MyTextView tvFragHomeTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeTaxes == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragHomeTotalCustomers;
      MyTextView tvFragHomeTotalCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeTotalCustomers == null) {
        break missingId;
      }

      // Last of the twenty-three checks; passing it means every local variable below is non-null.
      id = com.ralvaro.limerrinsight.R.id.tvFragHomeTotalProceeds;
      MyTextView tvFragHomeTotalProceeds = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHomeTotalProceeds == null) {
        break missingId;
      }

      // The locals are passed by position, so their order here must mirror the constructor's
      // parameter list.
      return new FragmentHomeBinding((RelativeLayout) rootView, llFragHome, llFragHomeItemSoldToday,
          llFragHomeOrderType, llFragHomePaymentType, llFragHomeSourceOfOrder,
          rvFragHomeItemSoldToday, rvFragHomeOrderType, rvFragHomePaymentType,
          rvFragHomeSourceOfOrder, srlFragHome, tvFragHomeAdjustmentProceeds, tvFragHomeDiscount,
          tvFragHomeItemSold, tvFragHomeNetSales, tvFragHomeNewCustomers, tvFragHomeOrderType,
          tvFragHomePaymentType, tvFragHomeRepeatedCustomers, tvFragHomeSourceOfOrder,
          tvFragHomeStoreStatus, tvFragHomeTaxes, tvFragHomeTotalCustomers, tvFragHomeTotalProceeds);
    }
    // Only reached through a break, so 'id' holds the first id whose lookup returned null; the
    // resource name makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view; callers that want to recover must catch it
    // around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
