/*
 * Main screen hosting a bottom navigation bar over five navigation graphs, plus a floating button
 * that opens the add-shipment tab. onCreate inflates the binding, builds the navigation, clears
 * saved date picker state, and reacts to launch extras: a tracking barcode from a notification, or
 * a fresh login that triggers an upload of the messaging token. It then restricts tabs by company
 * and customer role. The bar and button hide on the add-shipment destination and reappear
 * elsewhere, except for trucking or distributor companies. Company and customer info are read from
 * SharedPreferenceWrapper once, when the activity is constructed.
 */
package com.jaltato.customer

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.databinding.ActivityMainBinding
import com.jaltato.customer.utils.CustomerFulfillmentType
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.setupWithNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : JaltaToActivity(), View.OnClickListener {

  lateinit var bottomNavigationView: BottomNavigationView
  var currentNavController: LiveData<NavController>? = null
  private val observedNavControllers = mutableSetOf<NavController>()

  /**
   * Captured at construction, so stored values changed later are not seen until the activity is
   * recreated.
   */
  val companyInfo: CompanyInfo? = SharedPreferenceWrapper.companyInfo
  val customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.customerInfo
  lateinit var addShipmentFab: FloatingActionButton

  lateinit var binding: ActivityMainBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // binding and bottomNavigationView must be set before setupBottomNavigationBar, which reads
    // both and assigns addShipmentFab.
    binding = ActivityMainBinding.inflate(layoutInflater)
    bottomNavigationView = binding.bottomNav
    val view = binding.root
    setContentView(view)
    setupBottomNavigationBar()

    // Helper.clearSavedPrefState runs if any one of the three date picker keys exists; when none
    // exists, nothing is cleared.
    val sharedPreferences = getSharedPreferences("DatePickerPrefs", Context.MODE_PRIVATE)
    if (sharedPreferences.contains("startDate") || sharedPreferences.contains(
        "endDate"
      ) || sharedPreferences.contains("selectedPreset")
    ) {
      Helper.clearSavedPrefState(this)
    }

    intent.extras?.let {
      // The first matching branch wins, so a notification barcode extra takes precedence over
      // IS_LOGIN.
      when {
        it.containsKey("NOTIFICATION_TRACK_PKG_BARCODE_KEY") -> trackShipmentNotification(
          it.getLong("NOTIFICATION_TRACK_PKG_BARCODE_KEY", 0),
          SharedPreferenceWrapper.isLoggedIn
        )
        it.getBoolean("IS_LOGIN", false) -> {
          // The token arrives asynchronously; a failed task is ignored. On success, the token is
          // written into the saved login response's device and sent to the server. Without a
          // device, nothing is sent.
          FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
              return@OnCompleteListener
            }
            SharedPreferenceWrapper.loginResponse.device?.let { device ->
              device.notificationToken = task.result
              callResetNotificationToken(device)
            }
          })
        }
      }
    }
    polishBottomNav()
    // Must follow setupBottomNavigationBar, because it uses addShipmentFab, which is only assigned
    // there.
    handleUserRole()
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // After a restore, navigation is built again; observedNavControllers keeps the repeated
    // observation from adding a second destination listener to a controller already seen.
    setupBottomNavigationBar()
  }

  private fun setupBottomNavigationBar() {
    addShipmentFab = binding.floatingActionButton
    addShipmentFab.setOnClickListener(this)
    // These companies use their own titles for the shipment tabs
    if (Helper.companyId == 279L || Helper.companyId == 240L) {
      bottomNavigationView.menu.findItem(R.id.shipments_nav_graph).title =
        getString(R.string.title_shipments_sprint)
      bottomNavigationView.menu.findItem(R.id.add_shipment_nav_graph).title = getString(R.string.title_add_shipment_sprint)
    }
    val navGraphIds = listOf(
      R.navigation.main_nav_graph,
      R.navigation.shipments_nav_graph,
      R.navigation.add_shipment_nav_graph,
      R.navigation.reports_nav_graph,
      R.navigation.profile_nav_graph
    )

    // Setup the bottom navigation view with a list of navigation graphs
    val controller = bottomNavigationView.setupWithNavController(
      navGraphIds = navGraphIds,
      fragmentManager = supportFragmentManager,
      containerId = R.id.nav_host_fragment_main,
      intent = intent
    )
    controller.observe(this) { navController ->
      if (!observedNavControllers.add(navController)) return@observe
      navController.addOnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.addShipmentFragment) {
          // Hiding is dispatched through a coroutine to the main thread, so it runs after the
          // listener returns rather than inside it.
          GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
              hideBottomNav()
            }
          }
        } else {
          showBottomNav()
        }
      }
    }
    currentNavController = controller
  }

  /**
   * On a touch down outside the focused EditText's visible rectangle, focus is cleared and the
   * keyboard hidden. The event is still passed on, so the tap also reaches its target.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      val view = currentFocus

      if (view is EditText) {
        val outRect = Rect()
        view.getGlobalVisibleRect(outRect)
        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
          view.clearFocus()
          val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
          imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
      }
    }
    return super.dispatchTouchEvent(event)
  }

  private fun polishBottomNav() {
    val menuAddShipment: MenuItem =
      bottomNavigationView.menu.findItem(R.id.add_shipment_nav_graph)
    bottomNavigationView.findViewById<View>(menuAddShipment.itemId)
  }

  /**
   * The navigate functions tap the bottom bar item view whose id equals the menu item id, so
   * switching goes through the same path as a user tap.
   */
  fun navigateToDashboard() {
    bottomNavigationView.findViewById<View>(R.id.main_nav_graph).performClick()
  }

  fun navigateToShipment() {
    bottomNavigationView.findViewById<View>(R.id.shipments_nav_graph).performClick()
  }

  fun navigateToEditShipment() {
    bottomNavigationView.findViewById<View>(R.id.add_shipment_nav_graph).performClick()
  }

  fun navigateToReports() {
    bottomNavigationView.findViewById<View>(R.id.reports_nav_graph).performClick()
  }

  private fun callResetNotificationToken(device: Device) {
    // The request is launched in GlobalScope, so it is not cancelled with the activity; failures
    // are only logged.
    GlobalScope.launch(Dispatchers.IO) {
      try {
        ApiAdapter.apiClient.resetNotificationToken(device)
      } catch (e: Exception) {
        Log.e("main", "resetNotificationToken failed", e)
      }
    }
  }

  /**
   * For trucking or distributor companies, the add-shipment and reports tabs are disabled, shown
   * with the prohibited icon and a dash title, and the button is hidden. Otherwise, reports alone
   * are disabled for FULFILLMENT customers, or for MEMBER customers when sub-customers may not
   * access financial cards. With no company info, no tab changes, even if customer info exists.
   */
  private fun handleUserRole() {
    companyInfo?.let {
      if (companyInfo?.isTrucking == true || companyInfo?.isDistributor == true) {
        bottomNavigationView.menu.findItem(R.id.add_shipment_nav_graph).isEnabled = false
        bottomNavigationView.menu.findItem(R.id.add_shipment_nav_graph).icon =
          ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
        bottomNavigationView.menu.findItem(R.id.add_shipment_nav_graph).title = "—"
        addShipmentFab.hide()
        bottomNavigationView.menu.findItem(R.id.reports_nav_graph).isEnabled = false
        bottomNavigationView.menu.findItem(R.id.reports_nav_graph).icon =
          ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
        bottomNavigationView.menu.findItem(R.id.reports_nav_graph).title = "—"
      } else {
        customerInfo?.let { customer ->
          if (customer.customerFulfillmentType == CustomerFulfillmentType.FULFILLMENT.value) {
            bottomNavigationView.menu.findItem(R.id.reports_nav_graph).isEnabled = false
            bottomNavigationView.menu.findItem(R.id.reports_nav_graph).icon =
              ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
            bottomNavigationView.menu.findItem(R.id.reports_nav_graph).title = "—"
          } else if (customerInfo?.isAllowSubCustomersToAccessFinancialCards == false) {
            if (customerInfo?.role == "MEMBER") {
              bottomNavigationView.menu.findItem(R.id.reports_nav_graph).isEnabled = false
              bottomNavigationView.menu.findItem(R.id.reports_nav_graph).icon =
                ContextCompat.getDrawable(this, R.drawable.ic_prohibited)
              bottomNavigationView.menu.findItem(R.id.reports_nav_graph).title = "—"
            }
          }
        }
      }
    }
  }

  private fun showBottomNav() {
    // For trucking or distributor companies this returns without showing anything, so the bar and
    // button stay as they are. With no company info, both are shown.
    companyInfo?.let {
      if (companyInfo?.isTrucking == true || companyInfo?.isDistributor == true) {
        return
      }

      bottomNavigationView.visibility = View.VISIBLE
      addShipmentFab.show()
    } ?: run {
      bottomNavigationView.visibility = View.VISIBLE
      addShipmentFab.show()
    }
  }

  fun hideBottomNav() {
    bottomNavigationView.visibility = View.GONE
    addShipmentFab.hide()
  }

  /**
   * Showing still obeys the trucking and distributor rule in showBottomNav; hiding is
   * unconditional.
   */
  fun bottomNavForEdit(isShow: Boolean) {
    if (isShow) {
      showBottomNav()
    } else {
      hideBottomNav()
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    // Up navigation goes to the current tab's controller, and returns false while no controller
    // has been emitted.
    return currentNavController?.value?.navigateUp() ?: false
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.floatingActionButton -> {
        // A button tap is turned into a tap on the add-shipment tab, so it navigates exactly as
        // that tab does.
        bottomNavigationView.findViewById<View>(R.id.add_shipment_nav_graph)
          .performClick()
        Log.d("main", "onClick: $currentNavController")
      }
    }
  }
}
