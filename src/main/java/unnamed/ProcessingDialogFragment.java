package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A spinning progress dialog that cannot be cancelled, with the text of the "text" argument.
 */
public class ProcessingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        if (getArguments() != null) {
            dialog.setMessage(getArguments().getString("text"));
        }
        dialog.setIndeterminate(true);
        setCancelable(false);
        return dialog;
    }
}
