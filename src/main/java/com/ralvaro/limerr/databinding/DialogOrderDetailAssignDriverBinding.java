/*
 * Binds the two views of the assign-driver dialog layout, an image view and a RecyclerView, under
 * a MaterialCardView root. inflate creates the layout and calls bind, which finds both views by id
 * in that order and throws a NullPointerException naming the first missing one. The root is cast
 * to MaterialCardView, so the layout's root must be of that type.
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

/**
 * Immutable holder; both view fields are non-null because only bind constructs it, after its
 * checks pass.
 */
public final class DialogOrderDetailAssignDriverBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MyImageView ivDialogOrderDetailAssignDriver;

  @NonNull
  public final RecyclerView rvDialogOrderDetailAssignDriver;

  private DialogOrderDetailAssignDriverBinding(@NonNull MaterialCardView rootView,
      @NonNull MyImageView ivDialogOrderDetailAssignDriver,
      @NonNull RecyclerView rvDialogOrderDetailAssignDriver) {
    this.rootView = rootView;
    this.ivDialogOrderDetailAssignDriver = ivDialogOrderDetailAssignDriver;
    this.rvDialogOrderDetailAssignDriver = rvDialogOrderDetailAssignDriver;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailAssignDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailAssignDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card root itself; a given parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_detail_assign_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailAssignDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving this block means a lookup failed and id names that view; success returns from
    // inside.
    missingId: {
      id = R.id.ivDialogOrderDetailAssignDriver;
      MyImageView ivDialogOrderDetailAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogOrderDetailAssignDriver == null) {
        break missingId;
      }

      id = R.id.rvDialogOrderDetailAssignDriver;
      RecyclerView rvDialogOrderDetailAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogOrderDetailAssignDriver == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a MaterialCardView and throws ClassCastException
      // otherwise.
      return new DialogOrderDetailAssignDriverBinding((MaterialCardView) rootView,
          ivDialogOrderDetailAssignDriver, rvDialogOrderDetailAssignDriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
