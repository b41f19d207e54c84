// Stand-in for the company's API server, used by the tests and the start command: shipment (package)
// rules — creation, statuses and their history, costs, filters, COD stages and dashboard figures.
package com.jaltato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.jaltato.stubserver.Json.*;

final class Shipments {
    /** Admin status key, the customer status type it shows as, English and Arabic labels. */
    private static final String[][] STATUS = {
            {"DRAFT", "DRAFT", "Draft", "مسودة"},
            {"PENDING_CUSTOMER_CARE_APPROVAL", "PENDING", "Pending approval", "بانتظار الموافقة"},
            {"APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER", "PENDING", "Approved, waiting for a driver", "تمت الموافقة"},
            {"ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL", "PENDING", "Assigned to a driver", "مسندة إلى سائق"},
            {"ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP", "PENDING", "Driver on the way to pick up", "بانتظار الاستلام"},
            {"REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT", "PENDING", "Rejected by driver", "رفضها السائق"},
            {"SCANNED_BY_DRIVER_AND_IN_CAR", "IN_CAR", "In the driver's car", "في سيارة السائق"},
            {"SCANNED_BY_HANDLER_AND_UNLOADED", "IN_PROGRESS", "Unloaded at the hub", "في المستودع"},
            {"MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY", "IN_PROGRESS", "On a hub shelf", "على الرف"},
            {"OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT", "BEING_PROCESSED", "Issue opened", "قيد المعالجة"},
            {"TRANSFERRED_OUT", "IN_PROGRESS", "Transferred to a partner", "محولة إلى شريك"},
            {"DELAYED", "IN_PROGRESS", "Delayed", "متأخرة"},
            {"POSTPONED_DELIVERY", "POSTPONED", "Delivery postponed", "مؤجلة"},
            {"FAILED", "FAILED", "Delivery failed", "فشل التوصيل"},
            {"DELIVERED_TO_RECIPIENT", "DELIVERED", "Delivered", "تم التسليم"},
            {"PARTIALLY_DELIVERED", "PARTIALLY_DELIVERED", "Partially delivered", "تسليم جزئي"},
            {"RETURNED_BY_RECIPIENT", "RETURNED", "Returned", "مرتجعة"},
            {"COMPLETED", "COMPLETED", "Completed", "مكتملة"},
            {"CANCELLED", "CANCELLED", "Cancelled", "ملغاة"},
            {"SWAPPED", "SWAPPED", "Swapped", "تم التبديل"},
            {"BROUGHT", "BROUGHT", "Brought", "تم الإحضار"},
            {"DAMAGED", "DAMAGED", "Damaged", "تالفة"},
            {"LOST", "LOST", "Lost", "مفقودة"},
    };
    static final Map<String, String[]> STATUSES = new LinkedHashMap<>();

    static {
        for (String[] s : STATUS) STATUSES.put(s[0], s);
    }

    /** Statuses before a driver has the package: the customer may still edit or cancel it. */
    static final Set<String> BEFORE_PICKUP = Set.of("DRAFT", "PENDING_CUSTOMER_CARE_APPROVAL",
            "APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER", "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL",
            "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP", "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT");
    /** Statuses in which the receiver paid the COD. */
    static final Set<String> DELIVERED = Set.of("DELIVERED_TO_RECIPIENT", "PARTIALLY_DELIVERED", "COMPLETED", "SWAPPED", "BROUGHT");
    static final Set<String> FINAL = Set.of("DELIVERED_TO_RECIPIENT", "PARTIALLY_DELIVERED", "COMPLETED", "SWAPPED", "BROUGHT",
            "RETURNED_BY_RECIPIENT", "CANCELLED", "DAMAGED", "LOST");
    static final Set<String> IN_HUB = Set.of("SCANNED_BY_HANDLER_AND_UNLOADED", "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY");

    private final StubState st;

    Shipments(StubState st) {
        this.st = st;
    }

    // ---- creation and status ----

