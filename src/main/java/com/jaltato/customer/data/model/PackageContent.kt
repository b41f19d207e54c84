/*
 * Models one selectable package content option and its measurements, and turns it into a localized
 * summary line. Gson fills name, id and arabicName from JSON, while selection and the attached
 * PackageContentInfo are set in memory. getPackageContentInfoList gathers the info of the selected
 * items. fillModifiedPackageContentInfoIntoPackageContentList goes the other way, marking items
 * selected from a saved list. Both methods change the items they are given instead of making
 * copies.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.Helper
import com.yariksoffice.lingver.Lingver
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "value" fills id. isSelected is a transient field, which Gson skips by default, so
 * selection always begins false after parsing.
 */
@Keep
@Parcelize
data class PackageContent(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val id: Long? = null,
    @SerializedName("nameArabic") val arabicName: String? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
    var packageContentInfo: PackageContentInfo? = null,
    @Transient var isSelected: Boolean = false
) : Parcelable {
    companion object {

        /**
         * Returns the info of selected items in list order and skips unselected ones. Example: for
         * items A, B and C with only B selected, the result holds just B's info.
         */
        @Keep
        fun getPackageContentInfoList(packageContentList: ArrayList<PackageContent>): ArrayList<PackageContentInfo> {
            val packageContentInfoList = ArrayList<PackageContentInfo>()
            packageContentList.forEach {
                if (it != null) {
                    if (it.isSelected) {
                        if (it.packageContentInfo == null) {
                            // A selected item with no info gets a default object carrying only
                            // contentItemId = id, with unit "0" and zero boxes, weight and
                            // packages. It is stored on the item, so later calls return the same
                            // instance.
                            it.packageContentInfo = PackageContentInfo(
                                null,
                                null,
                                it.id,
                                null,
                                null
                            )
                        }
                        // The same object held by the item is added, not a copy, so editing the
                        // returned info also edits the item.
                        packageContentInfoList.add(it.packageContentInfo!!)
                    }
                }
            }
            return packageContentInfoList
        }

        /**
         * Marks each item in packageContentList as selected when filledPackageContentList has an
         * entry with the same id, and attaches that entry's info by reference. Returns the same
         * list object it was given.
         */
        @Keep
        fun fillModifiedPackageContentInfoIntoPackageContentList(
            packageContentList: ArrayList<PackageContent>,
            filledPackageContentList: java.util.ArrayList<PackageContent?>
        ): ArrayList<PackageContent> {
            packageContentList.forEach { packageContent ->
                // Only the first filled entry with the same id is applied
                run outerBreak@{
                    filledPackageContentList.forEach { filledPackageContent ->
                        if (packageContent?.id == filledPackageContent?.id) {
                            packageContent?.isSelected = true
                            packageContent?.packageContentInfo = filledPackageContent?.packageContentInfo
                            // This leaves only the run block, which stops the inner scan and moves
                            // on to the next packageContent.
                            return@outerBreak
                        }
                    }
                }
            }
            // Items with no match keep their earlier isSelected and info, so items selected before
            // this call are never cleared.
            return packageContentList
        }
    }

    @Keep
    override fun toString(): String {
        // With no info the text shows literal zeros. With info, unit is printed as it is (possibly
        // "null"), and boxes, weight and packages go through Helper.format with 0.0 in place of
        // null. Arabic is chosen only when the current Lingver locale string equals
        // AppLanguages.ARABIC.value.
        if (this.packageContentInfo == null) {
            return if (Lingver.getInstance().locale.toString() == AppLanguages.ARABIC.value)
                "الوحدة: ${0}, الوزن: ${0}, الصناديق: ${0}, الاكياس: ${0}"
            else
                "Unit: ${0}, Weight: ${0}, Boxes: ${0}, Packages: ${0}"
        } else {
            return if (Lingver.getInstance().locale.toString() == AppLanguages.ARABIC.value)
                "الوحدة: ${this.packageContentInfo?.unit}, الوزن: ${
                    Helper.format(
                        this.packageContentInfo?.weight
                            ?: 0.0
                    )
                }, الصناديق: ${Helper.format(this.packageContentInfo?.boxes ?: 0.0)}, الاكياس: ${
                    Helper.format(this.packageContentInfo?.packages ?: 0.0)
                }"
            else
                "Unit: ${this.packageContentInfo?.unit}, Weight: ${
                    Helper.format(
                        this.packageContentInfo?.weight
                            ?: 0.0
                    )
                }, Boxes: ${Helper.format(this.packageContentInfo?.boxes ?: 0.0)}, Packages: ${
                    Helper.format(this.packageContentInfo?.packages ?: 0.0)
                }"
        }
    }

    /**
     * isSelected and packageContentInfo are compared too, so two copies of the same option differ
     * once one is selected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageContent) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (arabicName != other.arabicName) return false
        if (isDeleted != other.isDeleted) return false
        if (packageContentInfo != other.packageContentInfo) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * The hash depends on the mutable isSelected and packageContentInfo, so an item changed while
     * stored in a hash-based set or map can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (arabicName?.hashCode() ?: 0)
        result = 31 * result + (isDeleted?.hashCode() ?: 0)
        result = 31 * result + (packageContentInfo?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
