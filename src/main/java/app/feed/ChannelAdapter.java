/*
 * Lists payment options in a RecyclerView with two layouts. View type 1 is used for PayProduct
 * entries, which bindChannelItem fills with bonus, sale, amount and price. View type 0 is used for
 * other channels, which bindSimpleChannel fills. Prices of products that are not Google Play
 * products get the currencySymbol prefix and are formatted by a lazily built "#,###"
 * DecimalFormat, so the symbol has to be set before binding for it to appear. insertChannels,
 * removeChannels and replaceChannels change the backing data and send the matching change
 * notifications.
 */
package app.feed;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.text.DecimalFormat;
import java.util.List;

import app.binding.ImageDividerBinding;
import app.binding.StatsBinding;
import app.live.model.PaymentCatalog;
import jx.lv.gt.R;
import ui.binding.ViewTypeBindingAdapter;

public final class ChannelAdapter extends ViewTypeBindingAdapter<PaymentCatalog.PayChannel> {
    /**
     * The empty start value counts as blank, so raw prices are shown until setCurrencySymbol gives
     * a non-blank symbol.
     */
    private String currencySymbol;
    /**
     * Holds the DecimalFormat produced by DecimalFormatFactory. It is built on the first
     * decimalFormat() call and reused after that.
     */
    private final kotlin.Lazy formatter;

    public ChannelAdapter(List<? extends PaymentCatalog.PayChannel> list) {
        super((List<PaymentCatalog.PayChannel>) list);
        this.currencySymbol = "";
        this.formatter = kotlin.LazyKt.lazy(DecimalFormatFactory.INSTANCE);
        putLayoutId(0, R.layout.billing_type_adapter);
        putLayoutId(1, R.layout.b_);
    }

    private final void bindSimpleChannel(ImageDividerBinding imageDividerBinding, PaymentCatalog.PayChannel payChannel, int i) {
        // The divider is hidden (GONE) only for position 0. The image is turned 180 degrees while
        // channelOn is true.
        imageDividerBinding.divider.setVisibility(i == 0 ? 8 : 0);
        imageDividerBinding.content.setImage(payChannel.getIcon());
        imageDividerBinding.image.setRotation(payChannel.channelOn ? 180.0f : 0.0f);
    }

    private final String formatPrice(String price) {
        // The price has to be a whole-number string, because Long.parseLong throws
        // NumberFormatException on input such as "9.99". For example, "1234567" becomes
        // "1,234,567" whether the default locale groups digits with commas or with periods.
        String format = decimalFormat().format(Long.parseLong(price));
        // grouping separators are shown as commas
        return kotlin.text.StringsKt.replace(format, ".", ",", false);
    }

    private final DecimalFormat decimalFormat() {
        return (DecimalFormat) this.formatter.getValue();
    }