    /** Seed packages carry "_path": [[status, daysAgo], ...]; the last step is the current status. */
    void loadSeeded(JsonObject p) {
        JsonObject customer = st.require("customers", l(p, "customerId"), "Customer");
        JsonArray path = a(p, "_path");
        p.remove("_path");
        p.addProperty("createdDate", st.daysAgo(path.get(0).getAsJsonArray().get(1).getAsDouble()));
        p.add("originAddress", st.address(o(customer, "address")).deepCopy());
        o(p, "originAddress").addProperty("id", st.newId());
        p.add("destinationAddress", st.address(obj("villageId", p.remove("destVillageId"), "addressLine1", p.remove("destLine"))));
        complete(p, customer);
        for (JsonElement step : path) {
            JsonArray s = step.getAsJsonArray();
            applyStatus(p, s.get(0).getAsString(), st.daysAgo(s.get(1).getAsDouble()), s.size() > 2 ? s.get(2).getAsString() : "System", null);
        }
        JsonArray h = a(p, "_history");
        for (JsonElement n : a(p, "_notes")) n.getAsJsonObject().addProperty("createdDate", s(h.get(h.size() - 1).getAsJsonObject(), "date"));
    }

    JsonObject create(JsonObject in, JsonObject origin, JsonObject dest, JsonObject customer, String status, String by) {
        if (in == null) throw new ApiError(400, "The shipment (pkg) is missing");
        JsonObject p = new JsonObject();
        merge(p, in, "id", "status", "customerStatusType", "barcode", "createdDate", "deliveryDate", "deliveryRoute",
                "cost", "customer", "isSelected", "nodes");
        if (any(p, "receiverName", "receiverFirstName") == null) throw new ApiError(400, "Receiver name is required");
        if (any(p, "receiverPhone") == null) throw new ApiError(400, "Receiver phone is required");
        if (d0(p, "cod") < 0) throw new ApiError(400, "COD cannot be negative");
        JsonObject o = origin != null ? origin : o(in, "originAddress");
        JsonObject d = dest != null ? dest : o(in, "destinationAddress");
        if (d == null) throw new ApiError(400, "The destination address is required");
        p.add("originAddress", o != null ? st.address(o) : st.address(obj("villageId", o(customer, "address").get("villageId"),
                "addressLine1", s(o(customer, "address"), "addressLine1"))));
        p.add("destinationAddress", st.address(d));
        p.addProperty("id", st.newId());
        p.addProperty("createdDate", st.now());
        complete(p, customer);
        applyStatus(p, status, st.now(), by, null);
        st.t("packages").add(p);
        return p;
    }

