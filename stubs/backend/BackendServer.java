/*
 * Answers the app's HTTP calls from a single in-memory state. handle reads the request body and
 * sends image and receipt downloads directly. It passes every other path to the synchronized
 * respond, which dispatches to one method per endpoint and wraps each result as a code, a message
 * and optional data. Users, orders, addresses, images and notifications all take their ids from
 * the one counter nextId, so ids of these kinds never repeat. Accounts need calls in order:
 * joinNow issues an OTP for a mobile and purpose, verifyToken turns it into a one-use
 * verification, and registerUser or forgotPassword consumes that verification.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers, which can't be had here: the REST backend of APIInterface (under /novaws/),
 * the payment merchant server of paymentgateway/api/API (GET /token, GET /status) and Google's reverse geocoding
 * (GET /maps/api/geocode/json). State is kept in memory; products, adverts, settings, VAT rates and places come
 * from seed.json beside this file, the cities and neighbourhoods from the app's own assets.
 * There is no SMS: an issued OTP is written to the log. The payment part is a billing stand-in: every payment
 * status answers unpaid.
 * Run: java backend.BackendServer [port] (default 8080). Admin: POST /admin/orderStatus?id=ORDER&status=STATUS,
 * POST /admin/settings?KEY=VALUE (the shop's customSettings, e.g. updateCheck=true&forceUpdate=1).
 */
public class BackendServer {

