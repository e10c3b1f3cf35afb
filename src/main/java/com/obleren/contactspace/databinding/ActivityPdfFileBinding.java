/*
 * Exposes the PDF viewer and toolbar of activity_pdf_file as typed fields. Each inflate path
 * passes the inflated root to bind, which looks the ids up in order and throws on the first one it
 * cannot find, so a returned binding never holds a null field. BaseActivity calls
 * inflate(LayoutInflater) or bind(View) reflectively.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Binds R.layout.activity_pdf_file, rooted at a LinearLayout with 2 required child views.
 */
public final class ActivityPdfFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final MyToolBar toolbar;

  private ActivityPdfFileBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout type itself, so callers need no cast to reach layout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_pdf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFileBinding bind(@NonNull View rootView) {
    // Records the id under test; after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        // A missing pdfView ends the checks at once, so toolbar is never looked up.
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ActivityPdfFileBinding((LinearLayout) rootView, pdfView, toolbar);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/pdfView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