    /** Fills the derived fields of a package from its customer, addresses and the price lists. */
    void complete(JsonObject p, JsonObject c) {
        long id = l(p, "id");
        p.addProperty("customerId", l(c, "id"));
        p.addProperty("customerName", s(c, "fullName"));
        if (any(p, "senderName", "senderFirstName") == null) {
            p.addProperty("senderName", s(c, "fullName"));
            p.addProperty("senderFirstName", s(c, "firstName"));
            p.addProperty("senderLastName", s(c, "lastName"));
            p.addProperty("senderEmail", s(c, "email"));
            p.addProperty("senderPhone", s(c, "phone"));
            p.addProperty("businessSenderName", s(c, "businessName"));
        }
        if (s(p, "senderName") == null)
            p.addProperty("senderName", (s(p, "senderFirstName") + " " + (any(p, "senderLastName") == null ? "" : s(p, "senderLastName"))).trim());
        if (s(p, "receiverName") == null)
            p.addProperty("receiverName", (any(p, "receiverFirstName") + " " + (any(p, "receiverLastName") == null ? "" : s(p, "receiverLastName"))).trim());
        if (s(p, "barcode") == null) p.addProperty("barcode", l(st.company, "id") + String.format(Locale.ROOT, "%07d", id));
        if (s(p, "shipmentType") == null) p.addProperty("shipmentType", d0(p, "cod") > 0 ? "COD" : "REGULAR");
        JsonObject service = l(p, "serviceTypeId") == null ? st.t("serviceTypes").get(0) : st.find("serviceTypes", l(p, "serviceTypeId"));
        if (service == null) throw new ApiError(400, "Unknown service type " + s(p, "serviceTypeId"));
        p.addProperty("serviceTypeId", l(service, "id"));
        p.addProperty("serviceType", s(service, "name"));
        p.addProperty("serviceTypeColor", s(service, "color"));
        if (l(p, "quantity") == null) p.addProperty("quantity", 1);
        for (JsonElement e : a(p, "subPackages")) {
            JsonObject sub = e.getAsJsonObject();
            if (l(sub, "id") == null) sub.addProperty("id", st.newId());
            sub.addProperty("packageId", id);
        }
        if (d(p, "weight") == null) p.addProperty("weight", 1.0);
        if (s(p, "paymentType") == null) p.addProperty("paymentType", "CASH");
        JsonObject oa = o(p, "originAddress"), da = o(p, "destinationAddress");
        p.addProperty("originAddressId", l(oa, "id"));
        p.addProperty("destinationAddressId", l(da, "id"));
        double cost = cost(c, l(oa, "regionId"), l(da, "regionId"), l(p, "serviceTypeId"), l(p, "vehicleTypeId"),
                l(p, "parcelTypeId"), d(p, "weight"), s(p, "shipmentType"), b(p, "isDeliverToReceivingPoint"));
        JsonObject promo = st.find("promos", l(p, "promoId"));
        if (promo != null) {
            cost = b(promo, "isBasedOnPercentage") ? cost * (1 - d0(promo, "percentageValue") / 100) : d0(promo, "cost");
            p.addProperty("promoName", s(promo, "name"));
        }
        p.addProperty("cost", round2(cost));
        if (b(o(st.config, "customerFlags"), "isSupportAdditionalFees")) {
            JsonObject f = fees(d0(p, "cod"), b(p, "isInsured"), l(p, "paymentTypeId"));
            for (String k : new String[]{"insuranceFee", "additionalCodFee", "otherRateFee"}) p.add(k, f.get(k));
        }
        p.addProperty("expectedDeliveryDate", Instant.parse(s(p, "createdDate")).plusSeconds((long) (d0(service, "expectedDeliveryHours") * 3600)).toString());
        p.addProperty("toCollectFromReceiver", round2(d0(p, "cod") + (b(p, "isReceiverPayCost") ? cost : 0)));
    }

    /** Moves a package to a status, recording who did it in its history (tracking nodes). */
    void applyStatus(JsonObject p, String status, String date, String by, String note) {
        if (!STATUSES.containsKey(status)) throw new ApiError(400, "Unknown status " + status);
        p.addProperty("status", status);
        JsonArray h = a(p, "_history");
        h.add(obj("status", status, "date", date, "by", by, "note", note));
        p.add("_history", h);
        if (DELIVERED.contains(status)) p.addProperty("deliveryDate", date);
        if (status.equals("FAILED")) {
            p.addProperty("isFailed", true);
            p.addProperty("isFailureResolved", false);
            p.addProperty("failuresNumber", (l(p, "failuresNumber") == null ? 0 : l(p, "failuresNumber")) + 1);
        }
        if (note != null && !note.isEmpty()) p.addProperty("adminNotes", note);
        p.addProperty("customerStatusType", customerStatus(p));
    }

    /** Status change made by a person; the package's customer gets a notification. */
    void changeStatus(JsonObject p, String status, String by, String note) {
        applyStatus(p, status, st.now(), by, note);
        st.notify("CUSTOMER", l(p, "customerId"), "Shipment " + s(p, "barcode"),
                "Your shipment " + s(p, "barcode") + " is now: " + STATUSES.get(status)[2], l(p, "id"));
    }

    String customerStatus(JsonObject p) {
        String status = s(p, "status");
        String type = STATUSES.get(status)[1];
        if (type.equals("IN_CAR")) {
            for (JsonElement h : a(p, "_history"))
                if (IN_HUB.contains(s(h.getAsJsonObject(), "status"))) return "OUT_FOR_DELIVERY";
        }
        if (type.equals("RETURNED") && b(p, "_returnConfirmed")) return "RETURNED_AND_RECEIVED";
        return type;
    }