    private final void bindChannelItem(StatsBinding statsBinding, PaymentCatalog.PayProduct payProduct, int i) {
        boolean saleBlank;
        String amount;
        boolean symbolBlank = true;
        // firstSend wins over bonus: titleText shows firstSend, otherwise nameText shows bonus,
        // and with neither both views are hidden.
        if (payProduct.firstSend > 0) {
            statsBinding.nameText.setVisibility(8);
            statsBinding.titleText.setVisibility(0);
            statsBinding.titleText.setText(getString3(statsBinding, R.string.de, Integer.valueOf(payProduct.firstSend)));
        } else if (payProduct.bonus > 0) {
            statsBinding.titleText.setVisibility(8);
            statsBinding.nameText.setVisibility(0);
            statsBinding.nameText.setText(getString3(statsBinding, R.string.de, String.valueOf(payProduct.bonus)));
        } else {
            statsBinding.nameText.setVisibility(8);
            statsBinding.titleText.setVisibility(8);
        }
        String text = payProduct.sale;
        if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
            saleBlank = false;
        } else {
            saleBlank = true;
        }
        // A null or blank sale hides countText and uses background e3. Otherwise countText shows
        // "+" followed by the sale, on background e5.
        if (saleBlank) {
            statsBinding.countText.setVisibility(8);
            statsBinding.getRoot().setBackgroundResource(R.drawable.e3);
        } else {
            TextView textView = statsBinding.countText;
            textView.setText("+" + payProduct.sale);
            statsBinding.countText.setVisibility(0);
            statsBinding.getRoot().setBackgroundResource(R.drawable.e5);
        }
        // Google Play products show their trimmed name as the amount. Other products show coin
        // minus bonus, for example coin 120 and bonus 20 show "100".
        if (payProduct instanceof PaymentCatalog.GooglePayProduct) {
            String name = ((PaymentCatalog.GooglePayProduct) payProduct).name;
            amount = kotlin.text.StringsKt.trim((CharSequence) name).toString();
        } else {
            amount = String.valueOf(payProduct.coin - payProduct.bonus);
        }
        statsBinding.timeText.setText(getString3(statsBinding, R.string.a4o, amount));
        TextView priceView = statsBinding.statusText;
        if (payProduct instanceof PaymentCatalog.GooglePayProduct) {
            String price = payProduct.price;
            // A Google Play price starting with "$" gets priceUnit appended; any other price is
            // shown unchanged. The early return means currencySymbol never applies to Google Play
            // products.
            if (kotlin.text.StringsKt.startsWith(price, "$", false)) {
                StringBuilder priceBuilder = new StringBuilder();
                priceBuilder.append(payProduct.price);
                priceBuilder.append(payProduct.priceUnit);
                text = priceBuilder.toString();
            } else {
                text = payProduct.price;
            }
            statsBinding.statusText.setText(text);
            return;
        }
        String symbol = this.currencySymbol;
        if (symbol != null && !kotlin.text.StringsKt.isBlank(symbol)) {
            symbolBlank = false;
        }
        // With a blank symbol the raw price is shown. Otherwise the text is the symbol, a space
        // and the grouped price, for example symbol "Rp" and price "15000" give "Rp 15,000".
        if (symbolBlank) {
            text = payProduct.price;
        } else {
            StringBuilder formattedBuilder = new StringBuilder();
            formattedBuilder.append(this.currencySymbol);
            formattedBuilder.append(' ');
            String rawPrice = payProduct.price;
            formattedBuilder.append(formatPrice(rawPrice));
            text = formattedBuilder.toString();
        }
        priceView.setText(text);
    }

    @Override
    protected void bindItem(ViewDataBinding viewDataBinding, PaymentCatalog.PayChannel payChannel, int i) {
        // The binding class follows the view type from getItemViewType, so StatsBinding rows hold
        // PayProduct items and the cast below matches.
        if (viewDataBinding instanceof ImageDividerBinding) {
            bindSimpleChannel((ImageDividerBinding) viewDataBinding, payChannel, i);
        } else if (viewDataBinding instanceof StatsBinding) {
            bindChannelItem((StatsBinding) viewDataBinding, (PaymentCatalog.PayProduct) payChannel, i);
        }
    }

    public final void insertChannels(List<? extends PaymentCatalog.PayChannel> list, int i) {
        // i must lie between 0 and the current size. The notified range is list.size() rows
        // starting at i.
        getData().addAll(i, list);
        notifyItemRangeInserted(i, list.size());
    }

    public final void removeChannels(List<? extends PaymentCatalog.PayChannel> list, int i) {
        // The notification covers list.size() rows starting at i, so the removed items are
        // expected to sit there as one contiguous block.
        getData().removeAll(list);
        notifyItemRangeRemoved(i, list.size());
    }

    public final void replaceChannels(List<? extends PaymentCatalog.PayChannel> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
    }

    public final void setCurrencySymbol(String str) {
        this.currencySymbol = str;
    }

    @Override
    public int getItemViewType(int i) {
        // Returns 1 for PayProduct and 0 for anything else, matching the two layout ids registered
        // in the constructor.
        return getData().get(i) instanceof PaymentCatalog.PayProduct ? 1 : 0;
    }
}
