package com.jaltato.customer

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.CompanyPolicyBottomSheet
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.DateTypesBottomSheet
import com.jaltato.customer.ui.bottomSheets.NotificationsBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.ui.shared.login.LoginActivity
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import com.kizitonwose.calendarview.CalendarView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDate
import java.time.YearMonth

/** The customer and admin shells: tabs, dashboards, their sheets, the profile, the policy and logging out. */
class ShellJobsTest : AppTest() {

    /** The value shown on a dashboard card of the selected tab. */
    private fun card(a: FragmentActivity, name: String): String =
        (inTab(a, name).findViewById<TextView>(id(a, "text_value"))).text.toString()

    private fun total(a: FragmentActivity) = (inTab(a, "text_total_shipments_count") as TextView).text.toString()

    // ---- customer (§2.1, §2.2) ----

    /** C-01: lina logs in through the login screen; each tab opens, the FAB opens add-shipment and hides the bar. */
    @Test
    fun customerMovesBetweenTabs() {
        val main = logInThroughScreen(next(launch()), "lina@sample.test", "Customer123") as MainActivity
        assertEquals("SummaryFragment", tabName(main))
        for ((item, screen) in listOf("shipments_nav_graph" to "ShipmentsFragment", "reports_nav_graph" to "ReportsFragment",
                "profile_nav_graph" to "ProfileFragment", "main_nav_graph" to "SummaryFragment")) {
            selectTab(main, item)
            waitUntil { tabName(main) == screen }
        }
        view(main, "floatingActionButton").performClick()
        waitUntil { tabName(main) == "AddShipmentFragment" && main.bottomNavigationView.visibility == View.GONE }
    }

    /** C-02: the dashboard shows the server's figures for lina's shipments of the last month. */
    @Test
    fun customerSeesDashboard() {
        val main = customer()
        waitFor("11") { total(main) }
        assertEquals("4", card(main, "dash_item_delivered_shipments"))
        assertEquals("1", card(main, "dash_item_returned_shipments"))
        // delivered, not yet in a COD report: 15.5 + 60
        waitUntil { card(main, "dash_item_cod_at_hand").startsWith("75.5") }
    }

    /** C-03 / SH-15: a preset range picked in the date sheet reloads the figures for that range; "All" drops it. */
    @Test
    fun customerFiltersDashboardByDate() {
        val main = customer()
        waitFor("11") { total(main) }
        inTab(main, "button_date_filter").performClick()
        val picker = sheet<DatePickerBottomSheet>(main)
        picker.click("preset_two_days_ago")
        picker.click("button_done")
        waitFor("2") { total(main) }
        // "All" drops the range: every shipment of lina's, the archived one of 60 days ago too
        inTab(main, "button_date_filter").performClick()
        sheet<DatePickerBottomSheet>(main).click("button_all")
        waitFor("12") { total(main) }
    }

    /** SH-15: two days tapped on the calendar make the range (three days ago through today). */
    @Test
    fun customerPicksRangeOnCalendar() {
        val today = LocalDate.now()
        val main = customer()
        waitFor("11") { total(main) }
        inTab(main, "button_date_filter").performClick()
        val picker = sheet<DatePickerBottomSheet>(main)
        val calendar = picker.requireView().findViewById<CalendarView>(id(main, "calendar_view"))
        // as a user swipes to the day's month, then taps it (the month's cells start at its "1")
        fun tap(day: LocalDate) {
            calendar.scrollToMonth(YearMonth.from(day))
            val cells = (0 until calendar.childCount).map { calendar.getChildAt(it) }
                .filter { it.findViewById<TextView>(id(main, "exFourDayText")) != null }
            val first = cells.indexOfFirst { it.findViewById<TextView>(id(main, "exFourDayText")).text.toString() == "1" }
            assertTrue(cells[first + day.dayOfMonth - 1].performClick())
        }
        tap(today.minusDays(3))
        tap(today)
        picker.click("button_done")
        waitFor("4") { total(main) }
    }

    /** C-04: filtering on the COD delivered date counts the shipments delivered in the range. */
    @Test
    fun customerChoosesDateType() {
        val main = customer()
        waitFor("11") { total(main) }
        inTab(main, "button_date_type").performClick()
        val types = sheet<DateTypesBottomSheet>(main)
        types.click("selector_delivered_cod_date")
        types.click("button_done")
        waitFor("4") { total(main) }
    }

    /** C-04 / A-01: a date-type or user-type sheet left open comes back when its screen is rebuilt (a turn of the phone). */
    @Test
    fun openSheetsComeBackWhenTheScreenTurns() {
        fun turned(a: FragmentActivity) =
            ReflectionHelpers.getField<ActivityController<*>>(shadowOf(a), "controller").recreate().get() as FragmentActivity
        val login = next(launch()) as FragmentActivity
        view(login, "image_view_company_logo").performClick()
        sheet<UserTypeBottomSheet>(login)
        sheet<UserTypeBottomSheet>(turned(login))
        val main = customer()
        inTab(main, "button_date_type").performClick()
        sheet<DateTypesBottomSheet>(main)
        sheet<DateTypesBottomSheet>(turned(main))
    }

