/*
 * Drives the order, profile and address screens under Robolectric against the server that post
 * reaches. The helpers post JSON to seed addresses and orders, start a screen, wait for its list
 * adapter, lay it out, and find a row by the text in one of its views. Each test makes its own
 * customer and changes data through the app's views, dialogs and result callbacks. It then checks
 * both what the screen shows and what the server or the stored preferences now hold. List rows are
 * only searched after layout, since a RecyclerView has no children before then.
 */
package com.app.bluemena;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.activities.AddDeliveryAddressActivity;
import com.app.bluemena.activities.EditAddressActivity;
import com.app.bluemena.activities.GoogleMapAddressActivity;
import com.app.bluemena.activities.MyAddressesListActivity;
import com.app.bluemena.activities.MyOrdersActivity;
import com.app.bluemena.activities.ProductDetailActivity;
import com.app.bluemena.activities.ProfileActivity;
import com.app.bluemena.data.model.ApiResponseModels.UserObjectData;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.DataCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, order detail, profile, profile image and addresses. */
public class OrdersAndAddressesTest extends AppTest {

    /**
     * Index 0 of the returned data array is the address the order helper ships to and the one the
     * tests treat as Home; the body is built by string concatenation, so the mobile must not
     * contain a quote.
     */
    private static JsonArray addresses(String mobile) throws Exception {
        return post("getalladdressesnew", "{\"mobile\":\"" + mobile + "\"}").getAsJsonArray("data");
    }

    private static JsonObject order(String mobile, int productId, int quantity, String date) throws Exception {
        // Every order ships to the customer's first address, so callers need at least one address
        // on the server.
        int address = addresses(mobile).get(0).getAsJsonObject().get("id").getAsInt();
        // Returns the data object of the new order: its id feeds the admin status calls and its
        // orderId is the number the screens show.
        return post("createorder", "{\"customerMobileNumber\":\"" + mobile + "\",\"orderChannel\":\"MobileApp\",\"orderDate\":\"" + date + "\","
                + "\"address\":{\"id\":" + address + "},\"orderItems\":[{\"productId\":" + productId + ",\"itemQuantity\":" + quantity + "}]}").getAsJsonObject("data");
    }

    private static void addAddress(String mobile, String title) throws Exception {
        // default_address is 0, so the added address never takes the default from Home; the
        // default and delete tests rely on this.
        post("registerAddressNew", "{\"mobile\":\"" + mobile + "\",\"addressTitle\":\"" + title + "\",\"city\":\"Jeddah\",\"district\":\"Al Safa\","
                + "\"street\":\"Tahlia\",\"buildingNumber\":\"7\",\"appartmentNumber\":\"1\",\"default_address\":\"0\"}");
    }

    /** The row of a list that shows the given text in the given view. */
    private static View row(RecyclerView list, int id, String text) {
        // Only laid-out children are searched, so the list must have been laid out first; a text
        // shown by no child fails the test and names that text.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static MyAddressesListActivity addressList() {
        MyAddressesListActivity list = start(MyAddressesListActivity.class);
        RecyclerView rows = list.findViewById(R.id.my_addresses_rv);
        // The adapter is set only once the address data arrives, so a layout before this point
        // would find no rows.
        waitFor(() -> rows.getAdapter() != null);
        layout(list);
        return list;
    }

    @Test
    public void myOrdersListsEachOrderWithItsStatus() throws Exception {
        // This account is not made by customer() and has no orders, so the empty-state view must
        // appear.
        loggedIn(AccountTest.mobile(), "secret");
        MyOrdersActivity none = start(MyOrdersActivity.class);
        waitFor(() -> none.findViewById(R.id.no_order_found).getVisibility() == View.VISIBLE);

        // A fresh customer then gets three orders, and two of them have their status set through
        // the admin endpoint before the list is opened again.
        String mobile = customer();
        JsonObject delivered = order(mobile, 101, 5, "2026-01-05 10:00:00");
        JsonObject canceled = order(mobile, 201, 6, "2026-01-06 10:00:00");
        order(mobile, 301, 7, "2026-01-07 10:00:00");
        post("../admin/orderStatus?id=" + delivered.get("id").getAsInt() + "&status=delivered", "{}");
        post("../admin/orderStatus?id=" + canceled.get("id").getAsInt() + "&status=canceled", "{}");
        MyOrdersActivity myOrders = start(MyOrdersActivity.class);
        RecyclerView rows = myOrders.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter() != null);
        layout(myOrders);

