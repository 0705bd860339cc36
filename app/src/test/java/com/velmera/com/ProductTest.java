/*
 * Exercises ProductDetailsActivity and the screens reached from it under Robolectric against the
 * in-process Api, using a tall screen qualifier so the whole page is laid out. open() posts a
 * sticky ProductDetailsBody event built by HomeTest.product before building the activity, so a
 * subscriber registered during setup still receives it. It then waits until the product name
 * appears among the page's texts. The tests check the rendered fields, favouriting as recorded in
 * server.store.favourites, a page surviving a second product page, guests, unknown products, the
 * favourites list and video playback.
 */
package com.velmera.com;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.BigImagePagerActivity;
import com.velmera.com.ui.activity.FavoriteActivity;
import com.velmera.com.ui.activity.JieCaoVideoActivity;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.velmera.com.ui.activity.SellerShopActivity;
import com.velmera.com.ui.fragment.ProductVideoFM;
import com.velmera.server.Api;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.ArrayList;

import cn.jzvd.JZVideoPlayerStandard;

import static com.velmera.com.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's page, favouriting it, the favourites list and the video screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductTest {
    private Api server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
    }

    /**
     * sellerUserId and productId go into the sticky event; name is only the text awaited as the
     * sign that the page has loaded.
     */
    private static ProductDetailsActivity open(int sellerUserId, int productId, final String name) throws Exception {
        EventBus.getDefault().postSticky(HomeTest.product(sellerUserId, productId));
        final ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        StandIn.waitFor(() -> texts(page).contains(name));
        return page;
    }

    private static int favouriteIcon(ProductDetailsActivity page) {
        // Reports which drawable resource the favourite icon was created from, so it can be
        // compared with a mipmap id.
        return shadowOf(((ImageView) page.findViewById(R.id.img_favort)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theProductPageShowsItsMediaPriceDeliveryAndDetails() throws Exception {
        StandIn.login("13620000201");
        ProductDetailsActivity page = open(1, 1, "红富士苹果");
        // The expected run is consecutive header texts in page order, starting with the "1/2"
        // pager counter and the name, followed by the current price, the original price and the
        // remaining fields.
        assertTrue(texts(page).contains("1/2|红富士苹果|¥ 39.90|原价：¥ 47.88|150|浙江-杭州|"));
        // The first page of the media pager is the video fragment.
        assertTrue(((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter()).getItem(0) instanceof ProductVideoFM);
        assertTrue(texts(page.findViewById(R.id.recyclerView)).contains("红富士苹果，产地直供，品质保证。"));
        // Product 1 shows the delevery_tans row and hides delevery_ziti.
        assertFalse(page.findViewById(R.id.delevery_ziti).isShown());
        assertTrue(page.findViewById(R.id.delevery_tans).isShown());
        StandIn.click(page, R.id.shop);
        // The shop button passes the seller id given to open(), here 1.
        assertEquals(1, shadowOf(page).getNextStartedActivity().getIntExtra("sellerId", 0));
    }

    @Test
    public void aProductIsFavouritedAndTheNextVisitUnfavouritesIt() throws Exception {
        JsonObject user = StandIn.login("13620000202");
        ProductDetailsActivity page = open(2, 4, "电钻");
        assertEquals(R.mipmap.icon_details_favorite, favouriteIcon(page));
        StandIn.click(page, R.id.favort);
        StandIn.waitFor(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server records product 4 against this user.
        assertTrue(server.store.favourites(user).contains(4));
        // A second page for the same product loads the favourite state from the server, so its
        // icon starts in the "on" state.
        ProductDetailsActivity again = open(2, 4, "电钻");
        assertEquals(R.mipmap.icon_details_favorite_on, favouriteIcon(again));
        StandIn.click(again, R.id.favort);
        StandIn.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store.favourites(user).contains(4));
        // Unfavouriting also switches the icon back on the page that did it.
        assertEquals(R.mipmap.icon_details_favorite, favouriteIcon(again));
    }

    @Test
    public void backFromAnotherProductThePageKeepsItsOwn() throws Exception {
        JsonObject user = StandIn.login("13620000205");
        ProductDetailsActivity page = open(1, 1, "红富士苹果");
        // Opens the shop of product 1 and then product 2 from its pager's second page, stacking a
        // second details page over the first.
        StandIn.touch(page.findViewById(R.id.shop));
        final SellerShopActivity shop = Robolectric.buildActivity(SellerShopActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> ((ViewPager) shop.findViewById(R.id.viewPager)).getAdapter() != null);
        final FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) shop.findViewById(R.id.viewPager)).getAdapter();
        StandIn.waitFor(() -> pages.getItem(1).getView() != null && texts(pages.getItem(1).getView()).contains("赣南脐橙"));
        HomeTest.tap((RecyclerView) pages.getItem(1).getView().findViewById(R.id.mRecyclerView), 1);
        ActivityController<ProductDetailsActivity> second = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
        StandIn.waitFor(() -> texts(second.get()).contains("赣南脐橙"));
        StandIn.touch(second.get().findViewById(R.id.back));
        assertTrue(second.get().isFinishing());
        // The second page is taken through destroy so that its teardown runs before the first page
        // is used again.
        second.pause().stop().destroy();
        StandIn.touch(page.findViewById(R.id.favort));
        StandIn.waitFor(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only product 1 is stored, so the favourite click on the first page used that page's own
        // product and not the one opened later.
        assertEquals("[1]", server.store.favourites(user).toString());
        assertTrue(texts(page).contains("红富士苹果|¥ 39.90|") && !texts(page).contains("赣南脐橙"));
    }

    @Test
    public void aGuestCanSeeAProductButNotFavouriteIt() throws Exception {
        // A token is stored without StandIn.login, so the page loads while the favourite click is
        // refused with the login prompt toast.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "token", "token");
        ProductDetailsActivity page = open(3, 5, "明前龙井");
        StandIn.click(page, R.id.favort);
        StandIn.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnknownProductShowsTheServersMessage() throws Exception {
        StandIn.login("13620000203");
        // Product 999 is not in the store, and the toast carries the server's error message.
        EventBus.getDefault().postSticky(HomeTest.product(1, 999));
        Robolectric.buildActivity(ProductDetailsActivity.class).setup();
        StandIn.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFavouritesListShowsMyFavouritesAndOpensOne() throws Exception {
        JsonObject user = StandIn.login("13620000204");
        // Favourites are stored as 6 then 3, and the list shows them in that order.
        server.store.favourites(user).addAll(Arrays.asList(6, 3));
        final FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        final RecyclerView list = HomeTest.find(favourites.findViewById(R.id.mRecyclerView), RecyclerView.class);
        StandIn.waitFor(() -> list.getChildCount() == 2);
        // Cuts the text from the page title onward so that only the title and the two rows are
        // compared.
        assertEquals("我的收藏|正山小种|¥ 128.00|福建-福州|不锈钢扳手套装|¥ 88.00|江苏-苏州|", texts(favourites).substring(texts(favourites).indexOf("我的收藏")));
        // Tapping position 1 opens product 3, which is posted as a sticky event for the details
        // page.
        HomeTest.tap(list, 1);
        assertEquals(3, EventBus.getDefault().getStickyEvent(ProductDetailsBody.class).getProductId());
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPicturesPlayButtonPlaysItsVideo() throws Exception {
        // One picture, one video and one product id, all at matching positions.
        Intent pictures = new Intent()
                .putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList("http://127.0.0.1:8080/img?name=c1")))
                .putStringArrayListExtra("videos", new ArrayList<>(Arrays.asList("http://127.0.0.1:8080/img?name=c1.mp4")))
                .putStringArrayListExtra("productIds", new ArrayList<>(Arrays.asList("0")));
        BigImagePagerActivity pager = Robolectric.buildActivity(BigImagePagerActivity.class, pictures).setup().get();
        StandIn.click(pager, R.id.tv_play);
        Intent play = shadowOf(pager).getNextStartedActivity();
        assertEquals(JieCaoVideoActivity.class.getName(), play.getComponent().getClassName());
        JieCaoVideoActivity video = Robolectric.buildActivity(JieCaoVideoActivity.class, play).setup().get();
        // The play button hands the video URL through the intent, and the player is set up with
        // it.
        assertEquals("http://127.0.0.1:8080/img?name=c1.mp4", ((JZVideoPlayerStandard) video.findViewById(R.id.videoplayer)).getCurrentUrl());
    }
}
