/*
 * Requests the product list once in activityCreated through GetApiResponseViewModel. When the code
 * is "S" it fills the product cards, the adverts slider and the notification indicator from that
 * reply. The same reply goes into DataCache, into the static getNovaProductDOs list and, for its
 * hydration figures, into AppConstants, so onRestart and other screens can read them without
 * another request. The header, basket and bottom-bar listeners are set up through inherited
 * methods before the request is sent. The update dialog shown at the end reports the user's choice
 * back through the two AppUpdateActionListener methods.
 */
package com.app.bluemena.activities;

import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.activities.viewpagercard.CardItem;
import com.app.bluemena.adapter.HomeCardAdapter;
import com.app.bluemena.adapter.SlidingImageAdapter;
import com.app.bluemena.callbacks.AppUpdateActionListener;
import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.app.bluemena.data.model.ImgSliderModel;
import com.app.bluemena.utils.Constants.AppConstants;
import com.app.bluemena.utils.DataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the products as cards with their counters, the adverts slider, the basket total,
 * the header and the bottom bar.
 */
public class DashboardActivity extends BaseActivity implements AppUpdateActionListener {

    /** The products from the server, in groups (one group here); the shop reads them. */
    public static ArrayList<List<GetAllProductsApiResponse.NovaImageList.NovaProductDO>> getNovaProductDOs = new ArrayList<>();
    /**
     * Null until the first successful reply, which is why onRestart checks it.
     */
    private HomeCardAdapter adapter;

    @Override
    public int myView() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void activityCreated() {
        // Looked up before the calls below and before the adapter is built, because the adapter is
        // given these same two views.
        cart_green_icon = findViewById(R.id.cart_green_icon);
        basket_icon = findViewById(R.id.basket_icon);
        menuBarOnClick();
        notificationIconOnClick();
        basketIconOnClick();
        showCartHasItem();
        bottomNavBtnOnClick(context, "dashboard");
        setNavIconTint(context, "dashboard");

        // Empty when no one is logged in or no user object is stored. Both the product request and
        // the token registration use this value.
        String mobile = appPreference.getIsLogin() && appPreference.getUserObject() != null ? appPreference.getUserObject().getMobileNumber() : "";
        GetApiResponseViewModel viewModel = ViewModelProviders.of(this).get(GetApiResponseViewModel.class);
        viewModel.getAllProductApiResponseData(context, mobile, getMethod.getCurrentTimeStamp(), true).observe(this, new Observer<GetAllProductsApiResponse>() {
            @Override
            public void onChanged(GetAllProductsApiResponse response) {
                // Each new value the LiveData delivers while the screen is active reaches this
                // observer. Any code other than "S" is ignored, with no message.
                if (response.getCode().equals("S")) {
                    showProducts(response);
                }
            }
        });
        // The token is sent only for a logged-in user who has a push token. It is sent alongside
        // the product request, without waiting for its reply.
        if (!mobile.isEmpty() && AppConstants.DEVICE_TOKEN != null) {
            viewModel.getDeviceTokenApiResponse(context, mobile, AppConstants.DEVICE_TOKEN, Build.MODEL, "android");
        }
    }

