/*
 * Drives the online card checkout and the buy-again flow. One helper fills the basket from the
 * dashboard and picks the online payment method. Another runs the card screen that checkout
 * starts, taps its Pay button and passes its result back. Whether a payment counts as paid depends
 * on the server's /status endpoint. Only one test installs it, and it removes it in finally; the
 * other test sees the failure dialog and an unpaid order.
 */
package com.app.bluemena;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.app.bluemena.activities.ContinueShoppingActivity;
import com.app.bluemena.activities.DashboardActivity;
import com.app.bluemena.activities.MyBasketActivity;
import com.app.bluemena.activities.MyOrdersActivity;
import com.app.bluemena.activities.ProductDetailActivity;
import com.app.bluemena.activities.ProductDetailsBuyNowActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online card payment and buying a delivered order again. */
public class PaymentTest extends AppTest {

    /**
     * Index 0 of the returned array is the latest order.
     */
    private static JsonArray orders(String mobile) throws Exception {
        return post("getAllOrders", "{\"mobile\":\"" + mobile + "\"}").getAsJsonArray("data");
    }

    /** Checkout with five units in the basket, paying online. */
    private static ProductDetailsBuyNowActivity onlineCheckout() throws Exception {
        DashboardActivity dashboard = ShopTest.dashboard();
        // Five taps put five units of Nova Glass in the basket.
        for (int i = 0; i < 5; i++) ShopTest.tap(dashboard, R.id.products_rv, "Nova Glass", R.id.plus_btn);
        MyBasketActivity basket = start(MyBasketActivity.class);
        basket.onClickProceedToOrder(null);
        ProductDetailsBuyNowActivity checkout = (ProductDetailsBuyNowActivity) next(basket);
        ((Spinner) checkout.findViewById(R.id.payment_method_spnr)).setSelection(1);
        layout(checkout);
        return checkout;
    }

    /** Pays on the card screen that the checkout opened, and hands its result back. */
    private static void payOnTheCardScreen(ProductDetailsBuyNowActivity checkout) {
        checkout.onBuyNowClick(null);
        // The card screen may start after the click returns, so the test polls for it before
        // taking the intent.
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent card = shadowOf(checkout).getNextStartedActivity();
        // The card screen is built from checkout's own intent so it gets the same extras; it must
        // still be open, and if not, the message carries its result code.
        CheckoutActivity cardScreen = Robolectric.buildActivity(CheckoutActivity.class, card).setup().get();
        assertFalse("card screen closed: " + shadowOf(cardScreen).getResultCode(), cardScreen.isFinishing());
        button(cardScreen.getWindow().getDecorView(), "Pay").performClick();
        assertTrue(cardScreen.isFinishing());
        // The card screen's result code and data are delivered to checkout as a real activity
        // result would be.
        shadowOf(checkout).receiveResult(card, shadowOf(cardScreen).getResultCode(), shadowOf(cardScreen).getResultIntent());
    }

    private static View button(View view, String text) {
        // Depth-first search of the view tree; it returns null when no button carries the text,
        // and the caller's performClick then fails.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void onlinePaymentThatTheServerDoesNotConfirmLeavesTheOrderUnpaid() throws Exception {
        String mobile = customer();
        ProductDetailsBuyNowActivity checkout = onlineCheckout();
        payOnTheCardScreen(checkout);
        // With no /status handler the server does not confirm the payment, and checkout shows a
        // failure dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        assertEquals(string(R.string.payment_failed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        JsonObject order = orders(mobile).get(0).getAsJsonObject();
        assertEquals("Online", order.get("orderChannel").getAsString());
        // The order is still created with the Online channel, but it stays unpaid.
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void onlinePaymentConfirmedByTheServerIsRecorded() throws Exception {
        String mobile = customer();
        HttpServer http = server().http();
        // this test alone lets the merchant server confirm the payment
        http.createContext("/status", exchange -> {
            // The checkout id is cut from the URL-encoded resource path in the query, between
            // checkouts%2F and the next %2F, and echoed back in an approved result.
            String id = exchange.getRequestURI().getQuery().replaceAll(".*checkouts%2F([^%]+)%2F.*", "$1");
            byte[] body = ("{\"paymentResult\":\"OK\",\"reason\":\"approved\",\"id\":\"" + id
                    + "\",\"paymentBrand\":\"VISA\",\"card\":{\"type\":\"DEBIT\",\"country\":\"SA\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        try {
            ProductDetailsBuyNowActivity checkout = onlineCheckout();
            payOnTheCardScreen(checkout);

            ContinueShoppingActivity done = (ContinueShoppingActivity) next(checkout);
            JsonObject order = orders(mobile).get(0).getAsJsonObject();
            assertTrue(text(done, R.id.order_no).contains(order.get("orderId").getAsString()));
            assertTrue(order.get("paid").getAsBoolean());
        } finally {
            // Removing the handler keeps the payments in the other tests unconfirmed.
            http.removeContext("/status");
        }
    }

    @Test
    public void buyADeliveredOrderAgain() throws Exception {
        String mobile = customer();
        int address = post("getalladdressesnew", "{\"mobile\":\"" + mobile + "\"}").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        // The seeded order carries a unit price of 9.0 for its 6 units.
        post("createorder", "{\"customerMobileNumber\":\"" + mobile + "\",\"orderChannel\":\"MobileApp\",\"orderDate\":\"2026-01-05 10:00:00\","
                + "\"address\":{\"id\":" + address + "},\"orderItems\":[{\"productId\":301,\"itemQuantity\":6,\"itemUnitPrice\":9.0}]}");
        post("../admin/orderStatus?id=" + orders(mobile).get(0).getAsJsonObject().get("id").getAsInt() + "&status=delivered", "{}");
        ShopTest.dashboard();
        MyOrdersActivity myOrders = start(MyOrdersActivity.class);
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) myOrders.findViewById(R.id.rv)).getChildCount() > 0);
        click(myOrders, R.id.tv_detail);
        ProductDetailActivity detail = (ProductDetailActivity) next(myOrders);
        detail.onClickBuyAgain(null);

        ProductDetailsBuyNowActivity checkout = (ProductDetailsBuyNowActivity) next(detail);
        // Buy again prices the 6 units at 12.00 each, giving 72.00 rather than 6 × 9.0, and the
        // new order is stored with that total.
        assertEquals("72.00", text(checkout, R.id.total_price));
        checkout.onBuyNowClick(null);
        assertTrue(next(checkout) instanceof ContinueShoppingActivity);
        JsonObject again = orders(mobile).get(0).getAsJsonObject();
        assertEquals(72.0, again.get("totalCost").getAsDouble(), 0.001);
        // The list holds the old order and the new one.
        assertEquals(2, orders(mobile).size());
    }
}
