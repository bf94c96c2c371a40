/*
 * Gives typed access to the print screen layout under a RelativeLayout root: an image submit
 * control, a terminal selection row, date and terminal text views, and a WebView. The two inflate
 * methods lead into bind, which checks the five children in declaration order. It constructs the
 * binding only when each one is present. A missing child stops the sequence and raises a
 * NullPointerException naming that child's resource, so no partly filled binding is returned.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyImageView;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class FragmentPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView btnFragSubmit;

  @NonNull
  public final LinearLayout llFragSelectTerminal;

  @NonNull
  public final MyTextView tvFragSelectDate;

  @NonNull
  public final MyTextView tvFragSelectTerminal;

  @NonNull
  public final WebView wvFragPrint;

  private FragmentPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView btnFragSubmit, @NonNull LinearLayout llFragSelectTerminal,
      @NonNull MyTextView tvFragSelectDate, @NonNull MyTextView tvFragSelectTerminal,
      @NonNull WebView wvFragPrint) {
    this.rootView = rootView;
    this.btnFragSubmit = btnFragSubmit;
    this.llFragSelectTerminal = llFragSelectTerminal;
    this.tvFragSelectDate = tvFragSelectDate;
    this.tvFragSelectTerminal = tvFragSelectTerminal;
    this.wvFragPrint = wvFragPrint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_print, parent, false);
    // parent is dereferenced only here, so a null parent is allowed as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // Each lookup overwrites id before searching, so after a break id identifies the first view
    // not found.
    missingId: {
      id = com.ralvaro.limerrinsight.R.id.btnFragSubmit;
      // findChildViewById returns null rather than throwing when the ID is absent, which lets each
      // check branch to the error path.
      MyImageView btnFragSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSubmit == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llFragSelectTerminal;
      LinearLayout llFragSelectTerminal = ViewBindings.findChildViewById(rootView, id);
      if (llFragSelectTerminal == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSelectDate;
      MyTextView tvFragSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSelectDate == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvFragSelectTerminal;
      MyTextView tvFragSelectTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSelectTerminal == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.wvFragPrint;
      WebView wvFragPrint = ViewBindings.findChildViewById(rootView, id);
      if (wvFragPrint == null) {
        break missingId;
      }

      // Arguments are positional. tvFragSelectDate and tvFragSelectTerminal share the MyTextView
      // type, so swapping them here would still compile but would bind each field to the wrong
      // view.
      return new FragmentPrintBinding((RelativeLayout) rootView, btnFragSubmit, llFragSelectTerminal,
          tvFragSelectDate, tvFragSelectTerminal, wvFragPrint);
    }
    // getResourceName gives the package:type/entry form that the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
