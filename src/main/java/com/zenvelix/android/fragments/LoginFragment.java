/*
 * Collects an email and a password and posts them on the bus as a LoginEvent. The login itself
 * runs wherever that event is handled.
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
import com.zenvelix.android.models.bus.DismissKeyboardEvent;
import com.zenvelix.android.models.bus.LoginEvent;

/**
 * Email and password login; the result arrives as LoginSuccessEvent and MeLoadedEvent.
 */
public class LoginFragment extends BaseFragment {

    Picasso imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        final EditText email = (EditText) view.findViewById(R.id.login_email);
        final EditText password = (EditText) view.findViewById(R.id.login_password);
        view.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard dismissal is posted before the credentials. Both values are sent as
                // typed, with no trimming or local checks.
                bus.post(new DismissKeyboardEvent());
                bus.post(new LoginEvent(email.getText().toString(), password.getText().toString()));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // The host must be an AuthenticationActivity, or the cast below throws ClassCastException.
        // The navigation button is described as navigating up because this screen is pushed over
        // the login wall.
        super.onResume();
        ((AuthenticationActivity) getActivity()).setNavigationDescription(R.string.navigate_up);
    }

    @Override
    int getTitleResId() {
        return R.string.login;
    }
}
