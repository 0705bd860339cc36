/*
 * Robolectric tests of the main screen's tab pages, the home page, news, search, push messages and
 * QR scanning, each run against a fresh StandIn server. The h2000dp qualifier makes the screen
 * tall, so more rows are laid out as real child views. Most checks read one string built by
 * texts(), in which every visible TextView's text under a view is joined in tree order and each
 * text is followed by "|". The find, withText and tap helpers locate views or list rows to read or
 * click. Product screens are fed through EventBus sticky events, which the tests post or read
 * directly.
 */
package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.base.BaseAppManager;
import com.velmera.com.ui.activity.HtmlActivity;
import com.velmera.com.ui.activity.MoreNewsManageActivity;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.velmera.com.ui.activity.PushActivity;
import com.velmera.com.ui.activity.SearchActivity;
import com.velmera.com.ui.activity.SellerShopActivity;
import com.velmera.com.ui.activity.ZxingStartActivity;
import com.velmera.com.ui.fragment.CircleFragment;
import com.velmera.com.ui.fragment.HomeFragment;
import com.velmera.com.ui.fragment.MyFragment;
import com.velmera.com.ui.fragment.ReBuyFragment;
import com.velmera.com.ui.fragment.ShopCartFragment;
import com.velmera.server.Api;
import com.velmera.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, the home page, news, search, push messages and the QR scan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {
    private Api server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
    }

    @Test
    public void theTabsShowTheirPagesAndTheProductsCartButtonOpensTheCartTab() throws Exception {
        StandIn.login("13620000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tabs[i] and pages[i] go together: clicking a tab must leave exactly that page class as
        // the first visible fragment.
        int[] tabs = {R.id.tab_home, R.id.tab_circle, R.id.tab_rebuy, R.id.tab_cart, R.id.tab_my};
        Class<?>[] pages = {HomeFragment.class, CircleFragment.class, ReBuyFragment.class, ShopCartFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            StandIn.click(main, tabs[i]);
            assertEquals(pages[i], shown(main).getClass());
        }
        // The product body is posted as a sticky event before the details screen is built, because
        // that screen is started here with no intent.
        EventBus.getDefault().postSticky(product(1, 1));
        Activity product = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        StandIn.click(product, R.id.shopCart);
        // The cart button finishes the product screen and switches the main screen to the cart
        // tab.
        assertTrue(product.isFinishing());
        assertEquals(ShopCartFragment.class, shown(main).getClass());
    }

    @Test
    public void aRecreatedMainScreenShowsOneHomePage() throws Exception {
        StandIn.login("13620000008");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate(); // as after a rotation: the fragment manager brings back the tab pages
        int homes = 0, shown = 0;
        // Only fragments in main_content count: after recreation there must be exactly one
        // HomeFragment and exactly one page not hidden.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content) {
                homes += f instanceof HomeFragment ? 1 : 0;
                shown += f.isHidden() ? 0 : 1;
            }
        }
        assertEquals(1, homes);
        assertEquals(1, shown);
    }

    @Test
    public void theHomePageShowsBannersNewsMyLatestOrderFollowedShopsAndGuessYouLike() throws Exception {
        JsonObject user = StandIn.login("13620000002");
        server.store.follows(user).add(3);
        // Gson's JsonParser accepts this lenient JSON with unquoted keys and single quotes; the
        // order has status 02, a count of 2 and a total of 387.0.
        JsonObject order = new JsonParser().parse("{systemOrderId:9201,orderNumber:'9201',orderStatus:'02',productCount:2,paymentAmountAddDeliveryMoney:387.0,"
                + "sellerInfoVO:{sellerUserId:2,sellerAppkey:'seller2',shopTitle:'五金百货',shopLogo:''},orderDetailsProductVOList:[{productItemPhoto:'',productItemCount:2}]}").getAsJsonObject();
        // The buyer's phone ties the order to this user, so it appears as their latest order.
        order.addProperty("buyerPhone", Store.phone(user));
        server.store.orders.add(order);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        final ViewGroup marquee = main.findViewById(R.id.marquee_view);
        // All the home page's requests must finish: two banners, three marquee items, the order
        // summary with 387.0 shown as "¥ 387.00", the followed shop 3 (茶叶小铺) and a guessed
        // product.
        StandIn.waitFor(() -> banner.getAdapter() != null && marquee.getChildCount() == 3
                && texts(main).contains("五金百货|x 2|共2件商品|¥ 387.00|") && texts(main).contains("茶叶小铺") && texts(main).contains("赣南脐橙"));
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(texts(marquee).contains("春茶预售开启"));
        List<?> guess = ((BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.recyclerViewGuess)).getAdapter()).getData();
        assertEquals(6, guess.size());
        // Tapping guess row 1 posts a sticky body for product 1 and starts the product details
        // screen.
        tap(main.findViewById(R.id.recyclerViewGuess), 1);
        assertEquals(1, EventBus.getDefault().getStickyEvent(ProductDetailsBody.class).getProductId());
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((View) withText(main.getWindow().getDecorView(), "茶叶小铺").getParent()).performClick();
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("sellerId", 0));
    }

    @Test
    public void aNewBuyerIsAskedToFollowShopsAndGuessYouLikeStopsAfterTheLastPage() throws Exception {
        StandIn.login("13620000003");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until something is logged under the tag 加载更多 and the follow prompt shows; after
        // idling the list must still hold 6 items, so no further page was added.
        StandIn.waitFor(() -> !ShadowLog.getLogsForTag("加载更多").isEmpty() && texts(main).contains("请先再扫码关注商户哦～"));
        StandIn.idle();
        assertEquals(6, ((BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.recyclerViewGuess)).getAdapter()).getData().size());
        // A buyer with no orders has the my-order block hidden.
        assertFalse(main.findViewById(R.id.linear_my_order).isShown());
    }

    @Test
    public void newsOfATypeOpenAsAnArticle() throws Exception {
        MoreNewsManageActivity news = Robolectric.buildActivity(MoreNewsManageActivity.class).setup().get();
        final TabLayout tabs = news.findViewById(R.id.tab_layout);
        // The news types load as three tabs, and the one at index 1 is 行业资讯.
        StandIn.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("行业资讯", tabs.getTabAt(1).getText());
        Fragment industry = ((FragmentPagerAdapter) ((ViewPager) news.findViewById(R.id.viewPager)).getAdapter()).getItem(1);
        final RecyclerView list = industry.getView().findViewById(R.id.mRecyclerView);
        // Both the adapter count and the laid-out children must reach 2, so the rows can be read
        // and tapped.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(texts(list).startsWith("春茶预售开启|"));
        tap(list, 1);
        Intent next = shadowOf(news).getNextStartedActivity();
        final WebView page = find(Robolectric.buildActivity(HtmlActivity.class, next).setup().get().getWindow().getDecorView(), WebView.class);
        // The article is loaded with loadDataWithBaseURL, and the WebView shadow records the last
        // such call.
        StandIn.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("今年赣南脐橙丰收"));
    }

    @Test
    public void anUnknownArticleShowsTheServersMessage() throws Exception {
        // The article screen reads newsId from a Bundle stored under the extra "bundle"; id 99
        // makes the server answer 资讯不存在.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("newsId", 99);
        intent.putExtra("bundle", bundle);
        Robolectric.buildActivity(HtmlActivity.class, intent).setup();
        StandIn.waitFor(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchFindsProductsByNameAndOpensOne() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.keyword)).setText("脐橙");
        StandIn.click(search, R.id.btn_search);
        final RecyclerView list = search.findViewById(R.id.recyclerView);
        // The sort bar shows and exactly one product row appears for the keyword 脐橙.
        StandIn.waitFor(() -> search.findViewById(R.id.sort).isShown() && list.getChildCount() == 1);
        assertTrue(texts(list).contains("赣南脐橙|¥ 49.00|浙江-杭州"));
        tap(list, 0);
        // The tapped result posts a sticky body for product 2 and starts the product details
        // screen.
        assertEquals(2, EventBus.getDefault().getStickyEvent(ProductDetailsBody.class).getProductId());
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushMessagesComeFromTheFollowedShopsNewestFirst() throws Exception {
        // Following only seller 1 means its two messages come first, newest at the top, and none
        // from 五金百货 appear.
        server.store.follows(StandIn.login("13620000005")).add(1);
        final PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        final RecyclerView list = push.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).startsWith("鲜果坊|2026-12-11 11:00:00|鲜果坊赣南脐橙今日发货。|鲜果坊|"));
        assertFalse(texts(list).contains("五金百货"));
    }

    @Test
    public void scanningASellersCodeFollowsTheShopAndOpensIt() throws Exception {
        JsonObject user = StandIn.login("13620000006");
        final ZxingStartActivity scan = Robolectric.buildActivity(ZxingStartActivity.class).setup().get();
        // A code on the app's own base URL that names sellerUserId=3 makes the buyer follow seller
        // 3 and opens that shop.
        scan.onScanQRCodeSuccess(RetrofitHelper.getBaseUrl() + "shop?sellerUserId=3");
        StandIn.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(SellerShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("sellerId", 0));
        assertTrue(server.store.follows(user).contains(3));
    }

    @Test
    public void aCodeThatIsNoSellersIsRefused() throws Exception {
        JsonObject user = StandIn.login("13620000007");
        ZxingStartActivity scan = Robolectric.buildActivity(ZxingStartActivity.class).setup().get();
        // A URL on another host is refused with a toast, even though it has a sellerUserId, and
        // nothing is started or followed.
        scan.onScanQRCodeSuccess("http://example.com/promo?sellerUserId=3");
        StandIn.waitFor(() -> "无法识别的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertTrue(server.store.follows(user).isEmpty());
    }

    static ProductDetailsBody product(int sellerUserId, int productId) {
        ProductDetailsBody body = new ProductDetailsBody();
        body.setSellerUserId(sellerUserId);
        body.setProductId(productId);
        return body;
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        // Null when no fragment is visible.
        return null;
    }

    /** The visible texts under a view, each followed by "|". */
    static String texts(View v) {
        // A view that is INVISIBLE or GONE contributes nothing, and neither does its subtree; for
        // example, a visible group holding TextViews "x" and "y" gives "x|y|".
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The first view of that type in the tree. */
    static <T extends View> T find(View v, Class<T> type) {
        // Children are searched depth-first before the view itself, so the first match in tree
        // order wins; the result is null if the tree holds no view of that type.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(v) ? type.cast(v) : null;
    }

    static View withText(View v, String text) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Matches the whole text exactly, so a view whose text only contains the string is not
        // found.
        return v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
    }

    static void tap(RecyclerView list, int position) {
        // The row at that position must be bound on screen, since findViewHolderForAdapterPosition
        // gives null otherwise.
        StandIn.tap(list, list.findViewHolderForAdapterPosition(position).itemView);
    }
}
