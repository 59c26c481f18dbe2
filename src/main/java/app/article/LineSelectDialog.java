/*
 * Shows a dialog pinned to the bottom of the screen that lists stream lines and switches the
 * current user's line when one is tapped. onViewCreated reads the arguments, fills lineList
 * through loadLines and attaches LineAdapter. Each row calls onLineClicked with its position.
 * Depending on isFlag, the tap either sends the chosen line's text as an RTMP line change and
 * stores it as the channel name, or sends a numeric CDN line. In both cases the dialog closes and
 * then the registered listener is told.
 */
package app.article;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.LiveApplication;

import dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import jx.lv.gt.R;
import jx.soc.BaseSocket;

public class LineSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    private OnLineSelectedListener listener;
    /**
     * Read from the userIdx argument and sent with both kinds of socket request.
     */
    private int userIdx;
    /**
     * When true, the rows come from pushNodeResult, the title bar is hidden and taps send RTMP
     * line changes. When false, the fixed default labels are shown and taps send CDN line numbers.
     */
    private boolean isFlag = false;
    private List<String> lineList = null;
    /**
     * A row's position becomes a line number by adding 2, so this order must stay in step with the
     * leading number of each label.
     */
    private List<String> defaultLines = new ArrayList<String>() {
        {
            add("2(网宿)");
            add("3(白云山)");
            add("4(阿里)");
            add("5(候补1)");
            add("6(候补2)");
        }
    };
    private String pushNodeResult = null;

    public interface OnLineSelectedListener {
        void onLineSelected();
    }

    private class LineViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        RelativeLayout itemLayout;

        LineViewHolder(View view) {
            super(view);
            this.itemText = (TextView) view.findViewById(R.id.itemTv);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.pushNodeItemRl);
        }
    }

    // Push lines come from the ';'-separated result, otherwise the default CDN lines are used
    private void loadLines() {
        // This branch appends to lineList, so onViewCreated must create the list before calling
        // loadLines.
        if (this.isFlag) {
            String str = this.pushNodeResult;
            // String.split drops trailing empty pieces, so "a;b;" gives two rows, while ";a" keeps
            // an empty first row that bindLine hides. Without a ';', the whole result becomes one
            // row, even when it is null, and bindLine hides a null row too.
            if (str != null && str.contains(";")) {
                for (String line : this.pushNodeResult.split(";")) {
                    this.lineList.add(line);
                }
                return;
            }
            this.lineList.add(this.pushNodeResult);
            return;
        }
        // Shares the defaultLines instance rather than copying it.
        this.lineList = this.defaultLines;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM, and -1/-2 are MATCH_PARENT/WRAP_CONTENT, so the dialog sits at
            // the bottom, spans the full width and is only as tall as its content.
            window.setGravity(80);
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A fresh list on each view creation, so a recreated view does not add rows to old ones.
        this.lineList = new ArrayList();
        this.isFlag = getArguments().getBoolean("isFlag");
        getArguments().getString("result");
        this.pushNodeResult = getArguments().getString("pushNodeResult");
        this.userIdx = getArguments().getInt("userIdx");
        loadLines();
        TextView textView = (TextView) view.findViewById(R.id.tv_close);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.titleRl);
        int visibility = 0;
        if (this.isFlag) {
            // 8 is View.GONE, so the title bar shows only for the default CDN list.
            visibility = 8;
        }
        relativeLayout.setVisibility(visibility);
        textView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new LineAdapter());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(R.layout.fragment_line_select, viewGroup, false);
    }

    public void setOnLineSelectedListener(OnLineSelectedListener onLineSelectedListener) {
        this.listener = onLineSelectedListener;
    }

    public class LineAdapter extends RecyclerView.Adapter {

        private void onLineClicked(int position, View view) {
            if (LineSelectDialog.this.isFlag) {
                if (LineSelectDialog.this.lineList != null) {
                    // The selected label's bytes, in the platform default charset, are sent as the
                    // new RTMP line, and the same text is saved as the application's channel name.
                    BaseSocket.getInstance().requestAlterRTMPLine(LineSelectDialog.this.userIdx, ((String) LineSelectDialog.this.lineList.get(position)).getBytes());
                    LiveApplication.getInstance().setChannelName((String) LineSelectDialog.this.lineList.get(position));
                    LineSelectDialog.this.dismissAllowingStateLoss();
                    // The listener runs after dismissal and must have been set through
                    // setOnLineSelectedListener before any row is tapped.
                    LineSelectDialog.this.listener.onLineSelected();
                }
            } else if (LineSelectDialog.this.lineList != null) {
                // CDN line numbers start at 2
                BaseSocket.getInstance().changeCDNLine(LineSelectDialog.this.userIdx, position + 2);
                LineSelectDialog.this.dismissAllowingStateLoss();
                LineSelectDialog.this.listener.onLineSelected();
            }
        }

        private void bindLine(LineViewHolder lineViewHolder, int position) {
            // Null or empty entries are collapsed with GONE (8) rather than removed, so row
            // positions still match the lineList indexes used on tap.
            if (LineSelectDialog.this.lineList.get(position) != null && !((String) LineSelectDialog.this.lineList.get(position)).equals("")) {
                lineViewHolder.itemLayout.setVisibility(0);
                lineViewHolder.itemText.setText((CharSequence) LineSelectDialog.this.lineList.get(position));
            } else {
                lineViewHolder.itemLayout.setVisibility(8);
            }
            // The position is captured when the row is bound, and the tap reports that position.
            lineViewHolder.itemLayout.setOnClickListener(view -> onLineClicked(position, view));
        }

        @Override
        public int getItemCount() {
            // Hidden rows are counted too, because they keep their slots.
            return LineSelectDialog.this.lineList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindLine((LineViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new LineViewHolder(LayoutInflater.from(LineSelectDialog.this.getActivity()).inflate(R.layout.item_cdn_line, viewGroup, false));
        }
    }
}
