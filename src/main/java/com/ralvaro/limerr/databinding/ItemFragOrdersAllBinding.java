/*
 * Turns the item_frag_orders_all layout into typed fields: a FrameLayout root with one
 * LinearLayout and seven text views below it. inflate builds the tree and passes it to bind. bind
 * looks up all eight children by id in a fixed order and throws on the first absent one, naming it
 * by resource name; otherwise it returns a holder whose fields are all non-null. The root appears
 * only through getRoot, and it is cast to FrameLayout only after all eight children are found.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class ItemFragOrdersAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItemFragOrdersAll;

  @NonNull
  public final MyTextView tvItemFragOrdersAllAddress;

  @NonNull
  public final MyTextView tvItemFragOrdersAllDateTime;

  @NonNull
  public final MyTextView tvItemFragOrdersAllId;

  @NonNull
  public final MyTextView tvItemFragOrdersAllName;

  @NonNull
  public final MyTextView tvItemFragOrdersAllPaymentMode;

  @NonNull
  public final MyTextView tvItemFragOrdersAllPhone;

  @NonNull
  public final MyTextView tvItemFragOrdersAllPrice;

  /**
   * Private; bind calls it only after every lookup has succeeded, so callers never see a partly
   * filled binding.
   */
  private ItemFragOrdersAllBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llItemFragOrdersAll,
      @NonNull MyTextView tvItemFragOrdersAllAddress,
      @NonNull MyTextView tvItemFragOrdersAllDateTime,
      @NonNull MyTextView tvItemFragOrdersAllId, @NonNull MyTextView tvItemFragOrdersAllName,
      @NonNull MyTextView tvItemFragOrdersAllPaymentMode,
      @NonNull MyTextView tvItemFragOrdersAllPhone,
      @NonNull MyTextView tvItemFragOrdersAllPrice) {
    this.rootView = rootView;
    this.llItemFragOrdersAll = llItemFragOrdersAll;
    this.tvItemFragOrdersAllAddress = tvItemFragOrdersAllAddress;
    this.tvItemFragOrdersAllDateTime = tvItemFragOrdersAllDateTime;
    this.tvItemFragOrdersAllId = tvItemFragOrdersAllId;
    this.tvItemFragOrdersAllName = tvItemFragOrdersAllName;
    this.tvItemFragOrdersAllPaymentMode = tvItemFragOrdersAllPaymentMode;
    this.tvItemFragOrdersAllPhone = tvItemFragOrdersAllPhone;
    this.tvItemFragOrdersAllPrice = tvItemFragOrdersAllPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragOrdersAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragOrdersAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the FrameLayout itself; parent only supplies layout
    // params. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_frag_orders_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragOrdersAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llItemFragOrdersAll;
      // findChildViewById searches only below rootView, so llItemFragOrdersAll must be a
      // descendant, not the root. If rootView is not a ViewGroup this first lookup returns null,
      // and llItemFragOrdersAll is the id reported.
      LinearLayout llItemFragOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (llItemFragOrdersAll == null) {
        break missingId;
      }

      id = R.id.tvItemFragOrdersAllAddress;
      MyTextView tvItemFragOrdersAllAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragOrdersAllAddress == null) {
        break missingId;
      }

      id = R.id.tvItemFragOrdersAllDateTime;
      MyTextView tvItemFragOrdersAllDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragOrdersAllDateTime == null) {
        break missingId;
      }

      id = R.id.tvItemFragOrdersAllId;
      MyTextView tvItemFragOrdersAllId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragOrdersAllId == null) {
        break missingId;
      }

      id = R.id.tvItemFragOrdersAllName;
      MyTextView tvItemFragOrdersAllName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragOrdersAllName == null) {
        break missingId;
      }

      id = R.id.tvItemFragOrdersAllPaymentMode;
      MyTextView tvItemFragOrdersAllPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragOrdersAllPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvItemFragOrdersAllPhone;
      MyTextView tvItemFragOrdersAllPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragOrdersAllPhone == null) {
        break missingId;
      }

      // The last lookup; getting past it means all eight required views exist.
      id = R.id.tvItemFragOrdersAllPrice;
      MyTextView tvItemFragOrdersAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragOrdersAllPrice == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only once all eight
      // children are found; otherwise the missing-view error comes first.
      return new ItemFragOrdersAllBinding((FrameLayout) rootView, llItemFragOrdersAll,
          tvItemFragOrdersAllAddress, tvItemFragOrdersAllDateTime, tvItemFragOrdersAllId,
          tvItemFragOrdersAllName, tvItemFragOrdersAllPaymentMode, tvItemFragOrdersAllPhone,
          tvItemFragOrdersAllPrice);
    }
    // For example, if only tvItemFragOrdersAllPaymentMode is absent, the first five lookups
    // succeed, the sixth breaks out, and the message names the payment mode id; the phone and
    // price lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
