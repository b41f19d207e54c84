// Stand-in for the company's API server, used by the tests and the start command: the employee
// (admin, driver, accountant ...) endpoints of the app's JaltaToAdminApi interface.
package com.jaltato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import com.jaltato.stubserver.ApiStubServer.Auth;
import com.jaltato.stubserver.ApiStubServer.Req;

import static com.jaltato.stubserver.CustomerApi.hasRole;
import static com.jaltato.stubserver.Json.*;
import static com.jaltato.stubserver.Shipments.*;

/**
 * Serves the employee endpoints of the in-memory stub API: register binds each method and path to
 * a handler on the ApiStubServer, and each handler reads or changes the JsonObject rows held in
 * the shared StubState, going through its Shipments for package work. Each request carries its
 * account and session in Req. role, notRole and accountant gate routes by the account's role,
 * while visible scopes package lookups so drivers and hub managers reach only their own packages.
 * Failures are thrown as ApiError with an HTTP status. Collected COD moves through mass reports:
 * sort makes them, then export and deliver advance their status.
 */
final class AdminApi {
    /**
     * The roles saveUser accepts; a missing or other role on the saved user gives 400, and the
     * error message lists this set.
     */
    static final Set<String> ROLES = Set.of("ADMIN", "ACCOUNTANT", "ACCOUNTING_MANAGER", "CUSTOMER_CARE", "DISPATCHER",
            "HUB_MANAGER", "CLERK", "DRIVER");
    /**
     * The statuses changeStatus lets an account whose role is DRIVER set; any other status from a
     * driver gives 403.
     */
    private static final Set<String> DRIVER_STATUSES = Set.of("ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP", "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT",
            "SCANNED_BY_DRIVER_AND_IN_CAR", "DELIVERED_TO_RECIPIENT", "PARTIALLY_DELIVERED", "RETURNED_BY_RECIPIENT", "POSTPONED_DELIVERY", "FAILED");
    private final StubState st;
    private final Shipments sh;

    /**
     * sh is read once from st.shipments when register builds this object, and all package work
     * below goes through it.
     */
    private AdminApi(StubState st) {
        this.st = st;
        this.sh = st.shipments;
    }

