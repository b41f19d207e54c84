// Stand-in for the company's API server, used by the tests and the start command: the guest and
// customer endpoints of the app's JaltaToApi interface.
package com.jaltato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import com.jaltato.stubserver.ApiStubServer.Auth;
import com.jaltato.stubserver.ApiStubServer.Req;

import static com.jaltato.stubserver.Json.*;
import static com.jaltato.stubserver.Shipments.*;

/**
 * Registers the guest and customer routes on an ApiStubServer, each as an HTTP method, a path
 * pattern, an access level (PUBLIC or CUSTOMER) and a handler that takes a Req and either returns
 * an object for the response or throws ApiError with a status code. Every handler reads and
 * changes the in-memory tables of one shared StubState, and it hands shipment rules such as status
 * changes, cost, fees and COD stages to that state's Shipments. Rows that belong to a customer are
 * reached through lookups that answer 404 unless the row's customerId matches the session's
 * account. Lists are filtered from query values, several are sorted newest first by createdDate,
 * and they are cut with the page and pageSize query values. Writes that can fail partway undo
 * their own changes or check before changing: editPackage restores the package's earlier copy on
 * ApiError, and saveOrder checks all items before it moves stock between products and the order.
 */
final class CustomerApi {
    private final StubState st;
    private final Shipments sh;

    private CustomerApi(StubState st) {
        this.st = st;
        this.sh = st.shipments;
    }

