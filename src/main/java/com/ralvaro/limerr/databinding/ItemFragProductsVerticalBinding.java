/*
 * Gives typed access to the item_frag_products_vertical layout. Its root is a MaterialCardView
 * holding a MyImageView, a LinearLayout and six MyTextView children. Both inflate overloads create
 * the view tree and pass it to bind. bind looks up each child in turn and builds the holder only
 * once all eight lookups return a view. The holder keeps no state beyond these final references,
 * and they point into the view tree it was bound to. A caller that already has the inflated view
 * can call bind directly instead of inflating.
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

import com.google.android.material.card.MaterialCardView;
import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyImageView;
import com.ralvaro.limerr.customeviews.MyTextView;

/**
 * Every public field is final and non-null once the private constructor runs, because bind never
 * reaches the constructor while any lookup is missing. Code using the holder can read fields
 * without null checks.
 */
public final class ItemFragProductsVerticalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MyImageView ivItemFragProductsVerticalImage;

  @NonNull
  public final LinearLayout llItemFragProductsVertical;

  @NonNull
  public final MyTextView tvItemFragProductsVerticalCutPrice;

  @NonNull
  public final MyTextView tvItemFragProductsVerticalMainPrice;

  @NonNull
  public final MyTextView tvItemFragProductsVerticalMobileApp;

  @NonNull
  public final MyTextView tvItemFragProductsVerticalName;

  @NonNull
  public final MyTextView tvItemFragProductsVerticalPOS;

  @NonNull
  public final MyTextView tvItemFragProductsVerticalSize;

  private ItemFragProductsVerticalBinding(@NonNull MaterialCardView rootView,
      @NonNull MyImageView ivItemFragProductsVerticalImage,
      @NonNull LinearLayout llItemFragProductsVertical,
      @NonNull MyTextView tvItemFragProductsVerticalCutPrice,
      @NonNull MyTextView tvItemFragProductsVerticalMainPrice,
      @NonNull MyTextView tvItemFragProductsVerticalMobileApp,
      @NonNull MyTextView tvItemFragProductsVerticalName,
      @NonNull MyTextView tvItemFragProductsVerticalPOS,
      @NonNull MyTextView tvItemFragProductsVerticalSize) {
    // Only bind calls this constructor, and it passes the views in the same order the fields are
    // declared.
    this.rootView = rootView;
    this.ivItemFragProductsVerticalImage = ivItemFragProductsVerticalImage;
    this.llItemFragProductsVertical = llItemFragProductsVertical;
    this.tvItemFragProductsVerticalCutPrice = tvItemFragProductsVerticalCutPrice;
    this.tvItemFragProductsVerticalMainPrice = tvItemFragProductsVerticalMainPrice;
    this.tvItemFragProductsVerticalMobileApp = tvItemFragProductsVerticalMobileApp;
    this.tvItemFragProductsVerticalName = tvItemFragProductsVerticalName;
    this.tvItemFragProductsVerticalPOS = tvItemFragProductsVerticalPOS;
    this.tvItemFragProductsVerticalSize = tvItemFragProductsVerticalSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragProductsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragProductsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. attachToRoot is false, so
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_frag_products_vertical, parent, false);
    if (attachToParent) {
      // This runs before bind checks any child. If bind then throws, the view is already in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragProductsVerticalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field declaration order, and the first null decides the message. For
      // example, if both the image and the size text are missing, only
      // ivItemFragProductsVerticalImage is reported and the size text is never searched.
      id = R.id.ivItemFragProductsVerticalImage;
      MyImageView ivItemFragProductsVerticalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFragProductsVerticalImage == null) {
        break missingId;
      }

      id = R.id.llItemFragProductsVertical;
      LinearLayout llItemFragProductsVertical = ViewBindings.findChildViewById(rootView, id);
      if (llItemFragProductsVertical == null) {
        break missingId;
      }

      id = R.id.tvItemFragProductsVerticalCutPrice;
      // Each local is typed by the generic return of findChildViewById. A view whose id matches
      // but whose class is not the declared type throws ClassCastException here instead of
      // breaking out.
      MyTextView tvItemFragProductsVerticalCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragProductsVerticalCutPrice == null) {
        break missingId;
      }

      id = R.id.tvItemFragProductsVerticalMainPrice;
      MyTextView tvItemFragProductsVerticalMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragProductsVerticalMainPrice == null) {
        break missingId;
      }

      id = R.id.tvItemFragProductsVerticalMobileApp;
      MyTextView tvItemFragProductsVerticalMobileApp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragProductsVerticalMobileApp == null) {
        break missingId;
      }

      id = R.id.tvItemFragProductsVerticalName;
      MyTextView tvItemFragProductsVerticalName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragProductsVerticalName == null) {
        break missingId;
      }

      id = R.id.tvItemFragProductsVerticalPOS;
      MyTextView tvItemFragProductsVerticalPOS = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragProductsVerticalPOS == null) {
        break missingId;
      }

      id = R.id.tvItemFragProductsVerticalSize;
      MyTextView tvItemFragProductsVerticalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragProductsVerticalSize == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root cast throws
      // ClassCastException if the layout root is not a MaterialCardView.
      return new ItemFragProductsVerticalBinding((MaterialCardView) rootView,
          ivItemFragProductsVerticalImage, llItemFragProductsVertical,
          tvItemFragProductsVerticalCutPrice, tvItemFragProductsVerticalMainPrice,
          tvItemFragProductsVerticalMobileApp, tvItemFragProductsVerticalName,
          tvItemFragProductsVerticalPOS, tvItemFragProductsVerticalSize);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that failed.
    // getResourceName resolves it to a name ending in id/<entry> for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
