package unnamed;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * SweetAlert's dialog (cn.pedant.SweetAlert.SweetAlertDialog) under the name the album uses. The
 * type numbers are SweetAlert's: 2 success, 3 warning.
 */
public class ConfirmDialog extends SweetAlertDialog {
    public ConfirmDialog(Context context, int alertType) {
        super(context, alertType);
    }
}