    static void register(ApiStubServer s, StubState st) {
        CustomerApi c = new CustomerApi(st);
        Auth P = Auth.PUBLIC, C = Auth.CUSTOMER;
        // start and login
        s.on("GET", "guests/companies/info-by-domain", P, c::companyInfo);
        s.on("GET", "guests/customer/android/min-version", P, r -> obj("version", s(o(st.config, "versions"), "customer")));
        s.on("POST", "auth/customer/login", P, c::login);
        s.on("DELETE", "auth/customer/logout", C, r -> { st.sessions.remove(r.session.token); return ok("Logged out"); });
        s.on("POST", "auth/customer/signup", P, c::signUp);
        s.on("PUT", "auth/customer/changePassword", C, c::changePassword);
        s.on("PUT", "auth/customer/edit", C, c::editProfile);
        s.on("GET", "customers/info", C, r -> c.customerInfo(r.account));
        s.on("PUT", "customers/devices/reset-notification-token", C, c::resetToken);
        s.on("PUT", "customers/company-policy/approve", C, r -> { r.account.addProperty("isCompanyPolicyApproved", true); return ok("Company policy approved"); });
        s.on("GET", "guests/{companyId}/packages/tracking", P, r -> c.shown(c.guestPackage(r), r));
        s.on("GET", "guests/{companyId}/packages/attachments", P, r -> {
            if (!b(st.company, "isShowPackageAttachmentsForPublicTracking")) throw new ApiError(400, "Attachments are not shown publicly");
            return attachments(c.guestPackage(r));
        });
        s.on("GET", "guests/customer/category", P, r -> obj("data", st.t("categories"), "totalRecordNo", st.t("categories").size(),
                "total", st.t("categories").size(), "page", 1));
        s.on("GET", "addresses/villages", P, c::villages);
        // notifications
        s.on("GET", "customers/notifications", C, r -> {
            List<JsonObject> rows = notifications(st, "CUSTOMER", r);
            return obj("notificationsList", rows, "totalRecordsNo", st.where("notifications", mine(r, "CUSTOMER")).size());
        });
        s.on("GET", "customers/notifications/unread", C, r -> obj("notificationsNumber",
                st.where("notifications", mine(r, "CUSTOMER").and(n -> !b(n, "isRead"))).size()));
        // dashboard
        s.on("GET", "customer/dashboard/v2/info", C, c::dashboard);
        s.on("GET", "customer/dashboard/v3/info", C, c::dashboard);
        s.on("GET", "customer/dashboard/financial-cards", C, c::financialCards);
        // shipments
        s.on("POST", "customers/packages/v2", C, c::packages);
        s.on("GET", "customers/packages/tracking", C, r -> c.shown(c.own(r.q("barcode") != null
                ? l(st.first("packages", p -> r.q("barcode").equals(s(p, "barcode"))), "id") : r.ql("id"), r), r));
        s.on("GET", "customers/packages/{packageId}", C, r -> c.shown(c.own(r.id("packageId"), r), r));
        s.on("POST", "ship/customer/request", C, r -> {
            JsonObject b = r.body();
            String status = b(r.account, "isAddDraftPackages") ? "DRAFT" : "PENDING_CUSTOMER_CARE_APPROVAL";
            JsonObject p = c.sh.create(o(b, "pkg"), o(b, "originAddress"), o(b, "destinationAddress"), r.account, status, r.by());
            return ok("Shipment added", "id", l(p, "id"), "barcode", s(p, "barcode"));
        });
        s.on("PUT", "customers/packages/{packageId}/modify", C, c::editShipment);
        s.on("PUT", "customers/packages/{packageId}/cancel", C, r -> {
            JsonObject p = c.own(r.id("packageId"), r);
            if (!BEFORE_PICKUP.contains(s(p, "status"))) throw new ApiError(400, "The shipment was already picked up and cannot be cancelled");
            c.sh.changeStatus(p, "CANCELLED", r.by(), "Cancelled by the customer");
            return ok("Shipment cancelled");
        });
        s.on("PUT", "customers/packages/{packageId}/invoice-number", C, r -> invoiceNumber(c.own(r.id("packageId"), r), r));
        s.on("PUT", "customers/packages/{packageId}/notes", C, r -> addNote(st, c.own(r.id("packageId"), r), r, false));
        s.on("PUT", "customers/packages/{packageId}/resolve", C, r -> addNote(st, c.own(r.id("packageId"), r), r, true));
        s.on("GET", "customers/packages/{packageId}/failure-notes", C, r -> a(c.own(r.id("packageId"), r), "_notes"));
        s.on("GET", "customers/packages/{packageId}/signature", C, r -> attachments(c.own(r.id("packageId"), r)));
        s.on("POST", "customers/packages/approve", C, r -> c.eachOwn(r, p -> {
            if (!"DRAFT".equals(s(p, "status"))) throw new ApiError(400, "Shipment " + s(p, "barcode") + " is not a draft");
            c.sh.changeStatus(p, "PENDING_CUSTOMER_CARE_APPROVAL", r.by(), null);
        }, "Shipments approved"));
        s.on("PUT", "customers/packages/returned/confirm", C, r -> c.eachOwn(r, p -> {
            if (!"RETURNED".equals(s(p, "customerStatusType"))) throw new ApiError(400, "Shipment " + s(p, "barcode") + " is not waiting for a return confirmation");
            p.addProperty("_returnConfirmed", true);
            p.addProperty("customerStatusType", c.sh.customerStatus(p));
        }, "Returned shipments confirmed"));
        s.on("POST", "customers/draft-pickup", C, c::requestDriver);
        s.on("POST", "customers/cod/request/new", C, c::codChange);
        s.on("GET", "customers/packages/{packageId}/pdf-report", C, r -> obj("url", c.sh.awb(List.of(c.own(r.id("packageId"), r)), "Waybill")));
        s.on("POST", "customers/packages/reports", C, r -> obj("url", c.sh.awb(c.ownList(r), "Waybills")));
        s.on("POST", "customers/3pl/awb/pdf", C, r -> obj("url", c.sh.awb(c.ownList(r), "Partner waybills")));
        s.on("POST", "customers/packages/attachment/upload-multipart", C, r -> upload(st, r));
        s.on("DELETE", "customers/image", C, r -> deleteImage(st, r, c::own));
        // prices and lookups
        s.on("POST", "customers/package/cost", C, r -> cost(st, r.body(), r.account));
        s.on("POST", "customers/packages/additional-fees", C, r -> fees(st, r.body()));
        s.on("GET", "customers/service-types/dropdown", C, r -> serviceTypes(st, r));
        s.on("GET", "customers/service-types/{serviceTypeId}/vehicle-types", C, r -> vehicleTypes(st, r));
        s.on("GET", "customers/vehicle-types", C, r -> {
            // without a service, each vehicle once: a vehicle offered for several services is one choice
            Map<String, JsonObject> byName = new LinkedHashMap<>();
            for (JsonObject v : st.t("vehicleTypes")) byName.putIfAbsent(s(v, "name"), v);
            return new ArrayList<>(byName.values());
        });
        s.on("GET", "customers/parcels", C, r -> parcelTypes(st, r));
        s.on("GET", "customers/payment-type", C, r -> paymentTypes(st));
        s.on("GET", "customers/payment-types", C, r -> codMethods(st, r.account));
        s.on("GET", "customers/promos", C, r -> promos(st, r, r.account));
        s.on("POST", "customers/tap/charge", C, r -> { throw new ApiError(400, "Card payments are not available"); });
        // COD and money
        s.on("GET", "customers/cod", C, c::codReport);
        s.on("GET", "customers/cod/excel", C, r -> c.codExport(r, false));
        s.on("GET", "customers/cod/pdf", C, r -> c.codExport(r, true));
        s.on("GET", "customers/cod/values", C, c::headerValues);
        s.on("GET", "customers/mass-packages", C, c::massReports);
        s.on("PUT", "customers/mass-packages/{massCodReportId}/confirm", C, r -> {
            JsonObject rep = c.ownReport(r.id("massCodReportId"), r);
            if (!"PENDING_CUSTOMER_RECEIVING_CONFIRMATION".equals(s(rep, "status"))) throw new ApiError(400, "This report is not waiting for your confirmation");
            rep.addProperty("status", "DELIVERED");
            return ok("Receipt confirmed");
        });
        s.on("GET", "customers/packages/mass-packages/{massPkgId}", C, r -> obj("url",
                massReportDoc(st, c.ownReport(r.id("massPkgId"), r), !"EXCEL".equalsIgnoreCase(r.q("type")))));
        s.on("GET", "customers/notify-to-deliver-mass-cod", C, r -> {
            double cod = sum(c.mine(r), p -> "AT_HAND".equals(c.sh.codStage(p)) || "READY".equals(c.sh.codStage(p)), Shipments::net);
            if (cod <= 0) throw new ApiError(400, "There is no collected COD to deliver");
            for (JsonObject u : st.where("users", u -> hasRole(u, "ADMIN", "ACCOUNTANT", "ACCOUNTING_MANAGER")))
                st.notify("USER", l(u, "id"), "COD delivery request", r.by() + " asks to receive " + cod + " " + s(st.company, "currency"), null);
            return ok("The accountants were notified");
        });
        s.on("GET", "customers/wallet", C, r -> {
            JsonObject a = r.account;
            return obj("createdDate", s(a, "createdDate"), "id", l(a, "id"), "companyId", l(st.company, "id"), "amount", d0(a, "walletAmount"),
                    "cashbackAmount", d0(a, "cashbackAmount"), "customerId", l(a, "id"), "customerName", s(a, "fullName"),
                    "cashbackPoint", d0(a, "cashbackAmount"), "totalAmount", round2(d0(a, "walletAmount") + d0(a, "cashbackAmount")));
        });
        s.on("POST", "customers/cashback/redeem", C, r -> {
            double amount = d0(r.body(), "amount");
            if (amount <= 0 || amount > d0(r.account, "cashbackAmount")) throw new ApiError(400, "The amount must be between 0 and your cashback balance");
            r.account.addProperty("cashbackAmount", round2(d0(r.account, "cashbackAmount") - amount));
            r.account.addProperty("walletAmount", round2(d0(r.account, "walletAmount") + amount));
            return ok("Cashback redeemed");
        });
        s.on("GET", "customers/receipt", C, c::receipts);
        s.on("POST", "customers/receipt", C, r -> {
            JsonObject b = r.body();
            if (d0(b, "amount") <= 0) throw new ApiError(400, "The amount must be positive");
            JsonObject type = l(b, "paymentTypeId") == null ? null : st.require("paymentTypes", l(b, "paymentTypeId"), "Payment type");
            JsonObject rec = st.insert("receipts", obj("customerId", r.accountId(), "amount", d0(b, "amount"), "paymentType", type == null ? s(b, "paymentType") : s(type, "name"),
                    "paymentTypeId", l(b, "paymentTypeId"), "notes", s(b, "notes"), "urls", a(b, "urls"), "status", "PENDING"));
            return ok("Receipt added", "id", l(rec, "id"));
        });
        s.on("POST", "customers/receipt-status/{receiptId}", C, r -> {
            JsonObject rec = st.require("receipts", r.id("receiptId"), "Receipt");
            if (!Objects.equals(l(rec, "customerId"), r.accountId())) throw new ApiError(404, "Receipt was not found");
            String rrn = r.q("ePaymentTransactionId");
            if (rrn == null || !"INTER_PAY".equals(r.q("source"))) throw new ApiError(400, "ePaymentTransactionId and source=INTER_PAY are required");
            if (!"PENDING".equals(s(rec, "status"))) throw new ApiError(400, "This receipt is not waiting for payment");
            rec.addProperty("status", "PAID");
            rec.addProperty("ePaymentTransactionId", rrn);
            rec.addProperty("source", r.q("source"));
            return ok("Payment recorded");
        });
        // fulfilment
        s.on("GET", "customers/warehouses", C, r -> {
            List<JsonObject> rows = st.where("hubs", h -> b(h, "isWarehouse"));
            return obj("hubs", page(rows, r.qi("page", 1), r.qi("pageSize", 100)), "totalRecordsNo", rows.size(), "total", rows.size(), "page", r.qi("page", 1));
        });
        s.on("GET", "customers/fulfillment/products", C, r -> {
            Long wh = r.ql("warehouseId");
            if (wh == null) throw new ApiError(400, "warehouseId is required");
            List<JsonObject> rows = st.where("products", p -> Objects.equals(l(p, "customerId"), r.accountId()) && Objects.equals(l(p, "warehouseId"), wh)
                    && (!Boolean.TRUE.equals(r.qb("isForOrders")) || d0(p, "onHandQuantity") > 0));
            return obj("data", c.products(page(rows, r.qi("page", 1), r.qi("pageSize", 20))), "totalRecordsNo", rows.size(), "total", rows.size(), "page", r.qi("page", 1));
        });
        s.on("POST", "customers/fulfillment/order", C, r -> {
            long id = st.newId();
            JsonObject order = obj("id", id, "customerId", r.accountId(), "status", "CREATED", "barcode", "FO" + id, "_history", new JsonArray());
            c.saveOrder(order, r.body(), r);
            st.insert("fulfillmentOrders", order);
            return ok("Order created", "id", l(order, "id"), "barcode", s(order, "barcode"));
        });
        s.on("GET", "customers/fulfillment/order/history", C, c::orderHistory);
        s.on("GET", "customers/fulfillment/order/{orderId}", C, r -> c.orderView(c.ownOrder(r.id("orderId"), r)));
        s.on("PUT", "customers/fulfillment/order/{orderId}", C, r -> {
            JsonObject order = c.ownOrder(r.id("orderId"), r);
            c.saveOrder(order, r.body(), r);
            return ok("Order saved");
        });
        s.on("DELETE", "customers/fulfillment/order/{id}", C, r -> {
            JsonObject order = c.ownOrder(r.id("id"), r);
            c.saveOrder(order, null, r);
            order.addProperty("_deleted", true);
            return ok("Order deleted");
        });
        s.on("GET", "customers/fulfillment/orders", C, c::orders);
        s.on("GET", "customers/fulfillment/items", C, c::sortedItems);
        // address books
        s.on("GET", "customers/sender-address-book/default", C, r -> {
            JsonObject b = st.first("addressBooks", x -> Objects.equals(l(x, "customerId"), r.accountId()) && b(x, "isDefault") && !b(x, "_deleted"));
            if (b == null) throw new ApiError(404, "There is no default sender address");
            return b;
        });
        s.on("GET", "customers/receiver-address-books", C, r -> c.withRecord(page(books(st, r.accountId(), "RECEIVER", r.q("search")), r.qi("page", 1), r.qi("pageSize", 50)), r));
        s.on("GET", "customers/sender-address-books", C, r -> {
            List<JsonObject> rows = books(st, r.accountId(), "SENDER", r.q("search"));
            return obj("data", page(rows, r.qi("page", 1), r.qi("pageSize", 50)), "totalRecordsNo", rows.size(), "page", r.qi("page", 1));
        });
        s.on("POST", "customers/address-books", C, r -> saveBook(st, new JsonObject(), r.body(), r.accountId()));
        s.on("PUT", "customers/address-books/{addressBookId}", C, r -> saveBook(st, c.ownBook(r), r.body(), r.accountId()));
        s.on("DELETE", "customers/address-books/{addressBookId}", C, r -> { c.ownBook(r).addProperty("_deleted", true); return ok("Address deleted"); });
        s.on("PUT", "customers/addresses/{addressId}/location", C, r -> {
            JsonObject a = o(r.account, "address");
            if (!Objects.equals(l(a, "id"), r.id("addressId"))) throw new ApiError(404, "Address " + r.id("addressId") + " is not yours");
            JsonObject b = r.body();
            if (d(b, "latitude") == null || d(b, "longitude") == null) throw new ApiError(400, "latitude and longitude are required");
            a.add("latitude", b.get("latitude"));
            a.add("longitude", b.get("longitude"));
            return ok("Location saved");
        });
        s.on("POST", "customers/api-exception", C, r -> { st.insert("exceptions", obj("by", r.by(), "body", r.json())); return ok("Logged"); });
    }