    /** C-05: a status card opens the shipments list with that status; a COD card opens reports. */
    @Test
    fun customerDrillsDownFromCards() {
        val main = customer()
        waitFor("11") { total(main) }
        inTab(main, "dash_item_delivered_shipments").performClick()
        waitUntil { tabName(main) == "ShipmentsFragment" }
        val list = inTab(main, "rv_shipments") as RecyclerView
        waitFor("4") { "${list.adapter?.itemCount}" }
        selectTab(main, "main_nav_graph")
        waitUntil { tabName(main) == "SummaryFragment" }
        inTab(main, "dash_item_cod_at_hand").performClick()
        waitUntil { tabName(main) == "ReportsFragment" }
        assertEquals(main.getString(R.string.cod_type_at_hand), (inTab(main, "text_report_type_header") as TextView).text.toString())
        val report = inTab(main, "rv_report_packages") as RecyclerView
        waitFor("2") { "${report.adapter?.itemCount}" }
    }

    /** C-06: the company's ad shows above the cards; with no attachments the attachment icon stays hidden. */
    @Test
    fun customerSeesCompanyAd() {
        val main = customer()
        waitFor("11") { total(main) }
        assertEquals(View.VISIBLE, inTab(main, "container_ads").visibility)
        assertEquals("Free pickup for every shipment booked this week", (inTab(main, "text_ad") as TextView).text.toString())
        assertEquals(View.GONE, inTab(main, "view_attachment").visibility)
    }

    // ---- admin (§3.1, §3.2) ----

    /** the admin logs in through the login screen (logo → "user"); each tab opens. */
    @Test
    fun adminMovesBetweenTabs() {
        val login = next(launch()) as FragmentActivity
        view(login, "image_view_company_logo").performClick()
        val type = sheet<UserTypeBottomSheet>(login)
        type.click("radio_button_user")
        type.click("button_done")
        val main = logInThroughScreen(login, "admin@sample.test", "Staff123") as AdminMainActivity
        assertEquals("AdminSummaryFragment", tabName(main))
        for ((item, screen) in listOf("admin_shipments_nav_graph" to "AdminShipmentsFragment",
                "admin_reports_nav_graph" to "AdminReportsFragment", "admin_users_nav_graph" to "AdminUsersFragment",
                "admin_main_nav_graph" to "AdminSummaryFragment")) {
            selectTab(main, item)
            waitUntil { tabName(main) == screen }
        }
        view(main, "floatingActionButton").performClick()
        waitUntil { tabName(main) == "AdminAddShipmentFragment" && main.bottomNavigationView.visibility == View.GONE }
    }

    /** role rules: an accountant loses the shipments tab; a clerk loses reports, users and the COD figures. */
    @Test
    fun adminRolesShapeTheShell() {
        val accountant = loggedIn("accountant@sample.test", "Staff123", admin = true) as AdminMainActivity
        val tabs = accountant.bottomNavigationView.menu
        assertFalse(tabs.findItem(R.id.admin_shipments_nav_graph).isEnabled)
        assertTrue(tabs.findItem(R.id.admin_reports_nav_graph).isEnabled && tabs.findItem(R.id.admin_users_nav_graph).isEnabled)
        assertEquals(View.VISIBLE, inTab(accountant, "container_cod_values").visibility)

        val clerk = loggedIn("clerk@sample.test", "Staff123", admin = true) as AdminMainActivity
        val clerkTabs = clerk.bottomNavigationView.menu
        assertTrue(clerkTabs.findItem(R.id.admin_shipments_nav_graph).isEnabled)
        assertFalse(clerkTabs.findItem(R.id.admin_reports_nav_graph).isEnabled || clerkTabs.findItem(R.id.admin_users_nav_graph).isEnabled)
        assertEquals(View.GONE, inTab(clerk, "container_cod_values").visibility)
    }

    /** the admin dashboard shows the server's counts for every shipment of the last month. */
    @Test
    fun adminSeesDashboard() {
        val main = admin()
        waitFor("14") { total(main) }
        assertEquals("5", card(main, "dash_item_delivered"))
        assertEquals("1", card(main, "dash_item_postponed_packages"))
        // COD of delivered shipments not yet in a COD report: 15.5 + 60 + 50
        assertTrue(card(main, "dash_item_total_driver_carried_cod").startsWith("125.5"))
    }

    /** a count card opens the shipments tab, a COD card the reports tab. */
    @Test
    fun adminCardsOpenTabs() {
        val main = admin()
        waitFor("14") { total(main) }
        inTab(main, "dash_item_delivered").performClick()
        waitUntil { tabName(main) == "AdminShipmentsFragment" }
        selectTab(main, "admin_main_nav_graph")
        waitUntil { tabName(main) == "AdminSummaryFragment" }
        inTab(main, "dash_item_total_packages_cod").performClick()
        waitUntil { tabName(main) == "AdminReportsFragment" }
    }

