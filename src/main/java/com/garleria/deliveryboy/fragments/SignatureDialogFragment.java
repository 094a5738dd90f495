/*
 * Shows a signature pad in a dialog and hands the drawing back as a file. Clear and Save are
 * enabled only while the pad holds a stroke. Save compresses the pad's bitmap to a JPEG in the
 * activity's cache directory. It then clears the listener field before dismissing, because
 * onDismiss calls onFailure whenever a listener is still set. The saved listener then gets
 * onSuccess with the file, while any other way of closing the dialog leaves the listener set and
 * so reports onFailure.
 */
package com.garleria.deliveryboy.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.callback.CommonCallback;
import com.garleria.deliveryboy.util.ConstantClass;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the customer's signature. Save writes it to a JPEG file and hands the file to the
 * listener's onSuccess; closing the dialog without saving calls onFailure.
 */
public class SignatureDialogFragment extends DialogFragment {

    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;
    @BindView(R.id.clear_button)
    Button clearButton;
    @BindView(R.id.save_button)
    Button saveButton;
    @BindView(R.id.buttons_container)
    LinearLayout buttonsContainer;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * views are not kept after the view is gone.
     */
    Unbinder unbinder;
    /**
     * While non-null the result has not been reported yet; the save path nulls it so that the
     * dismissal it causes does not also report a failure.
     */
    private CommonCallback.Listener listener;

    public void setListener(CommonCallback.Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        saveButton.setText(ConstantClass.save);
        // Both buttons start disabled because an empty pad has nothing to clear or save; the pad's
        // callbacks below turn them on when a stroke is signed and off again on clear.
        clearButton.setEnabled(false);
        saveButton.setEnabled(false);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                clearButton.setEnabled(true);
                saveButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                clearButton.setEnabled(false);
                saveButton.setEnabled(false);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons are not touched here; disabling them is left to the onClear callback
                // above.
                signaturePad.clear();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp gives each save its own file name, so an earlier signature in the
                // cache is not overwritten.
                File file = new File(getActivity().getCacheDir(), "signature_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The order matters: the listener is taken and cleared before dismiss, since
                // dismiss reaches onDismiss, which would otherwise call onFailure; onSuccess runs
                // last with the written file.
                CommonCallback.Listener saved = listener;
                listener = null;
                dismiss();
                saved.onSuccess(file);
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reached with a listener only when the dialog closes without a successful save, such as
        // after a failed write.
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
