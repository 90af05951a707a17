/*
 * Builds an alert dialog whose only content is one EditText, with OK and Cancel buttons. Cancel
 * has no listener, so it just closes the dialog.
 */
package com.zenvelix.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.EditText;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.models.bus.DoneEditDialogEvent;

/**
 * The comment editor. Done posts DoneEditDialogEvent with the text; the screen that shows the
 * comments sends it.
 */
public class EditDialogFragment extends DialogFragment {

    /**
     * onCreateDialog reads the showKeyboard argument from the arguments Bundle, so instances must
     * come from this factory.
     */
    public static EditDialogFragment newInstance(boolean showKeyboard) {
        EditDialogFragment fragment = new EditDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("showKeyboard", showKeyboard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText editText = new EditText(getActivity());
        // Giving the EditText an id lets Android save and restore its typed text when the dialog
        // is recreated.
        editText.setId(R.id.edit_dialog_text);
        editText.setHint(R.string.add_a_comment);
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.add_a_comment)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The text is sent exactly as typed and may be empty. The event goes
                        // through the app-wide bus from Archer, not an injected one.
                        Archer.getInstance().getBus().post(new DoneEditDialogEvent(editText.getText().toString()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (getArguments().getBoolean("showKeyboard")) {
            // Asks for the soft keyboard to appear when the dialog window gains focus. getWindow()
            // is usable here because create() has already run.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }
}
