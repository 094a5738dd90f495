/*
 * Binds the signature dialog's views to fields on the fragment. The constructor looks up the
 * signature pad, the two buttons and the button container by id in the source view and assigns
 * them, and unbind drops those references again. Unbind can succeed once per binding, because it
 * nulls the stored target.
 */
package com.garleria.deliveryboy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureDialogFragment_ViewBinding implements Unbinder {
  private SignatureDialogFragment target;

  @UiThread
  public SignatureDialogFragment_ViewBinding(SignatureDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class; the quoted
    // field name identifies the field in that error.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", Button.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any second unbind hit the check above.
    this.target = null;

    target.signaturePad = null;
    target.clearButton = null;
    target.saveButton = null;
    target.buttonsContainer = null;
  }
}
