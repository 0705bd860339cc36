/*
 * Home screen callbacks, one per section. Banner items arrive already unwrapped as a list, while
 * orders, favourite shops, news, liked products and the re-buy result arrive as whole beans. Liked
 * products have separate first-page and load-more methods that share YouLikeBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.FavoriteShopBean;
import com.velmera.com.app.model.bean.HomeOrderBean;
import com.velmera.com.app.model.bean.IndexBanderBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.TopNewsBean;
import com.velmera.com.app.model.bean.YouLikeBean;
import com.velmera.com.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    void addIndexBanderInfo(List<IndexBanderBean.IndexBanderData.BannerVOList> list);//广告栏

    void addHomeOrderInfo(HomeOrderBean homeOrderBean);//预览订单

    void addFavoriteShopInfo(FavoriteShopBean favoriteShopBean);//收藏的商铺

    void addTopNewsInfo(TopNewsBean topNewsBean);//获取新闻列表

    void addYouLikeInfo(YouLikeBean youLikeBean);//获取可能喜欢的产品

    void addLoadMoreYouLikeInfo(YouLikeBean youLikeBean);//获取可能喜欢的产品(加载更多)

    void addRebuyInfo(ReBuyBtnBean bean);//再次购买
}
