/*
 * Builds a swipeable carousel of product cards from DashboardActivity.getNovaProductDOs, a list of
 * product lists, and lets four category tabs filter it. activityCreated binds the views, lays out
 * the tabs by app language, wires the toolbar and bottom bar, fills a CardPagerAdapter with every
 * product and opens the pager on the middle card. A tab click calls setData, which asks
 * getMethod.changeView to update the tabs and then swaps in a new adapter holding only the
 * matching products. The selected tab is recognised only by its theme_color text, so tab colour is
 * the sole record of the current filter. getDeviceDensity runs after each margin setup and may
 * override the page margin.
 */
package com.app.bluemena.activities;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.activities.viewpagercard.CardItem;
import com.app.bluemena.activities.viewpagercard.CardPagerAdapter;
import com.app.bluemena.utils.Constants.AppConstants;
import com.app.bluemena.utils.DataCache;

public class ShopingActivity extends BaseActivity {
    /**
     * The four filter tabs. No separate field holds the selection; a tab counts as selected when
     * its current text colour equals R.color.theme_color.
     */
    TextView all, standard, glass, big;

    @Override
    public int myView() {
        return R.layout.activity_shopping;
    }

    @Override
    public void activityCreated() {
        // mViewPager, cart_green_icon, basket_icon and mCardAdapter are not declared in this
        // class, so they are inherited fields shared with BaseActivity's helpers.
        mViewPager = findViewById(R.id.viewPager);
        cart_green_icon = findViewById(R.id.cart_green_icon);

        all = findViewById(R.id.all);
        standard = findViewById(R.id.standard);
        glass = findViewById(R.id.glass);
        basket_icon = findViewById(R.id.basket_icon);
        big = findViewById(R.id.big);
        // The shared flag is cleared each time this screen is created.
        AppConstants.ifFromDashBoard = false;
        // Only an exact, case-sensitive "ar" gets the Arabic tab layout: standard centred, glass
        // at the end, and all four tabs at 14 (setTextSize(int) is in sp). Any other language only
        // aligns the standard tab's text to the end.
        if (appPreference.getAppLanguage().equals("ar")){
            standard.setGravity(Gravity.CENTER);
            glass.setGravity(Gravity.END);
            all.setTextSize(14);
            standard.setTextSize(14);
            glass.setTextSize(14);
            big.setTextSize(14);
        }else {
            standard.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);

        }
        menuBarOnClick();
        notificationIconOnClick();
        basketIconOnClick();
        showCartHasItem();

        // The cache and its data are both checked, so the notification badge is left unchanged
        // until product data has been cached.
        if (DataCache.getInstance().getAllProductsData() != null && DataCache.getInstance().getAllProductsData().getData() != null) {
            setNotificationIcon(notification_green_icon, DataCache.getInstance().getAllProductsData().getData());
        }


        // The adapter gets the shared helpers, the mode string "shopping" and both cart icons, so
        // the cards it builds can reach the toolbar.
        mCardAdapter = new CardPagerAdapter(getMethod, "shopping", appPreference, appUtilities, basket_icon, cart_green_icon);

