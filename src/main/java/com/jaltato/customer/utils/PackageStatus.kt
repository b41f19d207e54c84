/*
 * Package states, each paired with a string equal to its constant name, so value and name agree
 * for every entry. ALL is listed alongside the real states, so code reading these values can meet
 * it too.
 */
package com.jaltato.customer.utils

enum class PackageStatus(val value: String) {
    ALL("ALL"),
    IN_PROGRESS("IN_PROGRESS"),
    CANCELLED("CANCELLED"),
    RETURNED("RETURNED"),
    PENDING("PENDING"),
    DELIVERED("DELIVERED"),
    POSTPONED("POSTPONED"),
    BEING_PROCESSED("BEING_PROCESSED"),
    FAILED("FAILED"),
    SWAPPED("SWAPPED"),
    BROUGHT("BROUGHT"),
    DRAFT("DRAFT"),
    COMPLETED("COMPLETED"),
    RETURNED_AND_RECEIVED("RETURNED_AND_RECEIVED"),
    IN_CAR("IN_CAR"),
    PARTIALLY_DELIVERED("PARTIALLY_DELIVERED"),
    DAMAGED("DAMAGED"),
    UNRESOLVED_FAILURE("UNRESOLVED_FAILURE"),
    DELIVERED_TO_RECIPIENT("DELIVERED_TO_RECIPIENT"),
    OUT_FOR_DELIVERY("OUT_FOR_DELIVERY"),
    LOST("LOST")
}