    // ---- start and login ----

    private Object companyInfo(Req r) {
        String id = r.q("id"), name = r.q("name");
        if (id == null && name == null) throw new ApiError(400, "Give the company id or name");
        if ((id != null && !id.equals(s(st.company, "id"))) || (name != null && !name.equalsIgnoreCase(s(st.company, "name"))))
            throw new ApiError(404, "Company was not found");
        return st.company;
    }

    private Object login(Req r) {
        JsonObject b = r.body();
        String email = any(b, "email"), password = any(b, "password");
        if (email == null || password == null) throw new ApiError(400, "Email and password are required");
        Long companyId = anyLong(b, "companyId", "companyID");
        if (companyId != null && companyId != 0 && !companyId.equals(l(st.company, "id"))) throw new ApiError(400, "Unknown company " + companyId);
        JsonObject c = st.first("customers", x -> !b(x, "_deleted") && (email.trim().equalsIgnoreCase(s(x, "email")) || email.trim().equals(s(x, "phone"))));
        if (c == null || !password.equals(s(c, "password"))) throw new ApiError(400, "Wrong email or password");
        return loginResponse(st, b, c, "customer", st.login("CUSTOMER", l(c, "id"), true));
    }

    static JsonObject loginResponse(StubState st, JsonObject body, JsonObject account, String key, StubState.Session s) {
        JsonObject device = o(body, "device") == null ? new JsonObject() : o(body, "device").deepCopy();
        if (l(device, "id") == null) device.addProperty("id", st.newId());
        account.add("_device", device);
        JsonObject out = obj("device", device, "companyId", l(st.company, "id"), "email", s(account, "email"), "authToken", s.token);
        out.add(key, key.equals("customer") ? st.customerView(account) : AdminApi.userWithFlags(st, account));
        return out;
    }

    private Object signUp(Req r) {
        JsonObject b = r.body();
        for (String k : new String[]{"firstName", "lastName", "phone", "email", "password"})
            if (any(b, k) == null) throw new ApiError(400, k + " is required");
        if (s(b, "password").length() < 6) throw new ApiError(400, "The password must have at least 6 characters");
        if (r.q("is-policy-approved") == null) throw new ApiError(400, "is-policy-approved is required");
        JsonObject c = newCustomer(st, b);
        c.addProperty("isCompanyPolicyApproved", Boolean.TRUE.equals(r.qb("is-policy-approved")));
        return ok("Account created", "id", l(c, "id"));
    }

    /** Creates a customer from a sign-up or admin body; email and phone must be unused. */
    static JsonObject newCustomer(StubState st, JsonObject b) {
        String email = s(b, "email"), phone = s(b, "phone");
        if (st.first("customers", x -> !b(x, "_deleted") && (email.equalsIgnoreCase(s(x, "email")) || phone.equals(s(x, "phone")))) != null)
            throw new ApiError(400, "A customer with this email or phone already exists");
        JsonObject c = new JsonObject();
        merge(c, b, "id", "address", "addressID", "addressId", "verificationDate", "walletAmount", "cashbackAmount");
        c.add("address", st.address(o(b, "address")));
        c.add("addressId", o(c, "address").get("id"));
        c.addProperty("fullName", s(b, "firstName") + " " + s(b, "lastName"));
        c.addProperty("role", "MAIN");
        c.addProperty("isCompanyPolicyApproved", b(c, "isCompanyPolicyApproved"));
        if (l(c, "pricingListId") == null) c.addProperty("pricingListId", l(st.t("pricingLists").get(0), "id"));
        return st.insert("customers", c);
    }