    /** The package as the app reads it, with its tracking nodes ("deliveryRoute"). */
    JsonObject view(JsonObject p, boolean withCustomer) {
        JsonObject v = p.deepCopy();
        JsonArray nodes = new JsonArray();
        for (JsonElement e : a(p, "_history")) {
            JsonObject h = e.getAsJsonObject();
            String[] s = STATUSES.get(s(h, "status"));
            nodes.add(obj("name", s[2], "arabicName", s[3], "deliveryDate", s(h, "date"), "isArrived", true,
                    "type", s[0], "userName", s(h, "by")));
        }
        v.add("deliveryRoute", nodes);
        if (s(p, "receiverFirstName") == null && s(p, "receiverName") != null) {
            // the app shows the receiver's first and last names where a package holds one name
            String[] name = s(p, "receiverName").trim().split("\\s+", 2);
            v.addProperty("receiverFirstName", name[0]);
            v.addProperty("receiverLastName", name.length > 1 ? name[1] : "");
        }
        v.addProperty("attachmentsCount", a(p, "attachmentsUrlList").size());
        v.addProperty("isReturnedPackageCanBeConfirmed", "RETURNED".equals(s(p, "customerStatusType")));
        JsonObject driver = st.find("users", l(p, "_driverId"));
        if (driver != null) v.addProperty("driverPhone", s(driver, "phone"));
        if (withCustomer) v.add("customer", st.customerView(st.find("customers", l(p, "customerId"))));
        if (p.has("packageContent")) v.add("packageContents", contents(p));
        return v;
    }

    // ---- prices ----

    double cost(JsonObject customer, Long originRegion, Long destRegion, Long serviceTypeId, Long vehicleTypeId,
                Long parcelTypeId, Double weight, String shipmentType, boolean receivingPoint) {
        if (originRegion == null || destRegion == null) throw new ApiError(400, "originRegionId and destinationRegionId are required");
        st.require("regions", originRegion, "Region");
        st.require("regions", destRegion, "Region");
        JsonObject pl = customer == null ? null : st.find("pricingLists", l(customer, "pricingListId"));
        if (pl == null) pl = st.t("pricingLists").get(0);
        double cost = originRegion.equals(destRegion) ? d0(pl, "sameRegion") : d0(pl, "otherRegion");
        for (JsonElement r : a(pl, "routes")) {
            JsonObject route = r.getAsJsonObject();
            long from = l(route, "from"), to = l(route, "to");
            if ((from == originRegion && to == destRegion) || (from == destRegion && to == originRegion)) cost = d0(route, "cost");
        }
        if (serviceTypeId != null) cost += d0(st.require("serviceTypes", serviceTypeId, "Service type"), "extraCost");
        if (vehicleTypeId != null) cost += d0(st.require("vehicleTypes", vehicleTypeId, "Vehicle type"), "extraCost");
        JsonObject parcel = parcelTypeId == null ? null : st.require("parcelTypes", parcelTypeId, "Parcel type");
        double w = weight != null ? weight : parcel != null ? d0(parcel, "weight") : 1;
        cost += d0(parcel, "extraCost") + Math.max(0, w - d0(pl, "includedKg")) * d0(pl, "perKg");
        if ("SWAP".equals(shipmentType)) cost += d0(pl, "swapExtra");
        if ("BRING".equals(shipmentType)) cost += d0(pl, "bringExtra");
        if (receivingPoint) cost -= d0(pl, "receivingPointDiscount");
        return round2(Math.max(0, cost));
    }

    /** Insurance and COD rates (percent) and the fees they give for a COD amount. */
    JsonObject fees(double cod, boolean insured, Long paymentTypeId) {
        JsonObject f = o(st.config, "fees");
        JsonObject payment = st.find("paymentTypes", paymentTypeId);
        double other = d0(payment, "extraFee");
        return obj("insurance", d0(f, "insurancePercent"), "cod", d0(f, "codPercent"), "otherRate", other,
                "insuranceFee", insured ? round2(cod * d0(f, "insurancePercent") / 100) : 0.0,
                "additionalCodFee", round2(cod * d0(f, "codPercent") / 100), "otherRateFee", other);
    }

    // ---- filters ----

    static LocalDate day(String text, String name) {
        if (text == null || text.isEmpty()) return null;
        for (String f : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd", "MM/dd/yyyy", "dd MMM yyyy", "d MMM yyyy"}) {
            try {
                return LocalDate.parse(text.length() > 10 && f.startsWith("yyyy") ? text.substring(0, 10) : text,
                        DateTimeFormatter.ofPattern(f, Locale.ENGLISH));
            } catch (DateTimeParseException ignored) {
            }
        }
        throw new ApiError(400, "Invalid date in '" + name + "': " + text);
    }

