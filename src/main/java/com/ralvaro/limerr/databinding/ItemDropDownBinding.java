/*
 * Binds the item_drop_down layout, which is a single MyTextView. inflate builds it and bind only
 * checks for null and casts it, so tvItemDropDown and getRoot return the same view.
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

public final class ItemDropDownBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView tvItemDropDown;

  private ItemDropDownBinding(@NonNull MyTextView rootView, @NonNull MyTextView tvItemDropDown) {
    this.rootView = rootView;
    this.tvItemDropDown = tvItemDropDown;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the text view and not parent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownBinding bind(@NonNull View rootView) {
    // Casting null would pass, so this check keeps a null root from yielding a binding that holds
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyTextView tvItemDropDown = (MyTextView) rootView;

    return new ItemDropDownBinding((MyTextView) rootView, tvItemDropDown);
  }
}
