/*
 * Opens the backpack through BagActivityTest.openBag and checks that its pager has one page per
 * entry of the R.array.c string array. It then checks that the more button starts WebActivity on
 * the coin shop path of the billing server, with isFull=1 in the query.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.BadgeResources;
import app.room.BagActivity;
import app.room.BagActivityTest;
import app.room.WebActivity;
import app.testing.Screens;
import jx.lv.gt.R;

/** The shop over the backpack: one page per kind of thing, and the coin shop's web page to buy. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabsFragmentTest {

    @Test
    public void moreOpensTheCoinShop() throws Exception {
        BagActivity bag = BagActivityTest.openBag();
        ViewPager pager = bag.findViewById(R.id.pager);
        // The page count must match the length of the string array, so adding an entry to the
        // array without a page fails here.
        assertEquals(bag.getResources().getStringArray(R.array.c).length, pager.getAdapter().getCount());

        Screens.tap(bag.findViewById(R.id.bt_more));
        Intent shop = shadowOf(bag).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), shop.getComponent().getClassName());
        Uri url = Uri.parse(shop.getStringExtra("web_url"));
        // Only the host of the billing server is compared, so its scheme and path do not matter
        // here.
        assertEquals(Uri.parse(BadgeResources.INSTANCE.getSERVER_BILLING()).getHost(), url.getHost());
        assertEquals("/H5/Father/CoinShop", url.getPath());
        assertEquals("1", url.getQueryParameter("isFull"));
    }
}
