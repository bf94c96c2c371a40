/*
 * Binds the item_dialog_order_detail_cancel_order_reason layout, whose whole tree is a single
 * MyTextView. inflate builds that view and passes it to bind, which needs no id lookups. Both
 * rootView and tvItemDialogOrderDetailCancelOrderReason refer to the same object.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class ItemDialogOrderDetailCancelOrderReasonBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView tvItemDialogOrderDetailCancelOrderReason;

  private ItemDialogOrderDetailCancelOrderReasonBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView tvItemDialogOrderDetailCancelOrderReason) {
    this.rootView = rootView;
    this.tvItemDialogOrderDetailCancelOrderReason = tvItemDialogOrderDetailCancelOrderReason;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogOrderDetailCancelOrderReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogOrderDetailCancelOrderReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the text view itself; parent only lends
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dialog_order_detail_cancel_order_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogOrderDetailCancelOrderReasonBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null rootView would produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    MyTextView tvItemDialogOrderDetailCancelOrderReason = (MyTextView) rootView;

    return new ItemDialogOrderDetailCancelOrderReasonBinding((MyTextView) rootView,
        tvItemDialogOrderDetailCancelOrderReason);
  }
}
