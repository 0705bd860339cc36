/*
 * Models a shopping cart grouped by seller. ShopCartData holds a list of CartVOList entries. Each
 * entry pairs one SellerInfoVO with that seller's CartProductVOList items and adds per-seller
 * state: a select flag, a refresh flag, and the delivery and payment choices, typed with classes
 * nested in MakeSureOrderBean. Each item also carries its own select flag, and no method changes
 * more than its own field, so keeping a seller's select flag in step with its items' flags is up
 * to the caller.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

public class ShopCartBean {

    /**
     * Primitive, so an unset success flag reads false.
     */
    private boolean success;
    /**
     * Null until setData is called, and getCartVOList on it can also return null, so both levels
     * need a null check before iterating.
     */
    private ShopCartData data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ShopCartData getData() {
        return data;
    }

    public void setData(ShopCartData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ShopCartData {
        /**
         * Stored and returned as the same list reference, so removing entries through the getter
         * changes this object.
         */
        private List<CartVOList> cartVOList;

        public List<CartVOList> getCartVOList() {
            return cartVOList;
        }

        public void setCartVOList(List<CartVOList> cartVOList) {
            this.cartVOList = cartVOList;
        }

        /**
         * One seller's block within cartVOList: the items in cartProductVOList belong to the
         * seller in sellerInfoVO.
         */
        public static class CartVOList {
            private List<CartProductVOList> cartProductVOList;
            private SellerInfoVO sellerInfoVO;
            /**
             * Starts false for every new instance and is read and written through getIsShopSelect
             * and setShopSelect. Setting it does not touch the isSelect flags of the items in
             * cartProductVOList.
             */
            private boolean isShopSelect = false;//购物车是否全选
            /**
             * Starts true, the opposite default to isShopSelect, and is read with getIsShopRefresh
             * and written with setShopRefresh. Nothing in this class resets it.
             */
            private boolean isShopRefresh = true;
            /**
             * The delivery and payment choices reuse the DeliveryMethodVO and PayMethodVO types
             * nested in MakeSureOrderBean, so a value picked for that bean can be stored here as
             * is. Both are null until set.
             */
            private MakeSureOrderBean.MakeSureOrderData.SubMakeSureOrderVOList.DeliveryMethodVO deliveryMethodVO;
            private MakeSureOrderBean.MakeSureOrderData.SubMakeSureOrderVOList.PayMethodVO payMethodVO;

            public SellerInfoVO getSellerInfoVO() {
                return sellerInfoVO;
            }

            public void setSellerInfoVO(SellerInfoVO sellerInfoVO) {
                this.sellerInfoVO = sellerInfoVO;
            }

            public MakeSureOrderBean.MakeSureOrderData.SubMakeSureOrderVOList.DeliveryMethodVO getDeliveryMethodVO() {
                return deliveryMethodVO;
            }

            public void setDeliveryMethodVO(MakeSureOrderBean.MakeSureOrderData.SubMakeSureOrderVOList.DeliveryMethodVO deliveryMethodVO) {
                this.deliveryMethodVO = deliveryMethodVO;
            }

            public MakeSureOrderBean.MakeSureOrderData.SubMakeSureOrderVOList.PayMethodVO getPayMethodVO() {
                return payMethodVO;
            }

            public void setPayMethodVO(MakeSureOrderBean.MakeSureOrderData.SubMakeSureOrderVOList.PayMethodVO payMethodVO) {
                this.payMethodVO = payMethodVO;
            }

            /**
             * The getter keeps the is prefix of the field name while setShopRefresh drops it, so
             * the read and write names differ.
             */
            public boolean getIsShopRefresh() {
                return isShopRefresh;
            }

            public void setShopRefresh(boolean shopRefresh) {
                isShopRefresh = shopRefresh;
            }

            public boolean getIsShopSelect() {
                return isShopSelect;
            }

            public void setShopSelect(boolean shopSelect) {
                isShopSelect = shopSelect;
            }

            public List<CartProductVOList> getCartProductVOList() {
                return cartProductVOList;
            }

            public void setCartProductVOList(List<CartProductVOList> cartProductVOList) {
                this.cartProductVOList = cartProductVOList;
            }

            /**
             * One cart line for a single product item: ids, names, photo, price, stock and the
             * quantity in the cart.
             */
            public static class CartProductVOList {
                private int productId;
                /**
                 * Quantity and stock are separate ints that default to 0. Nothing here compares
                 * productItemCount with productItemStockAmount or limits either.
                 */
                private int productItemCount;
                private int productItemId;
                private String productItemPhoto;
                /**
                 * Primitive double, so an unset price reads 0.0. Price and count are stored
                 * separately and no line total is computed.
                 */
                private double productItemPrice;
                private int productItemStockAmount;
                private String productItemName;
                /**
                 * Per-item selection, false for each new item, with getIsSelect and setSelect as
                 * its accessors.
                 */
                private boolean isSelect = false;
                private String productName;
                /**
                 * Cart row id. SureOrderConShopCartBean reuses this item type in its
                 * cartProductVOList, so this id travels with the items passed on to that bean.
                 */
                private int systemShoppingCartId;

                public boolean getIsSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public int getProductItemCount() {
                    return productItemCount;
                }

                public void setProductItemCount(int productItemCount) {
                    this.productItemCount = productItemCount;
                }

                public int getProductItemId() {
                    return productItemId;
                }

                public void setProductItemId(int productItemId) {
                    this.productItemId = productItemId;
                }

                public String getProductItemPhoto() {
                    return productItemPhoto;
                }

                public void setProductItemPhoto(String productItemPhoto) {
                    this.productItemPhoto = productItemPhoto;
                }

                public double getProductItemPrice() {
                    return productItemPrice;
                }

                public void setProductItemPrice(double productItemPrice) {
                    this.productItemPrice = productItemPrice;
                }

                public int getProductItemStockAmount() {
                    return productItemStockAmount;
                }

                public void setProductItemStockAmount(int productItemStockAmount) {
                    this.productItemStockAmount = productItemStockAmount;
                }

                public String getProductItemName() {
                    return productItemName;
                }

                public void setProductItemName(String productItemName) {
                    this.productItemName = productItemName;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public int getSystemShoppingCartId() {
                    return systemShoppingCartId;
                }

                public void setSystemShoppingCartId(int systemShoppingCartId) {
                    this.systemShoppingCartId = systemShoppingCartId;
                }
            }

            /**
             * Seller details for one cart block. Every field is a plain value with the Java
             * default (null or 0) until its setter is called.
             */
            public static class SellerInfoVO {
                private String sellerAppkey;
                private int sellerUserId;
                private int sellerUserInfoId;
                private String shopLogo;
                private String shopTitle;
                private String shopUrl;

                public String getSellerAppkey() {
                    return sellerAppkey;
                }

                public void setSellerAppkey(String sellerAppkey) {
                    this.sellerAppkey = sellerAppkey;
                }

                public int getSellerUserId() {
                    return sellerUserId;
                }

                public void setSellerUserId(int sellerUserId) {
                    this.sellerUserId = sellerUserId;
                }

                public int getSellerUserInfoId() {
                    return sellerUserInfoId;
                }

                public void setSellerUserInfoId(int sellerUserInfoId) {
                    this.sellerUserInfoId = sellerUserInfoId;
                }

                public String getShopLogo() {
                    return shopLogo;
                }

                public void setShopLogo(String shopLogo) {
                    this.shopLogo = shopLogo;
                }

                public String getShopTitle() {
                    return shopTitle;
                }

                public void setShopTitle(String shopTitle) {
                    this.shopTitle = shopTitle;
                }

                public String getShopUrl() {
                    return shopUrl;
                }

                public void setShopUrl(String shopUrl) {
                    this.shopUrl = shopUrl;
                }
            }
        }
    }
}