        // The first row is the order placed last: 7 units of product 301 at 12.00 SAR give 84.00
        // SAR, and its status is still processing.
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals(string(R.string.processing), ((TextView) first.findViewById(R.id.orderStatus)).getText().toString());
        assertTrue(first.findViewById(R.id.orderStatus).isShown());
        assertEquals("84.00 SAR", ((TextView) first.findViewById(R.id.order_price)).getText().toString());
        // The other two rows are found by their order number rather than by position.
        View deliveredRow = row(rows, R.id.order_nbr, delivered.get("orderId").getAsString());
        assertEquals(string(R.string.delivered), ((TextView) deliveredRow.findViewById(R.id.orderStatus)).getText().toString());
        View canceledRow = row(rows, R.id.order_nbr, canceled.get("orderId").getAsString());
        assertEquals(string(R.string.canceled), ((TextView) canceledRow.findViewById(R.id.orderStatus)).getText().toString());
        assertTrue(canceledRow.findViewById(R.id.orderStatus).isShown());
    }

    @Test
    public void orderDetailShowsTheVatOfItsDateAndTheReceipt() throws Exception {
        String mobile = customer();
        // The 2019 order date makes the detail screen use a 5% VAT, which is the label the test
        // waits for.
        JsonObject placed = order(mobile, 101, 5, "2019-03-01 09:30:00");
        post("../admin/orderStatus?id=" + placed.get("id").getAsInt() + "&status=delivered", "{}");
        MyOrdersActivity myOrders = start(MyOrdersActivity.class);
        waitFor(() -> ((RecyclerView) myOrders.findViewById(R.id.rv)).getChildCount() > 0);
        click(myOrders, R.id.tv_detail);
        ProductDetailActivity detail = (ProductDetailActivity) next(myOrders);
        waitFor(() -> text(detail, R.id.tv_vat_percentage).equals("VAT(5%)"));

        assertEquals(placed.get("orderId").getAsString(), text(detail, R.id.order_no));
        assertEquals("Home", text(detail, R.id.select_address));
        // The two values add up to 65.00, and 3.10 is 5% of 61.90 rounded to two places.
        assertEquals("61.90", text(detail, R.id.sub_total_price));
        assertEquals("3.10", text(detail, R.id.vat_amount));
        // The delivered-on row is shown because the order was set to delivered.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delivered_on_ll).getVisibility());
        click(detail, R.id.receipt_icon);
        Intent receipt = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, receipt.getAction());
        // The receipt is a URL opened with ACTION_VIEW; fetching it must give HTTP 200 and a body
        // that names the order.
        HttpURLConnection connection = (HttpURLConnection) new URL(receipt.getDataString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(new String(connection.getInputStream().readAllBytes()).contains(placed.get("orderId").getAsString()));

        // opened again once the cached order is gone: the screen closes
        DataCache.getInstance().updateGetAllOrderData(null);
        // Started again with the same intent once the order cache is emptied, the screen finishes
        // at once.
        assertTrue(start(ProductDetailActivity.class, new Intent(detail.getIntent())).isFinishing());
    }

    @Test
    public void profileEditsTheFirstName() throws Exception {
        String mobile = customer();
        ProfileActivity profile = start(ProfileActivity.class);
        // Sara and Home come from the customer that customer() creates.
        assertEquals("Sara", text(profile, R.id.name));
        assertEquals("Home", text(profile, R.id.select_address));
        click(profile, R.id.img_edit_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.first_name_tf)).setText(" ");
        // A first name of a single space counts as empty, so the update is refused with the
        // enter_first_name toast.
        dialog.findViewById(R.id.tv_update).performClick();
        assertEquals(string(R.string.enter_first_name), lastToast());

        ((TextView) dialog.findViewById(R.id.first_name_tf)).setText("Lina");
        dialog.findViewById(R.id.tv_update).performClick();
        // A valid name must reach the screen, the stored user object and the server, and a fresh
        // login checks the server.
        waitFor(() -> text(profile, R.id.name).equals("Lina"));
        assertEquals("Lina", new AppPreference(profile).getUserObject().getFirstName());
        assertEquals("Lina", post("loginRest", "{\"mobile\":\"" + mobile + "\",\"password\":\"secret\"}").getAsJsonObject("data").get("firstName").getAsString());

        // no user stored: the screen still opens
        new AppPreference(profile).clearUserObject();
        // With no stored user, the screen still opens and the mobile field stays empty.
        assertEquals("", text(start(ProfileActivity.class), R.id.mobile_no_tf));
    }

    @Test
    public void profileImageFromTheCameraIsUploaded() throws Exception {
        String mobile = customer();
        // a user whose stored object has no image yet
        AppPreference preference = new AppPreference(RuntimeEnvironment.getApplication());
        UserObjectData stored = preference.getUserObject();
        stored.setNovaImage(null);
        preference.setUserObject(stored);
        ProfileActivity profile = start(ProfileActivity.class);
        // A text file handed back under request code 1 as the picked image ends in the
        // some_thing_went_wrong toast.
        profile.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(content("notes.txt", "no image")));
        assertEquals(string(R.string.some_thing_went_wrong), lastToast());
        click(profile, R.id.profile_img);
        Dialog picture = ShadowDialog.getLatestDialog();
        picture.findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries a 40×30 bitmap under the data extra, the thumbnail form that
        // ACTION_IMAGE_CAPTURE returns when no output URI is given.
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.BLUE);
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        // The test polls until the upload's success toast appears.
        waitFor(() -> string(R.string.img_uplodaed).equals(lastToast()));

        // The image id stored locally must equal the one the server returns at login, and the
        // server must serve that image.
        int imageId = new AppPreference(profile).getUserObject().getNovaImage().getImageID();
        JsonObject user = post("loginRest", "{\"mobile\":\"" + mobile + "\",\"password\":\"secret\"}").getAsJsonObject("data");
        assertEquals(imageId, user.getAsJsonObject("novaImage").get("imageID").getAsInt());
        // The base URL comes from the bluemena.baseUrl system property and must end with a slash
        // for this concatenation to work.
        HttpURLConnection image = (HttpURLConnection) new URL(System.getProperty("bluemena.baseUrl") + "downloadImage/" + imageId).openConnection();
        assertEquals(200, image.getResponseCode());
    }

    @Test
    public void choosingAnAddressFromTheListMakesItTheDeliveryAddress() throws Exception {
        String mobile = customer();
        addAddress(mobile, "Work");
        MyAddressesListActivity list = addressList();
        RecyclerView rows = list.findViewById(R.id.my_addresses_rv);
        View home = row(rows, R.id.address_name, "Home");
        assertEquals("3 12 Olaya Street Al Olaya Riyadh", ((TextView) home.findViewById(R.id.full_address)).getText().toString());
        // Home, the customer's first address, is checked as the default.
        assertTrue(((RadioButton) home.findViewById(R.id.radio_button_icon)).isChecked());

        // A tap on the row body picks the address for delivery: it is stored in preferences and
        // the list closes.
        row(rows, R.id.address_name, "Work").findViewById(R.id.ll_address).performClick();
        assertEquals("Work", new AppPreference(list).getAddressObject().getAddressTitle());
        assertEquals("Jeddah", new AppPreference(list).getAddressObject().getCity());
        assertTrue(list.isFinishing());
    }

    @Test
    public void addAnAddressByHand() throws Exception {
        String mobile = customer();
        MyAddressesListActivity list = addressList();
        // The click handlers are called with a null view, so they must not use their argument.
        list.onClickAddNewAddress(null);
        AddDeliveryAddressActivity chooser = (AddDeliveryAddressActivity) next(list);
        chooser.onClickAddNewAddress(null);
        Intent form = shadowOf(chooser).getNextStartedActivity();
        // The form intent is kept because its result is handed back to the chooser at the end.
        EditAddressActivity edit = (EditAddressActivity) next(chooser, form);

        // Submitting with every field empty fails first on the address name.
        edit.onClickSubmitAddress(null);
        assertEquals(string(R.string.address_Name_err), lastToast());
        type(edit, R.id.name_tf, "Office");
        type(edit, R.id.city_ac_tv, "Paris");
        type(edit, R.id.neighborhood_ac_tv, "Al Safa");
        type(edit, R.id.street_tf, "Corniche");
        type(edit, R.id.building_tf, "44");
        type(edit, R.id.house_apt_tf, "2");
        edit.onClickSubmitAddress(null);
        // Paris is not an accepted city, so nothing reaches the server and the count stays at 1.
        assertEquals(string(R.string.enter_correct_city), lastToast());
        assertEquals(1, addresses(mobile).size());

        // a neighbourhood picked for Jeddah, then another city and a neighbourhood it lacks
        type(edit, R.id.city_ac_tv, "Jeddah");
        // The neighbourhood is picked the way the drop-down would do it: a ListView over the
        // field's own adapter supplies item 0, and the item-click listener gets that position.
        AutoCompleteTextView neighbourhood = edit.findViewById(R.id.neighborhood_ac_tv);
        ListView picks = new ListView(edit);
        picks.setAdapter(neighbourhood.getAdapter());
        neighbourhood.setText((String) picks.getItemAtPosition(0));
        neighbourhood.getOnItemClickListener().onItemClick(picks, null, 0, 0);
        // Once the city changes to Riyadh, a neighbourhood missing from its list is refused, even
        // though one was picked under Jeddah.
        type(edit, R.id.city_ac_tv, "Riyadh");
        type(edit, R.id.neighborhood_ac_tv, "Nowhere");
        edit.onClickSubmitAddress(null);
        assertEquals(string(R.string.enter_correct_neighborhood), lastToast());
        assertEquals(1, addresses(mobile).size());

        type(edit, R.id.city_ac_tv, "Jeddah");
        type(edit, R.id.neighborhood_ac_tv, "Al Safa");
        edit.onClickSubmitAddress(null);
        // The form finishes only after the save, so the test waits for that, checks RESULT_OK and
        // hands the result to the chooser, which then closes.
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(chooser).receiveResult(form, Activity.RESULT_OK, null);
        assertTrue(chooser.isFinishing());
        // Index 1 is the new address; index 0 stays Home.
        JsonObject added = addresses(mobile).get(1).getAsJsonObject();
        assertEquals("Office", added.get("addressTitle").getAsString());
        assertEquals("Al Safa", added.get("district").getAsString());
    }

    @Test
    public void addAnAddressFromTheMap() throws Exception {
        String mobile = customer();
        // Location permission is granted and a GPS fix is set before the chooser starts, so the
        // map screen can read a current position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.69);
        here.setLongitude(46.685);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        AddDeliveryAddressActivity chooser = start(AddDeliveryAddressActivity.class);
        chooser.onClickSelectFromMap(null);
        Intent mapIntent = shadowOf(chooser).getNextStartedActivity();
        GoogleMapAddressActivity map = (GoogleMapAddressActivity) next(chooser, mapIntent);
        // The map screen returns its result to the chooser, and Robolectric only knows the chooser
        // once the calling activity is set.
        shadowOf(map).setCallingActivity(chooser.getComponentName());
        // The address line fills in later, so the test waits for the city name to appear.
        waitFor(() -> text(map, R.id.address_tv).contains("Riyadh"));
        click(map, R.id.confirm_btn);
        Intent form = shadowOf(map).getNextStartedActivity();
        EditAddressActivity edit = (EditAddressActivity) next(map, form);
        // The form opens with city, district, street and building taken from the map's address;
        // only the name and apartment are typed.
        assertEquals("Riyadh", text(edit, R.id.city_ac_tv));
        assertEquals("Al Olaya", text(edit, R.id.neighborhood_ac_tv));
        assertEquals("Olaya Street", text(edit, R.id.street_tf));
        assertEquals("7431", text(edit, R.id.building_tf));

        type(edit, R.id.name_tf, "Tower");
        type(edit, R.id.house_apt_tf, "9");
        edit.onClickSubmitAddress(null);
        waitFor(edit::isFinishing);
        // Here the map, not the chooser, receives the form's result, and it closes with RESULT_OK.
        shadowOf(map).receiveResult(form, Activity.RESULT_OK, null);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("Tower", addresses(mobile).get(1).getAsJsonObject().get("addressTitle").getAsString());
    }

    @Test
    public void deleteAnAddressButNeverTheDefault() throws Exception {
        String mobile = customer();
        addAddress(mobile, "Work");
        MyAddressesListActivity list = addressList();
        RecyclerView rows = list.findViewById(R.id.my_addresses_rv);

        // Home is the default, so its delete only shows a message dialog and removes nothing.
        row(rows, R.id.address_name, "Home").findViewById(R.id.delete).performClick();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.default_address_cannot_be_deleted), ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        refusal.dismiss();

        row(rows, R.id.address_name, "Work").findViewById(R.id.delete).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Work is deleted only after the confirm dialog's positive button; afterwards the list
        // holds one row and so does the server.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, addresses(mobile).size());
    }

    @Test
    public void makeAnAddressTheDefault() throws Exception {
        String mobile = customer();
        addAddress(mobile, "Work");
        MyAddressesListActivity list = addressList();
        RecyclerView rows = list.findViewById(R.id.my_addresses_rv);
        // The radio button makes the address the default without closing the list, unlike a tap on
        // the row body.
        row(rows, R.id.address_name, "Work").findViewById(R.id.radio_button_icon).performClick();
        waitFor(() -> "Work".equals(new AppPreference(list).getAddressObject().getAddressTitle()));
        // The rows are laid out again so that the radio buttons show the new default.
        layout(list);

        assertTrue(((RadioButton) row(rows, R.id.address_name, "Work").findViewById(R.id.radio_button_icon)).isChecked());
        // The server now marks the second address with default_address 1.
        assertEquals("1", addresses(mobile).get(1).getAsJsonObject().get("default_address").getAsString());
    }
}