    /**
     * Each route is a method, a path whose {name} parts are read with r.id, an Auth level, and a
     * handler that returns the object sent back or throws ApiError. P marks the version check and
     * login, O the calls made while the OTP step may still be pending (sending the code, checking
     * it and logging out), and U all the rest.
     */
    static void register(ApiStubServer s, StubState st) {
        AdminApi a = new AdminApi(st);
        Auth P = Auth.PUBLIC, U = Auth.USER, O = Auth.USER_PRE_OTP;
        // start, login and OTP
        s.on("GET", "guests/admin/android/min-version", P, r -> obj("version", s(o(st.config, "versions"), "admin")));
        s.on("POST", "auth/user/login", P, a::login);
        // No message leaves the stub: a send only raises the account's _otpSent count. A user
        // without an _otpCode has OTP off and gets 400.
        s.on("POST", "admin/otp", O, r -> {
            if (s(r.account, "_otpCode") == null) throw new ApiError(400, "OTP is not enabled for this user");
            r.account.addProperty("_otpSent", d0(r.account, "_otpSent") + 1);
            return ok("The code was sent to " + s(r.account, "phone"));
        });
        s.on("POST", "admin/otp/verification", O, r -> {
            // The code may come as "code" or "otp" and must equal the account's _otpCode exactly;
            // a match marks only this session as verified, not the account.
            String code = any(r.body(), "code", "otp");
            if (code == null) throw new ApiError(400, "code is required");
            if (!code.equals(s(r.account, "_otpCode"))) throw new ApiError(400, "The code is wrong");
            r.session.otpVerified = true;
            return ok("Verified");
        });
        // Only the session of this token is removed; other sessions of the same user stay.
        s.on("DELETE", "auth/user/logout", O, r -> { st.sessions.remove(r.session.token); return ok("Logged out"); });
        s.on("GET", "admin/admin-info", U, r -> {
            // Copied first because merge writes into its target; without deepCopy the company name
            // and phone would be written into st.config's adminFlags and would show up in every
            // later read of them.
            JsonObject info = o(st.config, "adminFlags").deepCopy();
            merge(info, obj("companyName", s(st.company, "name"), "phone", s(st.company, "phone")));
            return info;
        });
        s.on("PUT", "users/devices/reset-notification-token", U, r -> {
            JsonObject b = r.body();
            if (any(b, "notificationToken") == null) throw new ApiError(400, "notificationToken is required");
            // An existing _device is merged into rather than replaced, so fields sent in an
            // earlier call stay unless the body sends them again.
            JsonObject device = o(r.account, "_device") == null ? new JsonObject() : o(r.account, "_device");
            merge(device, b);
            r.account.add("_device", device);
            return ok("Notification token saved");
        });
        s.on("GET", "users/notifications", U, r -> CustomerApi.notifications(st, "USER", r));
        s.on("GET", "admin/dashboard/v2", U, a::dashboard);
        // Stores the reporting user and the raw JSON body as a row of the exceptions table.
        s.on("POST", "admin/api-exception", U, r -> { st.insert("exceptions", obj("by", r.by(), "body", r.json())); return ok("Logged"); });
        // users
        s.on("GET", "admin/users", U, r -> {
            // Every role but DRIVER and CLERK may list users.
            a.role(r, "ADMIN", "HUB_MANAGER", "DISPATCHER", "CUSTOMER_CARE", "ACCOUNTANT", "ACCOUNTING_MANAGER");
            List<JsonObject> rows = a.users(r.query.getOrDefault("search", ""), null);
            // totalRecordsNo counts every match, not only the rows of the page returned.
            return obj("users", page(rows, r.qi("page", 1), r.qi("pageSize", 20)), "totalRecordsNo", rows.size());
        });
        // No role check and no paging here: every non-deleted driver whose name, email or phone
        // contains the search comes back as one array.
        s.on("GET", "admin/drivers", U, r -> a.users(r.query.getOrDefault("search", ""), "DRIVER"));
        s.on("POST", "admin/users/new", U, r -> {
            a.role(r, "ADMIN");
            // The row is inserted before saveUser so it already has the id returned below; if
            // saveUser rejects the body, the row is taken out again so a failed request leaves no
            // empty user.
            JsonObject u = st.insert("users", new JsonObject());
            try {
                a.saveUser(u, r.body(), true);
            } catch (ApiError e) {
                st.t("users").remove(u);
                throw e;
            }
            return ok("User created", "id", l(u, "id"));
        });
        s.on("PUT", "admin/users/{userId}/modify", U, r -> {
            a.role(r, "ADMIN");
            a.saveUser(st.require("users", r.id("userId"), "User"), r.body(), false);
            return ok("User saved");
        });
        s.on("DELETE", "admin/users/{userId}/delete", U, r -> {
            a.role(r, "ADMIN");
            // An admin may not delete their own account.
            if (r.id("userId") == r.accountId()) throw new ApiError(400, "You cannot delete yourself");
            st.require("users", r.id("userId"), "User").addProperty("_deleted", true);
            // Besides the _deleted flag, every USER session of that account is dropped, so the
            // deleted user is signed out at once.
            st.sessions.values().removeIf(x -> x.kind.equals("USER") && x.accountId == r.id("userId"));
            return ok("User deleted");
        });
        s.on("PUT", "admin/users/{userId}/changePassword", U, r -> {
            a.role(r, "ADMIN");
            // newPassword takes the body as a bare JSON string or as an object with newPassword or
            // password.
            CustomerApi.setPassword(st.require("users", r.id("userId"), "User"), newPassword(r));
            return ok("Password changed");
        });
        // customers
        s.on("GET", "admin/customers", U, a::customers);
        s.on("POST", "admin/customers/new", U, r -> {
            a.role(r, "ADMIN", "CUSTOMER_CARE", "ACCOUNTANT", "ACCOUNTING_MANAGER");
            JsonObject b = r.body();
            // All five fields must be present before anything is created.
            for (String k : new String[]{"firstName", "lastName", "phone", "email", "password"})
                if (any(b, k) == null) throw new ApiError(400, k + " is required");
            // The scratch object is thrown away; the call matters only in that any rejection of
            // the password by setPassword happens before newCustomer creates the row.
            CustomerApi.setPassword(new JsonObject(), s(b, "password"));
            JsonObject c = CustomerApi.newCustomer(st, b);
            // Customers added by staff start verified, with the creation time as verificationDate.
            c.addProperty("verificationDate", st.now());
            return ok("Customer created", "id", l(c, "id"));
        });
        s.on("PUT", "admin/customers/{customerId}/modify", U, a::editCustomer);
        s.on("DELETE", "admin/customers/{customerId}/delete", U, r -> {
            a.role(r, "ADMIN", "CUSTOMER_CARE");
            st.require("customers", r.id("customerId"), "Customer").addProperty("_deleted", true);
            // As with users, the customer's CUSTOMER sessions are dropped along with the soft
            // delete.
            st.sessions.values().removeIf(x -> x.kind.equals("CUSTOMER") && x.accountId == r.id("customerId"));
            return ok("Customer deleted");
        });
        s.on("PUT", "admin/customers/{customerId}/changePassword", U, r -> {
            a.role(r, "ADMIN", "CUSTOMER_CARE");
            CustomerApi.setPassword(st.require("customers", r.id("customerId"), "Customer"), newPassword(r));
            return ok("Password changed");
        });
        s.on("PUT", "admin/customers/{customerId}/verify", U, r -> {
            a.role(r, "ADMIN", "CUSTOMER_CARE", "ACCOUNTANT");
            JsonObject c = st.require("customers", r.id("customerId"), "Customer");
            // A second verify gives 400 and keeps the first verificationDate.
            if (s(c, "verificationDate") != null) throw new ApiError(400, "The customer is already verified");
            c.addProperty("verificationDate", st.now());
            return ok("Customer verified");
        });
        // Here the customer id comes from the query string, not the path.
        s.on("GET", "admin/customers/payment-types", U, r -> CustomerApi.codMethods(st, st.require("customers", r.ql("customerId"), "Customer")));
        s.on("GET", "admin/customers/promo/customer/{customerId}", U, r -> CustomerApi.promos(st, r, st.require("customers", r.id("customerId"), "Customer")));
        s.on("GET", "admin/customers/{customerId}/receiver-address-books", U, r -> {
            st.require("customers", r.id("customerId"), "Customer");
            return page(CustomerApi.books(st, r.id("customerId"), "RECEIVER", r.q("search")), r.qi("page", 1), r.qi("pageSize", 20));
        });
        // hubs
        s.on("GET", "admin/hubs", U, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : st.t("hubs")) {
                // A hub's packages are those whose _hubId is the hub's id and whose status is in
                // IN_HUB; packagesNumber counts them and codCustody sums their cod, so two such
                // packages with cod 10 and 5.5 show 2 and 15.5.
                List<JsonObject> in = a.sh.packages(p -> Objects.equals(l(p, "_hubId"), l(h, "id")) && IN_HUB.contains(s(p, "status")));
                // The hub row is copied so the added counts are not stored in the hubs table.
                JsonObject v = h.deepCopy();
                merge(v, obj("packagesNumber", in.size(), "codCustody", sum(in, p -> true, p -> d0(p, "cod")), "city", s(o(h, "address"), "city"),
                        "companyId", l(st.company, "id")));
                rows.add(v);
            }
            // A default page size of 1000 lets one request take every hub unless the caller asks
            // for fewer.
            return obj("hubs", page(rows, r.qi("page", 1), r.qi("pageSize", 1000)), "totalRecordsNo", rows.size());
        });
        s.on("GET", "admin/hubs/{hubId}/shelves", U, r -> {
            // require rejects an unknown hub before shelves are filtered by its id.
            long hub = st.require("hubs", r.id("hubId"), "Hub").get("id").getAsLong();
            List<JsonObject> rows = st.where("shelves", x -> Objects.equals(l(x, "hubId"), hub));
            return obj("data", page(rows, r.qi("page", 1), r.qi("pageSize", 1000)), "totalRecordsNo", rows.size());
        });
        // shipments
        s.on("POST", "admin/packages/v2", U, r -> {
            // The filters come from packages(r), so this list and the count route below answer for
            // the same set.
            List<JsonObject> rows = a.packages(r);
            return obj("pkgs", CustomerApi.views(a.sh, page(rows, r.qi("page", 1), r.qi("pageSize", 20)), false), "totalRecordsNo", rows.size());
        });
        // Returns the bare count, with no wrapper object.
        s.on("POST", "admin/packages/v2/count", U, r -> a.packages(r).size());
        s.on("GET", "admin/packages/tracking", U, r -> {
            String barcode = r.q("barcode");
            if (barcode == null && r.ql("id") == null) throw new ApiError(400, "Give a barcode or an id");
            // A barcode wins when both are given, and the barcode search skips _deleted rows; the
            // match is then fetched again through pkg so the caller's visibility still applies,
            // and a driver asking for another driver's barcode gets 404.
            JsonObject p = barcode != null ? st.first("packages", x -> barcode.equals(s(x, "barcode")) && !b(x, "_deleted")) : st.find("packages", r.ql("id"));
            if (p == null) throw new ApiError(404, "Shipment " + (barcode != null ? barcode : r.ql("id")) + " was not found");
            return a.sh.view(a.pkg(r, l(p, "id")), true);
        });
        // The customer is included unless is-get-customer is exactly false; leaving the parameter
        // out includes it.
        s.on("GET", "admin/packages/{packageId}", U, r -> a.sh.view(a.pkg(r, r.id("packageId")), !Boolean.FALSE.equals(r.qb("is-get-customer"))));
        s.on("POST", "admin/ship/request", U, r -> {
            // Drivers may not add shipments.
            a.notRole(r, "DRIVER");
            JsonObject b = r.body(), pkg = o(b, "pkg");
            // An absent pkg is swapped for an empty object only to read customerId; contents and
            // create below still get pkg itself.
            JsonObject customer = st.require("customers", anyLong(pkg == null ? new JsonObject() : pkg, "customerId"), "Customer");
            a.contents(pkg);
            // Shipments added by staff start at
            // APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER.
            JsonObject p = a.sh.create(pkg, o(b, "originAddress"), o(b, "destinationAddress"), customer,
                    "APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER", r.by());
            // order runs after create so that, for a distributor, the cost entered by hand
            // replaces whatever cost create stored.
            a.order(p, pkg);
            return ok("Shipment added", "id", l(p, "id"), "barcode", s(p, "barcode"));
        });
        s.on("PUT", "admin/packages/change", U, a::changeStatus);
        s.on("PUT", "admin/packages/{packageId}/postpone", U, r -> {
            JsonObject p = a.pkg(r, r.id("packageId")), b = r.body();
            // A status in FINAL closes a shipment; it can no longer be postponed, edited or
            // swapped.
            if (FINAL.contains(s(p, "status"))) throw new ApiError(400, "The shipment is already closed");
            String date = any(b, "postponedDeliveryDate");
            // A date that day reads as null, such as a missing one, is rejected.
            if (day(date, "postponedDeliveryDate") == null) throw new ApiError(400, "postponedDeliveryDate is required");
            // A driverId in the body reassigns the shipment, and driver rejects an id that is not
            // a DRIVER user.
            if (l(b, "driverId") != null) p.addProperty("_driverId", a.driver(l(b, "driverId")));
            p.addProperty("postponedDeliveryDate", date);
            a.sh.changeStatus(p, "POSTPONED_DELIVERY", r.by(), s(b, "note"));
            return ok("Shipment postponed");
        });
        s.on("PUT", "admin/packages/{packageId}/modify", U, r -> {
            a.notRole(r, "DRIVER");
            JsonObject p = a.pkg(r, r.id("packageId"));
            if (FINAL.contains(s(p, "status"))) throw new ApiError(400, "The shipment is already closed");
            // Content items are checked before editPackage, so an unknown item rejects the request
            // before any field of the shipment changes.
            a.contents(r.body());
            CustomerApi.editPackage(st, p, r.body(), st.find("customers", l(p, "customerId")));
            a.order(p, r.body());
            return ok("Shipment saved");
        });
        s.on("PUT", "admin/packages/{packageId}/invoice-number", U, r -> CustomerApi.invoiceNumber(a.pkg(r, r.id("packageId")), r));
        s.on("PUT", "driver/packages/{packageId}/notes", U, r -> CustomerApi.addNote(st, a.pkg(r, r.id("packageId")), r, false));
        s.on("GET", "admin/packages/{packageId}/signature", U, r -> CustomerApi.attachments(a.pkg(r, r.id("packageId"))));
        s.on("POST", "admin/packages/{packageId}/swap-sender-receiver", U, r -> {
            JsonObject p = a.pkg(r, r.id("packageId"));
            if (FINAL.contains(s(p, "status"))) throw new ApiError(400, "The shipment is already closed");
            // The address objects trade places first; then each named field pair is swapped.
            JsonElement origin = p.get("originAddress");
            p.add("originAddress", p.get("destinationAddress"));
            p.add("destinationAddress", origin);
            for (String[] k : new String[][]{{"senderName", "receiverName"}, {"senderPhone", "receiverPhone"}, {"senderFirstName", "receiverFirstName"},
                    {"senderLastName", "receiverLastName"}, {"businessSenderName", "businessReceiverName"}, {"originAddressId", "destinationAddressId"}}) {
                JsonElement x = p.get(k[0]);
                // A field missing on one side is written as JSON null instead of being skipped, so
                // both keys of every pair exist afterwards: senderPhone "1" with no receiverPhone
                // ends as senderPhone null and receiverPhone "1".
                p.add(k[0], p.get(k[1]) == null ? com.google.gson.JsonNull.INSTANCE : p.get(k[1]));
                p.add(k[1], x == null ? com.google.gson.JsonNull.INSTANCE : x);
            }
            return ok("Sender and receiver swapped");
        });
        s.on("POST", "admin/packages/delete", U, r -> {
            a.role(r, "ADMIN", "CUSTOMER_CARE", "DISPATCHER");
            // pkgs resolves every id before any flag is set and throws on the first unknown or
            // hidden one, so either all given shipments are deleted or none.
            List<JsonObject> pkgs = a.pkgs(r);
            pkgs.forEach(p -> p.addProperty("_deleted", true));
            return ok("Shipments deleted", "ids", st.idsOf(pkgs));
        });
        // The waybill document covers every resolved shipment, and only its URL is returned.
        s.on("POST", "admin/packages/reports", U, r -> obj("url", a.sh.awb(a.pkgs(r), "Waybills")));
        s.on("POST", "admin/attachment", U, r -> CustomerApi.upload(st, r));
        // The lookup passed in lets deleteImage find the image's package through pkg, with the
        // same visibility rule.
        s.on("DELETE", "admin/packages/image", U, r -> CustomerApi.deleteImage(st, r, (id, x) -> a.pkg(x, id)));
        s.on("GET", "driver/all-failure-reasons", U, r -> {
            // Copied so the cachingTime stamp is not written into st.config.
            JsonObject f = o(st.config, "failureReasons").deepCopy();
            f.addProperty("cachingTime", st.now());
            return f;
        });
        // prices and lookups
        s.on("POST", "admin/packages/cost", U, r -> CustomerApi.cost(st, r.body(), st.find("customers", l(r.body(), "customerId"))));
        s.on("POST", "admin/packages/additional-fees", U, r -> CustomerApi.fees(st, r.body()));
        s.on("GET", "admin/contents/item", U, r -> obj("data", page(st.t("contents"), r.qi("page", 1), r.qi("pageSize", 100))));
        s.on("GET", "admin/companies/address", U, r -> st.address(o(st.config, "companyAddress")));
        s.on("GET", "admin/service-types/dropdown", U, r -> {
            st.require("customers", r.ql("customerId"), "Customer");
            return CustomerApi.serviceTypes(st, r);
        });
        s.on("GET", "admin/service-types/{serviceTypeId}/vehicle-types", U, r -> CustomerApi.vehicleTypes(st, r));
        s.on("GET", "admin/packages/parcels", U, r -> CustomerApi.parcelTypes(st, r));
        s.on("GET", "admin/payment-type", U, r -> CustomerApi.paymentTypes(st));
        s.on("GET", "accountant/pricing/pricing-lists", U, r -> obj("data", st.t("pricingLists"), "totalRecordsNo", st.t("pricingLists").size(), "page", 1));
        // company address books (customerId null)
        s.on("GET", "admin/ship/address-books", U, r -> page(CustomerApi.books(st, null, r.q("type"), null), r.qi("page", 1), r.qi("pageSize", 50)));
        // A new company address book starts as an empty object that savedBook fills from the body.
        s.on("POST", "admin/ship/address-books", U, r -> a.savedBook(new JsonObject(), r));
        s.on("PUT", "admin/ship/address-books/{addressBookId}", U, r -> a.savedBook(a.book(r), r));
        s.on("DELETE", "admin/ship/address-books/{addressBookId}", U, r -> { a.book(r).addProperty("_deleted", true); return ok("Address deleted"); });
        // accountant: COD collected from receivers, sorted into mass reports, exported, delivered to customers
        s.on("GET", "accountant/cod-customers/by-type", U, a::codCustomers);
        s.on("PUT", "accountant/customers/sort", U, a::sort);
        s.on("PUT", "accountant/mass-packages/export", U, r -> {
            a.accountant(r);
            List<JsonObject> reports = new ArrayList<>();
            // Every report must exist and be SORTED_BY_ACCOUNTANT before any status changes, so
            // one wrong report leaves the whole batch as it was; an empty ids list passes the loop
            // and is rejected right after it.
            for (Long id : longs(a(r.body(), "ids"))) {
                JsonObject rep = st.require("massCodReports", id, "Report");
                if (!"SORTED_BY_ACCOUNTANT".equals(s(rep, "status"))) throw new ApiError(400, "Report " + s(rep, "barcode") + " is not sorted");
                reports.add(rep);
            }
            if (reports.isEmpty()) throw new ApiError(400, "No reports were given");
            reports.forEach(rep -> rep.addProperty("status", "EXPORTED_BY_ACCOUNTANT"));
            return ok("Reports exported", "ids", st.idsOf(reports));
        });
        s.on("PUT", "accountant/mass-packages/{reportId}/deliver", U, r -> {
            a.accountant(r);
            JsonObject rep = st.require("massCodReports", r.id("reportId"), "Report"), b = r.body();
            // A report may be delivered straight from SORTED_BY_ACCOUNTANT without being exported;
            // once delivered, it cannot be delivered again.
            if (!Set.of("SORTED_BY_ACCOUNTANT", "EXPORTED_BY_ACCOUNTANT").contains(s(rep, "status"))) throw new ApiError(400, "The report was already delivered");
            // Objects.toString turns a missing paymentType into "" so the check gives 400; passing
            // null to contains of a Set.of set would throw NullPointerException instead.
            if (!Set.of("CASH", "CHEQUE", "BANK_TRANSFER").contains(Objects.toString(s(b, "paymentType"), ""))) throw new ApiError(400, "paymentType must be CASH, CHEQUE or BANK_TRANSFER");
            // deliveryDate defaults to the current time when the body leaves it out.
            merge(rep, obj("status", "PENDING_CUSTOMER_RECEIVING_CONFIRMATION", "paymentType", s(b, "paymentType"),
                    "documentNumber", s(b, "documentNumber"), "deliveryDate", any(b, "deliveryDate") == null ? st.now() : s(b, "deliveryDate")));
            // The report goes through massReport only to read its netSum for the customer's
            // notification.
            JsonObject m = CustomerApi.massReport(st, rep);
            st.notify("CUSTOMER", l(rep, "customerId"), "COD payment", "Your COD of " + s(m, "netSum") + " " + s(st.company, "currency")
                    + " (report " + s(rep, "barcode") + ") was sent; please confirm when you receive it", null);
            return ok("Report delivered");
        });
        s.on("GET", "accountant/sorted/mass-packages/{reportId}/cod-packages/pdf", U, r -> {
            a.accountant(r);
            return obj("url", CustomerApi.massReportDoc(st, st.require("massCodReports", r.id("reportId"), "Report"), true));
        });
    }

    // ---- login ----

    private Object login(Req r) {
        // Email and password are read from the body; a companyId that is absent or 0 is accepted,
        // and any other must be the stub's one company.
        JsonObject b = r.body();
        String email = any(b, "email"), password = any(b, "password");
        if (email == null || password == null) throw new ApiError(400, "Email and password are required");
        Long companyId = anyLong(b, "companyId", "companyID");
        if (companyId != null && companyId != 0 && !companyId.equals(l(st.company, "id"))) throw new ApiError(400, "Unknown company " + companyId);
        // The login name is trimmed and then matched against a user's email ignoring case, or
        // against their phone exactly; deleted users are skipped.
        JsonObject u = st.first("users", x -> !b(x, "_deleted") && (email.trim().equalsIgnoreCase(s(x, "email")) || email.trim().equals(s(x, "phone"))));
        // An unknown user and a wrong password give the same 400 message.
        if (u == null || !password.equals(s(u, "password"))) throw new ApiError(400, "Wrong email or password");
        // The last argument to st.login is true only when the user has no _otpCode.
        return CustomerApi.loginResponse(st, b, u, "user", st.login("USER", l(u, "id"), s(u, "_otpCode") == null));
    }

    /** The user as the login response carries it: with the company's feature flags and the admin app's minimum version. */
    static JsonObject userWithFlags(StubState st, JsonObject u) {
        // Flags are copied first and the user view is merged over them, so a user field with the
        // same name as a flag wins.
        JsonObject out = o(st.config, "adminFlags").deepCopy();
        merge(out, st.userView(u));
        out.addProperty("andoidAdminAppMinVersion", s(o(st.config, "versions"), "admin"));
        out.addProperty("hasRouteOptimization", b(st.company, "hasRouteOptimization"));
        return out;
    }

    private void role(Req r, String... roles) {
        // hasRole is checked against the caller's account, and the 403 message names the caller's
        // role.
        if (!hasRole(r.account, roles)) throw new ApiError(403, "Your role (" + s(r.account, "role") + ") may not do this");
    }

    private void notRole(Req r, String role) {
        // Only the one named role is refused; an account with no role passes.
        if (role.equals(s(r.account, "role"))) throw new ApiError(403, "Your role (" + role + ") may not do this");
    }

    private void accountant(Req r) {
        // The roles that may use the COD report routes.
        role(r, "ADMIN", "ACCOUNTANT", "ACCOUNTING_MANAGER");
    }

    private static String newPassword(Req r) {
        JsonElement e = r.json();
        // A bare JSON string is the password itself; an object gives newPassword, or else
        // password; anything else gives null.
        if (e != null && e.isJsonPrimitive()) return e.getAsString();
        return e != null && e.isJsonObject() ? any(e.getAsJsonObject(), "newPassword", "password") : null;
    }

    // ---- users and customers ----

    private List<JsonObject> users(String search, String role) {
        // The search is lowercased and looked for in fullName, email and phone joined by spaces,
        // also lowercased; an empty search is contained in every text and so keeps every
        // non-deleted user of the role, and a null role keeps all roles.
        String q = search.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.where("users", x -> !b(x, "_deleted") && (role == null || role.equals(s(x, "role")))
                && (s(x, "fullName") + " " + s(x, "email") + " " + s(x, "phone")).toLowerCase(Locale.ROOT).contains(q)))
            out.add(st.userView(u));
        return out;
    }

    private void saveUser(JsonObject u, JsonObject b, boolean isNew) {
        // On an update, email and role fall back to the stored values when the body leaves them
        // out; firstName and phone are required only for a new user.
        String email = any(b, "email") == null ? s(u, "email") : s(b, "email");
        String role = any(b, "role") == null ? s(u, "role") : s(b, "role");
        if (email == null || any(b, "firstName") == null && isNew || (any(b, "phone") == null && isNew)) throw new ApiError(400, "firstName, email and phone are required");
        if (!ROLES.contains(Objects.toString(role, ""))) throw new ApiError(400, "role must be one of " + ROLES);
        // The email must be unused by any other non-deleted user, ignoring case; comparing by
        // reference with u lets a user keep its own email.
        if (st.first("users", x -> x != u && !b(x, "_deleted") && email.equalsIgnoreCase(s(x, "email"))) != null) throw new ApiError(400, "The email is used by another user");
        // The hub may be given as hubId or hubID and must exist.
        Long hub = anyLong(b, "hubId", "hubID");
        if (hub != null) st.require("hubs", hub, "Hub");
        // Every check runs before this first write, so a rejected update leaves the user as it
        // was.
        if (isNew) CustomerApi.setPassword(u, s(b, "password"));
        // merge skips the listed keys, so id, password, createdDate and _otpCode can't be set from
        // the body, while address and the hub are written separately in their checked form.
        merge(u, b, "id", "password", "address", "hubID", "createdDate", "_otpCode");
        if (hub != null) u.addProperty("hubId", hub);
        if (o(b, "address") != null) u.add("address", st.address(o(b, "address")));
        // fullName is rebuilt from the stored names; with no lastName it keeps a trailing space,
        // as in "Ann ".
        u.addProperty("fullName", s(u, "firstName") + " " + Objects.toString(s(u, "lastName"), ""));
    }

    private Object customers(Req r) {
        notRole(r, "DRIVER");
        String status = r.q("status"), q = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        if (status != null && !Set.of("VERIFIED", "NOT_VERIFIED", "PENDING", "ALL").contains(status))
            throw new ApiError(400, "status must be VERIFIED, NOT_VERIFIED or ALL");
        List<JsonObject> all = st.where("customers", c -> !b(c, "_deleted"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all) {
            boolean verified = s(c, "verificationDate") != null;
            // A status other than VERIFIED compares verified with false, so PENDING and
            // NOT_VERIFIED both keep customers with no verificationDate, while ALL or no status
            // keeps everyone.
            if ((status == null || status.equals("ALL") || verified == status.equals("VERIFIED"))
                    && (s(c, "fullName") + " " + s(c, "email") + " " + s(c, "phone") + " " + s(c, "businessName")).toLowerCase(Locale.ROOT).contains(q))
                rows.add(st.customerView(c));
        }
        // notVerifiedCount counts all non-deleted customers without a verificationDate, whatever
        // the search or status filter.
        return obj("customers", page(rows, r.qi("page", 1), r.qi("pageSize", 20)), "totalRecordsNo", rows.size(),
                "notVerifiedCount", Shipments.count(all, c -> s(c, "verificationDate") == null));
    }

    private Object editCustomer(Req r) {
        role(r, "ADMIN", "CUSTOMER_CARE", "ACCOUNTANT", "ACCOUNTING_MANAGER");
        JsonObject c = st.require("customers", r.id("customerId"), "Customer"), b = r.body();
        String email = any(b, "email"), phone = any(b, "phone");
        // A customer's email (ignoring case) or phone may not belong to another non-deleted
        // customer; fields not sent are not checked.
        if (st.first("customers", x -> x != c && !b(x, "_deleted") && ((email != null && email.equalsIgnoreCase(s(x, "email")))
                || (phone != null && phone.equals(s(x, "phone"))))) != null) throw new ApiError(400, "The email or phone is used by another customer");
        if (l(b, "pricingListId") != null) st.require("pricingLists", l(b, "pricingListId"), "Pricing list");
        // The address is normalized before merge, which skips address and its ids; the new address
        // and its id are then stored together.
        JsonObject address = o(b, "address") == null ? null : st.address(o(b, "address"));
        // Wallet, cashback, verification, role, id and password are kept out of the merge, so this
        // route can't change them.
        merge(c, b, "id", "password", "address", "addressID", "addressId", "verificationDate", "walletAmount", "cashbackAmount", "role");
        if (address != null) {
            c.add("address", address);
            c.add("addressId", address.get("id"));
        }
        c.addProperty("fullName", s(c, "firstName") + " " + s(c, "lastName"));
        return ok("Customer saved");
    }

    // ---- shipments ----

    /** Drivers see the packages they carry, hub managers those of their hub, everyone else all. */
    private Predicate<JsonObject> visible(Req r) {
        String role = s(r.account, "role");
        // A driver matches packages whose _driverId is their account id.
        if ("DRIVER".equals(role)) return p -> Objects.equals(l(p, "_driverId"), r.accountId());
        // A hub manager without a hubId gets null here, which matches only packages with no
        // _hubId.
        if ("HUB_MANAGER".equals(role)) return p -> Objects.equals(l(p, "_hubId"), l(r.account, "hubId"));
        return p -> true;
    }

    JsonObject pkg(Req r, long id) {
        JsonObject p = st.find("packages", id);
        // A package that doesn't exist and one the caller can't see give the same 404.
        if (p == null || !visible(r).test(p)) throw new ApiError(404, "Shipment " + id + " was not found");
        return p;
    }

    private List<JsonObject> pkgs(Req r) {
        JsonObject b = r.body();
        List<JsonObject> out = new ArrayList<>();
        // ids is used when it has entries, otherwise parcelIds.
        for (Long id : longs(a(b, "ids").size() > 0 ? a(b, "ids") : a(b, "parcelIds"))) out.add(pkg(r, id));
        if (out.isEmpty()) throw new ApiError(400, "No shipments were given");
        return out;
    }

    private List<JsonObject> packages(Req r) {
        JsonElement e = r.json();
        // searchQueryList is read only from an object body; any other body gives no extra queries.
        JsonArray queries = e != null && e.isJsonObject() ? a(e.getAsJsonObject(), "searchQueryList") : new JsonArray();
        String status = r.q("status");
        // A status must be ALL or a key of STATUSES.
        if (status != null && !status.equals("ALL") && !STATUSES.containsKey(status)) throw new ApiError(400, "Unknown status " + status);
        LocalDate from = day(r.q("fromDate"), "fromDate"), to = day(r.q("toDate"), "toDate");
        // Without isArchived only unarchived packages are listed, since a package's isArchived
        // must equal this value.
        boolean archived = Boolean.TRUE.equals(r.qb("isArchived"));
        Predicate<JsonObject> visible = visible(r);
        return sh.packages(p -> visible.test(p) && (status == null || status.equals("ALL") || status.equals(s(p, "status")))
                && b(p, "isArchived") == archived && matchesQueries(p, queries) && matches(p, r.q("search"))
                && Shipments.inRange(s(p, "createdDate"), from, to));
    }

    private long driver(Long id) {
        // Returns the id unchanged; the call only checks that the id belongs to a DRIVER user.
        JsonObject d = st.find("users", id);
        if (d == null || !"DRIVER".equals(s(d, "role"))) throw new ApiError(400, "Driver " + id + " was not found");
        return id;
    }

    private Object changeStatus(Req r) {
        JsonObject b = r.body();
        // The status may be sent as packagesStatusesEnum or status; the ids as parcelIds or, if
        // that is empty, ids.
        String status = any(b, "packagesStatusesEnum", "status");
        if (status == null || !STATUSES.containsKey(status)) throw new ApiError(400, "Unknown status " + status);
        if ("DRIVER".equals(s(r.account, "role")) && !DRIVER_STATUSES.contains(status)) throw new ApiError(403, "Drivers may not set " + status);
        List<Long> ids = longs(a(b, "parcelIds").size() > 0 ? a(b, "parcelIds") : a(b, "ids"));
        if (ids.isEmpty()) throw new ApiError(400, "No shipments were given");
        Long hubId = anyLong(b, "hubId"), driverId = anyLong(b, "driverId"), shelfId = anyLong(b, "shelfId");
        String note = any(b, "reasonNotes", "notes", "note"), reason = any(b, "reasonKey");
        String date = any(b, "postponedDeliveryDate", "postponedDate", "postponeDate", "date", "RTSDate", "rtsDate");
        // Unloading, shelving and opening an issue need a hub.
        if (Set.of("SCANNED_BY_HANDLER_AND_UNLOADED", "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY", "OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT").contains(status) && hubId == null)
            throw new ApiError(400, "Choose a hub");
        if (hubId != null) st.require("hubs", hubId, "Hub");
        if (status.equals("MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY")) {
            // The shelf must exist and its hubId must equal the hub given.
            JsonObject shelf = st.find("shelves", shelfId);
            if (shelf == null || !Objects.equals(l(shelf, "hubId"), hubId)) throw new ApiError(400, "Choose a shelf of the hub");
        }
        // Picking up, accepting and assigning need a driver, which must be a DRIVER user.
        if (Set.of("SCANNED_BY_DRIVER_AND_IN_CAR", "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP", "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL").contains(status) && driverId == null)
            throw new ApiError(400, "Choose a driver");
        if (driverId != null) driver(driverId);
        if (status.equals("POSTPONED_DELIVERY") && day(date, "postponedDeliveryDate") == null) throw new ApiError(400, "Choose the postponed delivery date");
        // A reasonKey must be a key of either the RETURN or the FAIL map of failureReasons.
        if (reason != null && !o(o(st.config, "failureReasons"), "RETURN").has(reason) && !o(o(st.config, "failureReasons"), "FAIL").has(reason))
            throw new ApiError(400, "Unknown reason " + reason);
        // Every id goes through pkg before any package is touched, so one unknown or hidden id
        // aborts the whole batch with nothing changed.
        List<JsonObject> pkgs = new ArrayList<>();
        for (Long id : ids) pkgs.add(pkg(r, id));
        for (JsonObject p : pkgs) {
            if (hubId != null) p.addProperty("_hubId", hubId);
            if (driverId != null) p.addProperty("_driverId", driverId);
            if (shelfId != null) p.addProperty("_shelfId", shelfId);
            if (status.equals("POSTPONED_DELIVERY")) p.addProperty("postponedDeliveryDate", date);
            // Only a present, non-null isReceiverPaysCost is copied, and it is stored on the
            // package as isReceiverPayCost.
            if (b.has("isReceiverPaysCost") && !b.get("isReceiverPaysCost").isJsonNull()) p.addProperty("isReceiverPayCost", b(b, "isReceiverPaysCost"));
            if (b(b, "isShipmentFailed")) {
                p.addProperty("isFailed", true);
                p.addProperty("isFailureResolved", false);
                Long attempts = anyLong(b, "numberOfDeliveryAttempts");
                // A given numberOfDeliveryAttempts replaces the count; otherwise the count rises
                // by one from the stored value, with a missing one counting as 0, so 2 becomes 3.
                p.addProperty("failuresNumber", attempts != null ? attempts : (l(p, "failuresNumber") == null ? 0 : l(p, "failuresNumber")) + 1);
            }
            // With a reason, the text is that reason's label from RETURN, or from FAIL if RETURN
            // lacks the key, followed by " — " and the note when there is one: a reason labelled
            // "Refused" with note "closed" gives "Refused — closed".
            String text = reason == null ? note : s(o(o(st.config, "failureReasons"), "RETURN").has(reason) ? o(o(st.config, "failureReasons"), "RETURN")
                    : o(o(st.config, "failureReasons"), "FAIL"), reason) + (note == null ? "" : " — " + note);
            sh.changeStatus(p, status, r.by(), text);
        }
        return ok("Status changed", "ids", st.idsOf(pkgs));
    }

    private JsonObject book(Req r) {
        JsonObject b = st.find("addressBooks", r.id("addressBookId"));
        // Address books owned by a customer give 404, so these routes reach company address books
        // only.
        if (b == null || l(b, "customerId") != null) throw new ApiError(404, "Address " + r.id("addressBookId") + " was not found");
        return b;
    }

    /** Saves a company address book and answers with it as stored (the app reads the answer as the address). */
    private JsonObject savedBook(JsonObject book, Req r) {
        // The body is saved with a null customerId, and a copy is returned, so the answer and the
        // stored row are separate objects.
        CustomerApi.saveBook(st, book, r.body(), null);
        return book.deepCopy();
    }

    /** The content lines of an order must name known content items. */
    private void contents(JsonObject in) {
        for (JsonElement e : a(in, "packageContent")) {
            // Each line's contentItemId must equal the value of some row in contents; a line that
            // isn't an object checks a null id.
            Long item = e.isJsonObject() ? l(e.getAsJsonObject(), "contentItemId") : null;
            if (st.first("contents", c -> Objects.equals(l(c, "value"), item)) == null) throw new ApiError(400, "Unknown content item " + item);
        }
    }

    /** A distributor prices its orders by hand: the cost the employee entered is the order's cost. */
    private void order(JsonObject p, JsonObject in) {
        // The entered cost is rounded with round2 and replaces the stored cost only when the
        // company is a distributor and the body has a cost.
        if (b(st.company, "isDistributor") && d(in, "cost") != null) p.addProperty("cost", round2(d(in, "cost")));
    }

    // ---- dashboard ----

    private Object dashboard(Req r) {
        // All package figures cover only packages visible to the caller whose createdDate is in
        // the range.
        LocalDate from = day(r.q("fromDate"), "fromDate"), to = day(r.q("toDate"), "toDate");
        Predicate<JsonObject> visible = visible(r);
        List<JsonObject> p = sh.packages(x -> visible.test(x) && Shipments.inRange(s(x, "createdDate"), from, to));
        Predicate<JsonObject> toDeliver = x -> statusIn(x, "SCANNED_BY_DRIVER_AND_IN_CAR", "SCANNED_BY_HANDLER_AND_UNLOADED",
                "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY", "POSTPONED_DELIVERY", "DELAYED");
        Predicate<JsonObject> inHub = x -> IN_HUB.contains(s(x, "status"));
        Predicate<JsonObject> delivered = x -> DELIVERED.contains(s(x, "status"));
        int done = count(p, delivered), returned = count(p, x -> statusIn(x, "RETURNED_BY_RECIPIENT", "FAILED"));
        // Customer counts are not scoped by the caller's role; only newCustomersCount uses the
        // date range.
        List<JsonObject> customers = st.where("customers", c -> !b(c, "_deleted"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalPackagesCount", p.size());
        m.put("deliveredCount", done);
        m.put("toDeliverPackagesCount", count(p, toDeliver));
        m.put("toDeliverPackagesCod", sum(p, toDeliver, x -> d0(x, "cod")));
        m.put("inHubPackagesCount", count(p, inHub));
        m.put("inHubPackagesCod", sum(p, inHub, x -> d0(x, "cod")));
        m.put("cancelledPackagesCount", count(p, x -> statusIn(x, "CANCELLED")));
        m.put("deliveredPackagesCount", count(p, x -> statusIn(x, "DELIVERED_TO_RECIPIENT")));
        m.put("inCarPackagesCount", count(p, x -> statusIn(x, "SCANNED_BY_DRIVER_AND_IN_CAR")));
        m.put("postponedPackagesCount", count(p, x -> statusIn(x, "POSTPONED_DELIVERY")));
        // A returned package counts as still in a car when it has a driver and no hub.
        m.put("inCarReturnedPackagesCount", count(p, x -> statusIn(x, "RETURNED_BY_RECIPIENT") && l(x, "_driverId") != null && l(x, "_hubId") == null));
        m.put("unCompletedPackagesCount", count(p, x -> statusIn(x, "FAILED", "OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT", "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT")));
        // Pending pickup is any status in BEFORE_PICKUP except DRAFT.
        m.put("pendingPickupPackagesCount", count(p, x -> BEFORE_PICKUP.contains(s(x, "status")) && !statusIn(x, "DRAFT")));
        m.put("broughtPackagesCount", count(p, x -> statusIn(x, "BROUGHT")));
        m.put("totalPackagesCod", sum(p, x -> true, x -> d0(x, "cod")));
        m.put("totalDriversCarriedCod", sum(p, x -> "AT_HAND".equals(sh.codStage(x)), x -> d0(x, "cod")));
        // codStage may be null, so it is turned into "" before contains, which on a Set.of set
        // would throw for null.
        m.put("customersDueCod", sum(p, x -> Set.of("AT_HAND", "READY").contains(Objects.toString(sh.codStage(x), "")), Shipments::net));
        m.put("packagesCostSum", sum(p, x -> !statusIn(x, "CANCELLED"), x -> d0(x, "cost")));
        m.put("customersCount", customers.size());
        m.put("newCustomersCount", count(customers, c -> Shipments.inRange(s(c, "createdDate"), from, to)));
        // The delivery rate is delivered over delivered plus returned or failed, as a percent: 3
        // delivered and 1 returned give 75.0, and none of either gives 0.0 instead of dividing by
        // zero.
        m.put("delvieryRate", done + returned == 0 ? 0.0 : round2(100.0 * done / (done + returned)));
        m.put("swappedPackagesCount", count(p, x -> statusIn(x, "SWAPPED")));
        m.put("completedPackagesCount", count(p, x -> statusIn(x, "COMPLETED")));
        m.put("partiallyDeliveredPackagesCount", count(p, x -> statusIn(x, "PARTIALLY_DELIVERED")));
        m.put("exportedToThirdPartyCount", count(p, x -> statusIn(x, "TRANSFERRED_OUT")));
        return m;
    }

    // ---- accountant ----

    private Object codCustomers(Req r) {
        accountant(r);
        // A missing type becomes "", so it falls to the switch's default and gives 400.
        String type = Objects.toString(r.q("type"), "");
        LocalDate from = day(r.q("fromDate"), "fromDate"), to = day(r.q("toDate"), "toDate");
        String q = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        // RECEIVED builds one row per customer from their packages whose COD is AT_HAND and whose
        // deliveryDate is in the range; customers with none are left out.
        if (type.equals("RECEIVED")) {
            for (JsonObject c : st.where("customers", c -> !b(c, "_deleted") && s(c, "fullName").toLowerCase(Locale.ROOT).contains(q))) {
                List<JsonObject> p = sh.packages(x -> Objects.equals(l(x, "customerId"), l(c, "id")) && "AT_HAND".equals(sh.codStage(x))
                        && Shipments.inRange(s(x, "deliveryDate"), from, to));
                if (p.isEmpty()) continue;
                rows.add(obj("id", l(c, "id"), "customerId", l(c, "id"), "customerName", s(c, "fullName"), "city", s(o(c, "address"), "city"),
                        "totalReceivedCod", sum(p, x -> true, x -> d0(x, "cod")), "receivedCodPackagesNumber", p.size(),
                        "costSum", sum(p, x -> true, x -> d0(x, "cost")), "totalCost", sum(p, x -> true, x -> d0(x, "cost")),
                        "totalCodWithoutCost", sum(p, x -> true, Shipments::net)));
            }
        } else {
            Set<String> statuses = switch (type) {
                case "SORTED_BY_ACCOUNTANT" -> Set.of("SORTED_BY_ACCOUNTANT");
                case "EXPORTED_BY_ACCOUNTANT" -> Set.of("EXPORTED_BY_ACCOUNTANT");
                // DELIVERED includes reports still waiting for the customer's confirmation, which
                // is the status deliver sets.
                case "DELIVERED" -> Set.of("DELIVERED", "PENDING_CUSTOMER_RECEIVING_CONFIRMATION");
                default -> throw new ApiError(400, "type must be RECEIVED, SORTED_BY_ACCOUNTANT, EXPORTED_BY_ACCOUNTANT or DELIVERED");
            };
            for (JsonObject rep : st.where("massCodReports", x -> statuses.contains(s(x, "status")) && Shipments.inRange(s(x, "createdDate"), from, to))) {
                JsonObject m = CustomerApi.massReport(st, rep);
                // Report rows are searched by customer name and barcode.
                if ((s(m, "customerName") + " " + s(m, "barcode")).toLowerCase(Locale.ROOT).contains(q)) rows.add(m);
            }
        }
        // Totals are summed from the rows and rounded only at the end: cod 120.4 and cost 20.6
        // give totalCod 120, totalCost 21 and totalCodWithoutCost round(99.8) = 100, not 120 − 21.
        double cod = sum(rows, x -> true, x -> d0(x, "totalReceivedCod")), cost = sum(rows, x -> true, x -> d0(x, "costSum"));
        return obj("codCustomers", page(rows, r.qi("page", 1), r.qi("pageSize", 20)), "totalRecordsNo", rows.size(),
                "totalCod", Math.round(cod), "totalCodWithoutCost", Math.round(cod - cost), "totalCost", Math.round(cost),
                "totalPackagesNumber", Math.round(sum(rows, x -> true, x -> d0(x, "receivedCodPackagesNumber"))),
                "receivedMoney", Math.round(cod), "isExcludeSort", false);
    }

    /** Sorts each given customer's collected COD into a new mass COD report. */
    private Object sort(Req r) {
        accountant(r);
        List<JsonObject> reports = new ArrayList<>();
        List<Long> ids = longs(a(r.body(), "ids"));
        if (ids.isEmpty()) throw new ApiError(400, "No customers were given");
        // Every customer is checked before any report is made, so one unknown customer, or one
        // without AT_HAND COD, leaves no report behind.
        for (Long id : ids) {
            st.require("customers", id, "Customer");
            if (sh.packages(x -> Objects.equals(l(x, "customerId"), id) && "AT_HAND".equals(sh.codStage(x))).isEmpty())
                throw new ApiError(400, "Customer " + id + " has no collected COD to sort");
        }
        for (Long id : ids) {
            JsonObject rep = st.insert("massCodReports", obj("customerId", id, "status", "SORTED_BY_ACCOUNTANT", "accountantName", r.by(), "isArchived", false));
            // The barcode needs the id that insert gave the report, so it is set afterwards: id 7
            // gives "MR7".
            rep.addProperty("barcode", "MR" + l(rep, "id"));
            // Each of the customer's AT_HAND packages is tied to the new report through
            // _massReportId.
            for (JsonObject p : sh.packages(x -> Objects.equals(l(x, "customerId"), id) && "AT_HAND".equals(sh.codStage(x))))
                p.addProperty("_massReportId", l(rep, "id"));
            reports.add(rep);
        }
        return ok("COD sorted", "ids", st.idsOf(reports));
    }
}
