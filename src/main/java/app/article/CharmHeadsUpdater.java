/*
 * Fills a detail binding's three ranking heads from a list of RankEntry. It marks the binding
 * selected when the list has entries, shows up to three small pictures at 26 dp in left, center,
 * right order and hides the unused heads. The untyped invoke casts its argument and returns Unit,
 * so one instance can act as a LiveData observer callback.
 */
package app.article;

import app.binding.DetailBinding;
import app.live.model.RankEntry;
import app.widget.FrescoImageView;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class CharmHeadsUpdater extends Lambda implements Function1 {
    final DetailBinding $this_bindView;

    CharmHeadsUpdater(DetailBinding detailBinding) {
        super(1);
        this.$this_bindView = detailBinding;
    }

    public final void invoke(List<RankEntry> list) {
        DetailBinding detailBinding = this.$this_bindView;
        boolean z = true;
        if (list != null && !list.isEmpty()) {
            z = false;
        }
        detailBinding.setSelected(!z);
        FrescoImageView[] heads = new FrescoImageView[]{this.$this_bindView.leftInclude, this.$this_bindView.centerInclude, this.$this_bindView.rightInclude};
        int size = list == null ? 0 : list.size();
        // A two-entry list gives size 2: left and center get pictures and become visible (0),
        // right becomes gone (8). A null list gives size 0 and hides all three, and entries past
        // the third are ignored.
        for (int i = 0; i < 3; i++) {
            FrescoImageView frescoImageView = heads[i];
            if (i < size) {
                frescoImageView.setImageSquareDp(list.get(i).getSmallpic(), 26);
                frescoImageView.setVisibility(0);
            } else {
                frescoImageView.setVisibility(8);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<RankEntry>) obj);
        return Unit.INSTANCE;
    }
}
