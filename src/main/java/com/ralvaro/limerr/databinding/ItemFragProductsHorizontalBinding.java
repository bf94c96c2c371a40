/*
 * Holds typed references to the views of the item_frag_products_horizontal layout, a
 * MaterialCardView root with one MyButton child. Both inflate overloads build the view tree and
 * end in bind. Callers that already have the inflated view call bind directly. bind looks up the
 * button and builds the holder, or throws if the button is absent.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyButton;

public final class ItemFragProductsHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MyButton btnItemFragProductsHorizontal;

  private ItemFragProductsHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull MyButton btnItemFragProductsHorizontal) {
    this.rootView = rootView;
    this.btnItemFragProductsHorizontal = btnItemFragProductsHorizontal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragProductsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragProductsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it. Attaching is done
    // separately just below, and only when asked.
    View root = inflater.inflate(R.layout.item_frag_products_horizontal, parent, false);
    if (attachToParent) {
      // The view is added before bind checks its children, so if bind throws, the view stays in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragProductsHorizontalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnItemFragProductsHorizontal;
      MyButton btnItemFragProductsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (btnItemFragProductsHorizontal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a MaterialCardView.
      return new ItemFragProductsHorizontalBinding((MaterialCardView) rootView,
          btnItemFragProductsHorizontal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "...:id/btnItemFragProductsHorizontal" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
