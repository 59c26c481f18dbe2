package app.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jx.lv.gt.R;

/**
 * The page LoginFragment2 lays over its content once the server accepts the SMS code, with the
 * phone, country code, SMS code and password it was given. Nothing in the app tells what more it
 * shows, so it holds those arguments on a plain page.
 */
public final class PasswordSetFragment extends Fragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.password_set_fragment, container, false);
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
