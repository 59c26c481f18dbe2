package app.ui2;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.binding.AddDynamicDfBinding;
import app.error.ErrorToaster;
import app.live.model.DynamicEvent;
import app.fragment.BaseFragment;
import app.live.model.Topic;
import app.viewmodel.MomentPublishViewModel;

import jx.lv.gt.R;

/**
 * The dialog that starts a new moment: opened from the moment lists, from a topic (under "topic")
 * and from a family page (with its user id under "userId"). The typed text is published through
 * MomentPublishViewModel; the moment lists reload on DynamicEvent.add.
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

    @Override
    public void onBindingCreated(AddDynamicDfBinding binding, Bundle savedInstanceState) {
        EditText content = binding.getRoot().findViewById(R.id.et_content);
        binding.getRoot().findViewById(R.id.tv_publish).setOnClickListener(v -> publish(content.getText().toString().trim()));
    }

    private void publish(String text) {
        if (text.isEmpty()) {
            return;
        }
        Topic topic = getArguments() == null ? null : getArguments().getParcelable("topic");
        Map<String, Object> param = new HashMap<>();
        param.put("content", text);
        if (topic != null) {
            param.put("topic", topic.getTopic());
        }
        MomentPublishViewModel publisher = new ViewModelProvider(this).get(MomentPublishViewModel.class);
        // A family page's moment goes to its family (the id handed under "userId"); others to none.
        publisher.setFamilyId(getArguments() == null ? 0L : getArguments().getLong("userId"));
        publisher
                .publishMoment(param, new ArrayList<>(), progress -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    LiveEventBus.get(DynamicEvent.class).post(DynamicEvent.Companion.add(topic == null ? null : Collections.singleton(topic.getTopic())));
                    dismiss();
                }, ErrorToaster::show);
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
