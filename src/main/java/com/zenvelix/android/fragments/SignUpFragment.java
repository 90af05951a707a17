/*
 * Collects a name, an email and a password and hands them to IGGService.signUp on tap. Nothing in
 * this class waits for the outcome or shows it.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.AuthenticationActivity;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.bus.DismissKeyboardEvent;

/**
 * Creates an account on the server, which then logs in with it.
 */
public class SignUpFragment extends BaseFragment {

    IGGService service;
    Picasso imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills service and imageLoader before the click handler can use service.
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        final EditText name = (EditText) view.findViewById(R.id.signup_name);
        final EditText email = (EditText) view.findViewById(R.id.signup_email);
        final EditText password = (EditText) view.findViewById(R.id.signup_password);
        view.findViewById(R.id.signup_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new DismissKeyboardEvent());
                // The keyboard dismissal is posted first. The three values go through as typed,
                // with no trimming or local checks.
                service.signUp(name.getText().toString(), email.getText().toString(), password.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // The host must be an AuthenticationActivity, or the cast below throws. The navigation is
        // described as up because this screen is pushed over the login wall.
        super.onResume();
        ((AuthenticationActivity) getActivity()).setNavigationDescription(R.string.navigate_up);
    }

    @Override
    int getTitleResId() {
        return R.string.sign_up;
    }
}