        // No filtering here: the two loops visit every group and every product in order. For
        // example, groups of 2 and 3 products give 5 cards.
        for (int i = 0; i < DashboardActivity.getNovaProductDOs.size(); i++) {
            for (int j = 0; j < DashboardActivity.getNovaProductDOs.get(i).size(); j++) {
                // -1 marks a product with no images; otherwise the first image's id is used.
                // getNovaImageList() must return a list, even an empty one.
                int productImageId = -1;
                if (DashboardActivity.getNovaProductDOs.get(i).get(j).getNovaImageList().size() > 0) {
                    productImageId = DashboardActivity.getNovaProductDOs.get(i).get(j).getNovaImageList().get(0).getImageID();

                }

                // A null package-image id falls back to 1.
                int productPackageImageHisId;
                if (DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageImageHisId() != null) {
                    productPackageImageHisId = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageImageHisId();

                } else {
                    productPackageImageHisId = 1;
                }

                String productNameAr, productNameEn, productPackageNameAr, productPackageNameEn, productPackageDescriptionEn, productSizeEn, packageDetailDescriptionEn;
                productNameEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductNameEn();
                productPackageNameEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageNameEn();
                productNameAr = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductNameAr();
                productPackageNameAr = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageNameAr();

                // Only "en", ignoring case, selects the English description, size and detail.
                // Every other language value takes the Arabic fields, though the variables keep
                // their En names. A null detail becomes "" in both branches.
                if (appPreference.getAppLanguage().equalsIgnoreCase("en")) {
                    productPackageDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageDescriptionEn();
                    productSizeEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductSize();
                    if (DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescription() == null) {
                        packageDetailDescriptionEn = "";
                    } else {
                        packageDetailDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescription();
                    }
                } else {
                    productPackageDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageDescriptionAr();
                    productSizeEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductSizeAr();
                    // The Arabic detail description, or "" when it is null.
                    if (DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescriptionAr() == null) {
                        packageDetailDescriptionEn = "";
                    } else {
                        packageDetailDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescriptionAr();
                    }
                }

                // Every card gets the same drawable resource and the literal 1 as its eleventh
                // argument. The unit price is turned into text with String.valueOf.
                mCardAdapter.addCardItem(new CardItem(productNameEn, productPackageNameEn, productNameAr, productPackageNameAr, R.drawable.nova_0_33l_carton_arabic, String.valueOf(DashboardActivity.getNovaProductDOs.get(i).get(j).getUnitPrice()), productPackageDescriptionEn, productSizeEn, productImageId, DashboardActivity.getNovaProductDOs.get(i).get(j).getProductId(), 1, DashboardActivity.getNovaProductDOs.get(i).get(j).getMinProductQuantity(), DashboardActivity.getNovaProductDOs.get(i).get(j).getSkuId(), DashboardActivity.getNovaProductDOs.get(i).get(j).getProductHisId(), DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageHisId(), productPackageImageHisId, DashboardActivity.getNovaProductDOs.get(i).get(j).getProductParentId(), packageDetailDescriptionEn));

            }
        }

