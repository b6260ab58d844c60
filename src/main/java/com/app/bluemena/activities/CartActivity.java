/*
 * Sets up the cart screen by wiring the shared menu, notification, basket and bottom navigation
 * handlers, with the cart icon tinted.
 */
package com.app.bluemena.activities;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;

public class CartActivity extends BaseActivity {

    @Override
    public void activityCreated() {

        menuBarOnClick();
        notificationIconOnClick();
        basketIconOnClick();
        bottomNavBtnOnClick(context, "");

        setNavIconTint(context, "cart");
    }

    @Override
    public int myView() {

        return R.layout.activity_cart;
    }
}