    private Object changePassword(Req r) {
        JsonObject b = r.body();
        if (!Objects.equals(s(b, "oldPassword"), s(r.account, "password"))) throw new ApiError(400, "The old password is wrong");
        setPassword(r.account, s(b, "newPassword"));
        return ok("Password changed");
    }

    static void setPassword(JsonObject account, String password) {
        if (password == null || password.length() < 6) throw new ApiError(400, "The new password must have at least 6 characters");
        account.addProperty("password", password);
    }

    private Object editProfile(Req r) {
        JsonObject b = r.body(), c = r.account;
        String phone = s(b, "phone");
        if (phone == null || phone.isBlank()) throw new ApiError(400, "phone is required");
        if (st.first("customers", x -> x != c && phone.equals(s(x, "phone"))) != null) throw new ApiError(400, "This phone number is used by another customer");
        c.addProperty("phone", phone);
        if (s(b, "businessName") != null) c.addProperty("businessName", s(b, "businessName"));
        if (s(b, "fullName") != null) {
            String[] parts = s(b, "fullName").trim().split("\\s+", 2);
            c.addProperty("firstName", parts[0]);
            c.addProperty("lastName", parts.length > 1 ? parts[1] : "");
            c.addProperty("fullName", s(b, "fullName").trim());
        }
        if (o(b, "address") != null) {
            c.add("address", st.address(o(b, "address")));
            c.add("addressId", o(c, "address").get("id"));
        }
        c.addProperty("isShowSenderAddressInPackageReport", b(b, "isShowSenderAddressInPackageReport"));
        return ok("Profile saved");
    }

    JsonObject customerInfo(JsonObject c) {
        JsonObject info = o(st.config, "customerFlags").deepCopy();
        merge(info, st.customerView(c));
        // the app reads the service types as names (a package's serviceType), not as rows
        JsonArray serviceTypes = new JsonArray();
        for (JsonObject t : st.t("serviceTypes")) serviceTypes.add(s(t, "name"));
        info.add("serviceTypes", serviceTypes);
        info.add("shipmentTypes", st.config.get("shipmentTypes"));
        return info;
    }

    private Object resetToken(Req r) {
        JsonObject b = r.body();
        if (any(b, "notificationToken") == null) throw new ApiError(400, "notificationToken is required");
        JsonObject device = o(r.account, "_device") == null ? new JsonObject() : o(r.account, "_device");
        merge(device, b);
        r.account.add("_device", device);
        return ok("Notification token saved");
    }

    private JsonObject guestPackage(Req r) {
        if (r.id("companyId") != l(st.company, "id")) throw new ApiError(404, "Company was not found");
        String barcode = r.q("barcode");
        Long id = r.ql("packageId");
        JsonObject p = st.first("packages", x -> !b(x, "_deleted") && (barcode != null ? barcode.equals(s(x, "barcode")) : Objects.equals(id, l(x, "id"))));
        if (p == null) throw new ApiError(404, "No shipment has this barcode");
        return p;
    }