    /** a preset range reloads the admin figures. */
    @Test
    fun adminFiltersDashboardByDate() {
        val main = admin()
        waitFor("14") { total(main) }
        inTab(main, "button_date_filter").performClick()
        val picker = sheet<DatePickerBottomSheet>(main)
        picker.click("preset_two_days_ago")
        picker.click("button_done")
        waitFor("4") { total(main) }
    }

    /** opening the dashboard caches the server's failure reasons. */
    @Test
    fun adminDashboardCachesFailureReasons() {
        admin()
        waitUntil { SharedPreferenceWrapper.getFailureReasons() != null }
        assertTrue(SharedPreferenceWrapper.getFailureReasons().toString().contains("The place was closed"))
    }

    // ---- shared (§4) ----

    /** SH-01: the confirmation asks first: Cancel leaves the shipment as it is, Confirm cancels it on the server. */
    @Test
    fun confirmationAsksBeforeActing() {
        val main = customer()
        selectTab(main, "shipments_nav_graph")
        waitUntil { tabName(main) == "ShipmentsFragment" }
        val list = inTab(main, "rv_shipments") as RecyclerView
        fun status() = server.state().packageByBarcode("4260000007")!!.get("status").asString
        fun askToCancel(): Dialog {
            var row: View? = null
            waitUntil {
                row = rows(list).firstOrNull { "Mona Tamimi" in texts(it) }
                row != null
            }
            row!!.findViewById<View>(id(main, "textViewOptions")).performClick()
            pickInMenu(main, "delete_shipment")
            return ShadowDialog.getLatestDialog()
        }
        val before = status()
        val first = askToCancel()
        first.findViewById<View>(id(main, "button_cancel")).performClick()
        assertFalse(first.isShowing)
        assertEquals(before, status())
        askToCancel().findViewById<View>(id(main, "button_confirm")).performClick()
        waitUntil { status() == "CANCELLED" }
    }


    /** SH-02: the wait dialog shows while a call runs and is gone when its result is shown. */
    @Test
    fun waitDialogShowsWhileWorking() {
        val main = customer()
        waitFor("11") { total(main) }
        inTab(main, "toolbar_main").findViewById<View>(id(main, "image_notification_bell")).performClick()
        val wait = ShadowDialog.getLatestDialog()
        assertTrue(wait.isShowing)
        sheet<NotificationsBottomSheet>(main)
        assertFalse(wait.isShowing)
    }

    /** SH-03: the bell opens lina's notifications. */
    @Test
    fun customerReadsNotifications() {
        val main = customer()
        tab(main)
        inTab(main, "image_notification_bell").performClick()
        val sheet = sheet<NotificationsBottomSheet>(main)
        val list = sheet.requireView().findViewById<RecyclerView>(id(main, "rv_notifications"))
        waitUntil { list.childCount == 2 }
        assertEquals("Shipment 4260000004", list.getChildAt(0).findViewById<TextView>(android.R.id.text1).text.toString())
    }

    /** SH-04: the admin bell opens the admin's notifications. */
    @Test
    fun adminReadsNotifications() {
        val main = admin()
        tab(main)
        inTab(main, "image_notification_bell").performClick()
        val sheet = sheet<NotificationsBottomSheet>(main)
        val list = sheet.requireView().findViewById<RecyclerView>(id(main, "rv_notifications"))
        waitUntil { list.childCount == 1 }
        assertEquals("New customer", list.getChildAt(0).findViewById<TextView>(android.R.id.text1).text.toString())
    }

    /** SH-12: "logout" in the ⋮ menu ends the session on the server and opens the login screen. */
    @Test
    fun customerLogsOut() {
        val main = customer()
        tab(main)
        pickOption(main, "action_logout")
        assertTrue(next(main) is LoginActivity)
        assertFalse(SharedPreferenceWrapper.getIsLoggedIn())
    }

    @Test
    fun adminLogsOut() {
        val main = admin()
        tab(main)
        pickOption(main, "action_logout")
        assertTrue(next(main) is LoginActivity)
        assertFalse(SharedPreferenceWrapper.getIsLoggedIn())
    }

    /** SH-13 / SH-14: the avatar opens the profile sheet with the account; its policy entry shows the policy. */
    @Test
    fun customerOpensProfileAndPolicy() {
        val main = customer()
        tab(main)
        inTab(main, "image_bar_profile").performClick()
        val profile = sheet<ProfileBottomSheet>(main)
        assertEquals("Lina Khoury", profile.text("text_name"))
        assertEquals("lina@sample.test", profile.text("text_email"))
        profile.click("button_company_policy")
        val policy = sheet<CompanyPolicyBottomSheet>(main)
        assertEquals("Sample Courier", policy.text("text_company_name"))
        assertTrue(policy.text("text_company_policy").contains("Claims for lost or damaged parcels"))
    }

    /** SH-13: the admin's profile sheet names the admin user. */
    @Test
    fun adminOpensProfile() {
        val main = admin()
        tab(main)
        inTab(main, "image_bar_profile").performClick()
        val profile = sheet<ProfileBottomSheet>(main)
        assertEquals("Sami Haddad", profile.text("text_name"))
    }
}
