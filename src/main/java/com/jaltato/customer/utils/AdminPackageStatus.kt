package com.jaltato.customer.utils

/**
 * Package statuses as the admin API names them. Each constant carries its English and Arabic
 * labels.
 */
enum class AdminPackageStatus(val english: String, val arabic: String) {
    DRAFT("Draft", "مسودة"),
    PENDING_CUSTOMER_CARE_APPROVAL("Pending customer care approval", "بانتظار موافقة خدمة العملاء"),
    APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER("Approved, waiting for dispatcher", "تمت الموافقة وبانتظار الموزع"),
    ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL("Assigned to driver", "معينة للسائق"),
    REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT("Rejected by driver", "مرفوضة من السائق"),
    ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP("Pending pickup", "بانتظار الاستلام"),
    SCANNED_BY_DRIVER_AND_IN_CAR("In car", "في السيارة"),
    SCANNED_BY_HANDLER_AND_UNLOADED("Unloaded in hub", "في المستودع"),
    MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY("On shelf", "على الرف"),
    OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT("Open issue", "مشكلة مفتوحة"),
    DELIVERED_TO_RECIPIENT("Delivered", "تم التسليم"),
    PARTIALLY_DELIVERED("Partially delivered", "تسليم جزئي"),
    RETURNED_BY_RECIPIENT("Returned", "مرتجعة"),
    POSTPONED_DELIVERY("Postponed", "مؤجلة"),
    DELAYED("Delayed", "متأخرة"),
    SWAPPED("Swapped", "تم التبديل"),
    BROUGHT("Brought", "تم الإحضار"),
    COMPLETED("Completed", "مكتملة"),
    TRANSFERRED_OUT("Transferred out", "محولة للخارج"),
    CANCELLED("Cancelled", "ملغاة"),
    FAILED("Failed", "فاشلة"),
    DAMAGED("Damaged", "تالفة"),
    LOST("Lost", "مفقودة")
}