    private void showProducts(GetAllProductsApiResponse response) {
        GetAllProductsApiResponse.Data data = response.getData();
        // The reply is cached first, so onRestart can redraw the indicator from it.
        DataCache.getInstance().updateGetAllProductsData(response);
        // Cleared before the add, so the list always holds exactly one group, the latest reply's
        // products; a second reply replaces the group instead of adding another.
        getNovaProductDOs.clear();
        getNovaProductDOs.add(data.getNovaProductDOs());
        if (data.getNovaUserHydration() != null) {
            // A missing figure becomes 0 rather than staying null.
            AppConstants.TOTAL_PER_DAY = data.getNovaUserHydration().getTotalPerDay() == null ? 0 : data.getNovaUserHydration().getTotalPerDay();
            AppConstants.CONSUMPTION_PER_DAY = data.getNovaUserHydration().getConsumptionPerDay() == null ? 0 : data.getNovaUserHydration().getConsumptionPerDay();
        }
        setNotificationIcon(notification_green_icon, data);

        AppConstants.ifFromDashBoard = true;
        // The adapter is given the basket icons and the total's text and card views along with the
        // helpers.
        adapter = new HomeCardAdapter(getMethod, "dashboard", appPreference, appUtilities, basket_icon, cart_green_icon,
                findViewById(R.id.tv_total_item), (CardView) findViewById(R.id.cv_total_item));
        // Any language other than "en" takes the Arabic fields.
        boolean english = appPreference.getAppLanguage().equalsIgnoreCase("en");
        for (GetAllProductsApiResponse.NovaImageList.NovaProductDO product : data.getNovaProductDOs()) {
            // -1 stands for a product with no images; otherwise the first image's id is used. A
            // missing package image id becomes 1.
            int imageId = product.getNovaImageList().isEmpty() ? -1 : product.getNovaImageList().get(0).getImageID();
            int packageImageHisId = product.getProductPackageImageHisId() == null ? 1 : product.getProductPackageImageHisId();
            // The detail is empty whenever the English description is null, even in Arabic, so the
            // Arabic detail shows only when an English one exists.
            String detail = product.getPackageDetailDescription() == null ? "" : english ? product.getPackageDetailDescription() : product.getPackageDetailDescriptionAr();
            // Cards are added in the order the server sent the products.
            adapter.addCardItem(new CardItem(product.getProductNameEn(), product.getProductPackageNameEn(), product.getProductNameAr(), product.getProductPackageNameAr(),
                    R.drawable.nova_0_33l_carton_arabic, String.valueOf(product.getUnitPrice()),
                    english ? product.getProductPackageDescriptionEn() : product.getProductPackageDescriptionAr(),
                    english ? product.getProductSize() : product.getProductSizeAr(), imageId, product.getProductId(), 0, product.getMinProductQuantity(),
                    product.getSkuId(), product.getProductHisId(), product.getProductPackageHisId(), packageImageHisId, product.getProductParentId(), detail));
        }
        ((RecyclerView) findViewById(R.id.products_rv)).setAdapter(adapter);

        // With no adverts the slider gets an empty list. Each slide carries its advert's image id
        // as a string.
        ArrayList<ImgSliderModel> slides = new ArrayList<>();
        if (data.getNovaBrandingAdvertisements() != null) {
            for (GetAllProductsApiResponse.NovaBrandingAdvertisement advert : data.getNovaBrandingAdvertisements()) {
                ImgSliderModel slide = new ImgSliderModel();
                slide.setImage_drawable(String.valueOf(advert.getNovaImage().getImageID()));
                slides.add(slide);
            }
        }
        ((ViewPager) findViewById(R.id.slider_vp)).setAdapter(new SlidingImageAdapter(context, slides, appPreference, getMethod, "dashboard", response));

        // The choices in this dialog come back to updateNowCallback and updateLaterCallback below.
        appUtilities.showAppUpdateDialog(context, data.getCustomSettings());
    }

    @Override
    protected void onRestart() {
        // On return the counters, totals and indicators are re-read from the stored basket and cached data.
        super.onRestart();
        showCartHasItem();
        // The adapter is still null when the first reply has not arrived or was not "S"; then
        // there are no cards to refresh.
        if (adapter != null) {
            adapter.updateData();
            adapter.notifyDataSetChanged();
        }
        // The cache stays empty until a successful reply, hence both checks.
        if (DataCache.getInstance().getAllProductsData() != null && DataCache.getInstance().getAllProductsData().getData() != null) {
            setNotificationIcon(notification_green_icon, DataCache.getInstance().getAllProductsData().getData());
        }
    }

    @Override
    public void updateNowCallback(AlertDialog dialog) {
        dialog.dismiss();
        // The market scheme opens the store listing of this app's own package.
        getMethod.openUrl("market://details?id=" + getPackageName(), context);
    }

    @Override
    public void updateLaterCallback(AlertDialog dialog) {
        // Only closes the dialog, so it is shown again the next time showProducts runs with the
        // same settings.
        dialog.dismiss();
    }
}
