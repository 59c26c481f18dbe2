package app.feed;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.live.model.UserBrief;
import app.widget.FrescoImageView;
import jx.lv.gt.R;
import ui.binding.ViewTypeBindingAdapter;

/**
 * PK contribution ranking (PkGridFragment): the first three on pk_contribute_first_adapter (the
 * fragment's grid gives the first a full row, the second and third half a row each), the rest on
 * pk_contribute_adapter rows. Each shows rank, avatar, name and cash.
 */
public final class UserGridAdapter extends ViewTypeBindingAdapter<UserBrief> {
    public UserGridAdapter(List<UserBrief> data) {
        super(data);
        putLayoutId(0, R.layout.pk_contribute_first_adapter);
        putLayoutId(1, R.layout.pk_contribute_adapter);
    }

    @Override
    public int getItemViewType(int position) {
        return position < 3 ? 0 : 1;
    }

    @Override
    protected void bindItem(ViewDataBinding binding, UserBrief item, int position) {
        TextView rank = binding.getRoot().findViewById(R.id.tv_rank);
        FrescoImageView head = binding.getRoot().findViewById(R.id.iv_head);
        TextView name = binding.getRoot().findViewById(R.id.tv_name);
        TextView cash = binding.getRoot().findViewById(R.id.tv_cash);
        rank.setText(String.valueOf(position + 1));
        head.setImage(item.getHead());
        name.setText(item.getName());
        cash.setText(String.valueOf(item.getCash()));
    }
}
