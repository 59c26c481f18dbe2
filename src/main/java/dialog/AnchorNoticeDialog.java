package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.live.model.AnchorNotice;

import jx.lv.gt.R;

/**
 * Shows the live anchor a notice from the server; the anchor closes it with OK.
 */
public class AnchorNoticeDialog extends BaseDialogFragment {

    private AnchorNotice notice;

    public void setNotice(AnchorNotice notice) {
        this.notice = notice;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.anchor_notice_dialog, container, false);
        // After a recreation the notice is gone, and the dialog shows an empty text.
        ((TextView) view.findViewById(R.id.notice_content)).setText(notice == null ? "" : notice.getContent());
        view.findViewById(R.id.notice_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
