/*
 * Feeds a ViewPager with slider pages, one for each ImgSliderModel. Each page loads its image from
 * the server's downloadImage path with Picasso. One Picasso instance is built lazily for the first
 * page and reused for every later page. Pages are mirrored when the app language is Arabic. The
 * pager saves and restores no state.
 */
package com.app.bluemena.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;

import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.CommonMethods;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetUserHydrationApiResponse;
import com.app.bluemena.data.model.ImgSliderModel;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.Constants.AppConstants;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SlidingImageAdapter extends PagerAdapter {


    /**
     * May be null, in which case getCount reports no pages.
     */
    private ArrayList<ImgSliderModel> imageModelArrayList;

    private LayoutInflater inflater;
    private AppPreference appPreference;
    private CommonMethods getMethod;
    private Context c;
    private Picasso picasso;
    ImageView dec_glass, inc_glass;

    TextView total_intake_qty,intake_qty;
    GetAllProductsApiResponse getAllProductsApiResponse;

    /**
     * The context is used only to build the inflater. The context held in c is taken from the
     * container each time instantiateItem runs.
     */
    public SlidingImageAdapter(Context context, ArrayList<ImgSliderModel> imageModelArrayList, AppPreference appPreference, CommonMethods getMethods,String category,GetAllProductsApiResponse getAllProductsApiResponse) {
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
        this.appPreference = appPreference;
        this.getMethod = getMethods;
        this.getAllProductsApiResponse = getAllProductsApiResponse;
    }

    @Override
    public int getCount() {
        if (imageModelArrayList == null)
            return 0;
        else
            return imageModelArrayList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a view matches only its own
        // key.
        return view.equals(object);
    }

    /**
     * Removes the view that instantiateItem added, which is also the key object passed back here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {


        // The container's context is used to build Picasso below.
        c = view.getContext();

        View imageLayout = inflater.inflate(R.layout.dashboard_image_slider_item, view, false);

        ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.slider_img_vu);

        if (imageModelArrayList.size() > 0) {
            // One Picasso instance, built for the first page on the shared OkHttp client, serves
            // every page. The logo is shown until the image loads.
            if (picasso == null) picasso = new Picasso.Builder(c)
                    .downloader(new OkHttp3Downloader(CommonMethods.okHttpClient))
                    .build();
            // The URL joins the API base URL, "downloadImage/" and the model's image name. For
            // example, the name "a.png" loads BaseUrl + "downloadImage/a.png".
            picasso.load(APIClient.BaseUrl + "downloadImage/"+ imageModelArrayList.get(position).getImage_drawable())
                    .placeholder(R.drawable.welcome_screen_logo).into(imageView);
        } else {
            // With an empty list, the page shows the logo drawable from getMethod's resources
            // instead of loading an image.
            imageView.setImageDrawable(getMethod.getResources().getDrawable(R.drawable.welcome_screen_logo));
        }


        // mirror the slide for right-to-left layout
        if (appPreference.getAppLanguage().equals("ar")) {
            imageLayout.setRotationY(180);
        }
        // Inserted at index 0 of the container; the same view is returned as the page key.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    private void getUserHydrationApiResponse(Context context, String userID, String doa, String qty, String flag,final String action, final CircularProgressBar circularProgressBar) {
        final GetApiResponseViewModel obj = ViewModelProviders.of((FragmentActivity) context).get(GetApiResponseViewModel.class);
        obj.getUserHydrationApiResponse(context, userID, doa, qty, flag,action).observe(((FragmentActivity) context), new Observer<GetUserHydrationApiResponse>() {
            @Override
            public void onChanged(GetUserHydrationApiResponse getUserHydrationApiResponse) {
                if(action.equals("minus")){
                    dec_glass.setEnabled(true);
                }
                else{
                    inc_glass.setEnabled(true);
                }
                if (getUserHydrationApiResponse.getCode().equalsIgnoreCase("S")) {
                    Log.e("UserHydration:", "Successfully called");
                    if (action.equals("plus")){
                        intake_qty.setText(String.valueOf(Integer.parseInt(intake_qty.getText().toString()) +1));
                        AppConstants.CONSUMPTION_PER_DAY =Integer.parseInt(intake_qty.getText().toString());
                        if(Integer.parseInt(total_intake_qty.getText().toString()) > 0) {
                            circularProgressBar.setProgress(Float.parseFloat(String.valueOf(AppConstants.CONSUMPTION_PER_DAY)));
                        }
                    }else {
                        if(Integer.parseInt(total_intake_qty.getText().toString()) > 0) {
                            intake_qty.setText(String.valueOf(Integer.parseInt(intake_qty.getText().toString()) -1));
                            AppConstants.CONSUMPTION_PER_DAY =Integer.parseInt(intake_qty.getText().toString());
                            circularProgressBar.setProgress(Float.parseFloat(String.valueOf(AppConstants.CONSUMPTION_PER_DAY)));
                        }
                    }
                }
            }
        });
    }
}
