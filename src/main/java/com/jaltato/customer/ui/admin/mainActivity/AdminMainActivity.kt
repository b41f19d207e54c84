/*
 * Hosts the admin area: a bottom navigation bar in which each tab owns its own navigation graph,
 * with the add-shipment graph chosen from the cached admin info. onCreate inflates the binding,
 * builds the tabs on first creation (onRestoreInstanceState rebuilds them after recreation),
 * reacts to notification or login extras, then disables tabs by user role and admin type. A
 * destination listener attached to whichever tab controller is selected hides the bar and the
 * add-shipment button on add-shipment screens and shows them elsewhere. Fragments switch tabs or
 * toggle the bar through the public methods, which simulate taps on bar items.
 */
package com.jaltato.customer.ui.admin.mainActivity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.ActivityAdminMainBinding
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.setupWithNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdminMainActivity : JaltaToActivity(), View.OnClickListener {

    /**
     * Both values are read once when the activity is constructed, so changes to the stored login
     * or admin info only take effect on a new instance.
     */
    private val loggedInUser: User? = SharedPreferenceWrapper.loginResponse.user
    private val adminInfo: GetAdminInfoResponse? = SharedPreferenceWrapper.adminInfo

    var _binding: ActivityAdminMainBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    val binding get() = _binding!!

    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Assigned only in setupBottomNavigationBar, so showBottomNav and hideBottomNav must not run
     * before that method has.
     */
    lateinit var addShipmentFab: FloatingActionButton

    /**
     * Holds the LiveData from setupWithNavController; its value is the selected tab's controller
     * and is used by onSupportNavigateUp.
     */
    var currentNavController: LiveData<NavController>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAdminMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        bottomNavigationView = binding.bottomNav

        // On recreation the tabs are built in onRestoreInstanceState instead, so onCreate must not
        // touch addShipmentFab, which is still unassigned at this point.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        if (intent.extras != null) {
            // The barcode is read as a Long; if the value cannot be read as one, 0 is passed.
            if (intent.extras?.containsKey("NOTIFICATION_TRACK_PKG_BARCODE_KEY") == true) {
                trackShipmentNotification(
                    intent.extras?.getLong("NOTIFICATION_TRACK_PKG_BARCODE_KEY", 0) ?: 0,
                    SharedPreferenceWrapper.isLoggedIn
                )
            } else if (intent.extras?.getBoolean("IS_LOGIN", false) == true) {
                // On a failed token fetch nothing is sent; on success the token is written into
                // the cached device object and that device is sent, and a null device sends
                // nothing.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }
                    val device = SharedPreferenceWrapper.loginResponse.device
                    device?.notificationToken = task.result
                    device?.let {
                        callResetNotificationToken(it)
                    }
                }
            }
        }
        polishBottomNav()

        // Runs after the tabs exist so the role rules can edit the bar's menu items.
        handleUserRole()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {
        addShipmentFab = findViewById(R.id.floatingActionButton)
        addShipmentFab.setOnClickListener(this)

        // Trucking, neither flag, and missing admin info all get the same five graphs; only a
        // distributor gets the distributor add-shipment graph in third place. Example: isTrucking
        // null and isDistributor true selects the distributor list, while both true selects the
        // trucking list because isTrucking is checked first.
        val navGraphIds = mutableListOf<Int>()
        if (adminInfo != null) {
            navGraphIds.addAll(
                if (adminInfo.isTrucking == true) listOf(
                    R.navigation.admin_main_nav_graph,
                    R.navigation.admin_shipments_nav_graph,
                    R.navigation.admin_add_shipment_nav_graph,
                    R.navigation.admin_reports_nav_graph,
                    R.navigation.admin_users_nav_graph
                )
                else {
                    if (adminInfo.isDistributor == true) {
                        listOf(
                            R.navigation.admin_main_nav_graph,
                            R.navigation.admin_shipments_nav_graph,
                            R.navigation.admin_distributor_add_shipment_nav_graph,
                            R.navigation.admin_reports_nav_graph,
                            R.navigation.admin_users_nav_graph
                        )
                    } else {
                        listOf(
                            R.navigation.admin_main_nav_graph,
                            R.navigation.admin_shipments_nav_graph,
                            R.navigation.admin_add_shipment_nav_graph,
                            R.navigation.admin_reports_nav_graph,
                            R.navigation.admin_users_nav_graph
                        )
                    }
                }

            )
        } else navGraphIds.addAll(
            listOf(
                R.navigation.admin_main_nav_graph,
                R.navigation.admin_shipments_nav_graph,
                R.navigation.admin_add_shipment_nav_graph,
                R.navigation.admin_reports_nav_graph,
                R.navigation.admin_users_nav_graph
            )
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment_admin_main,
            intent = intent
        )

        // Whenever the selected controller changes, toggle the bottom nav per destination.
        val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    // Hiding goes through a coroutine that switches back to the main thread, so it
                    // runs on a later main-thread pass rather than inside the listener, unlike
                    // showBottomNav in the else branch.
                    R.id.adminAddShipmentFragment -> {
                        GlobalScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) { hideBottomNav() }
                        }
                    }
                    R.id.adminDistributorAddShipmentFragment -> {
                        GlobalScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) { hideBottomNav() }
                        }
                    }
                    else -> showBottomNav()
                }

            }
        // Observed with the activity's lifecycle; removing before adding keeps a controller that
        // was selected earlier from getting the same listener twice.
        controller.observe(
            this
        ) { navController ->
            navController.removeOnDestinationChangedListener(destinationListener)
            navController.addOnDestinationChangedListener(destinationListener)
        }
        currentNavController = controller
    }

    //hide keyboard when touching outside the focused edit text
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the initial press is checked, so moves and releases pass straight through.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (view is EditText) {
                val handled = Rect()
                // The field's global visible rect and rawX/rawY are both in screen coordinates, so
                // they can be compared directly.
                view.getGlobalVisibleRect(handled)
                if (!handled.contains(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    )
                ) {
                    view.clearFocus()
                    val inputMethod =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethod.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touch still reaches the view under it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(event)
    }

    /**
     * The rules apply in order and only ever disable or retitle, never re-enable. Example: role
     * "ACCOUNTANT" disables shipments and keeps reports; role "CLERK" disables reports and users;
     * a null user or role disables reports, since null differs from all three allowed roles.
     */
    private fun handleUserRole() {
        //we disabled some bottom nav items depending on user role
        if (loggedInUser?.role == "ACCOUNTANT") {
            bottomNavigationView.menu.findItem(R.id.admin_shipments_nav_graph).isEnabled = false
            bottomNavigationView.menu.findItem(R.id.admin_shipments_nav_graph).icon =
                ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
            bottomNavigationView.menu.findItem(R.id.admin_shipments_nav_graph).title = "—"
        }

        if (loggedInUser?.role != "ADMIN" && loggedInUser?.role != "ACCOUNTANT" && loggedInUser?.role != "ACCOUNTING_MANAGER") {
            bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).isEnabled = false
            bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).icon =
                ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
            bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).title = "—"
        }
        if (loggedInUser?.role == "CLERK") {
            bottomNavigationView.menu.findItem(R.id.admin_users_nav_graph).isEnabled = false
            bottomNavigationView.menu.findItem(R.id.admin_users_nav_graph).icon =
                ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
            bottomNavigationView.menu.findItem(R.id.admin_users_nav_graph).title = "—"
        }

        // Trucking and distributor accounts lose the reports tab whatever the role; distributors
        // also get order-specific titles on the add-shipment and shipments tabs.
        if (adminInfo != null) {
            if (adminInfo.isTrucking == true) {
                bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).isEnabled = false
                bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).icon =
                    ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
                bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).title = "-"
            } else if (adminInfo.isDistributor == true) {
                bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).isEnabled = false
                bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).icon =
                    ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
                bottomNavigationView.menu.findItem(R.id.admin_reports_nav_graph).title = "-"
                bottomNavigationView.menu.findItem(R.id.admin_add_shipment_nav_graph).title =
                    getString(R.string.bottom_nav_add_order)
                bottomNavigationView.menu.findItem(R.id.admin_shipments_nav_graph).title =
                    getString(R.string.bottom_nav_orders)
            }
        }
    }

    /**
     * This is fire-and-forget on IO. Exceptions are only printed.
     */
    private fun callResetNotificationToken(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The device carries the token written in the Firebase listener in onCreate; the
                // response is discarded.
                ApiAdapter.getAdminApiClient().resetNotificationToken(device)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The bar and the button are always shown or hidden together.
     */
    private fun showBottomNav() {
        bottomNavigationView.visibility = View.VISIBLE
        addShipmentFab.show()
    }

    private fun polishBottomNav() {
    }

    private fun hideBottomNav() {
        // GONE also frees the bar's layout space for the screen content.
        bottomNavigationView.visibility = View.GONE
        addShipmentFab.hide()
    }

    /**
     * Lets fragments toggle the bar directly, independent of the destination listener.
     */
    fun bottomNavForEdit(isShow: Boolean) {
        if (isShow) showBottomNav() else hideBottomNav()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when no tab controller has been published yet or the current tab cannot go
        // up.
        return currentNavController?.value?.navigateUp() ?: false
    }

    fun navigateToShipment() {
        // Clicking the item's view goes through the bar's own selection handling, so the tab
        // switch and destination listener run as for a real tap.
        bottomNavigationView.findViewById<View>(R.id.admin_shipments_nav_graph).performClick()
    }

    fun navigateToEditShipment() {
        bottomNavigationView.findViewById<View>(R.id.admin_add_shipment_nav_graph).performClick()
    }

    fun navigateToReports() {
        bottomNavigationView.findViewById<View>(R.id.admin_reports_nav_graph).performClick()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // The button opens the tab with the admin_add_shipment_nav_graph item id, which for
            // distributors is the tab that handleUserRole retitles for orders.
            R.id.floatingActionButton -> {
                bottomNavigationView.findViewById<View>(R.id.admin_add_shipment_nav_graph)
                    .performClick()
                Log.d("main", "onClick: $currentNavController")
            }
        }
    }
}