    /** Whether an ISO instant falls within [from day, to day] (UTC days, both ends included); a start without an end is that one day. */
    static boolean inRange(String iso, LocalDate from, LocalDate to) {
        if (from == null && to == null) return true;
        if (iso == null) return false;
        LocalDate d = Instant.parse(iso).atZone(ZoneOffset.UTC).toLocalDate();
        return (from == null || !d.isBefore(from)) && !d.isAfter(to == null ? from : to);
    }

    /** Free-text search over the fields people type into the search boxes. */
    static boolean matches(JsonObject p, String search) {
        if (search == null || search.isBlank()) return true;
        String q = search.trim().toLowerCase(Locale.ROOT);
        for (String k : new String[]{"barcode", "invoiceNumber", "receiverName", "receiverPhone", "customerName", "senderName", "businessSenderName"}) {
            String v = s(p, k);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    /** Search queries from the body: objects {key, value} match a field; plain strings are shipment types. */
    static boolean matchesQueries(JsonObject p, JsonArray queries) {
        List<String> types = new ArrayList<>();
        for (JsonElement e : queries) {
            if (e.isJsonPrimitive()) {
                if (!"ALL".equals(e.getAsString())) types.add(e.getAsString());
                continue;
            }
            JsonObject q = e.getAsJsonObject();
            String key = any(q, "fieldName", "key", "field", "name"), value = any(q, "value");
            if (key == null || value == null) continue;
            String v = s(p, key);
            if (v == null || !v.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))) return false;
        }
        return types.isEmpty() || types.contains(s(p, "shipmentType"));
    }

