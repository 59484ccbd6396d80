/*
 * Binds the view_payment_card layout to typed fields for an image, a progress bar, a plain view
 * and a web view. Both inflate overloads inflate the layout and hand its root to bind, which looks
 * each view up by id. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id rather than returning a partial binding. One field, llEmbeddedPaymentLayout, is the
 * root itself rather than a child found by id.
 */
package com.cybefen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybefen.sdk.R;

@SuppressWarnings("ALL")
public final class ViewPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icNFCFlag;

  @NonNull
  public final ProgressBar icNFCScanningProgress;

  @NonNull
  public final ConstraintLayout llEmbeddedPaymentLayout;

  @NonNull
  public final View viewNFCTransparentBack;

  @NonNull
  public final WebView webView;

  private ViewPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icNFCFlag, @NonNull ProgressBar icNFCScanningProgress,
      @NonNull ConstraintLayout llEmbeddedPaymentLayout,
      @NonNull View viewNFCTransparentBack, @NonNull WebView webView) {
    this.rootView = rootView;
    this.icNFCFlag = icNFCFlag;
    this.icNFCScanningProgress = icNFCScanningProgress;
    this.llEmbeddedPaymentLayout = llEmbeddedPaymentLayout;
    this.viewNFCTransparentBack = viewNFCTransparentBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root's XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated view as the returned root; if attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.icNFCFlag;
      AppCompatImageView icNFCFlag = rootView.findViewById(id);
      if (icNFCFlag == null) {
        break missingId;
      }

      id = R.id.icNFCScanningProgress;
      ProgressBar icNFCScanningProgress = rootView.findViewById(id);
      if (icNFCScanningProgress == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used, so there is nothing to check and id is left
      // unchanged; a root of any other type makes this cast throw ClassCastException.
      ConstraintLayout llEmbeddedPaymentLayout = (ConstraintLayout) rootView;

      id = R.id.viewNFCTransparentBack;
      View viewNFCTransparentBack = rootView.findViewById(id);
      if (viewNFCTransparentBack == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ViewPaymentCardBinding((ConstraintLayout) rootView, icNFCFlag,
          icNFCScanningProgress, llEmbeddedPaymentLayout, viewNFCTransparentBack, webView);
    }
    // id is the last one assigned before the break, e.g. R.id.viewNFCTransparentBack when both the
    // flag image and progress bar were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
