/*
 * Covers the dashboard, shop, product page, basket and cash-on-delivery checkout. Static helpers,
 * also used by the payment tests, open the dashboard once its products are loaded. They also read
 * the basket, which the app keeps as a JSON string in preferences, and find a product's card in a
 * list or pager by its name. RecyclerView rebinds cards after a scroll or when the screen comes
 * back, so taps go through a fresh layout and a new lookup. Tests that change server settings or
 * responses undo them in finally.
 */
package com.app.bluemena;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.bluemena.activities.AddToCartActivity;
import com.app.bluemena.activities.ContinueShoppingActivity;
import com.app.bluemena.activities.DashboardActivity;
import com.app.bluemena.activities.MyBasketActivity;
import com.app.bluemena.activities.ProductDetailsBuyNowActivity;
import com.app.bluemena.activities.ShopingActivity;
import com.app.bluemena.data.pref.AppPreference;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard, shop, product page, basket and cash-on-delivery checkout. */
public class ShopTest extends AppTest {

    static DashboardActivity dashboard() throws Exception {
        // Returns only the activity; callers that must pause and resume the dashboard use home
        // instead.
        return home().get();
    }

    /** The dashboard once its products have arrived, with its lifecycle, for a return to it. */
    static ActivityController<DashboardActivity> home() throws Exception {
        server();
        // setup runs create, start and resume, so the dashboard begins loading its products.
        ActivityController<DashboardActivity> home = Robolectric.buildActivity(DashboardActivity.class).setup();
        RecyclerView products = home.get().findViewById(R.id.products_rv);
        // The adapter appears only once the products arrive; layout then creates the cards that
        // card() searches.
        waitFor(() -> products.getAdapter() != null);
        layout(home.get());
        return home;
    }

    static JsonArray basket(Activity activity) {
        String basket = new AppPreference(activity).getMyBasketObject();
        // An empty stored string means an empty basket and is not parsed.
        return basket.isEmpty() ? new JsonArray() : JsonParser.parseString(basket).getAsJsonArray();
    }

    /** The basket line of a product, or null. */
    static JsonObject line(Activity activity, int productId) {
        // The stored basket is read again on each pass, so it reflects changes made just before;
        // null means the product has no line.
        for (int i = 0; i < basket(activity).size(); i++) {
            JsonObject line = basket(activity).get(i).getAsJsonObject();
            if (line.get("productId").getAsInt() == productId) return line;
        }
        return null;
    }