        // The adapter is fully filled before it is attached, so the pager reads the complete card
        // list on attach.
        mCardAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mCardAdapter);

        mViewPager.setAnimationEnabled(true);
        mViewPager.setFadeEnabled(true);
        // 0.6 is the fade factor passed to the pager, and fading is turned on just above.
        mViewPager.setFadeFactor(0.6f);

        // Base spacing between cards is _30sdp. getDeviceDensity, called last, may replace it for
        // some densities.
        int pageMarginPx = (int) getResources().getDimension(R.dimen._30sdp);
        mViewPager.setPageMargin(pageMarginPx);

        // The pager opens on the middle card by integer division: 5 cards open at index 2, and 4
        // cards also open at index 2. The guard skips this when there are no cards.
        if (mCardAdapter.getCount() > 0) {
            mViewPager.setCurrentItem(mCardAdapter.getCount() / 2);   // here set landing card
        }

        // Marks "all" as selected at start. The tab listeners compare against this colour, so a
        // first tap on "all" does nothing.
        all.setTextColor(getResources().getColor(R.color.theme_color));

        // Each tab rebuilds the carousel only when it is not already in theme_color, so tapping
        // the selected tab does nothing.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (all.getCurrentTextColor() != getResources().getColor(R.color.theme_color)) {
                    setData("all");
                }
            }
        });

        standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standard.getCurrentTextColor() != getResources().getColor(R.color.theme_color)) {
                    setData("standard");
                }
            }
        });

        glass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (glass.getCurrentTextColor() != getResources().getColor(R.color.theme_color)) {
                    setData("glass");
                }
            }
        });

        big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (big.getCurrentTextColor() != getResources().getColor(R.color.theme_color)) {
                    setData("big");
                }
            }
        });

        // Marks SHOP as the active bottom-navigation entry and tints its icon.
        bottomNavBtnOnClick(context, "SHOP");
        setNavIconTint(context, "SHOP");
        // Must come after setPageMargin above, or the density-specific margin would be
        // overwritten.
        getDeviceDensity();
    }

    /**
     * Rebuilds the carousel for a category: "all" or a name matched, ignoring case, against each
     * product's English category name. The tabs are handed to changeView first so their look
     * follows the new selection, which the click guards rely on.
     */
    void setData(String category) {
        getMethod.changeView(all, standard, glass, big, category);
        mCardAdapter.addCardItem(null);
        // The pager is detached before the old adapter is replaced, so it never shows cards from
        // the earlier filter.
        mViewPager.setAdapter(null);
        mCardAdapter.notifyDataSetChanged();
        // A fresh adapter per call means cards never pile up across tab switches.
        mCardAdapter = new CardPagerAdapter(getMethod, "shopping", appPreference, appUtilities, basket_icon, cart_green_icon);
        // "all" repeats exactly the card mapping used in activityCreated.
        if (category.equalsIgnoreCase("all")) {
            for (int i = 0; i < DashboardActivity.getNovaProductDOs.size(); i++) {
                for (int j = 0; j < DashboardActivity.getNovaProductDOs.get(i).size(); j++) {

                    int productImageId = -1;
                    if (DashboardActivity.getNovaProductDOs.get(i).get(j).getNovaImageList().size() > 0) {
                        productImageId = DashboardActivity.getNovaProductDOs.get(i).get(j).getNovaImageList().get(0).getImageID();

                    }

                    int productPackageImageHisId;
                    if (DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageImageHisId() != null) {
                        productPackageImageHisId = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageImageHisId();

                    } else {
                        productPackageImageHisId = 1;
                    }
                    String productNameAr, productNameEn, productPackageNameAr, productPackageNameEn, productPackageDescriptionEn, productSizeEn, packageDetailDescriptionEn;
                    productNameEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductNameEn();
                    productPackageNameEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageNameEn();
                    productNameAr = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductNameAr();
                    productPackageNameAr = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageNameAr();

                    if (appPreference.getAppLanguage().equalsIgnoreCase("en")) {
                        productPackageDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageDescriptionEn();
                        productSizeEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductSize();
                        if (DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescription() == null) {
                            packageDetailDescriptionEn = "";
                        } else {
                            packageDetailDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescription();
                        }
                    } else {
                        productPackageDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageDescriptionAr();
                        productSizeEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductSizeAr();
                        if (DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescriptionAr() == null) {
                            packageDetailDescriptionEn = "";
                        } else {
                            packageDetailDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescriptionAr();
                        }
                    }

                    mCardAdapter.addCardItem(new CardItem(productNameEn, productPackageNameEn, productNameAr, productPackageNameAr, R.drawable.nova_0_33l_carton_arabic, String.valueOf(DashboardActivity.getNovaProductDOs.get(i).get(j).getUnitPrice()), productPackageDescriptionEn, productSizeEn, productImageId, DashboardActivity.getNovaProductDOs.get(i).get(j).getProductId(), 1, DashboardActivity.getNovaProductDOs.get(i).get(j).getMinProductQuantity(), DashboardActivity.getNovaProductDOs.get(i).get(j).getSkuId(), DashboardActivity.getNovaProductDOs.get(i).get(j).getProductHisId(), DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageHisId(), productPackageImageHisId, DashboardActivity.getNovaProductDOs.get(i).get(j).getProductParentId(), packageDetailDescriptionEn));

                }
            }
        } else {
            // Products are kept only when getCategoryNameEn() matches the tab name, for example
            // "Glass" for "glass". Category names must be non-null because equalsIgnoreCase is
            // called on them.
            for (int i = 0; i < DashboardActivity.getNovaProductDOs.size(); i++) {
                for (int j = 0; j < DashboardActivity.getNovaProductDOs.get(i).size(); j++) {


                    if (DashboardActivity.getNovaProductDOs.get(i).get(j).getCategoryNameEn().equalsIgnoreCase(category)) {
                        int productImageId = -1;
                        if (DashboardActivity.getNovaProductDOs.get(i).get(j).getNovaImageList().size() > 0) {
                            productImageId = DashboardActivity.getNovaProductDOs.get(i).get(j).getNovaImageList().get(0).getImageID();

                        }

                        int productPackageImageHisId;
                        if (DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageImageHisId() != null) {
                            productPackageImageHisId = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageImageHisId();

                        } else {
                            productPackageImageHisId = 1;
                        }
                        String productNameAr, productNameEn, productPackageNameAr, productPackageNameEn, productPackageDescriptionEn, productSizeEn, packageDetailDescriptionEn;
                        productNameEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductNameEn();
                        productPackageNameEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageNameEn();
                        productNameAr = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductNameAr();
                        productPackageNameAr = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageNameAr();

                        if (appPreference.getAppLanguage().equalsIgnoreCase("en")) {
                            productPackageDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageDescriptionEn();
                            productSizeEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductSize();
                            if (DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescription() == null) {
                                packageDetailDescriptionEn = "";
                            } else {
                                packageDetailDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescription();
                            }
                        } else {
                            productPackageDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageDescriptionAr();
                            productSizeEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getProductSizeAr();
                            if (DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescriptionAr() == null) {
                                packageDetailDescriptionEn = "";
                            } else {
                                packageDetailDescriptionEn = DashboardActivity.getNovaProductDOs.get(i).get(j).getPackageDetailDescriptionAr();
                            }
                        }

                        // Same card mapping as the "all" branch, applied only to matching
                        // products.
                        mCardAdapter.addCardItem(new CardItem(productNameEn, productPackageNameEn, productNameAr, productPackageNameAr, R.drawable.nova_0_33l_carton_arabic, String.valueOf(DashboardActivity.getNovaProductDOs.get(i).get(j).getUnitPrice()), productPackageDescriptionEn, productSizeEn, productImageId, DashboardActivity.getNovaProductDOs.get(i).get(j).getProductId(), 1, DashboardActivity.getNovaProductDOs.get(i).get(j).getMinProductQuantity(), DashboardActivity.getNovaProductDOs.get(i).get(j).getSkuId(), DashboardActivity.getNovaProductDOs.get(i).get(j).getProductHisId(), DashboardActivity.getNovaProductDOs.get(i).get(j).getProductPackageHisId(), productPackageImageHisId, DashboardActivity.getNovaProductDOs.get(i).get(j).getProductParentId(), packageDetailDescriptionEn));

                    }
                }
            }
        }

        // As on first setup, the new adapter is filled before it is attached to the pager.
        mCardAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mCardAdapter);

        mViewPager.setAnimationEnabled(true);
        mViewPager.setFadeEnabled(true);
        mViewPager.setFadeFactor(0.6f);

        int pageMarginPx = (int) getResources().getDimension(R.dimen._30sdp);
        mViewPager.setPageMargin(pageMarginPx);

        // A category with no products leaves the pager empty and skips choosing a landing card.
        if (mCardAdapter.getCount() > 0) {
            mViewPager.setCurrentItem(mCardAdapter.getCount() / 2);   // here set landing card
        }
        // Runs again because the margin was just reset to _30sdp.
        getDeviceDensity();
    }

    // Adjusts the pager margin for some screen densities and returns the density bucket name.
    private String getDeviceDensity() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        // Only XHIGH (_40sdp), 420, 440 and 391 (each ending at _50sdp) change the margin. All
        // other densities keep whatever the caller set.
        switch (dpi) {
            case DisplayMetrics.DENSITY_LOW:

                return "LDPI";
            case DisplayMetrics.DENSITY_MEDIUM:

                return "MDPI";
            case DisplayMetrics.DENSITY_HIGH:

                return "HDPI";
            case DisplayMetrics.DENSITY_XHIGH:
                int pageMarginPx1 = (int) getResources().getDimension(R.dimen._40sdp);
                mViewPager.setPageMargin(pageMarginPx1);
                return "XHDPI";
            case DisplayMetrics.DENSITY_XXHIGH:

                return "XXHDPI";
            case DisplayMetrics.DENSITY_XXXHIGH:

                return "XXXHDPI";
            case DisplayMetrics.DENSITY_TV:

                return "TV";
            // These custom-margin densities still return "Unknown", like the default case.
            case DisplayMetrics.DENSITY_420:
                int pageMarginPx3 = (int) getResources().getDimension(R.dimen._50sdp);
                mViewPager.setPageMargin(pageMarginPx3);
                return "Unknown";
            case 391:
                int pageMarginPx4 = (int) getResources().getDimension(R.dimen._30sdp);
                mViewPager.setPageMargin(pageMarginPx4);
                int pageMarginPx6 = (int) getResources().getDimension(R.dimen._50sdp);
                mViewPager.setPageMargin(pageMarginPx6);
                return "Unknown";
            case DisplayMetrics.DENSITY_440:
                int pageMarginPx5 = (int) getResources().getDimension(R.dimen._50sdp);
                mViewPager.setPageMargin(pageMarginPx5);
                return "Unknown";
            default:

                return "Unknown";
        }
    }

    /**
     * On return to this screen it refreshes the cart indicator and resets the filter to "all"
     * whatever tab was selected before. setData also updates the tabs through changeView. The
     * badge refresh keeps the same cache checks as in activityCreated.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        showCartHasItem();
        setData("all");
        if (DataCache.getInstance().getAllProductsData() != null && DataCache.getInstance().getAllProductsData().getData() != null) {
            setNotificationIcon(notification_green_icon, DataCache.getInstance().getAllProductsData().getData());
        }

    }
}
