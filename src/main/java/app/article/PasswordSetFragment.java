package app.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.LoginController;
import jx.lv.gt.R;

/**
 * The page LoginFragment2 lays over its content once the server accepts a new account's SMS code,
 * with the phone, country code, SMS code and password it was given: it shows the phone, and its
 * button logs the new account in with the country code and phone and the password, as the form
 * does after a reset.
 */
public final class PasswordSetFragment extends Fragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.password_set_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_subtitle)).setText(args.getString("phone"));
        view.findViewById(R.id.bt_login).setOnClickListener(v -> LoginController.attach(requireActivity())
                .login2(args.getString("country") + args.getString("phone"), args.getString("password"), 0));
    }

    public static final class Companion {
        private Companion() {
        }

        public final PasswordSetFragment newInstance(String phone, String country, String userCheck, String password) {
            PasswordSetFragment fragment = new PasswordSetFragment();
            Bundle args = new Bundle();
            args.putString("phone", phone);
            args.putString("country", country);
            args.putString("userCheck", userCheck);
            args.putString("password", password);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
