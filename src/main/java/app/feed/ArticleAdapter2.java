/*
 * Binds article rows: title, content, read count, like count and state, comment count, a formatted
 * time and a verify label. The like flag sets both the like-count colour and its left icon, and
 * verify sets both the binding's selected index and the status label. updateItems diffs the
 * current rows against a new list, replaces the contents in place, then sends only the changed
 * ranges to the RecyclerView.
 */
package app.feed;

import android.graphics.Color;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.binding.SevenTextBinding;
import diff.ArticleDiffCallBack;
import app.live.model.Article;
import app.util.DateFormatter;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.binding.BindingListAdapter;

/**
 * 文章适配器
 */
public final class ArticleAdapter2 extends BindingListAdapter<Article, SevenTextBinding> {
    public ArticleAdapter2(List<Article> data) {
        super(data, R.layout.hj);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    protected void bindItem(SevenTextBinding binding, Article item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.setSelectedIndex(item.getVerify());
        binding.textSeven.setText(item.getTitle());
        binding.textThree.setText(item.getContent());
        binding.textFive.setText(getString2(binding, R.string.x0, item.getReadCount()));
        
        boolean isLike = item.isLike();
        binding.textFour.setTextColor(Color.parseColor(isLike ? "#FF348A" : "#9CA4AD"));
        binding.textFour.setText(String.valueOf(item.getLikeCount()));
        
        int drawableResId = isLike ? R.drawable.o3 : R.drawable.a0f;
        binding.textFour.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
        
        binding.textTwo.setText(String.valueOf(item.getCommentCount()));
        
        String dateStr = item.getDate();
        String timeText;
        // Only a non-blank date ending in "Z" is used; otherwise fall back to the timestamp
        if (dateStr != null && !StringsKt.isBlank(dateStr) && StringsKt.endsWith(dateStr, "Z", false)) {
            // Kotlin's replace swaps every "Z", not only the trailing one, so the time is read at
            // a fixed +08:00 offset instead of UTC.
            timeText = DateFormatter.formatIso(StringsKt.replace(dateStr, "Z", "+08:00", false));
        } else {
            timeText = DateFormatter.formatTimestamp(item.getTimestamp());
        }
        binding.textSix.setText(timeText);
        
        // Only a verify value of exactly 0 gets the first label and the resource colour; any other
        // value, negatives included, gets the second label in a fixed colour.
        if (item.getVerify() == 0) {
            binding.textOne.setText(R.string.eo);
            binding.textOne.setTextColor(getColor2(binding, R.color.bh));
        } else {
            binding.textOne.setText(R.string.c9);
            binding.textOne.setTextColor(Color.parseColor("#ffff5753"));
        }
    }

    /**
     * 更新数据项
     * @param items 新的数据列表
     */
    public final void updateItems(List<Article> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        
        // calculateDiff finishes here while getData() still holds the old rows, so the clear and
        // addAll below must come after it.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
            new ArticleDiffCallBack(getData(), items)
        );
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(ArticleDiffCallBack(data, items))");
        
        getData().clear();
        getData().addAll(items);
        
        // Dispatching after the swap lets the RecyclerView animate only the inserted, removed,
        // moved or changed rows instead of redrawing the whole list.
        diffResult.dispatchUpdatesTo(this);
    }
}
