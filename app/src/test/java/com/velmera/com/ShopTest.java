/*
 * Opens seller 3's shop screen against the in-process server, with a buyer logged in before each
 * test, and checks the shop header, the home and all-products tabs with price sorting, the
 * seller's profile with its completed-trade count, and a category search scoped to the shop. The
 * h2000dp qualifier gives a tall screen, so more rows are laid out and bound at once. Each test
 * waits for the asynchronous loads with StandIn.waitFor before reading text.
 */
package com.velmera.com;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmera.com.ui.activity.ProductCategotyActivity;
import com.velmera.com.ui.activity.SearchActivity;
import com.velmera.com.ui.activity.SellerProfileActivity;
import com.velmera.com.ui.activity.SellerShopActivity;
import com.velmera.server.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.velmera.com.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A seller's shop with its tabs, the seller's profile and the shop's categories. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopTest {
    private Api server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
        // Stores a token for this buyer, so the shop's requests are made as that user.
        StandIn.login("13620000101");
    }

    private static SellerShopActivity shop(int sellerId) throws Exception {
        final SellerShopActivity shop = Robolectric.buildActivity(SellerShopActivity.class, new Intent().putExtra("sellerId", sellerId)).setup().get();
        // The screen counts as ready once all three tabs exist, and the pages read below depend on
        // that.
        StandIn.waitFor(() -> ((TabLayout) shop.findViewById(R.id.tab_layout)).getTabCount() == 3);
        return shop;
    }

    @Test
    public void theShopShowsItsHomeAndAllProductsTabsAndSortsTheProducts() throws Exception {
        SellerShopActivity shop = shop(3);
        assertTrue(texts(shop).contains("店铺首页|茶叶小铺|铂金认证商户|"));
        final FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) shop.findViewById(R.id.viewPager)).getAdapter();
        assertEquals("全部商品", pages.getPageTitle(1));
        // the home tab: the recommended product above the best sellers
        StandIn.waitFor(() -> pages.getItem(1).getView() != null
                && texts(pages.getItem(0).getView()).equals("明前龙井|¥ 168.00|正山小种|¥ 128.00|福建-福州|明前龙井|¥ 168.00|福建-福州|"));
        // The all-products list shows 明前龙井 first. After sort_price, 正山小种 at 128.00 comes ahead of
        // 明前龙井 at 168.00.
        final RecyclerView all = pages.getItem(1).getView().findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> texts(all).startsWith("明前龙井|"));
        StandIn.click(pages.getItem(1).getView().findViewById(R.id.sort_price));
        StandIn.waitFor(() -> texts(all).startsWith("正山小种|¥ 128.00|福建-福州|明前龙井|"));
    }

    @Test
    public void theSellersProfileShowsTheShopAndItsCompletedTrades() throws Exception {
        // Starts at 1 for the order added below, then adds each stored order in status 05 whose
        // seller is 3. The profile's 成功交易 count must equal this total.
        long done = 1;
        for (JsonObject o : server.store.orders) {
            done += "05".equals(o.get("orderStatus").getAsString()) && o.getAsJsonObject("sellerInfoVO").get("sellerUserId").getAsInt() == 3 ? 1 : 0;
        }
        // A completed order for seller 3 carrying only the fields that the count above reads.
        server.store.orders.add(new JsonParser().parse("{systemOrderId:9301,orderNumber:'9301',buyerPhone:'13620000101',orderStatus:'05',productCount:1,orderDetailsProductVOList:[],paymentAmountAddDeliveryMoney:296.0,sellerInfoVO:{sellerUserId:3}}").getAsJsonObject());
        SellerShopActivity shop = shop(3);
        StandIn.click(shop, R.id.img_shop);
        // The profile is built from the intent the shop started for img_shop.
        final SellerProfileActivity profile = Robolectric.buildActivity(SellerProfileActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> texts(profile).contains("茶叶小铺"));
        assertTrue(texts(profile).contains("铂金认证商户|福建省福州市鼓楼区五一路3号|茶叶|王五|13900000003|成功交易" + done + "单|茶叶，老字号，|"));
    }

    @Test
    public void aCategoryOfTheShopListsItsProducts() throws Exception {
        SellerShopActivity shop = shop(3);
        StandIn.click(shop, R.id.categoty);
        final ProductCategotyActivity categories = Robolectric.buildActivity(ProductCategotyActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> texts(categories).contains("茶叶|绿茶|红茶|"));
        StandIn.click(HomeTest.withText(categories.getWindow().getDecorView(), "红茶"));
        Intent search = shadowOf(categories).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(3, search.getIntExtra("sellerId", 0));
        // Choosing 红茶 starts SearchActivity scoped by the seller's id and the category id 302.
        assertEquals(302, search.getIntExtra("categoryId", 0));
        final SearchActivity found = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        final RecyclerView list = found.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> texts(list).equals("正山小种|¥ 128.00|福建-福州|"));
        // The adapter's data list is kept so the reload after sort_new can be detected by
        // identity: the sorted result is the same single product with the same text.
        final Object shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        StandIn.touch(found.findViewById(R.id.sort_new));
        StandIn.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData() != shown);
        // One more idle lets the rebound rows lay out before their text is read.
        StandIn.idle();
        assertEquals("正山小种|¥ 128.00|福建-福州|", texts(list));
    }
}