    private Object villages(Req r) {
        String q = r.query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        Boolean rp = r.qb("is-receiving-point");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : st.t("villages")) {
            JsonObject view = st.villageView(v);
            String text = (s(view, "name") + " " + s(view, "cityName") + " " + s(view, "regionName")).toLowerCase(Locale.ROOT);
            if (text.contains(q) && (rp == null || rp == b(v, "isReceivingPoint"))) rows.add(view);
        }
        return obj("data", page(rows, r.qi("page", 1), r.qi("pageSize", 50)), "totalRecordsNo", rows.size());
    }

    // ---- dashboard ----

    private List<JsonObject> mine(Req r) {
        return sh.packages(p -> Objects.equals(l(p, "customerId"), r.accountId()));
    }

    /** The customer's packages in the from/to range, by created date or (dateFilter on delivery) by delivery date. */
    private List<JsonObject> inRange(Req r) {
        LocalDate from = day(r.q("from"), "from"), to = day(r.q("to"), "to");
        String key = r.q("dateFilter") != null && r.q("dateFilter").toUpperCase(Locale.ROOT).contains("DELIVER") ? "deliveryDate" : "createdDate";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : mine(r)) if (Shipments.inRange(s(p, key), from, to)) out.add(p);
        return out;
    }

    private Object dashboard(Req r) {
        List<JsonObject> pkgs = inRange(r);
        JsonObject cards = sh.statusCards(pkgs);
        int delivered = cards.getAsJsonObject("delivered").get("pkgsCount").getAsInt()
                + cards.getAsJsonObject("partiallyDelivered").get("pkgsCount").getAsInt();
        double level = delivered == 0 ? 0 : 100.0 * cards.getAsJsonObject("deliveredOnTime").get("pkgsCount").getAsInt() / delivered;
        return obj("serviceLevel", round2(level), "statusCards", cards);
    }

    private Object financialCards(Req r) {
        List<JsonObject> pkgs = inRange(r);
        JsonObject out = new JsonObject();
        String[][] cards = {{"futureCod", "futureNetCod", "FUTURE"}, {"codAtHand", "netCodAtHand", "AT_HAND"},
                {"codWithCustomer", "netCodWithCustomer", "CUSTOMER"}, {"readyToDeliverCod", "readyToDeliverNetCod", "READY"}};
        for (String[] c : cards) {
            out.addProperty(c[0], sum(pkgs, p -> c[2].equals(sh.codStage(p)), p -> d0(p, "cod")));
            out.addProperty(c[1], sum(pkgs, p -> c[2].equals(sh.codStage(p)), Shipments::net));
        }
        return out;
    }

    // ---- shipments ----

    JsonObject own(Long id, Req r) {
        JsonObject p = st.find("packages", id);
        if (p == null || !Objects.equals(l(p, "customerId"), r.accountId())) throw new ApiError(404, "Shipment " + id + " was not found");
        return p;
    }

    private List<JsonObject> ownList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : longs(a(r.body(), "ids"))) out.add(own(id, r));
        if (out.isEmpty()) throw new ApiError(400, "No shipments were given");
        return out;
    }

    private Object eachOwn(Req r, java.util.function.Consumer<JsonObject> action, String message) {
        List<JsonObject> pkgs = ownList(r);
        pkgs.forEach(action);
        return ok(message, "ids", st.idsOf(pkgs));
    }

    private Object packages(Req r) {
        JsonElement e = r.json();
        JsonObject body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        List<String> statuses = strings(a(body, "statuses"));
        statuses.remove("ALL");
        JsonArray queries = a(body, "searchQueryList");
        LocalDate from = day(r.q("from"), "from"), to = day(r.q("to"), "to");
        boolean archived = Boolean.TRUE.equals(r.qb("isArchived")), deleted = Boolean.TRUE.equals(r.qb("isDeleted"));
        List<JsonObject> rows = st.where("packages", p -> Objects.equals(l(p, "customerId"), r.accountId())
                && b(p, "_deleted") == deleted && b(p, "isArchived") == archived
                && (statuses.isEmpty() || statuses.contains(s(p, "customerStatusType")) || (statuses.contains("UNRESOLVED_FAILURE")
                        && "FAILED".equals(s(p, "customerStatusType")) && !b(p, "isFailureResolved")))
                && matchesQueries(p, queries) && matches(p, r.q("search")) && Shipments.inRange(s(p, "createdDate"), from, to));
        rows.sort((x, y) -> s(y, "createdDate").compareTo(s(x, "createdDate")));
        return obj("data", page(rows, r.qi("page", 1), r.qi("pageSize", 50)).stream().map(p -> shown(p, r)).toList(), "totalRecordsNo", rows.size());
    }

    /** The package as the customer app reads it: its status named in the app's language (the admin app names the key itself). */
    private JsonObject shown(JsonObject p, Req r) {
        JsonObject v = sh.view(p, false);
        v.addProperty("status", statusName(p, r));
        return v;
    }

    /** The name of a package's status in the language the app asks for (Accept-Language). */
    private static String statusName(JsonObject p, Req r) {
        return STATUSES.get(s(p, "status"))[Objects.toString(r.headers.getFirst("Accept-Language"), "").startsWith("ar") ? 3 : 2];
    }

    static List<JsonObject> views(Shipments sh, List<JsonObject> pkgs, boolean withCustomer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : pkgs) out.add(sh.view(p, withCustomer));
        return out;
    }

    private Object editShipment(Req r) {
        JsonObject p = own(r.id("packageId"), r);
        String status = s(p, "status");
        boolean pendingOnly = b(o(st.config, "customerFlags"), "isAllowCustomersToEditPendingPackagesOnly");
        if (!BEFORE_PICKUP.contains(status) || (pendingOnly && !status.equals("DRAFT") && !status.equals("PENDING_CUSTOMER_CARE_APPROVAL")))
            throw new ApiError(400, "The shipment can no longer be edited");
        editPackage(st, p, r.body(), r.account);
        return ok("Shipment saved");
    }

    /** Applies an edit body to a package and recomputes its derived fields (cost, addresses). */
    static void editPackage(StubState st, JsonObject p, JsonObject body, JsonObject customer) {
        JsonObject before = p.deepCopy();
        merge(p, body, "id", "status", "customerStatusType", "barcode", "createdDate", "deliveryDate", "deliveryRoute", "cost",
                "customer", "customerId", "isSelected", "originAddress", "destinationAddress", "expectedDeliveryDate", "nodes");
        try {
            if (o(body, "originAddress") != null) p.add("originAddress", st.address(o(body, "originAddress")));
            if (o(body, "destinationAddress") != null) p.add("destinationAddress", st.address(o(body, "destinationAddress")));
            if (d0(p, "cod") < 0) throw new ApiError(400, "COD cannot be negative");
            st.shipments.complete(p, customer);
        } catch (ApiError e) {
            for (String k : new ArrayList<>(p.keySet())) p.remove(k);
            merge(p, before);
            throw e;
        }
    }

    static Object invoiceNumber(JsonObject p, Req r) {
        String n = any(r.body(), "invoiceNumber");
        if (n == null) throw new ApiError(400, "invoiceNumber is required");
        p.addProperty("invoiceNumber", n);
        return ok("Invoice number saved");
    }

    /** Adds a note to a package; resolving also marks its failure resolved. */
    static Object addNote(StubState st, JsonObject p, Req r, boolean resolve) {
        String note = any(r.body(), "note");
        if (note == null) throw new ApiError(400, "note is required");
        if (resolve && (!b(p, "isFailed") || b(p, "isFailureResolved"))) throw new ApiError(400, "The shipment has no unresolved failure");
        JsonObject driver = st.find("users", l(p, "_driverId"));
        JsonArray notes = a(p, "_notes");
        notes.add(obj("id", st.newId(), "packageId", l(p, "id"), "driverId", driver == null ? 0 : l(driver, "id"), "note", note,
                "author", r.by(), "driverName", driver == null ? "" : s(driver, "fullName"), "createdDate", st.now()));
        p.add("_notes", notes);
        if (resolve) p.addProperty("isFailureResolved", true);
        if (r.session.kind.equals("CUSTOMER")) p.addProperty("customerNotes", note);
        else p.addProperty("adminNotes", note);
        return ok(resolve ? "Failure resolved" : "Note added");
    }

    static JsonObject attachments(JsonObject p) {
        return obj("signatureURL", s(p, "_signatureUrl"), "deliveryProofAttachmentList", a(p, "_proofs"));
    }

    static Object upload(StubState st, Req r) {
        StubState.Doc f = r.filePart();
        return obj("fileUrl", st.addFile(f.contentType(), f.bytes()));
    }

    static Object deleteImage(StubState st, Req r, java.util.function.BiFunction<Long, Req, JsonObject> packageLookup) {
        JsonObject b = r.body();
        String url = any(b, "image");
        if (url == null || !url.startsWith(st.baseUrl + "files/")) throw new ApiError(400, "image must be a file url of this server");
        if (st.files.remove(url.substring((st.baseUrl + "files/").length())) == null) throw new ApiError(404, "No such image");
        if (l(b, "packageId") != null) {
            JsonObject p = packageLookup.apply(l(b, "packageId"), r);
            JsonArray urls = a(p, "attachmentsUrlList");
            urls.remove(new com.google.gson.JsonPrimitive(url));
            p.add("attachmentsUrlList", urls);
        }
        return ok("Image deleted");
    }

    private Object requestDriver(Req r) {
        JsonObject b = r.body();
        if (l(b, "vehicleTypeId") != null) st.require("vehicleTypes", l(b, "vehicleTypeId"), "Vehicle type");
        List<JsonObject> drafts = sh.packages(p -> Objects.equals(l(p, "customerId"), r.accountId()) && "DRAFT".equals(s(p, "status")));
        JsonObject req = st.insert("pickupRequests", obj("customerId", r.accountId(), "vehicleTypeId", l(b, "vehicleTypeId"),
                "notes", s(b, "notes"), "urls", a(b, "urls"), "packageIds", st.idsOf(drafts)));
        for (JsonObject p : drafts) sh.changeStatus(p, "PENDING_CUSTOMER_CARE_APPROVAL", r.by(), "Pickup requested");
        return ok("A driver was requested", "id", l(req, "id"));
    }

    private Object codChange(Req r) {
        if (b(o(st.config, "customerFlags"), "isPreventCustomersRequestCodChange")) throw new ApiError(400, "COD change requests are disabled");
        JsonObject b = r.body();
        JsonObject p = own(l(b, "packageId"), r);
        Double cod = d(b, "newCodValue");
        if (cod == null || cod < 0) throw new ApiError(400, "newCodValue must be zero or more");
        if (FINAL.contains(s(p, "status"))) throw new ApiError(400, "The shipment is already closed");
        JsonObject req = st.insert("codChangeRequests", obj("packageId", l(p, "id"), "oldCod", d0(p, "cod"), "newCod", cod, "status", "PENDING"));
        return ok("COD change requested", "id", l(req, "id"));
    }

    // ---- prices and lookups (shared with the admin side) ----

    static Object cost(StubState st, JsonObject b, JsonObject customer) {
        return obj("cost", st.shipments.cost(customer, l(b, "originRegionId"), l(b, "destinationRegionId"), l(b, "serviceTypeId"),
                l(b, "vehicleTypeId"), l(b, "parcelTypeId"), d(b, "weight"), s(b, "shipmentType"), b(b, "isDeliverToReceivingPoint")));
    }

    static Object fees(StubState st, JsonObject b) {
        JsonObject f = st.shipments.fees(d0(b, "cod"), b(b, "isInsured"), l(b, "paymentTypeId"));
        // the forms' fee lines show "cod", "insurance" and "otherRate": the amounts for this COD
        f.add("cod", f.get("additionalCodFee"));
        f.add("insurance", f.get("insuranceFee"));
        f.add("otherRate", f.get("otherRateFee"));
        return f;
    }

    static Object serviceTypes(StubState st, Req r) {
        Long city = r.ql("cityId");
        List<JsonObject> rows = st.where("serviceTypes", t -> city == null || a(t, "cityIds").size() == 0 || longs(a(t, "cityIds")).contains(city));
        return page(rows, r.qi("page", 1), r.qi("pageSize", 50));
    }

    static Object vehicleTypes(StubState st, Req r) {
        long id = r.id("serviceTypeId");
        st.require("serviceTypes", id, "Service type");
        return st.where("vehicleTypes", v -> Objects.equals(l(v, "serviceTypeId"), id));
    }

    static Object parcelTypes(StubState st, Req r) {
        return obj("data", page(st.t("parcelTypes"), 1, r.qi("pageSize", 50)), "totalRecordsNo", st.t("parcelTypes").size());
    }

    static Object paymentTypes(StubState st) {
        int n = st.t("paymentTypes").size();
        return obj("data", st.t("paymentTypes"), "total", n, "totalRecordsNo", n, "page", 1);
    }

    static Object codMethods(StubState st, JsonObject customer) {
        List<Long> allowed = longs(a(customer, "codCollectionMethodIds"));
        return st.where("codCollectionMethods", m -> allowed.isEmpty() || allowed.contains(l(m, "id")));
    }

    static Object promos(StubState st, Req r, JsonObject customer) {
        Long region = r.ql("regionId"), city = r.ql("cityId");
        boolean activeOnly = !Boolean.FALSE.equals(r.qb("isActiveOnly"));
        String now = st.now();
        return st.where("promos", p -> (!activeOnly || (b(p, "isActive") && s(p, "validFrom").compareTo(now) <= 0 && s(p, "validTo").compareTo(now) >= 0))
                && (region == null || a(p, "regionIds").size() == 0 || longs(a(p, "regionIds")).contains(region))
                && (city == null || a(p, "cityIds").size() == 0 || longs(a(p, "cityIds")).contains(city))
                && (a(p, "customerIds").size() == 0 || longs(a(p, "customerIds")).contains(l(customer, "id"))));
    }

    static List<JsonObject> notifications(StubState st, String kind, Req r) {
        List<JsonObject> rows = st.where("notifications", mine(r, kind));
        rows.sort((x, y) -> s(y, "createdDate").compareTo(s(x, "createdDate")));
        List<JsonObject> out = page(rows, r.qi("page", 1), r.qi("pageSize", 20));
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject n : out) {
            copies.add(n.deepCopy());
            n.addProperty("isRead", true);
        }
        return copies;
    }

    static Predicate<JsonObject> mine(Req r, String kind) {
        return n -> kind.equals(s(n, "_kind")) && Objects.equals(l(n, "_accountId"), r.accountId());
    }

    static boolean hasRole(JsonObject user, String... roles) {
        for (String role : roles) if (role.equals(s(user, "role"))) return true;
        return false;
    }

    // ---- COD reports ----

    private List<JsonObject> codRows(Req r, String stage) {
        LocalDate from = day(r.q("fromDate"), "fromDate"), to = day(r.q("toDate"), "toDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine(r)) {
            String st = sh.codStage(p);
            if ((stage == null ? st != null : stage.equals(st)) && matches(p, r.q("search"))
                    && Shipments.inRange(s(p, "FUTURE".equals(st) ? "createdDate" : "deliveryDate"), from, to))
                rows.add(codRow(p, statusName(p, r)));
        }
        return rows;
    }

    /** The report type "ALL" takes every COD stage. */
    private static String codStageOfType(String type) {
        return "ALL".equalsIgnoreCase(type) ? null : stageOfType(type);
    }

    static JsonObject codRow(JsonObject p, String status) {
        JsonObject d = o(p, "destinationAddress");
        return obj("id", l(p, "id"), "barcode", s(p, "barcode"), "receiverName", s(p, "receiverName"), "receiverPhone", s(p, "receiverPhone"),
                "city", s(d, "city"), "destinationAddress", d, "cod", d0(p, "cod"), "cost", d0(p, "cost"), "netCod", net(p), "status", status,
                "customerStatusType", s(p, "customerStatusType"), "createdDate", s(p, "createdDate"), "deliveryDate", s(p, "deliveryDate"),
                "invoiceNumber", s(p, "invoiceNumber"), "customerName", s(p, "customerName"));
    }

    private Object codReport(Req r) {
        List<JsonObject> rows = codRows(r, codStageOfType(r.q("type")));
        return obj("codpackages", page(rows, r.qi("page", 1), r.qi("pageSize", 50)), "totalRecordsNo", rows.size(),
                "codSum", sum(rows, x -> true, x -> d0(x, "cod")), "costSum", sum(rows, x -> true, x -> d0(x, "cost")));
    }

    private Object codExport(Req r, boolean pdf) {
        List<JsonObject> rows = codRows(r, codStageOfType(r.q("type")));
        String[] keys = {"barcode", "receiverName", "receiverPhone", "city", "cod", "cost", "netCod", "status", "deliveryDate"};
        String title = "COD report (" + r.q("type") + ") — " + s(r.account, "fullName");
        return obj("url", pdf ? st.addDoc("text/html; charset=utf-8", StubState.html(title, StubState.table(rows, keys)))
                : st.addDoc("text/csv; charset=utf-8", StubState.csv(rows, keys)));
    }

    private Object headerValues(Req r) {
        List<JsonObject> rows = codRows(r, null);
        JsonObject out = obj("id", r.accountId(), "name", s(r.account, "fullName"), "businessName", Objects.toString(s(r.account, "businessName"), ""));
        Map<String, String> names = new LinkedHashMap<>();
        names.put("AT_HAND", "AtHand");
        names.put("CUSTOMER", "WithCustomer");
        names.put("READY", "ReadyToDeliver");
        for (Map.Entry<String, String> e : names.entrySet()) {
            Predicate<JsonObject> f = p -> e.getKey().equals(sh.codStage(st.find("packages", l(p, "id"))));
            out.addProperty("cod" + e.getValue(), sum(rows, f, p -> d0(p, "cod")));
            out.addProperty("cost" + e.getValue(), sum(rows, f, p -> d0(p, "cost")));
        }
        Predicate<JsonObject> future = p -> "FUTURE".equals(sh.codStage(st.find("packages", l(p, "id"))));
        out.addProperty("futureCod", sum(rows, future, p -> d0(p, "cod")));
        out.addProperty("futureCost", sum(rows, future, p -> d0(p, "cost")));
        out.addProperty("allCod", sum(rows, p -> true, p -> d0(p, "cod")));
        out.addProperty("allCost", sum(rows, p -> true, p -> d0(p, "cost")));
        return out;
    }

    private JsonObject ownReport(long id, Req r) {
        JsonObject rep = st.find("massCodReports", id);
        if (rep == null || !Objects.equals(l(rep, "customerId"), r.accountId())) throw new ApiError(404, "Report " + id + " was not found");
        return rep;
    }

    private Object massReports(Req r) {
        LocalDate from = day(r.q("from"), "from"), to = day(r.q("to"), "to");
        boolean archived = Boolean.TRUE.equals(r.qb("isArchived"));
        String q = r.q("search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rep : st.where("massCodReports", x -> Objects.equals(l(x, "customerId"), r.accountId()) && b(x, "isArchived") == archived
                && Shipments.inRange(s(x, "createdDate"), from, to) && (q == null || s(x, "barcode").contains(q))))
            rows.add(massReport(st, rep));
        return obj("totalRecordsNo", rows.size(), "massCodPackages", page(rows, r.qi("page", 1), r.qi("pageSize", 50)));
    }

    /** A mass COD report with its sums computed from its packages. */
    static JsonObject massReport(StubState st, JsonObject rep) {
        List<JsonObject> pkgs = st.shipments.packages(p -> Objects.equals(l(p, "_massReportId"), l(rep, "id")));
        JsonObject c = st.find("customers", l(rep, "customerId"));
        JsonObject out = rep.deepCopy();
        merge(out, obj("customerName", s(c, "fullName"), "city", s(o(c, "address"), "city"), "receivedCodPackagesNumber", pkgs.size(),
                "totalReceivedCod", sum(pkgs, p -> true, p -> d0(p, "cod")), "costSum", sum(pkgs, p -> true, p -> d0(p, "cost")),
                "totalCost", sum(pkgs, p -> true, p -> d0(p, "cost")), "totalCodWithoutCost", sum(pkgs, p -> true, Shipments::net),
                "netSum", sum(pkgs, p -> true, Shipments::net)));
        return out;
    }

    static String massReportDoc(StubState st, JsonObject rep, boolean html) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.shipments.packages(p -> Objects.equals(l(p, "_massReportId"), l(rep, "id")))) rows.add(codRow(p, s(p, "status")));
        JsonObject m = massReport(st, rep);
        String[] keys = {"barcode", "receiverName", "city", "cod", "cost", "netCod", "deliveryDate"};
        String title = "COD report " + s(rep, "barcode") + " — " + s(m, "customerName") + " — net " + s(m, "netSum") + " " + s(st.company, "currency");
        return html ? st.addDoc("text/html; charset=utf-8", StubState.html(title, "<p>Status: " + StubState.esc(s(rep, "status")) + "</p>" + StubState.table(rows, keys)))
                : st.addDoc("text/csv; charset=utf-8", StubState.csv(rows, keys));
    }

    private Object receipts(Req r) {
        LocalDate from = day(r.q("createdDateFrom"), "createdDateFrom"), to = day(r.q("createdDateTo"), "createdDateTo");
        String q = r.q("search");
        List<JsonObject> rows = st.where("receipts", x -> Objects.equals(l(x, "customerId"), r.accountId())
                && Shipments.inRange(s(x, "createdDate"), from, to)
                && (q == null || (s(x, "id") + " " + s(x, "notes") + " " + s(x, "paymentType")).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))));
        rows.sort((x, y) -> s(y, "createdDate").compareTo(s(x, "createdDate")));
        return obj("data", page(rows, r.qi("page", 1), r.qi("pageSize", 50)), "total", rows.size(), "totalRecordsNo", rows.size(), "page", r.qi("page", 1));
    }

    // ---- fulfilment ----

    private List<JsonObject> products(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            JsonObject v = p.deepCopy();
            v.addProperty("customerName", s(st.find("customers", l(p, "customerId")), "fullName"));
            v.addProperty("warehouseName", s(st.find("hubs", l(p, "warehouseId")), "name"));
            out.add(v);
        }
        return out;
    }

    private JsonObject ownOrder(long id, Req r) {
        JsonObject o = st.find("fulfillmentOrders", id);
        if (o == null || !Objects.equals(l(o, "customerId"), r.accountId())) throw new ApiError(404, "Order " + id + " was not found");
        return o;
    }

    /** Saves an order's items, moving stock between the products and the order; a null body releases the stock. */
    private void saveOrder(JsonObject order, JsonObject body, Req r) {
        if (!"CREATED".equals(s(order, "status"))) throw new ApiError(400, "The order is already being processed");
        List<JsonObject> items = new ArrayList<>();
        if (body != null) {
            Long wh = anyLong(body, "warehouseId");
            JsonObject warehouse = st.find("hubs", wh);
            if (warehouse == null || !b(warehouse, "isWarehouse")) throw new ApiError(400, "Choose a warehouse");
            JsonArray in = a(body, "items").size() > 0 ? a(body, "items") : a(body, "itemsList");
            for (JsonObject it : objects(in)) {
                Long pid = anyLong(it, "productId", "productID");
                JsonObject product = st.find("products", pid);
                if (product == null || !Objects.equals(l(product, "customerId"), r.accountId()) || !Objects.equals(l(product, "warehouseId"), wh))
                    throw new ApiError(400, "Product " + pid + " is not in this warehouse");
                double q = d0(it, "quantity");
                double reserved = 0;
                for (JsonObject old : objects(a(order, "items"))) if (Objects.equals(l(old, "productId"), pid)) reserved += d0(old, "quantity");
                if (q <= 0 || q > d0(product, "onHandQuantity") + reserved) throw new ApiError(400, "Not enough stock of " + s(product, "name"));
                items.add(obj("id", st.newId(), "productId", pid, "quantity", q));
            }
            if (items.isEmpty()) throw new ApiError(400, "The order has no items");
        }
        for (JsonObject old : objects(a(order, "items"))) adjustStock(l(old, "productId"), d0(old, "quantity"));
        for (JsonObject it : items) adjustStock(l(it, "productId"), -d0(it, "quantity"));
        if (body != null) {
            merge(order, body, "id", "status", "barcode", "customerId", "createdDate", "items", "itemsList", "receiverAddress");
            if (o(body, "receiverAddress") != null) order.add("receiverAddress", st.address(o(body, "receiverAddress")));
            order.add("items", arr(items));
        }
        JsonArray h = a(order, "_history");
        h.add(obj("action", body == null ? "DELETED" : h.size() == 0 ? "CREATED" : "EDITED", "time", st.now(), "userName", r.by(),
                "userId", r.accountId(), "fulfillmentOrderId", l(order, "id"), "numberOfItems", items.size()));
        order.add("_history", h);
    }

    private void adjustStock(Long productId, double delta) {
        JsonObject p = st.find("products", productId);
        if (p != null) p.addProperty("onHandQuantity", d0(p, "onHandQuantity") + delta);
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject v = order.deepCopy();
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject it : objects(a(order, "items"))) {
            JsonObject p = st.find("products", l(it, "productId"));
            JsonObject x = it.deepCopy();
            merge(x, obj("name", s(p, "name"), "productName", s(p, "name"), "sku", s(p, "sku"), "productSKU", s(p, "sku"),
                    "pickedItemNumber", 0, "packedItemNumber", 0, "unPickedItemNumber", d0(it, "quantity"), "onHandQuantity", d0(p, "onHandQuantity")));
            items.add(x);
            total += d0(it, "quantity");
        }
        v.add("items", items);
        v.add("itemsList", items);
        merge(v, obj("totalQuantity", (long) total, "numberOfItems", items.size(), "customerName", s(st.find("customers", l(order, "customerId")), "fullName"),
                "warehouseName", s(st.find("hubs", l(order, "warehouseId")), "name")));
        // a stored flag: an order that never set it (not REGULAR) reads false
        if (!v.has("isReceiverPayCost") || v.get("isReceiverPayCost").isJsonNull()) v.addProperty("isReceiverPayCost", false);
        return v;
    }

    private Object orders(Req r) {
        LocalDate from = day(r.q("fromDate"), "fromDate"), to = day(r.q("toDate"), "toDate");
        String q = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.where("fulfillmentOrders", x -> !b(x, "_deleted") && Objects.equals(l(x, "customerId"), r.accountId())
                && Shipments.inRange(s(x, "createdDate"), from, to)
                && (s(x, "barcode") + " " + s(x, "receiverName")).toLowerCase(Locale.ROOT).contains(q)))
            rows.add(orderView(o));
        rows.sort((x, y) -> s(y, "createdDate").compareTo(s(x, "createdDate")));
        return obj("data", page(rows, r.qi("page", 1), r.qi("pageSize", 50)), "totalRecordsNo", rows.size(), "total", rows.size(), "page", r.qi("page", 1));
    }

    private Object orderHistory(Req r) {
        String barcode = r.q("barcode");
        Long id = r.ql("fulfillmentOrderId");
        JsonObject order = st.first("fulfillmentOrders", x -> !b(x, "_deleted") && Objects.equals(l(x, "customerId"), r.accountId())
                && (barcode != null ? barcode.equals(s(x, "barcode")) : Objects.equals(id, l(x, "id"))));
        if (order == null) throw new ApiError(404, "Order was not found");
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject h : objects(a(order, "_history"))) {
            String day = Instant.parse(s(h, "time")).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toString();
            byDay.computeIfAbsent(day, k -> new JsonArray()).add(h);
        }
        JsonArray items = new JsonArray();
        byDay.forEach((day, actions) -> items.add(obj("date", day, "actions", actions)));
        return obj("items", items, "fulfillmentOrder", orderView(order));
    }

    private Object sortedItems(Req r) {
        LocalDate from = day(r.q("fromDate"), "fromDate"), to = day(r.q("toDate"), "toDate");
        String name = r.query.getOrDefault("productName", "").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.where("products", x -> Objects.equals(l(x, "customerId"), r.accountId()) && s(x, "name").toLowerCase(Locale.ROOT).contains(name))) {
            double ordered = 0, committed = 0;
            for (JsonObject o : st.where("fulfillmentOrders", x -> !b(x, "_deleted") && Objects.equals(l(x, "customerId"), r.accountId())
                    && Shipments.inRange(s(x, "createdDate"), from, to)))
                for (JsonObject it : objects(a(o, "items")))
                    if (Objects.equals(l(it, "productId"), l(p, "id"))) {
                        ordered += d0(it, "quantity");
                        if ("CREATED".equals(s(o, "status"))) committed += d0(it, "quantity");
                    }
            rows.add(obj("id", l(p, "id"), "name", s(p, "name"), "sku", s(p, "sku"), "category", s(p, "category"), "quantity", ordered,
                    "committedQuantity", committed, "quantityInLocation", d0(p, "onHandQuantity"),
                    "warehouse", s(st.find("hubs", l(p, "warehouseId")), "name"), "image", s(p, "image")));
        }
        return obj("data", page(rows, r.qi("page", 1), r.qi("pageSize", 50)), "totalRecordsNo", rows.size(), "total", rows.size(), "page", r.qi("page", 1));
    }

    // ---- address books (customerId null = company books used by employees) ----

    static List<JsonObject> books(StubState st, Long customerId, String type, String search) {
        String q = search == null ? "" : search.toLowerCase(Locale.ROOT);
        return st.where("addressBooks", x -> !b(x, "_deleted") && Objects.equals(l(x, "customerId"), customerId)
                && (type == null || type.equals(s(x, "type")))
                && (s(x, "fullName") + " " + s(x, "phone1") + " " + s(x, "businessName")).toLowerCase(Locale.ROOT).contains(q));
    }

    /** Receiver books with the receiver's record among the customer's shipments: delivered and returned counts, stars out of five. */
    private List<JsonObject> withRecord(List<JsonObject> books, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books) {
            List<JsonObject> sent = sh.packages(p -> Objects.equals(l(p, "customerId"), r.accountId()) && Objects.equals(s(p, "receiverPhone"), s(b, "phone1")));
            int delivered = count(sent, p -> DELIVERED.contains(s(p, "status"))), returned = count(sent, p -> "RETURNED_BY_RECIPIENT".equals(s(p, "status")));
            JsonObject v = b.deepCopy();
            v.addProperty("deliveredPkgsNum", delivered);
            v.addProperty("returnedPkgsNum", returned);
            double stars = delivered + returned == 0 ? 0 : round2(5.0 * delivered / (delivered + returned));
            v.addProperty("starRatingScaleFromFive", stars);
            v.addProperty("starRatingScale", stars);
            out.add(v);
        }
        return out;
    }

    private JsonObject ownBook(Req r) {
        JsonObject b = st.find("addressBooks", r.id("addressBookId"));
        if (b == null || !Objects.equals(l(b, "customerId"), r.accountId())) throw new ApiError(404, "Address " + r.id("addressBookId") + " was not found");
        return b;
    }

    static Object saveBook(StubState st, JsonObject book, JsonObject b, Long customerId) {
        String fullName = any(b, "fullName"), phone = any(b, "phone1"), type = any(b, "type");
        if (fullName == null || phone == null) throw new ApiError(400, "fullName and phone1 are required");
        if (!"SENDER".equals(type) && !"RECEIVER".equals(type)) throw new ApiError(400, "type must be SENDER or RECEIVER");
        JsonObject address = st.address(o(b, "address"));
        String[] parts = fullName.trim().split("\\s+", 2);
        merge(book, obj("customerId", customerId, "companyId", l(st.company, "id"), "type", type, "fullName", fullName.trim(), "firstName", parts[0],
                "middleName", "", "lastName", parts.length > 1 ? parts[1] : "", "phone1", phone, "email", s(b, "email"),
                "businessName", s(b, "businessName"), "address", address, "addressId", l(address, "id")));
        if (l(book, "id") == null) {
            book.addProperty("isDefault", "SENDER".equals(type) && books(st, customerId, "SENDER", null).isEmpty());
            st.insert("addressBooks", book);
        }
        return ok("Address saved", "id", l(book, "id"));
    }
}
