/*
 * Shop entry that sorts alphabetically by the pinyin of its shop title and carries a selection
 * flag for list UIs. The eight-argument constructor fills the core fields, converts shopTitle to
 * pinyin through Cn2Spell and derives an upper-case first letter, replacing anything outside A to
 * Z with #. compareTo puts # entries after lettered ones and otherwise orders by pinyin ignoring
 * case, so sorting groups entries by index letter. Objects made with the no-argument constructor
 * have null pinyin and firstLetter, so they must not be compared.
 */
package com.velmera.com.app.model.bean;

import com.velmera.com.utils.Cn2Spell;

public class FriendBean implements Comparable<FriendBean> {

    /**
     * Selection state toggled through setSelect; it takes no part in ordering.
     */
    private boolean isSelect = false;
    /**
     * Set only by the eight-argument constructor and used as the sort key.
     */
    private String pinyin;
    private String firstLetter;
    private boolean agent;
    private String area;
    private String certificationLevel;
    private String city;
    private String detailedAddress;
    private String principal;
    private String principalNumber;
    private String province;
    private String qrCodeUrl;
    private String sellerAppkey;
    private int sellerUserId;
    private String shopLogo;
    private String shopTitle;
    private double shoppingAmount;
    private int shoppingCount;
    private String systemCategoryName;



    /**
     * Leaves pinyin and firstLetter null, so calling compareTo on such an object throws
     * NullPointerException.
     */
    public FriendBean() {
        super();
    }

    public FriendBean(boolean isSelect, String sellerAppkey, String shopTitle, String shopLogo, String certificationLevel,
                      double shoppingAmount, int shoppingCount, int sellerUserId) {
        this.isSelect = isSelect;
        this.shopTitle = shopTitle;
        this.shopLogo = shopLogo;
        this.certificationLevel = certificationLevel;
        this.shoppingAmount = shoppingAmount;
        this.shoppingCount = shoppingCount;
        this.sellerUserId = sellerUserId;
        this.sellerAppkey = sellerAppkey;

        // 根据shopTitle获取拼音以及拼音首字母或者#
        this.pinyin = Cn2Spell.getPinYin(shopTitle);
        // Takes the first character and upper-cases it, so pinyin "shop" gives "S". An empty
        // pinyin would make substring throw StringIndexOutOfBoundsException.
        this.firstLetter = this.pinyin.substring(0, 1).toUpperCase();

        // Any first character that is not a single letter from A to Z, such as "7", becomes "#",
        // so all such entries share one group.
        if (!this.firstLetter.matches("[A-Z]")) {
            this.firstLetter = "#";
        }
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public boolean isAgent() {
        return agent;
    }

    public String getArea() {
        return area;
    }

    public String getCertificationLevel() {
        return certificationLevel;
    }

    public String getCity() {
        return city;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getPrincipalNumber() {
        return principalNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getSellerAppkey() {
        return sellerAppkey;
    }

    public int getSellerUserId() {
        return sellerUserId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public double getShoppingAmount() {
        return shoppingAmount;
    }

    public int getShoppingCount() {
        return shoppingCount;
    }

    public String getSystemCategoryName() {
        return systemCategoryName;
    }

    /**
     * Example: "#" against "A" returns 1, so # entries sort last. Two lettered entries such as
     * "apple" and "Banana" fall through to compareToIgnoreCase and give a negative result, and two
     * # entries are also ordered by their pinyin.
     */
    @Override
    public int compareTo(FriendBean another) {
        if (firstLetter.equals("#") && !another.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && another.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(another.getPinyin());
        }
    }

}
