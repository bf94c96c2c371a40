/*
 * Holds a direct reference to each view of the order-detail screen so callers read them as fields
 * instead of looking them up again. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required view in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a built instance never holds a null field. The root must be a
 * RelativeLayout, since bind casts it before calling the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyButton;
import com.ralvaro.limerr.customeviews.MyTextView;

/**
 * Instances are immutable: each view is set once in the constructor, and the only way to get one
 * is through bind, either directly or via inflate.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is private so callers reach it only as
   * the ViewBinding root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every other public view field is non-null once bind returns, because bind throws
   * before construction if any lookup gives null.
   */
  @NonNull
  public final MyButton btnOrderDetailAccept;

  @NonNull
  public final MyButton btnOrderDetailAssignDriver;

  @NonNull
  public final MyButton btnOrderDetailCancel;

  @NonNull
  public final MaterialCardView cvOrderDetailAssignDriver;

  @NonNull
  public final LinearLayout llOrderDetailAcceptCancelButtons;

  @NonNull
  public final LinearLayout llOrderDetailAdditionalInformation;

  @NonNull
  public final LinearLayout llOrderDetailDeliveryFees;

  @NonNull
  public final LinearLayout llOrderDetailDiscount;

  @NonNull
  public final LinearLayout llOrderDetailItemsTotal;

  @NonNull
  public final LinearLayout llOrderDetailTax;

  @NonNull
  public final LinearLayout llOrderDetailTotalQuantity;

  @NonNull
  public final LinearLayout llTempOrderDetailButtons;

  @NonNull
  public final NestedScrollView nsvOrderDetail;

  @NonNull
  public final RecyclerView rvOrderDetail;

  @NonNull
  public final MyTextView tvOrderDetailAdditionalInformation;

  @NonNull
  public final MyTextView tvOrderDetailAddress;

  @NonNull
  public final MyTextView tvOrderDetailDateTime;

  @NonNull
  public final MyTextView tvOrderDetailDeliveryFees;

  @NonNull
  public final MyTextView tvOrderDetailDiscount;

  @NonNull
  public final MyTextView tvOrderDetailItemsTotal;

  @NonNull
  public final MyTextView tvOrderDetailName;

  @NonNull
  public final MyTextView tvOrderDetailOrderAmount;

  @NonNull
  public final MyTextView tvOrderDetailPaymentMode;

  @NonNull
  public final MyTextView tvOrderDetailPhone;

  @NonNull
  public final MyTextView tvOrderDetailTax;

  @NonNull
  public final MyTextView tvOrderDetailTotalQuantity;

  /**
   * Private so that no instance exists without bind's null checks. The argument order matches the
   * field order and the call at the end of bind, so adding a view means changing all three
   * together.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnOrderDetailAccept, @NonNull MyButton btnOrderDetailAssignDriver,
      @NonNull MyButton btnOrderDetailCancel, @NonNull MaterialCardView cvOrderDetailAssignDriver,
      @NonNull LinearLayout llOrderDetailAcceptCancelButtons,
      @NonNull LinearLayout llOrderDetailAdditionalInformation,
      @NonNull LinearLayout llOrderDetailDeliveryFees, @NonNull LinearLayout llOrderDetailDiscount,
      @NonNull LinearLayout llOrderDetailItemsTotal, @NonNull LinearLayout llOrderDetailTax,
      @NonNull LinearLayout llOrderDetailTotalQuantity,
      @NonNull LinearLayout llTempOrderDetailButtons, @NonNull NestedScrollView nsvOrderDetail,
      @NonNull RecyclerView rvOrderDetail, @NonNull MyTextView tvOrderDetailAdditionalInformation,
      @NonNull MyTextView tvOrderDetailAddress, @NonNull MyTextView tvOrderDetailDateTime,
      @NonNull MyTextView tvOrderDetailDeliveryFees, @NonNull MyTextView tvOrderDetailDiscount,
      @NonNull MyTextView tvOrderDetailItemsTotal, @NonNull MyTextView tvOrderDetailName,
      @NonNull MyTextView tvOrderDetailOrderAmount, @NonNull MyTextView tvOrderDetailPaymentMode,
      @NonNull MyTextView tvOrderDetailPhone, @NonNull MyTextView tvOrderDetailTax,
      @NonNull MyTextView tvOrderDetailTotalQuantity) {
    // Plain reference assignment; no view is inflated, copied or altered here.
    this.rootView = rootView;
    this.btnOrderDetailAccept = btnOrderDetailAccept;
    this.btnOrderDetailAssignDriver = btnOrderDetailAssignDriver;
    this.btnOrderDetailCancel = btnOrderDetailCancel;
    this.cvOrderDetailAssignDriver = cvOrderDetailAssignDriver;
    this.llOrderDetailAcceptCancelButtons = llOrderDetailAcceptCancelButtons;
    this.llOrderDetailAdditionalInformation = llOrderDetailAdditionalInformation;
    this.llOrderDetailDeliveryFees = llOrderDetailDeliveryFees;
    this.llOrderDetailDiscount = llOrderDetailDiscount;
    this.llOrderDetailItemsTotal = llOrderDetailItemsTotal;
    this.llOrderDetailTax = llOrderDetailTax;
    this.llOrderDetailTotalQuantity = llOrderDetailTotalQuantity;
    this.llTempOrderDetailButtons = llTempOrderDetailButtons;
    this.nsvOrderDetail = nsvOrderDetail;
    this.rvOrderDetail = rvOrderDetail;
    this.tvOrderDetailAdditionalInformation = tvOrderDetailAdditionalInformation;
    this.tvOrderDetailAddress = tvOrderDetailAddress;
    this.tvOrderDetailDateTime = tvOrderDetailDateTime;
    this.tvOrderDetailDeliveryFees = tvOrderDetailDeliveryFees;
    this.tvOrderDetailDiscount = tvOrderDetailDiscount;
    this.tvOrderDetailItemsTotal = tvOrderDetailItemsTotal;
    this.tvOrderDetailName = tvOrderDetailName;
    this.tvOrderDetailOrderAmount = tvOrderDetailOrderAmount;
    this.tvOrderDetailPaymentMode = tvOrderDetailPaymentMode;
    this.tvOrderDetailPhone = tvOrderDetailPhone;
    this.tvOrderDetailTax = tvOrderDetailTax;
    this.tvOrderDetailTotalQuantity = tvOrderDetailTotalQuantity;
  }

  /**
   * Returns the same RelativeLayout that was handed to bind, which is the view to pass to
   * setContentView or add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a parent and is
   * attached nowhere, so the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the order-detail layout and binds it. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView and would throw on null.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; when a parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching is done by hand after inflation so that bind below always receives the layout root
    // itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Checks each required view under rootView and stops at the first that is missing. rootView must
   * be the RelativeLayout root of this layout; otherwise the cast at construction throws
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the failing resource id,
    // while full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = com.ralvaro.limerrinsight.R.id.btnOrderDetailAccept;
      // Lookups run in field order, so if both the Accept button and the tax text view are absent,
      // the error names only the Accept button's id.
      MyButton btnOrderDetailAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetailAccept == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.btnOrderDetailAssignDriver;
      MyButton btnOrderDetailAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetailAssignDriver == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.btnOrderDetailCancel;
      MyButton btnOrderDetailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetailCancel == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.cvOrderDetailAssignDriver;
      MaterialCardView cvOrderDetailAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDetailAssignDriver == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llOrderDetailAcceptCancelButtons;
      LinearLayout llOrderDetailAcceptCancelButtons = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailAcceptCancelButtons == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llOrderDetailAdditionalInformation;
      LinearLayout llOrderDetailAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailAdditionalInformation == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llOrderDetailDeliveryFees;
      LinearLayout llOrderDetailDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailDeliveryFees == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llOrderDetailDiscount;
      LinearLayout llOrderDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailDiscount == null) {
        break missingId;
      }

      id = R.id.llOrderDetailItemsTotal;
      LinearLayout llOrderDetailItemsTotal = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailItemsTotal == null) {
        break missingId;
      }

      id = R.id.llOrderDetailTax;
      LinearLayout llOrderDetailTax = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailTax == null) {
        break missingId;
      }

      id = R.id.llOrderDetailTotalQuantity;
      LinearLayout llOrderDetailTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailTotalQuantity == null) {
        break missingId;
      }

      id = R.id.llTempOrderDetailButtons;
      LinearLayout llTempOrderDetailButtons = ViewBindings.findChildViewById(rootView, id);
      if (llTempOrderDetailButtons == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.nsvOrderDetail;
      NestedScrollView nsvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvOrderDetail == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvOrderDetail;
      RecyclerView rvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetail == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailAdditionalInformation;
      MyTextView tvOrderDetailAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailAdditionalInformation == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailAddress;
      MyTextView tvOrderDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailAddress == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailDateTime;
      MyTextView tvOrderDetailDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailDateTime == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailDeliveryFees;
      MyTextView tvOrderDetailDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailDeliveryFees == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailDiscount;
      MyTextView tvOrderDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailDiscount == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailItemsTotal;
      MyTextView tvOrderDetailItemsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailItemsTotal == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailName;
      MyTextView tvOrderDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailName == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailOrderAmount;
      MyTextView tvOrderDetailOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailOrderAmount == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailPaymentMode;
      MyTextView tvOrderDetailPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailPaymentMode == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailPhone;
      MyTextView tvOrderDetailPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailPhone == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailTax;
      MyTextView tvOrderDetailTax = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTax == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvOrderDetailTotalQuantity;
      MyTextView tvOrderDetailTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTotalQuantity == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views; the cast assumes the layout's
      // root is a RelativeLayout.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, btnOrderDetailAccept,
          btnOrderDetailAssignDriver, btnOrderDetailCancel, cvOrderDetailAssignDriver,
          llOrderDetailAcceptCancelButtons, llOrderDetailAdditionalInformation,
          llOrderDetailDeliveryFees, llOrderDetailDiscount, llOrderDetailItemsTotal,
          llOrderDetailTax, llOrderDetailTotalQuantity, llTempOrderDetailButtons, nsvOrderDetail,
          rvOrderDetail, tvOrderDetailAdditionalInformation, tvOrderDetailAddress,
          tvOrderDetailDateTime, tvOrderDetailDeliveryFees, tvOrderDetailDiscount,
          tvOrderDetailItemsTotal, tvOrderDetailName, tvOrderDetailOrderAmount,
          tvOrderDetailPaymentMode, tvOrderDetailPhone, tvOrderDetailTax, tvOrderDetailTotalQuantity);
    }
    // Turns the numeric id of the first missing view into its resource name in the
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, callers of bind and inflate are not forced to catch
    // it. A layout missing a required view therefore fails at bind time rather than at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
