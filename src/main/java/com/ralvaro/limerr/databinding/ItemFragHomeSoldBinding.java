/*
 * Binds the item_frag_home_sold layout, a LinearLayout root with one image and three text views,
 * to typed fields. inflate builds the tree and passes it to bind. bind finds the children by id in
 * a fixed order, throws on the first absent one with its resource name, and otherwise returns a
 * holder with every field non-null. The root is also kept as llItemFragHomeSold, so that field and
 * getRoot refer to the same view.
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
import com.ralvaro.limerr.customeviews.MyImageView;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class ItemFragHomeSoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivItemFragHomeSoldLine;

  @NonNull
  public final LinearLayout llItemFragHomeSold;

  @NonNull
  public final MyTextView tvItemFragHomeSoldAmount;

  @NonNull
  public final MyTextView tvItemFragHomeSoldName;

  @NonNull
  public final MyTextView tvItemFragHomeSoldQty;

  /**
   * Private; only bind calls it, once all four lookups have succeeded.
   */
  private ItemFragHomeSoldBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivItemFragHomeSoldLine, @NonNull LinearLayout llItemFragHomeSold,
      @NonNull MyTextView tvItemFragHomeSoldAmount, @NonNull MyTextView tvItemFragHomeSoldName,
      @NonNull MyTextView tvItemFragHomeSoldQty) {
    this.rootView = rootView;
    this.ivItemFragHomeSoldLine = ivItemFragHomeSoldLine;
    this.llItemFragHomeSold = llItemFragHomeSold;
    this.tvItemFragHomeSoldAmount = tvItemFragHomeSoldAmount;
    this.tvItemFragHomeSoldName = tvItemFragHomeSoldName;
    this.tvItemFragHomeSoldQty = tvItemFragHomeSoldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragHomeSoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragHomeSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself is returned; parent only supplies layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_frag_home_sold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragHomeSoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivItemFragHomeSoldLine;
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so this first
      // one, ivItemFragHomeSoldLine, is the one reported.
      MyImageView ivItemFragHomeSoldLine = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFragHomeSoldLine == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById never matches rootView itself. A root that is not
      // a LinearLayout throws ClassCastException here, between the image lookup and the text view
      // lookups.
      LinearLayout llItemFragHomeSold = (LinearLayout) rootView;

      id = R.id.tvItemFragHomeSoldAmount;
      MyTextView tvItemFragHomeSoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragHomeSoldAmount == null) {
        break missingId;
      }

      id = R.id.tvItemFragHomeSoldName;
      MyTextView tvItemFragHomeSoldName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragHomeSoldName == null) {
        break missingId;
      }

      id = R.id.tvItemFragHomeSoldQty;
      MyTextView tvItemFragHomeSoldQty = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragHomeSoldQty == null) {
        break missingId;
      }

      return new ItemFragHomeSoldBinding((LinearLayout) rootView, ivItemFragHomeSoldLine,
          llItemFragHomeSold, tvItemFragHomeSoldAmount, tvItemFragHomeSoldName, tvItemFragHomeSoldQty);
    }
    // For example, with the image, amount and name found but tvItemFragHomeSoldQty absent, id
    // holds R.id.tvItemFragHomeSoldQty and the message ends with
    // "<package>:id/tvItemFragHomeSoldQty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