    private static final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final JsonObject seed;
    private final JsonArray cities;
    private final JsonArray neighborhoods;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<Integer, byte[]> images = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, Integer> targets = new HashMap<>();
    private final Map<String, Integer> consumption = new HashMap<>();
    private final Map<String, JsonObject> checkouts = new HashMap<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> adverts = new ArrayList<>();
    private int nextId = 1;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/novaws/");
        return server;
    }

    private BackendServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String assets = System.getProperty("bluemena.assets", "src/main/assets");
        cities = JsonParser.parseString(Files.readString(Paths.get(assets, "cities.json"))).getAsJsonArray();
        neighborhoods = JsonParser.parseString(Files.readString(Paths.get(assets, "neighborhood.json"))).getAsJsonArray();
        for (JsonElement element : seed.getAsJsonArray("products")) {
            products.add(product(element.getAsJsonObject()));
        }
        for (JsonElement element : seed.getAsJsonArray("adverts")) {
            JsonObject advert = element.getAsJsonObject().deepCopy();
            JsonObject image = new JsonObject();
            image.addProperty("imageID", storeImage(solidImage(advert.remove("color").getAsString())));
            image.addProperty("imageExtension", "png");
            advert.add("novaImage", image);
            adverts.add(advert);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** The running HTTP server, so that a caller can stop it. */
    public HttpServer http() {
        return http;
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last issued for a mobile, as its log shows it. */
    public synchronized String otp(String mobile) {
        String code = otps.get(mobile + "|no");
        return code != null ? code : otps.get(mobile + "|yes");
    }

    /** Reads the request, answers it from the state (one request at a time), then sends the answer. */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            if (path.startsWith("/novaws/downloadImage/")) {
                byte[] image = image(Integer.valueOf(path.substring(path.lastIndexOf('/') + 1)));
                send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
            } else if (path.startsWith("/novaws/downloadReceipt/")) {
                String[] parts = path.split("/");
                String receipt = receipt(parts[3], Integer.parseInt(parts[4]));
                send(exchange, receipt == null ? 404 : 200, "text/plain; charset=utf-8",
                        (receipt == null ? "No such order" : receipt).getBytes(StandardCharsets.UTF_8));
            } else {
                json(exchange, respond(path, query, text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(exchange, answer("NL", "Server error: " + e, null));
        }
    }

    private synchronized byte[] image(int id) {
        return images.get(id);
    }

    private synchronized JsonObject respond(String path, Map<String, String> query, JsonObject body) {
        if (path.startsWith("/novaws/")) return api(path.substring("/novaws/".length()), body);
        switch (path) {
            case "/token": return token(query);
            case "/status": return status(query);
            case "/maps/api/geocode/json": return geocode(query.get("latlng"));
            case "/admin/orderStatus": return orderStatus(query.get("id"), query.get("status"));
            case "/admin/settings":
                query.forEach((key, value) -> seed.getAsJsonObject("customSettings").addProperty(key, value));
                return answer("S", "Settings changed", seed.get("customSettings"));
            default: return answer("ND", "Not found: " + path, null);
        }
    }

    private JsonObject api(String endpoint, JsonObject body) {
        switch (endpoint) {
            case "joinNow": return joinNow(text(body, "mobile"), text(body, "isChangePassword"));
            case "verifyToken": return verifyToken(text(body, "mobile"), text(body, "token"), text(body, "isChangePassword"));
            case "registerUser": return registerUser(body);
            case "loginRest": return login(text(body, "mobile"), text(body, "password"));
            case "logoutRest": return logout(text(body, "mobile"), text(body, "deviceToken"));
            case "forgotpassword": return forgotPassword(text(body, "mobile"), text(body, "newpassword"));
            case "changepassword": return changePassword(text(body, "mobile"), text(body, "currentpassword"), text(body, "newpassword"));
            case "updateUser": return updateUser(text(body, "mobileNumber"), text(body, "firstName"));
            case "setprofileimage": return setProfileImage(text(body, "mobileNo"), text(body, "imagestring"));
            case "registerDevice": return registerDevice(body);
            case "getallproductsnew":
            case "getHydration": return products(text(body, "mobile"), text(body, "date"));
            case "getvatvalue": return vat(text(body, "date"));
            case "createorder": return createOrder(body);
            case "getAllOrders": return orders(text(body, "mobile"));
            case "updateorderinfo": return updateOrderInfo(body);
            case "updatePayment": return updatePayment(body);
            case "getalladdressesnew": return addressList(text(body, "mobile"));
            case "registerAddressNew": return addAddress(body);
            case "deleteaddress": return deleteAddress(text(body, "mobile"), text(body, "id"));
            case "makeDefaultAddress": return makeDefault(text(body, "mobile"), text(body, "id"));
            case "setTotalHydration": return setTarget(text(body, "mobile"), text(body, "totalValue"));
            case "setUserHydration": return setConsumption(text(body, "mobile"), text(body, "date"), text(body, "action"));
            case "getallnotification": return notificationList(text(body, "mobile"));
            case "deletenotification": return deleteNotification(body.get("id").getAsInt());
            case "setNotification": return setNotification(text(body, "mobile"), text(body, "notification"));
            default: return answer("NL", "Unknown endpoint " + endpoint, null);
        }
    }

    // ---- accounts

    private JsonObject joinNow(String mobile, String isChangePassword) {
        boolean reset = "yes".equals(isChangePassword);
        if (!reset && users.containsKey(mobile)) return answer("OT", "User already exists", null);
        if (reset && !users.containsKey(mobile)) return answer("ND", "User does not exist", null);
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(mobile + "|" + (reset ? "yes" : "no"), code);
        System.out.println("OTP for " + mobile + ": " + code);
        return answer("KEY", "OTP sent", null);
    }

    private JsonObject verifyToken(String mobile, String token, String isChangePassword) {
        String purpose = "yes".equals(isChangePassword) ? "yes" : "no";
        String code = otps.get(mobile + "|" + purpose);
        if (code == null || !code.equals(token)) return answer("ND", "Invalid OTP", null);
        otps.remove(mobile + "|" + purpose);
        verified.add(mobile + "|" + purpose);
        JsonObject data = users.containsKey(mobile) ? user(mobile) : new JsonObject();
        data.addProperty("mobileNumber", mobile);
        return answer("S", "OTP verified", data);
    }

    private JsonObject registerUser(JsonObject body) {
        String mobile = text(body, "mobileNumber");
        if (users.containsKey(mobile)) return answer("OT", "User already exists", null);
        if (!verified.remove(mobile + "|no")) return answer("NL", "Mobile number not verified", null);
        JsonObject user = new JsonObject();
        user.addProperty("mobileNumber", mobile);
        user.addProperty("firstName", text(body, "firstName"));
        user.addProperty("email", text(body, "email"));
        user.addProperty("notificationIsEnabled", 1);
        user.addProperty("customerProfileId", nextId++);
        JsonObject image = new JsonObject();
        if (body.has("novaImage")) {
            String picture = text(body.getAsJsonObject("novaImage"), "imageInString");
            image.addProperty("imageID", storeImage(Base64.getMimeDecoder().decode(picture)));
            image.addProperty("imageInString", picture);
        }
        user.add("novaImage", image);
        users.put(mobile, user);
        passwords.put(mobile, text(body, "password"));
        return userAnswer("S", "User registered", mobile);
    }

    private JsonObject login(String mobile, String password) {
        if (!users.containsKey(mobile) || !passwords.get(mobile).equals(password)) {
            return userAnswer("ND", "User not found or wrong password", null);
        }
        return userAnswer("S", "Logged in", mobile);
    }

    private JsonObject logout(String mobile, String deviceToken) {
        if (deviceToken != null) devices.remove(deviceToken);
        return answer(users.containsKey(mobile) ? "S" : "ND", "Logged out", null);
    }

    private JsonObject forgotPassword(String mobile, String newPassword) {
        if (!users.containsKey(mobile)) return answer("ND", "User does not exist", null);
        if (!verified.remove(mobile + "|yes")) return answer("OT", "Mobile number not verified", null);
        passwords.put(mobile, newPassword);
        return answer("S", "Password changed", null);
    }

    private JsonObject changePassword(String mobile, String current, String newPassword) {
        if (!users.containsKey(mobile)) return answer("ND", "User does not exist", null);
        if (!passwords.get(mobile).equals(current)) return answer("OT", "Incorrect password", null);
        passwords.put(mobile, newPassword);
        return answer("S", "Password changed", null);
    }

    private JsonObject updateUser(String mobile, String firstName) {
        if (!users.containsKey(mobile)) return userAnswer("ND", "User does not exist", null);
        users.get(mobile).addProperty("firstName", firstName);
        return userAnswer("S", "User updated", mobile);
    }

    private JsonObject setProfileImage(String mobile, String picture) {
        if (!users.containsKey(mobile)) return answer("ND", "User does not exist", null);
        JsonObject image = new JsonObject();
        image.addProperty("imageID", storeImage(Base64.getMimeDecoder().decode(picture)));
        image.addProperty("imageInString", picture);
        users.get(mobile).add("novaImage", image);
        JsonObject data = new JsonObject();
        data.add("imageID", image.get("imageID"));
        return answer("S", "Image saved", data);
    }

    private JsonObject registerDevice(JsonObject body) {
        devices.put(text(body, "deviceToken"), body);
        return answer("S", "Device registered", null);
    }

    /** The devices registered for a mobile, by push token. */
    public synchronized Set<String> deviceTokens(String mobile) {
        Set<String> tokens = new HashSet<>();
        devices.forEach((token, device) -> { if (mobile.equals(text(device, "mobile"))) tokens.add(token); });
        return tokens;
    }

    private JsonObject user(String mobile) {
        JsonObject user = users.get(mobile).deepCopy();
        user.add("addresses", addressesOf(mobile));
        return user;
    }

    private JsonObject userAnswer(String code, String message, String mobile) {
        JsonObject data = mobile == null ? new JsonObject() : user(mobile);
        JsonObject answer = answer(code, message, data);
        answer.add("userObjectData", data);
        return answer;
    }

    // ---- shop

    private JsonObject product(JsonObject seeded) {
        JsonObject product = seeded.deepCopy();
        int id = product.get("productId").getAsInt();
        int imageId = storeImage(solidImage(product.remove("color").getAsString()));
        JsonObject image = new JsonObject();
        image.addProperty("imageID", imageId);
        image.addProperty("imageExtension", "png");
        image.addProperty("imageName", "product" + id);
        image.addProperty("imagePath", "");
        JsonArray images = new JsonArray();
        images.add(image);
        product.add("novaImageList", images);
        product.addProperty("category", product.get("categoryNameEn").getAsString().toLowerCase());
        product.addProperty("active", 1);
        product.addProperty("productParentId", id);
        product.addProperty("productHisId", id * 10);
        product.addProperty("productPackageHisId", id * 100);
        product.addProperty("productPackageImageHisId", imageId);
        return product;
    }

    private JsonObject productById(int productId) {
        for (JsonObject product : products) {
            if (product.get("productId").getAsInt() == productId) return product;
        }
        return null;
    }

    private JsonObject products(String mobile, String date) {
        JsonObject data = new JsonObject();
        int unread = 0;
        for (JsonObject notification : notifications) {
            if (notification.get("mobile").getAsString().equals(mobile) && !notification.get("read").getAsBoolean()) unread++;
        }
        data.addProperty("notificationCount", unread);
        data.add("customSettings", seed.get("customSettings"));
        data.add("novaProductDOs", gson.toJsonTree(products));
        data.add("novaBrandingAdvertisements", gson.toJsonTree(adverts));
        JsonObject hydration = new JsonObject();
        hydration.addProperty("mobileNo", mobile);
        hydration.addProperty("totalPerDay", targets.getOrDefault(mobile, 0));
        hydration.addProperty("consumptionPerDay", consumption.getOrDefault(mobile + "|" + day(date), 0));
        data.add("novaUserHydration", hydration);
        return answer("S", "Products", data);
    }

    private JsonObject vat(String date) {
        JsonObject rate = null;
        for (JsonElement element : seed.getAsJsonArray("vat")) {
            if (date == null || element.getAsJsonObject().get("from").getAsString().compareTo(day(date)) <= 0) rate = element.getAsJsonObject();
        }
        if (rate == null) return answer("ND", "No VAT rate for " + date, null);
        JsonObject data = new JsonObject();
        data.add("vat_percentage", rate.get("percentage"));
        data.add("vat_value", rate.get("value"));
        return answer("S", "VAT", data);
    }

    private JsonObject createOrder(JsonObject body) {
        String mobile = text(body, "customerMobileNumber");
        if (!users.containsKey(mobile)) return answer("NL", "Unknown customer", null);
        JsonObject order = body.deepCopy();
        int id = nextId++;
        order.addProperty("id", id);
        order.addProperty("orderId", "BM" + (100000 + id));
        order.addProperty("orderStatus", "new");
        order.addProperty("creationMoment", System.currentTimeMillis());
        order.addProperty("paid", false);
        if (body.has("address")) {
            JsonObject stored = addressById(mobile, body.getAsJsonObject("address").get("id").getAsInt());
            if (stored != null) order.add("address", stored.deepCopy());
        }
        price(order);
        orders.add(0, order);
        notify(mobile, "new", "Your order " + text(order, "orderId") + " has been received.", "تم استلام طلبك " + text(order, "orderId") + ".");
        return answer("S", "Order created", order);
    }

    /** Gives each line of an order the catalogue's current product and price, and the order its total. */
    private void price(JsonObject order) {
        double total = 0;
        int count = 0;
        int line = 1;
        for (JsonElement element : order.getAsJsonArray("orderItems")) {
            JsonObject item = element.getAsJsonObject();
            int productId = item.has("productId") ? item.get("productId").getAsInt()
                    : item.getAsJsonObject("novaProductDO").get("productId").getAsInt();
            JsonObject product = productById(productId);
            int quantity = item.get("itemQuantity").getAsInt();
            double price = product.get("unitPrice").getAsDouble();
            item.addProperty("orderDetailID", line++);
            item.addProperty("productId", productId);
            item.addProperty("skuId", product.get("skuId").getAsString());
            item.addProperty("itemUnitPrice", price);
            item.addProperty("totalPrice", price * quantity);
            for (String key : new String[]{"productParentId", "productHisId", "productPackageHisId", "productPackageImageHisId"}) {
                item.add(key, product.get(key));
            }
            item.add("novaProductDO", product.deepCopy());
            total += price * quantity;
            count += quantity;
        }
        order.addProperty("totalCost", total);
        order.addProperty("totalNumberOfItems", count);
    }

    private JsonObject orders(String mobile) {
        JsonArray list = new JsonArray();
        for (JsonObject order : orders) {
            if (text(order, "customerMobileNumber").equals(mobile)) list.add(order);
        }
        return answer(list.size() == 0 ? "ND" : "S", list.size() == 0 ? "No orders" : "Orders", list);
    }

    private JsonObject updateOrderInfo(JsonObject body) {
        JsonObject order = body.deepCopy();
        price(order);
        return answer("S", "Order re-priced", order);
    }

    private JsonObject updatePayment(JsonObject body) {
        JsonObject order = orderById(text(body, "orderId"));
        if (order == null) return answer("ND", "No such order", null);
        order.addProperty("paid", "OK".equals(text(body, "paymentResult")));
        order.add("payment", body);
        return answer("S", "Payment saved", null);
    }

    private JsonObject orderById(String id) {
        for (JsonObject order : orders) {
            if (order.get("id").getAsString().equals(id) || text(order, "orderId").equals(id)) return order;
        }
        return null;
    }

    private JsonObject orderStatus(String id, String status) {
        JsonObject order = orderById(id);
        if (order == null) return answer("ND", "No such order", null);
        order.addProperty("orderStatus", status);
        String mobile = text(order, "customerMobileNumber");
        String number = text(order, "orderId");
        if ("delivered".equals(status)) {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            order.addProperty("deliveryDispatchDate", now);
            order.addProperty("deliveryDispatchDateStr", now);
            order.addProperty("delieveryDate", now);
            notify(mobile, "delivered", "Your order " + number + " has been delivered.", "تم توصيل طلبك " + number + ".");
        } else if ("canceled".equals(status)) {
            notify(mobile, "CANCELLED", "Your order " + number + " has been cancelled.", "تم إلغاء طلبك " + number + ".");
        } else {
            notify(mobile, "SCHEDULED-FOR-DELIEVERY", "Your order " + number + " is scheduled for delivery.", "طلبك " + number + " مجدول للتوصيل.");
        }
        return answer("S", "Status changed", order);
    }

    private synchronized String receipt(String mobile, int id) {
        JsonObject order = orderById(String.valueOf(id));
        if (order == null || !text(order, "customerMobileNumber").equals(mobile)) return null;
        StringBuilder receipt = new StringBuilder("BlueMena receipt\nOrder " + text(order, "orderId") + "\nDate " + text(order, "orderDate") + "\n");
        for (JsonElement element : order.getAsJsonArray("orderItems")) {
            JsonObject item = element.getAsJsonObject();
            receipt.append(String.format("%s x %d = %.2f%n", text(item, "skuId"), item.get("itemQuantity").getAsInt(), item.get("totalPrice").getAsDouble()));
        }
        return receipt.append(String.format("Total %.2f SAR (VAT included)%n", order.get("totalCost").getAsDouble())).toString();
    }

    // ---- addresses

    private JsonArray addressesOf(String mobile) {
        JsonArray list = new JsonArray();
        for (JsonObject address : addresses) {
            if (text(address, "mobile").equals(mobile)) list.add(address);
        }
        return list;
    }

    private JsonObject addressById(String mobile, int id) {
        for (JsonObject address : addresses) {
            if (text(address, "mobile").equals(mobile) && address.get("id").getAsInt() == id) return address;
        }
        return null;
    }

    private JsonObject addressList(String mobile) {
        JsonArray list = addressesOf(mobile);
        return answer(list.size() == 0 ? "ND" : "S", list.size() == 0 ? "No address" : "Addresses", list);
    }

    private JsonObject addAddress(JsonObject body) {
        String mobile = text(body, "mobile");
        if (!users.containsKey(mobile)) return answer("ND", "User does not exist", null);
        JsonObject city = row(cities, "City English", text(body, "city"));
        if (city == null) return answer("OT", "City does not exist", null);
        String[] keys = {"addressTitle", "appartmentNumber", "buildingNumber", "street", "district", "city"};
        for (JsonElement element : addressesOf(mobile)) {
            boolean same = true;
            for (String key : keys) same &= String.valueOf(text(element.getAsJsonObject(), key)).equalsIgnoreCase(String.valueOf(text(body, key)));
            if (same) return answer("DP", "Address already exists", null);
        }
        JsonObject address = new JsonObject();
        int id = nextId++;
        address.addProperty("id", id);
        address.addProperty("addressId", "ADR" + id);
        address.addProperty("mobile", mobile);
        for (String key : keys) address.addProperty(key, text(body, key));
        address.addProperty("latitude", text(body, "latitude"));
        address.addProperty("longitude", body.has("longtitude") ? text(body, "longtitude") : text(body, "longitude"));
        JsonObject novaCity = new JsonObject();
        novaCity.addProperty("cityID", id);
        novaCity.addProperty("city", text(city, "City English"));
        novaCity.addProperty("cityName", text(city, "City English"));
        novaCity.addProperty("cityNameAR", text(city, "City Arabic"));
        address.add("novaCity", novaCity);
        JsonObject district = row(neighborhoods, "Neighborhood English", text(body, "district"));
        JsonObject novaDistrict = new JsonObject();
        novaDistrict.addProperty("districtID", id);
        novaDistrict.addProperty("active", 1);
        novaDistrict.addProperty("district", text(body, "district"));
        novaDistrict.addProperty("districtName", district == null ? "unmapped" : text(district, "Neighborhood English"));
        novaDistrict.addProperty("districtNameAR", district == null ? "unmapped" : text(district, "Neighborhood Arabic"));
        address.add("novaDistrict", novaDistrict);
        address.addProperty("default_address", "0");
        addresses.add(address);
        if ("1".equals(text(body, "default_address")) || addressesOf(mobile).size() == 1) makeDefault(mobile, String.valueOf(id));
        return answer("S", "Address added", address);
    }

    private JsonObject deleteAddress(String mobile, String id) {
        JsonObject address = addressById(mobile, Integer.parseInt(id));
        if (address == null) return answer("ND", "No such address", null);
        if ("1".equals(text(address, "default_address"))) return answer("OT", "Default address cannot be deleted", null);
        addresses.remove(address);
        return answer("S", "Address deleted", addressesOf(mobile));
    }

    private JsonObject makeDefault(String mobile, String id) {
        JsonObject chosen = addressById(mobile, Integer.parseInt(id));
        if (chosen == null) return answer("ND", "No such address", null);
        for (JsonElement element : addressesOf(mobile)) {
            element.getAsJsonObject().addProperty("default_address", element == chosen ? "1" : "0");
        }
        return answer("S", "Default address set", addressesOf(mobile));
    }

    // ---- hydration and notifications

    private JsonObject setTarget(String mobile, String glasses) {
        if (!users.containsKey(mobile)) return answer("ND", "User does not exist", null);
        targets.put(mobile, Integer.parseInt(glasses));
        return answer("S", "Target set", null);
    }

    private JsonObject setConsumption(String mobile, String date, String action) {
        if (!users.containsKey(mobile)) return answer("ND", "User does not exist", null);
        String key = mobile + "|" + day(date);
        int glasses = consumption.getOrDefault(key, 0) + ("plus".equals(action) ? 1 : -1);
        consumption.put(key, Math.max(0, glasses));
        return answer("S", "Consumption saved", null);
    }

    private void notify(String mobile, String type, String english, String arabic) {
        JsonObject notification = new JsonObject();
        notification.addProperty("notificationID", nextId++);
        notification.addProperty("mobile", mobile);
        notification.addProperty("notificationType", type);
        notification.addProperty("notificaitonEnglish", english);
        notification.addProperty("notificationEnglish", english);
        notification.addProperty("notificationArabic", arabic);
        notification.addProperty("read", false);
        notifications.add(0, notification);
    }

    private JsonObject notificationList(String mobile) {
        JsonArray list = new JsonArray();
        for (JsonObject notification : notifications) {
            if (text(notification, "mobile").equals(mobile)) {
                list.add(notification.deepCopy());
                notification.addProperty("read", true);
            }
        }
        return answer(list.size() == 0 ? "ND" : "S", list.size() == 0 ? "No record" : "Notifications", list);
    }

    private JsonObject deleteNotification(int id) {
        boolean removed = notifications.removeIf(notification -> notification.get("notificationID").getAsInt() == id);
        return answer(removed ? "S" : "ND", removed ? "Notification deleted" : "No such notification", null);
    }

    private JsonObject setNotification(String mobile, String enabled) {
        if (!users.containsKey(mobile)) return answer("ND", "User does not exist", null);
        users.get(mobile).addProperty("notificationIsEnabled", Integer.parseInt(enabled));
        return answer("S", "Notification setting saved", null);
    }

    // ---- payment merchant server and geocoding

    private JsonObject token(Map<String, String> query) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 16; i++) id.append(String.format("%02x", random.nextInt(256)));
        JsonObject checkout = new JsonObject();
        checkout.addProperty("amount", query.get("amount"));
        checkout.addProperty("currency", query.get("currency"));
        checkout.addProperty("paymentType", query.get("paymentType"));
        checkouts.put(id.toString(), checkout);
        JsonObject answer = new JsonObject();
        answer.addProperty("checkoutId", id.toString());
        return answer;
    }

    private JsonObject status(Map<String, String> query) {
        String path = query.getOrDefault("resourcePath", "");
        String id = path.replaceAll(".*/checkouts/([^/]+)/payment.*", "$1");
        JsonObject answer = new JsonObject();
        if (!checkouts.containsKey(id)) {
            answer.addProperty("error", "No such checkout");
            return answer;
        }
        answer.addProperty("paymentResult", "NOK");
        answer.addProperty("reason", "The payment was not completed");
        answer.addProperty("id", id);
        answer.addProperty("paymentBrand", "VISA");
        JsonObject card = new JsonObject();
        card.addProperty("type", "DEBIT");
        card.addProperty("country", "SA");
        answer.add("card", card);
        return answer;
    }

    /**
     * Unlike Google's reverse geocoding, which needs an API key and answers REQUEST_DENIED without
     * a valid one, this stub reads only latlng. It returns every seeded place within half a degree
     * in both latitude and longitude. Each result carries only address_components, with long_name
     * equal to short_name, and has no formatted_address, geometry or place_id.
     */
    private JsonObject geocode(String latlng) {
        // A missing or malformed latlng throws here, and the client gets handle's JSON answer with
        // code NL. Google's service would instead answer with status INVALID_REQUEST.
        String[] position = latlng.split(",");
        double lat = Double.parseDouble(position[0]);
        double lng = Double.parseDouble(position[1]);
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            if (Math.abs(place.get("lat").getAsDouble() - lat) < 0.5 && Math.abs(place.get("lng").getAsDouble() - lng) < 0.5) {
                JsonArray parts = new JsonArray();
                parts.add(component(text(place, "number"), "street_number"));
                parts.add(component(text(place, "street"), "route"));
                parts.add(component(text(place, "district"), "sublocality"));
                parts.add(component(text(place, "city"), "locality"));
                JsonObject result = new JsonObject();
                result.add("address_components", parts);
                results.add(result);
            }
        }
        answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        answer.add("results", results);
        return answer;
    }

    private JsonObject component(String name, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", name);
        component.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }

    // ---- helpers

    private static JsonObject answer(String code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String day(String date) {
        return date == null || date.length() < 10 ? "" : date.substring(0, 10);
    }

    private static JsonObject row(JsonArray table, String key, String value) {
        for (JsonElement element : table) {
            if (element.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(String.valueOf(value).trim())) return element.getAsJsonObject();
        }
        return null;
    }

    private int storeImage(byte[] bytes) {
        int id = nextId++;
        images.put(id, bytes);
        return id;
    }

    private static byte[] solidImage(String color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void json(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
