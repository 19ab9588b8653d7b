package unnamed;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * SweetAlert's dialog (cn.pedant.SweetAlert.SweetAlertDialog) under short names: e = setTitleText,
 * d = setContentText, c = setConfirmText, a(c) = setConfirmClickListener, a(int) = changeAlertType.
 */
public class yf extends SweetAlertDialog {
    public yf(Context context, int alertType) {
        super(context, alertType);
    }

    public yf e(String title) {
        setTitleText(title);
        return this;
    }

    public yf d(String content) {
        setContentText(content);
        return this;
    }

    public yf c(String confirm) {
        setConfirmText(confirm);
        return this;
    }

    /* A null listener leaves the confirm button closing the dialog. */
    public yf a(final c listener) {
        setConfirmClickListener(listener == null ? null : dialog -> listener.onClick(yf.this));
        return this;
    }

    public void a(int alertType) {
        changeAlertType(alertType);
    }

    public interface c {
        void onClick(yf dialog);
    }
}
