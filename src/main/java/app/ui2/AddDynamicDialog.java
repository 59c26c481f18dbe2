package app.ui2;

import android.os.Bundle;

import app.binding.AddDynamicDfBinding;
import app.fragment.BaseFragment;
import app.live.model.Topic;

import jx.lv.gt.R;

/**
 * The dialog that starts a new moment: opened from the moment lists, from a topic (under "topic")
 * and from a family page (with its user id under "userId").
 */
public final class AddDynamicDialog extends BaseFragment<AddDynamicDfBinding> {
    public static final Factory FACTORY = new Factory();

    public static AddDynamicDialog newInstance(Topic topic) {
        AddDynamicDialog dialog = new AddDynamicDialog();
        Bundle args = new Bundle();
        args.putParcelable("topic", topic);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.add_dynamic_df);
    }

    public static final class Factory {
        private Factory() {
        }

        public final AddDynamicDialog newInstance(long userId) {
            AddDynamicDialog dialog = new AddDynamicDialog();
            Bundle args = new Bundle();
            args.putLong("userId", userId);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
