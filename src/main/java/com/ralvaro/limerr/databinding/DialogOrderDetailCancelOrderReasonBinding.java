/*
 * Binds the cancel-order-reason dialog layout: a MaterialCardView root holding an image view and a
 * RecyclerView. Both inflate methods lead into bind, which resolves the image view first and the
 * list second. It throws a NullPointerException with the resource name of whichever is missing
 * first, and on success builds the immutable binding through the private constructor.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyImageView;

public final class DialogOrderDetailCancelOrderReasonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MyImageView ivDialogOrderDetailCancelOrderReason;

  @NonNull
  public final RecyclerView rvDialogOrderDetailCancelOrderReason;

  /**
   * Private, so every instance comes from bind with both views already checked as non-null.
   */
  private DialogOrderDetailCancelOrderReasonBinding(@NonNull MaterialCardView rootView,
      @NonNull MyImageView ivDialogOrderDetailCancelOrderReason,
      @NonNull RecyclerView rvDialogOrderDetailCancelOrderReason) {
    this.rootView = rootView;
    this.ivDialogOrderDetailCancelOrderReason = ivDialogOrderDetailCancelOrderReason;
    this.rvDialogOrderDetailCancelOrderReason = rvDialogOrderDetailCancelOrderReason;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the card itself; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_order_detail_cancel_order_reason, parent, false);
    // Attaching by hand needs a non-null parent; passing null with true throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailCancelOrderReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the image view is missing, the list is never looked up and id keeps the image view's id
    // for the error message.
    missingId: {
      id = R.id.ivDialogOrderDetailCancelOrderReason;
      MyImageView ivDialogOrderDetailCancelOrderReason = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogOrderDetailCancelOrderReason == null) {
        break missingId;
      }

      id = R.id.rvDialogOrderDetailCancelOrderReason;
      RecyclerView rvDialogOrderDetailCancelOrderReason = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogOrderDetailCancelOrderReason == null) {
        break missingId;
      }

      return new DialogOrderDetailCancelOrderReasonBinding((MaterialCardView) rootView,
          ivDialogOrderDetailCancelOrderReason, rvDialogOrderDetailCancelOrderReason);
    }
    // Runs only after a failed lookup and resolves the id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
