package com.velmera.com.presenter.presenter;

public interface ProductCategoty {
     /**
      * catid is an int here, while HelpCenter and MoreNews take it as a String.
      */
     void loadProductCategotyInfo(String user_token,int catid);
}
