/*
 * Fills four reward slots of an ItemDetailBinding from an EggResult, acting as the Function1 given
 * to a LiveData observer. Each slot is an image, a name label, a count label and a value label,
 * taken by the same index from four parallel lists. Slots up to the size of the lucky list are
 * shown and filled, and the rest are hidden. A reward whose gift id is found in GiftCache shows
 * that gift's icon, name and price; one that isn't found shows a fixed image and text with the
 * reward's own cash.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.binding.ItemDetailBinding;
import app.core.GiftCache;
import app.live.model.EggResult;
import app.live.model.GiftRecord;
import app.widget.FrescoImageView;

import java.util.ArrayList;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LuckyRenderer extends Lambda implements Function1 {
    final ItemDetailBinding binding;

    LuckyRenderer(
            ItemDetailBinding binding
    ) {
        super(1);
        this.binding = binding;
    }

    /**
     * The argument is cast to EggResult, so any other type passed in throws ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        render((EggResult) value);
        return Unit.INSTANCE;
    }

    public final void render(
            EggResult result
    ) {
        // A null value leaves every slot as it was rather than hiding them.
        if (result == null)
            return;
        // Slot i uses index i of each of these four lists, so they must keep the same length and
        // order. For example, slot 2 is tertiaryInfo with label5, label6 and label11.
        ArrayList primaryInfo = CollectionsKt.arrayListOf(
                binding.primaryInfo,
                binding.secondaryInfo,
                binding.tertiaryInfo,
                binding.quaternaryInfo
        );
        ArrayList label1 = CollectionsKt.arrayListOf(
                binding.label1,
                binding.label3,
                binding.label5,
                binding.label7
        );
        ArrayList label2 = CollectionsKt.arrayListOf(
                binding.label2,
                binding.label4,
                binding.label6,
                binding.label8
        );
        ArrayList label9 = CollectionsKt.arrayListOf(
                binding.label9,
                binding.label10,
                binding.label11,
                binding.label12
        );
        // With 2 rewards, slots 0 and 1 are filled and slots 2 and 3 are hidden. With 6 rewards,
        // only the first 4 are shown.
        int luckyAwardCount = result.getLuckyList()
                .size();
        int bindingCount = primaryInfo.size();
        // The loop runs over the four slots rather than the rewards, so each call either fills or
        // hides every slot. A slot hidden earlier becomes visible again when a later result has
        // more rewards.
        for (int i = 0; i < bindingCount; i++) {
            if (i < luckyAwardCount) {
                ((FrescoImageView) primaryInfo.get(i)).setVisibility(View.VISIBLE);
                ((TextView) label1.get(i)).setVisibility(View.VISIBLE);
                ((TextView) label2.get(i)).setVisibility(View.VISIBLE);
                ((TextView) label9.get(i)).setVisibility(View.VISIBLE);
                // The cache lookup by gift id decides which branch fills the slot.
                GiftRecord gift = GiftCache.getInstance()
                        .findGiftById(
                                result.getLuckyList()
                                        .get(i)
                                        .getGiftId()
                        );
                if (gift != null) {
                    FrescoImageView imageView = (FrescoImageView) primaryInfo.get(i);
                    String hot_icon = gift.getHotIcon();
                    int sizeDp = 67;
                    imageView.setImageSquareDp(
                            hot_icon,
                            sizeDp
                    );
                    EggResult.EggReward reward = (EggResult.EggReward) result.getLuckyList()
                            .get(i);
                    TextView textView1 = (TextView) label1.get(i);
                    String name = gift.getName();
                    textView1.setText(name);
                    TextView textView2 = (TextView) label2.get(i);
                    int count = reward.getCount();
                    // The count gets an X prefix, so a count of 3 reads X3. Both branches build it
                    // the same way.
                    String text = "X" + count;
                    textView2.setText(text);
                    TextView textView3 = (TextView) label9.get(i);
                    // In this branch the value label shows the gift's price from GiftCache, not
                    // the reward's cash.
                    int cash = gift.getPrice();
                    String cashString = String.valueOf(cash);
                    textView3.setText(cashString);
                } else {
                    // The gift is not in the cache, so a built-in image and string resource are
                    // shown in place of its icon and name.
                    int eggIcon = R.drawable.er;
                    FrescoImageView imageView = (FrescoImageView) primaryInfo.get(i);
                    int resId = eggIcon;
                    int sizeDp = 67;
                    imageView.setImageResSquare(
                            resId,
                            sizeDp
                    );
                    EggResult.EggReward reward = (EggResult.EggReward) result.getLuckyList()
                            .get(i);
                    TextView textView1 = (TextView) label1.get(i);
                    int nameResId = R.string.f9;
                    textView1.setText(nameResId);
                    TextView textView2 = (TextView) label2.get(i);
                    int count = reward.getCount();
                    String text = "X" + count;
                    textView2.setText(text);
                    TextView textView3 = (TextView) label9.get(i);
                    // Here the value comes from the reward's own cash, because there is no gift
                    // price to read.
                    int cash = reward.getCash();
                    String cashString = String.valueOf(cash);
                    textView3.setText(cashString);
                }
            } else {
                ((FrescoImageView) primaryInfo.get(i)).setVisibility(View.GONE);
                ((TextView) label1.get(i)).setVisibility(View.GONE);
                ((TextView) label2.get(i)).setVisibility(View.GONE);
                ((TextView) label9.get(i)).setVisibility(View.GONE);
            }
        }
    }
}