    static <T> List<T> page(List<T> rows, int page, int size) {
        if (page < 1 || size < 1) throw new ApiError(400, "page and pageSize must be positive");
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    List<JsonObject> packages(Predicate<JsonObject> p) {
        List<JsonObject> out = st.where("packages", x -> !b(x, "_deleted") && p.test(x));
        out.sort((a, b) -> s(b, "createdDate").compareTo(s(a, "createdDate")));
        return out;
    }

    // ---- COD ----

    /** Where a package's COD is: FUTURE (not collected), AT_HAND (with the company), READY (in a report), CUSTOMER (paid out). */
    String codStage(JsonObject p) {
        JsonObject report = st.find("massCodReports", l(p, "_massReportId"));
        if (report != null) return "DELIVERED".equals(s(report, "status")) ? "CUSTOMER" : "READY";
        String status = s(p, "status");
        if (DELIVERED.contains(status)) return "AT_HAND";
        return FINAL.contains(status) ? null : "FUTURE";
    }

    /** COD less the delivery cost when the sender pays it. */
    static double net(JsonObject p) {
        return round2(d0(p, "cod") - (b(p, "isReceiverPayCost") ? 0 : d0(p, "cost")));
    }

    static String stageOfType(String type) {
        String t = type == null ? "" : type.toUpperCase(Locale.ROOT);
        if (t.contains("FUTURE")) return "FUTURE";
        if (t.contains("READY")) return "READY";
        if (t.contains("CUSTOMER")) return "CUSTOMER";
        if (t.contains("HAND")) return "AT_HAND";
        throw new ApiError(400, "Unknown report type '" + type + "' (FUTURE, AT_HAND, READY_TO_DELIVER, WITH_CUSTOMER)");
    }

    /** Customer status cards: count and net COD per customer status type. */
    JsonObject statusCards(List<JsonObject> pkgs) {
        String[][] cards = {{"inProgress", "IN_PROGRESS"}, {"cancelled", "CANCELLED"}, {"delivered", "DELIVERED"},
                {"returned", "RETURNED"}, {"swapped", "SWAPPED"}, {"brought", "BROUGHT"}, {"partiallyDelivered", "PARTIALLY_DELIVERED"},
                {"pending", "PENDING"}, {"completed", "COMPLETED"}, {"beingProcessed", "BEING_PROCESSED"}, {"failed", "FAILED"},
                {"postponed", "POSTPONED"}, {"inCar", "IN_CAR"}, {"outForDelivery", "OUT_FOR_DELIVERY"}};
        JsonObject out = new JsonObject();
        for (String[] c : cards) out.add(c[0], card(pkgs, p -> c[1].equals(s(p, "customerStatusType"))
                || (c[1].equals("RETURNED") && "RETURNED_AND_RECEIVED".equals(s(p, "customerStatusType")))));
        out.add("allPackages", card(pkgs, p -> true));
        out.add("deliveredOnTime", card(pkgs, p -> DELIVERED.contains(s(p, "status")) && s(p, "deliveryDate").compareTo(s(p, "expectedDeliveryDate")) <= 0));
        out.add("deliveredBefore", card(pkgs, p -> DELIVERED.contains(s(p, "status")) && s(p, "deliveryDate").compareTo(s(p, "expectedDeliveryDate")) < 0));
        out.add("delayed", card(pkgs, p -> DELIVERED.contains(s(p, "status")) ? s(p, "deliveryDate").compareTo(s(p, "expectedDeliveryDate")) > 0
                : !FINAL.contains(s(p, "status")) && st.now().compareTo(s(p, "expectedDeliveryDate")) > 0));
        return out;
    }

    private static JsonObject card(List<JsonObject> pkgs, Predicate<JsonObject> f) {
        int n = 0;
        double net = 0;
        for (JsonObject p : pkgs) if (f.test(p)) { n++; net += net(p); }
        return obj("pkgsCount", n, "netCod", round2(net));
    }

    static int count(List<JsonObject> pkgs, Predicate<JsonObject> f) {
        int n = 0;
        for (JsonObject p : pkgs) if (f.test(p)) n++;
        return n;
    }

    static double sum(List<JsonObject> pkgs, Predicate<JsonObject> f, java.util.function.ToDoubleFunction<JsonObject> v) {
        double s = 0;
        for (JsonObject p : pkgs) if (f.test(p)) s += v.applyAsDouble(p);
        return round2(s);
    }

    static boolean statusIn(JsonObject p, String... statuses) {
        String s = s(p, "status");
        for (String x : statuses) if (x.equals(s)) return true;
        return false;
    }

    /** Waybills (AWB) of packages as one printable HTML document. */
    String awb(List<JsonObject> pkgs, String title) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject p : pkgs) {
            JsonObject o = o(p, "originAddress"), d = o(p, "destinationAddress");
            sb.append("<div style=\"border:1px solid #000;margin:8px;padding:8px\"><h2>").append(StubState.esc(s(p, "barcode")))
                    .append("</h2><p>Created: ").append(StubState.esc(s(p, "createdDate"))).append(" — Service: ")
                    .append(StubState.esc(s(p, "serviceType"))).append(" — Type: ").append(StubState.esc(s(p, "shipmentType")))
                    .append("</p><p><b>From:</b> ").append(StubState.esc(s(p, "senderName"))).append(", ").append(StubState.esc(s(p, "senderPhone")))
                    .append(", ").append(StubState.esc(s(o, "village"))).append(" / ").append(StubState.esc(s(o, "city")))
                    .append("</p><p><b>To:</b> ").append(StubState.esc(s(p, "receiverName"))).append(", ").append(StubState.esc(s(p, "receiverPhone")))
                    .append(", ").append(StubState.esc(s(d, "addressLine1"))).append(", ").append(StubState.esc(s(d, "village")))
                    .append(" / ").append(StubState.esc(s(d, "city"))).append("</p><p>COD: ").append(d0(p, "cod")).append(" ")
                    .append(StubState.esc(s(st.company, "currency"))).append(" — Cost: ").append(d0(p, "cost"))
                    .append(" — Invoice: ").append(StubState.esc(s(p, "invoiceNumber"))).append("</p><p>Notes: ")
                    .append(StubState.esc(s(p, "notes"))).append("</p></div>");
        }
        return st.addDoc("text/html; charset=utf-8", StubState.html(title, sb.toString()));
    }

    /** An order's content lines as the edit form reads them: the content item with the line's quantities. */
    private JsonArray contents(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(p, "packageContent")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = st.first("contents", c -> java.util.Objects.equals(l(c, "value"), l(line, "contentItemId")));
            JsonObject v = item == null ? new JsonObject() : item.deepCopy();
            v.add("packageContentInfo", line);
            out.add(v);
        }
        return out;
    }
}
