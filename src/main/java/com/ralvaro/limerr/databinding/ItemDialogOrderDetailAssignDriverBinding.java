/*
 * Turns the item_dialog_order_detail_assign_driver layout into one object with a typed field for
 * each view. The two inflate methods build the view tree and pass it to bind, or a caller can pass
 * an existing tree straight to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. If every child is
 * found, it returns a holder whose fields are all non-null and final. The LinearLayout root is
 * also stored as llItemDialogOrderDetailAssignDriver, so that field and getRoot return the same
 * object.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyButton;
import com.ralvaro.limerr.customeviews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDialogOrderDetailAssignDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnItemDialogOrderDetailAssignDriver;

  @NonNull
  public final CircleImageView civItemDialogOrderDetailAssignDriverImage;

  @NonNull
  public final LinearLayout llItemDialogOrderDetailAssignDriver;

  @NonNull
  public final MyTextView tvItemDialogOrderDetailAssignDriverName;

  @NonNull
  public final MyTextView tvItemDialogOrderDetailAssignDriverPhone;

  /**
   * Typed as plain View, so callers get only View methods from this field without a cast.
   */
  @NonNull
  public final View viewItemDialogOrderDetailAssignDriver;

  /**
   * Private, and only bind calls it, after every lookup has succeeded, so no partly filled
   * instance can exist.
   */
  private ItemDialogOrderDetailAssignDriverBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnItemDialogOrderDetailAssignDriver,
      @NonNull CircleImageView civItemDialogOrderDetailAssignDriverImage,
      @NonNull LinearLayout llItemDialogOrderDetailAssignDriver,
      @NonNull MyTextView tvItemDialogOrderDetailAssignDriverName,
      @NonNull MyTextView tvItemDialogOrderDetailAssignDriverPhone,
      @NonNull View viewItemDialogOrderDetailAssignDriver) {
    this.rootView = rootView;
    this.btnItemDialogOrderDetailAssignDriver = btnItemDialogOrderDetailAssignDriver;
    this.civItemDialogOrderDetailAssignDriverImage = civItemDialogOrderDetailAssignDriverImage;
    this.llItemDialogOrderDetailAssignDriver = llItemDialogOrderDetailAssignDriver;
    this.tvItemDialogOrderDetailAssignDriverName = tvItemDialogOrderDetailAssignDriverName;
    this.tvItemDialogOrderDetailAssignDriverPhone = tvItemDialogOrderDetailAssignDriverPhone;
    this.viewItemDialogOrderDetailAssignDriver = viewItemDialogOrderDetailAssignDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemDialogOrderDetailAssignDriverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogOrderDetailAssignDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own top view rather than
    // parent; parent here only supplies layout params, and attaching is done by addView below.
    // With attachToParent true, parent must not be null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_order_detail_assign_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogOrderDetailAssignDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnItemDialogOrderDetailAssignDriver;
      // The lookup order decides which id is reported. If the button and image are found but the
      // name view is absent, id is left at R.id.tvItemDialogOrderDetailAssignDriverName and the
      // message ends with "<package>:id/tvItemDialogOrderDetailAssignDriverName".
      MyButton btnItemDialogOrderDetailAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnItemDialogOrderDetailAssignDriver == null) {
        break missingId;
      }

      id = R.id.civItemDialogOrderDetailAssignDriverImage;
      CircleImageView civItemDialogOrderDetailAssignDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (civItemDialogOrderDetailAssignDriverImage == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, never rootView itself, so this
      // field is filled by casting the root. A root that is not a LinearLayout throws
      // ClassCastException here, after the button and image lookups and before the text views.
      LinearLayout llItemDialogOrderDetailAssignDriver = (LinearLayout) rootView;

      id = R.id.tvItemDialogOrderDetailAssignDriverName;
      MyTextView tvItemDialogOrderDetailAssignDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialogOrderDetailAssignDriverName == null) {
        break missingId;
      }

      id = R.id.tvItemDialogOrderDetailAssignDriverPhone;
      MyTextView tvItemDialogOrderDetailAssignDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialogOrderDetailAssignDriverPhone == null) {
        break missingId;
      }

      id = R.id.viewItemDialogOrderDetailAssignDriver;
      View viewItemDialogOrderDetailAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDialogOrderDetailAssignDriver == null) {
        break missingId;
      }

      return new ItemDialogOrderDetailAssignDriverBinding((LinearLayout) rootView,
          btnItemDialogOrderDetailAssignDriver, civItemDialogOrderDetailAssignDriverImage,
          llItemDialogOrderDetailAssignDriver, tvItemDialogOrderDetailAssignDriverName,
          tvItemDialogOrderDetailAssignDriverPhone, viewItemDialogOrderDetailAssignDriver);
    }
    // Reached only through a break, so id holds the id that failed; getResourceName returns it in
    // "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