    /** The card (or row) of a list or pager that shows the given text. */
    static View card(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView title = child.findViewById(R.id.product_name);
            if (title != null && title.getText().toString().equals(name)) return child;
        }
        // On failure, the message lists each child's product name, or - for a child without one,
        // plus the list height, to show what was on screen.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.product_name);
            seen.append(title == null ? "-" : title.getText()).append(", ");
        }
        throw new AssertionError("no card " + name + " among " + list.getChildCount() + ": " + seen + " h=" + list.getHeight());
    }

    /** Taps a view of a product's card, as shown after the list's last change. */
    static void tap(Activity activity, int list, String name, int id) {
        // Cards are recycled, so a view held from before a change may show another product; laying
        // out and looking up again avoids tapping the wrong card.
        layout(activity);
        card(activity.findViewById(list), name).findViewById(id).performClick();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void dashboardShowsTheProductsAndCountsTheBasket() throws Exception {
        ActivityController<DashboardActivity> home = home();
        DashboardActivity dashboard = home.get();
        // The fixed 360×640 dp screen decides which cards get laid out, so the scroll of 900 is
        // what brings Nova Glass into view.
        RecyclerView products = dashboard.findViewById(R.id.products_rv);
        // The list holds four products and the slider two pages.
        assertEquals(4, products.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) dashboard.findViewById(R.id.slider_vp)).getAdapter().getCount());
        products.scrollBy(0, 900);
        layout(dashboard);
        View glass = card(products, "Nova Glass");
        assertTrue(((TextView) glass.findViewById(R.id.product_price)).getText().toString().contains("30"));

        glass.findViewById(R.id.plus_btn).performClick();
        // Nova Glass is product 201, and one + gives it a basket line with count 1.
        assertEquals(1, line(dashboard, 201).get("productCount").getAsInt());
        layout(dashboard);
        EditText count = card(products, "Nova Glass").findViewById(R.id.product_count);
        count.setText("12");
        // The typed count is taken on the Done action: 12 units at 30 give 360.00 SAR in the total
        // bar.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(12, line(dashboard, 201).get("productCount").getAsInt());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.cv_total_item).getVisibility());
        assertEquals(" | 360.00 SAR", text(dashboard, R.id.tv_total_price));
        assertEquals("Prices include 15% VAT", text(dashboard, R.id.vat_desc));

        layout(dashboard);
        card(products, "Nova Glass").findViewById(R.id.minus_btn).performClick();
        assertEquals(11, line(dashboard, 201).get("productCount").getAsInt());
        // the whole count selected and typed over
        layout(dashboard);
        count = card(products, "Nova Glass").findViewById(R.id.product_count);
        // The whole text, from 0 to its length, is replaced before Done, so the count goes from 11
        // to 150.
        count.getText().replace(0, count.length(), "150");
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(150, line(dashboard, 201).get("productCount").getAsInt());

        // rows come back bound to other products; the next "+" still adds one
        products.scrollBy(0, -900);
        // Stopping and restarting rebinds the cards; scrolled back down, the + on Nova Water
        // (product 102) must start its own line at 1 instead of adding to Nova Glass's 150.
        home.pause().stop().restart().resume();
        products.scrollBy(0, 900);
        tap(dashboard, R.id.products_rv, "Nova Water", R.id.plus_btn);
        assertEquals(1, line(dashboard, 102).get("productCount").getAsInt());
    }

    @Test
    public void dashboardShowsTheNotificationDotAndTheUpdateDialog() throws Exception {
        String mobile = customer();
        // An order is created for this customer so that the dashboard shows the notification dot.
        post("createorder", "{\"customerMobileNumber\":\"" + mobile + "\",\"orderChannel\":\"MobileApp\",\"orderItems\":[{\"productId\":101,\"itemQuantity\":5}]}");
        // forceUpdate=1 makes the update dialog hide its later button; finally turns both settings
        // off so that no other test sees the dialog.
        post("../admin/settings?updateCheck=true&forceUpdate=1", "{}");
        try {
            DashboardActivity dashboard = dashboard();
            assertEquals(View.VISIBLE, dashboard.findViewById(R.id.notification_green_icon).getVisibility());
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertEquals(View.GONE, update.findViewById(R.id.update_later_btn).getVisibility());
        } finally {
            post("../admin/settings?updateCheck=false&forceUpdate=0", "{}");
        }
    }

    @Test
    public void shopFiltersByCategoryAndAddsToTheBasket() throws Exception {
        customer();
        dashboard();
        ShopingActivity shop = start(ShopingActivity.class);
        ViewPager pager = shop.findViewById(R.id.viewPager);
        // The pager holds four products before the filter and one after the glass category is
        // tapped.
        assertEquals(4, pager.getAdapter().getCount());
        click(shop, R.id.glass);
        assertEquals(1, pager.getAdapter().getCount());
        layout(shop);

        View card = card(pager, "Nova Glass");
        // With the card's count at zero, the cart button adds nothing and says so.
        card.findViewById(R.id.cart_btn).performClick();
        assertEquals(string(R.string.nothing_to_add), lastToast());
        assertNull(line(shop, 201));
        card.findViewById(R.id.plus_btn).performClick();
        card.findViewById(R.id.plus_btn).performClick();
        // Two + taps and then cart add 2; a second cart tap adds the same 2 again, making 4.
        card.findViewById(R.id.cart_btn).performClick();
        assertEquals(string(R.string.item_has_been_added), lastToast());
        card.findViewById(R.id.cart_btn).performClick();
        assertEquals(4, line(shop, 201).get("productCount").getAsInt());
    }

    @Test
    public void productPageStartsAtTheMinimumAndAddsToTheBasket() throws Exception {
        ActivityController<DashboardActivity> home = home();
        DashboardActivity dashboard = home.get();
        card(dashboard.findViewById(R.id.products_rv), "Nova Family").findViewById(R.id.product_img).performClick();
        AddToCartActivity product = (AddToCartActivity) next(dashboard);
        assertEquals("Nova Family", text(product, R.id.product_name));
        assertEquals("12.00 SAR", text(product, R.id.product_price));
        assertEquals("5 l", text(product, R.id.product_size));
        // The page opens at the product's minimum of 5, shown with two digits.
        assertEquals("05", text(product, R.id.product_count));

        click(product, R.id.minus_btn);
        // Minus below the minimum is refused with a toast, and the count stays 05.
        assertEquals("05", text(product, R.id.product_count));
        assertEquals("Your order should not be less than 5", lastToast());
        click(product, R.id.plus_btn);
        click(product, R.id.add_to_cart_btn);
        click(product, R.id.add_to_cart_btn);
        // One + makes 6, and each add puts 6 in the basket: 6 + 6 = 12.
        assertEquals(12, line(product, 301).get("productCount").getAsInt());
        assertEquals(string(R.string.item_has_been_added), lastToast());

        // Back on the dashboard the card shows 12 and the total is 12 × 12.00 = 144.00 SAR; a +
        // there then makes 13.
        home.pause().stop().restart().resume();
        layout(dashboard);
        assertEquals("12", ((TextView) card(dashboard.findViewById(R.id.products_rv), "Nova Family").findViewById(R.id.product_count)).getText().toString());
        assertEquals(" | 144.00 SAR", text(dashboard, R.id.tv_total_price));
        tap(dashboard, R.id.products_rv, "Nova Family", R.id.plus_btn);
        assertEquals(13, line(dashboard, 301).get("productCount").getAsInt());
    }

    @Test
    public void basketChangesCountsAndTheLastDeleteEmptiesIt() throws Exception {
        DashboardActivity dashboard = dashboard();
        RecyclerView products = dashboard.findViewById(R.id.products_rv);
        card(products, "Nova Glass").findViewById(R.id.plus_btn).performClick();
        click(dashboard, R.id.basket_icon);
        MyBasketActivity basket = (MyBasketActivity) next(dashboard);
        layout(basket);
        RecyclerView rows = basket.findViewById(R.id.my_basket_rv);
        // The basket holds one Nova Glass at 30.00 SAR.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("30.00 SAR", text(basket, R.id.total_price));

        // The basket's own + raises the stored count to 2 and the total to 2 × 30.00.
        card(rows, "Nova Glass").findViewById(R.id.inc_btn).performClick();
        assertEquals(2, line(basket, 201).get("productCount").getAsInt());
        assertEquals("60.00 SAR", text(basket, R.id.total_price));
        layout(basket);
        // Deleting the only line leaves an empty basket.
        card(rows, "Nova Glass").findViewById(R.id.delete_item).performClick();
        assertEquals(0, basket(basket).size());
    }

    @Test
    public void checkoutCashOnDelivery() throws Exception {
        String mobile = customer();
        DashboardActivity dashboard = dashboard();
        RecyclerView products = dashboard.findViewById(R.id.products_rv);
        // Four units are below the minimum, so proceed shows min_req_qty and starts nothing.
        for (int i = 0; i < 4; i++) tap(dashboard, R.id.products_rv, "Nova Water", R.id.plus_btn);
        MyBasketActivity basket = start(MyBasketActivity.class);
        basket.onClickProceedToOrder(null);
        assertEquals(string(R.string.min_req_qty), lastToast());
        assertNull(shadowOf(basket).getNextStartedActivity());

        // A fifth unit lets checkout open, with the default address Home already selected.
        tap(dashboard, R.id.products_rv, "Nova Water", R.id.plus_btn);
        basket = start(MyBasketActivity.class);
        basket.onClickProceedToOrder(null);
        ProductDetailsBuyNowActivity checkout = (ProductDetailsBuyNowActivity) next(basket);
        assertEquals("Home", text(checkout, R.id.select_address));
        checkout.onBuyNowClick(null);

        ContinueShoppingActivity done = (ContinueShoppingActivity) next(checkout);
        JsonObject order = post("getAllOrders", "{\"mobile\":\"" + mobile + "\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The order number is pulled out of the confirmation text as BM followed by digits; the 5
        // units give a total of 65.0.
        assertEquals(order.get("orderId").getAsString(), text(done, R.id.order_no).replaceAll(".*?(BM\\d+).*", "$1"));
        assertEquals(65.0, order.get("totalCost").getAsDouble(), 0.001);
        // Placing the order empties the basket.
        assertEquals(0, basket(done).size());
        click(done, R.id.continue_shop_btn);
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void eachProceedChecksTheBasketAgainstTheServersPrices() throws Exception {
        String mobile = customer();
        DashboardActivity dashboard = dashboard();
        for (int i = 0; i < 5; i++) tap(dashboard, R.id.products_rv, "Nova Water", R.id.plus_btn);
        MyBasketActivity basket = start(MyBasketActivity.class);
        basket.onClickProceedToOrder(null);
        // A first proceed with the server's own prices opens checkout.
        assertTrue(next(basket) instanceof ProductDetailsBuyNowActivity);

        // back in the basket, the shop has raised its prices
        JsonObject raised = post("getallproductsnew", "{\"mobile\":\"" + mobile + "\"}");
        // Every unit price is raised by 1, and the product endpoint is replaced so that it serves
        // the raised body.
        for (JsonElement product : raised.getAsJsonObject("data").getAsJsonArray("novaProductDOs")) {
            product.getAsJsonObject().addProperty("unitPrice", product.getAsJsonObject().get("unitPrice").getAsDouble() + 1);
        }
        HttpServer http = server().http();
        http.createContext("/novaws/getallproductsnew", exchange -> {
            byte[] body = raised.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        try {
            basket.onClickProceedToOrder(null);
            // The next proceed fetches the raised prices, shows cart_prices_have_changed and
            // empties the basket; finally restores the endpoint.
            waitFor(() -> string(R.string.cart_prices_have_changed).equals(lastToast()));
            assertEquals(0, basket(basket).size());
        } finally {
            http.removeContext("/novaws/getallproductsnew");
        }
    }

    @Test
    public void checkoutWithoutAnAddressIsRefused() throws Exception {
        loggedIn(AccountTest.mobile(), "secret");
        dashboard();
        // Checkout is opened straight from an intent with a 65.0 total and no basket lines, after
        // a login that has no address selected.
        ProductDetailsBuyNowActivity checkout = start(ProductDetailsBuyNowActivity.class,
                new Intent().putExtra("totalPrice", "65.0").putExtra("arrayListLength", 0).putExtra("fromBuyAgain", "no"));
        // Buying is refused with select_address_to_proceed, and no next screen starts.
        checkout.onBuyNowClick(null);
        assertEquals(string(R.string.select_address_to_proceed), lastToast());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }
}
