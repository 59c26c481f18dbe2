/*
 * Binds UserBrief2 rows with head picture, nickname, PK level and the id formatted through string
 * mm. tv_challenge is registered for child clicks.
 */
package app.feed;

import java.util.List;

import app.binding.GuidedStatsBinding;
import app.live.model.UserBrief2;
import app.navigation.ImageLoader;
import app.widget.FrescoImageView;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class PkChallengeAdapter extends BindingListAdapter<UserBrief2, GuidedStatsBinding> {
    public PkChallengeAdapter(List<UserBrief2> list) {
        super(list, R.layout.ek);
        addChildClickViewIds(R.id.tv_challenge);
    }

    @Override
    protected void bindItem(GuidedStatsBinding guideA, UserBrief2 userBrief2, int i) {
        guideA.firstItem.setImageSquareDp(userBrief2.getHead(), 40);
        guideA.labelThree.setText(userBrief2.getNickname());
        guideA.thirdItem.showLevel(userBrief2.getPkLevel(), false);
        guideA.labelTwo.setText(getString2(guideA, R.string.mm, Long.valueOf(userBrief2.getUserIdx())));
        FrescoImageView frescoImageView = guideA.secondItem;
        // Every row loads the same "pk_live.webp" asset into secondItem, whatever the user.
        ImageLoader.loadImage(frescoImageView, "pk_live.webp");
    }
}
