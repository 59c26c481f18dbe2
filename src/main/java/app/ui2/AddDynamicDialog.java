package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.binding.AddDynamicDfBinding;
import app.error.ErrorToaster;
import app.live.model.DynamicEvent;
import app.fragment.BaseFragment;
import app.media.MediaItem;
import app.media.VideoTranscoder;
import app.picker.PhotoPickerIntents;
import app.util.ToastUtils;
import app.live.model.Topic;
import app.viewmodel.MomentPublishViewModel;

import jx.lv.gt.R;

import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

/**
 * The dialog that starts a new moment: opened from the moment lists, from a topic (under "topic")
 * and from a family page (with its user id under "userId"). The typed text is published through
 * MomentPublishViewModel with the photos or the video picked in the app's picker (a video is sent
 * once VideoTranscoder has made it smaller); the moment lists reload on DynamicEvent.add.
 */
public final class AddDynamicDialog extends BaseFragment<AddDynamicDfBinding> {
    public static final Factory FACTORY = new Factory();
    private static final int PICK_MEDIA = 1;
    /** The picked photos, and the picked video once transcoded. */
    private final ArrayList<File> files = new ArrayList<>();
    /** Picked videos still being transcoded; publishing waits for them. */
    private int transcoding;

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
        // Photos and videos: the picker lists both (media type 1), up to nine.
        binding.getRoot().findViewById(R.id.tv_add_media).setOnClickListener(v -> startActivityForResult(
                PhotoPickerIntents.createIntent(requireContext(), 9, 2).putExtra("mediaType", 1), PICK_MEDIA));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_MEDIA || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<MediaItem> picked = data.getParcelableArrayListExtra("selectPhotoList");
        files.clear();
        for (MediaItem item : picked) {
            if (item.isVideo()) {
                transcode(item.getPath());
            } else {
                files.add(new File(item.getPath()));
            }
        }
        showPicked();
    }

    private void transcode(String path) {
        File out = new File(requireContext().getCacheDir(), "moment-" + System.currentTimeMillis() + ".mp4");
        Handler main = new Handler(Looper.getMainLooper());
        transcoding++;
        new VideoTranscoder(requireContext(), path, out.getPath()).transcode(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String filePath) {
                main.post(() -> {
                    transcoding--;
                    files.add(new File(filePath));
                    showPicked();
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                main.post(() -> {
                    transcoding--;
                    ToastUtils.showShortResource(R.string.du);
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                main.post(() -> transcoding--);
            }

            @Override
            public void onProgressUpdate(float percentage) {
            }
        });
    }

    private void showPicked() {
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.tv_add_media)).setText(getString(R.string.moment_media_picked, files.size()));
        }
    }

    private void publish(String text) {
        if (transcoding > 0 || text.isEmpty() && files.isEmpty()) {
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
                .publishMoment(param, files, progress -> { })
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
