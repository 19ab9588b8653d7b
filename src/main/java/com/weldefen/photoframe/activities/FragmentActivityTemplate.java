/*
 * Base FragmentActivity that turns the back key into a confirmation dialog and manages one
 * processing dialog fragment through the shared processDialog field. Confirming back starts
 * MultiSelectorPhotoActivity with CLEAR_TOP and finishes this screen; cancelling only closes the
 * dialog. showProcessDialog and dismissProcessDialog each remove an existing dialog fragment in a
 * committed transaction and clear the field, so a later show always starts from a new fragment.
 */
package com.weldefen.photoframe.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.weldefen.photoframe.R;

import unnamed.ProcessingDialogFragment;

public class FragmentActivityTemplate extends FragmentActivity {
    /**
     * Holds the processing dialog currently managed, or null when none; show and dismiss both
     * reset it before doing anything else with it.
     */
    public ProcessingDialogFragment processDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Returns false for every key, back included, so the event is reported as not handled here
     * even after the dialog is shown.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back asks for confirmation instead of leaving this screen directly.
        if (i == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.com_back_title));
            builder.setMessage(getResources().getString(R.string.com_back_message));
            builder.setNegativeButton(getResources().getString(R.string.com_back_canel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setPositiveButton(getResources().getString(R.string.com_back_yes), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(FragmentActivityTemplate.this.getApplicationContext(), MultiSelectorPhotoActivity.class);
                    // Activities above an existing MultiSelectorPhotoActivity in the task are
                    // cleared rather than stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    FragmentActivityTemplate.this.startActivity(intent);
                    // Finishing after the start removes this screen whether or not CLEAR_TOP found
                    // an existing photo selector to return to.
                    FragmentActivityTemplate.this.finish();
                }
            });
            AlertDialog create = builder.create();
            create.show();
        }
        return false;
    }

    /**
     * Dismisses the dialog, then also removes the fragment in a transaction added to the back
     * stack. Any exception is caught and ignored, and the field is cleared only when every step
     * before it succeeded.
     */
    public void dismissProcessDialog() {
        try {
            if (this.processDialog != null) {
                this.processDialog.dismiss();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(this.processDialog);
                transaction.addToBackStack(null);
                transaction.commit();
                this.processDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * A previous dialog fragment is first removed and forgotten; a new one is then built with the
     * processing text under the "text" argument and shown under the tag "process". Exceptions are
     * caught and ignored.
     */
    public void showProcessDialog() {
        try {
            if (this.processDialog != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(this.processDialog);
                transaction.addToBackStack(null);
                transaction.commit();
                this.processDialog = null;
            }
            if (this.processDialog == null) {
                this.processDialog = new ProcessingDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("text", getResources().getString(R.string.dlg_processing));
                this.processDialog.setArguments(bundle);
            }
            this.processDialog.show(getSupportFragmentManager(), "process");
        } catch (Exception e) {
        }
    }
}
