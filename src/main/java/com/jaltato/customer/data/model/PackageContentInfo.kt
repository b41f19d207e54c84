/*
 * Holds the measurements recorded for one package content item, namely unit, boxes, weight and
 * packages, along with its ids and barcode fields. PackageContent attaches an instance to each
 * selected item and sends it out through getPackageContentInfoList. The four measurement fields
 * are mutable and start at "0" and zero.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PackageContentInfo(
    val id: Long? = null,
    val packageId: Long? = null,
    val contentItemId: Long? = null,
    val barcode: String? = null,
    val barcodeImage: String? = null,
    var unit: String? = "0",
    var boxes: Double? = 0.0,
    var weight: Double? = 0.0,
    var packages: Double? = 0.0
) : Parcelable {
    /**
     * All nine fields are compared, including the four mutable measurements, so changing any of
     * them changes the equality result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageContentInfo) return false

        if (id != other.id) return false
        if (packageId != other.packageId) return false
        if (contentItemId != other.contentItemId) return false
        if (barcode != other.barcode) return false
        if (barcodeImage != other.barcodeImage) return false
        if (unit != other.unit) return false
        if (boxes != other.boxes) return false
        if (weight != other.weight) return false
        if (packages != other.packages) return false

        return true
    }

    /**
     * The hash is built from the same nine fields as equals, so it changes whenever unit, boxes,
     * weight or packages is edited.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (packageId?.hashCode() ?: 0)
        result = 31 * result + (contentItemId?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + (barcodeImage?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (boxes?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (packages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageContentInfo(id=$id, packageId=$packageId, contentItemId=$contentItemId, barcode=$barcode, barcodeImage=$barcodeImage, unit=$unit, boxes=$boxes, weight=$weight, packages=$packages)"
    }

}
