package com.velmera.com.presenter.presenter;

public interface ProductCategoty {
     /**
      * sellerUserId is an int, as in SellerHome.
      */
     void loadProductCategotyInfo(String user_token,int sellerUserId);
}
