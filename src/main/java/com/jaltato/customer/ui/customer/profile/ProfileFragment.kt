/*
 * Shows the signed-in customer's profile and lets the user edit it, change the password, read the
 * company policy and pick a location on a map. onViewCreated sets up the toolbar, click handlers,
 * the barcode tracking field and the options popup, then calls getCustomerInfo. That call stores
 * the response in customerInfo, which the edit dialog and the map flow read later. Each network
 * call runs on Dispatchers.IO in GlobalScope and switches to Main for the wait dialog and
 * messages. The map flow runs from onClick or onRequestPermissionsResult to
 * LocationSelectionMapActivity (request code 1), then onActivityResult, then
 * callSelectCustomerLocation.
 */
package com.jaltato.customer.ui.customer.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.CustomerLocationRequestBody
import com.jaltato.customer.api.requests.EditCustomerPasswordRequestBody
import com.jaltato.customer.api.requests.EditCustomerProfileRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.databinding.DialogEditPasswordBinding
import com.jaltato.customer.databinding.DialogEditProfileBinding
import com.jaltato.customer.databinding.FragmentProfileBinding
import com.jaltato.customer.ui.bottomSheets.CompanyPolicyBottomSheet
import com.jaltato.customer.ui.customer.calculator.CalculatorActivity
import com.jaltato.customer.ui.customer.fulfillmentCenter.FulfillmentCenterActivity
import com.jaltato.customer.ui.customer.payments.CustomerPaymentsActivity
import com.jaltato.customer.ui.customer.wallet.CustomerWalletActivity
import com.jaltato.customer.ui.shared.dialogs.AskForDriverDialog
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Acts as the click listener for every view wired in initOnClick and as the
 * MainContextMenuListener passed to Helper.createContextMenu, so popup menu items call back into
 * logout and the open* methods below.
 */
class ProfileFragment : JaltaToFragment(), View.OnClickListener, MainContextMenuListener {

    /**
     * Set only by a successful getCustomerInfo response and null until then, so an early edit
     * dialog opens with empty fields and the map falls back to 0.0, 0.0.
     */
    private var customerInfo: GetCustomerInfoResponse? = null
    /**
     * Read once when the fragment is constructed; its policy text decides whether the policy
     * button is shown and what the bottom sheet displays.
     */
    val companyInfo = SharedPreferenceWrapper.getCompanyInfo()
    /**
     * Non-null only between onCreateView and onDestroyView; coroutine callbacks read this field
     * directly because the binding getter would throw outside that window.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Assigned in onViewCreated; the button_options branch of onClick relies on that having run
     * first.
     */
    private lateinit var popupMenu: PopupMenu
    /**
     * Throws a NullPointerException through !! when used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Seeded from the saved address the first time the map opens and replaced by the map
     * activity's result. It is kept between openings, so the map reopens at the last picked point,
     * and callSelectCustomerLocation sends it.
     */
    private var selectedDestinationLocationOnMap: LatLng? = null //get it from where user selected it

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        return binding.root


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI and initOnClick both need the binding created in onCreateView, and the popup menu
        // is anchored to the options button before any click can reach it.
        initUI()
        initOnClick()
        addTrackShipmentHandler()
        popupMenu = Helper.createContextMenu(
            requireContext(),
            binding.toolbarMain.buttonOptions,
            mainContextMenuListener = this
        )
        Helper.loadCustomerLogo(binding.toolbarMain.imageBarProfile)
        Helper.loadCustomerLogo(binding.imageViewCustomerLogo)

        // Started last, after the UI is wired, so the header texts are filled once the response
        // arrives.
        getCustomerInfo()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be released, and in-flight requests then
        // see null and skip their UI updates.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Clears any barcode typed earlier each time the fragment comes back to the foreground.
        binding.toolbarMain.etTrackBarcode.text = null

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 3 is handled here; after a grant it launches the map exactly as the
        // map button does in onClick.
        if (requestCode == 3) {
            // Android returns empty result arrays when the permission request is cancelled, so
            // that case shows the permission message too.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //load map
                val intent =
                    Intent(requireActivity(), LocationSelectionMapActivity::class.java)

                // Uses the saved address as the map's starting point; if customerInfo or its
                // address is missing, each missing coordinate becomes 0.0, for example LatLng(0.0,
                // 0.0) when nothing has loaded yet.
                if (selectedDestinationLocationOnMap == null) {
                    selectedDestinationLocationOnMap = LatLng(
                        customerInfo?.address?.latitude ?: 0.0,
                        customerInfo?.address?.longitude ?: 0.0)
                }

                // The LatLng is wrapped in a Bundle under key "1", and that Bundle is added as
                // extra "1"; onActivityResult unwraps the same two levels.
                val bundle = Bundle()
                bundle.putParcelable("1", selectedDestinationLocationOnMap)
                intent.putExtra("1", bundle)

                // Request code 1 is the one onActivityResult matches to read the picked location.
                startActivityForResult(intent, 1)

            } else {
                //show message
                Helper.showErrorMessage(context, getString(R.string.msg_grant_location_permission))
            }

        } else {
            super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                // A cancelled map or missing data leaves the previous location untouched and sends
                // nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val extras = data.getParcelableExtra<Bundle>("1")
                    // If the outer or inner Bundle entry is missing, the location becomes null and
                    // callSelectCustomerLocation shows the general error instead of calling the
                    // API.
                    selectedDestinationLocationOnMap =
                        extras?.getParcelable("1"); //get lat lng
                    //send the selected location to the api
                    callSelectCustomerLocation();

                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    private fun initUI() {
        // For companyId 279 or 240 the tracking field gets a different hint string; other
        // companies keep the layout's hint.
        if (Helper.companyId == 279L || Helper.companyId == 240L){
            binding.toolbarMain.etTrackBarcode.hint = getString(R.string.hint_login_track_sprint)
        }

        // Hiding the button when the policy is null or empty keeps onClick from reaching the
        // policy!! in the button_company_policy branch.
        if (companyInfo?.policy.isNullOrEmpty()) {
            binding.buttonCompanyPolicy.visibility = View.GONE;
        }
    }

    private fun addTrackShipmentHandler() {


        // Returns true only for IME_ACTION_DONE, so other editor actions keep their default
        // handling.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            var handled = false

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty field skips tracking but still hides the keyboard. The host activity is
                // cast to JaltaToActivity, so any other host would throw ClassCastException.
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackShipment(
                        binding.toolbarMain.etTrackBarcode.text.toString()
                    )
                }


                // Hides the soft keyboard tied to the tracking field's window and drops focus, so
                // the field stops showing a cursor after submitting.
                val imm: InputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                handled = true
            }
            handled
        }

    }


    /**
     * Every view here is routed to the single onClick below, which dispatches on the view id.
     */
    private fun initOnClick() {

        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonEditProfile.setOnClickListener(this)
        binding.buttonEditPassword.setOnClickListener(this)
        binding.buttonCompanyPolicy.setOnClickListener(this)
        binding.buttonSelectLocationOnMap.setOnClickListener(this)
    }


    private fun showEditProfileDialog() {
        // Theme id 0 makes the builder use the context's default alert dialog theme.
        val dialog = AlertDialog.Builder(requireContext(), 0)
        // This local binding shadows the fragment's binding property, so inside this method
        // binding refers to the dialog's views.
        val binding = DataBindingUtil.inflate<DialogEditProfileBinding>(
            LayoutInflater.from(context), R.layout.dialog_edit_profile,
            null, false
        )
        dialog.setView(binding.getRoot());

        val alertDialog = dialog.create()


        // Prefills from the cached customerInfo; when nothing has loaded yet, every field starts
        // empty and the switch stays at its layout default.
        if (customerInfo != null) {
            binding.etUserName.setText(customerInfo!!.fullName)
            binding.etMobileNumber.setText(customerInfo!!.phone)
            // The comparison with true turns a null flag into an unchecked switch.
            binding.switchShowSenderAddressInAwb.isChecked = customerInfo!!.isShowSenderAddressInPackageReport == true

            if (customerInfo!!.businessName != null) {
                binding.etBusinessName.setText(customerInfo!!.businessName!!)
            }

        }
        // The name is shown read-only and greyed out; the request built on Save carries only
        // business name, phone and the switch.
        binding.etUserName.editText.isEnabled = false
        binding.etUserName.editText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_past
            )
        )




        binding.buttonSave.setOnClickListener() {

            // On a failed phone check the field is marked invalid and the dialog stays open for
            // correction.
            if (Helper.validateMobileNumber(binding.etMobileNumber.text)) {

                binding.etMobileNumber.makeValid()

                // The dialog closes before the request is sent; request errors later appear as
                // messages, and the dialog is not reopened.
                alertDialog.dismiss()

                callEditUserProfile(
                    EditCustomerProfileRequestBody(
                        businessName = if (binding.etBusinessName.text.isNotEmpty()) binding.etBusinessName.text else null,
                        phone = binding.etMobileNumber.text,
                        isShowSenderAddressInPackageReport = binding.switchShowSenderAddressInAwb.isChecked
                    )

                )

            } else {
                //show error
                binding.etMobileNumber.makeInvalid()
            }
        }

        binding.buttonCancel.setOnClickListener() {

            alertDialog.dismiss()

        }

        // Touching outside does not close the dialog; only Save and Cancel close it.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show();

    }

    private fun showEditPasswordDialog() {
        val dialog = AlertDialog.Builder(requireContext(), 0)
        val binding = DataBindingUtil.inflate<DialogEditPasswordBinding>(
            LayoutInflater.from(context), R.layout.dialog_edit_password,
            null, false
        )
        dialog.setView(binding.getRoot());
        val alertDialog = dialog.create()


        // set password fields type as password
        binding.etOldPassword.editText.transformationMethod =
            PasswordTransformationMethod.getInstance();
        // Each of the three fields masks its input.
        binding.etNewPassword.editText.transformationMethod =
            PasswordTransformationMethod.getInstance();
        binding.etRepeatedPassword.editText.transformationMethod =
            PasswordTransformationMethod.getInstance();

        binding.buttonSave.setOnClickListener() {
            // Each field needs at least 6 characters, checked in order, and only the first short
            // field is flagged; for example, an old password "abc" (3 characters) flags
            // etOldPassword and the new fields are not checked on that tap.
            if (binding.etOldPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                binding.etOldPassword.makeInvalid()
            } else if (binding.etNewPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                binding.etNewPassword.makeInvalid()
            } else if (binding.etRepeatedPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                binding.etRepeatedPassword.makeInvalid()
            } else {
                binding.etOldPassword.makeValid()
                binding.etNewPassword.makeValid()
                binding.etRepeatedPassword.makeValid()

                // Kotlin == compares string contents; a new password "secret1" with repeat
                // "secret2" flags the repeat field and keeps the dialog open.
                if (binding.etNewPassword.text == binding.etRepeatedPassword.text) {
                    binding.etRepeatedPassword.makeValid()
                    callEditPassword(
                        EditCustomerPasswordRequestBody(
                            binding.etOldPassword.text,
                            binding.etNewPassword.text
                        )
                    )

                    // callEditPassword returns as soon as the coroutine is launched, so the dialog
                    // closes before the server answers.
                    alertDialog.dismiss();
                } else {
                    binding.etRepeatedPassword.makeInvalid()
                }
            }
        }

        binding.buttonCancel.setOnClickListener() {
            alertDialog.dismiss();
        }

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show();

    }


    /**
     * Internal so other code in the module can refresh the profile.
     */
    internal fun getCustomerInfo() {
        // The wait dialog is shown before the connectivity check, so both the online and offline
        // branches must hide it.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getCustomerInfo()
                    // Hidden on Main as soon as any response arrives, before success or failure is
                    // decided.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        val data = response.body()!!
                        // Written from the IO thread; the dialogs and the map flow read it later
                        // on the main thread.
                        customerInfo = data


                        withContext(Dispatchers.Main) {
                            //Handle UI here
                            val fragmentBinding: FragmentProfileBinding? = _binding
                            if (fragmentBinding != null) {
                                // For a business name "Bakery" and full name "Sam Doe", the header
                                // reads "Bakery - Sam Doe"; without a business name it shows just
                                // the full name.
                                if (data.businessName != null) {
                                    fragmentBinding.textBusinessName.text =
                                        data.businessName + " - " + data.fullName;
                                } else {
                                    fragmentBinding.textBusinessName.text =
                                        data.fullName;
                                }

                                // A null address sets null text, which leaves the view empty.
                                fragmentBinding.textCustomerAddress.text =
                                    data.address?.toStringAddress();
                                fragmentBinding.textCustomerName.text = data.fullName;
                                fragmentBinding.textEmail.text = data.email;
                                fragmentBinding.textPhone.text = data.phone;
                            }
                        }

                    } else {
                        // The error body is parsed as JSON and its "error" field is shown;
                        // optString gives an empty string when that field is missing.
                        try {
                            val error = response.errorBody()!!.string()

                            val jObjError = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                // `context ?: return@withContext` skips the message when the
                                // fragment is no longer attached.
                                Helper.showErrorMessage(context ?: return@withContext, jObjError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context ?: return@withContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // Logs the exception together with a stack trace taken at this catch point.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        val ctx = context ?: return@withContext
                        // Shows the exception message when it is non-empty; otherwise it falls
                        // back to the full stack trace text.
                        if (e.message != null) {
                            if (e.message!!.isNotEmpty()) {
                                Helper.showErrorMessage(ctx, e.message)
                            } else {
                                Helper.showErrorMessage(ctx, e.stackTraceToString())
                            }
                        } else {
                            Helper.showErrorMessage(ctx, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            // Offline path: runs on the caller's main thread, so the dialog is hidden directly
            // without switching dispatchers.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    //Edit Profile
    private fun callEditUserProfile(
        callEditProfileRequestBody: EditCustomerProfileRequestBody
    ) {
        // Same request, wait dialog and error handling as getCustomerInfo, with a different API
        // call and a refresh on success.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient()
                        .editCustomerProfile(callEditProfileRequestBody)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // The elvis return is evaluated as an argument, so a detached fragment
                            // skips both the success message and the refresh below.
                            Helper.showSuccessMessage(
                                context ?: return@withContext,
                                getString(R.string.operation_completed_successfully)
                            )
                            // refresh user info to get the new info
                            getCustomerInfo()
                        }
                    } else {
                        try {
                            val error = response.errorBody()!!.string()

                            val jObjError = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context ?: return@withContext, jObjError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context ?: return@withContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        val ctx = context ?: return@withContext
                        if (e.message != null) {
                            if (e.message!!.isNotEmpty()) {
                                Helper.showErrorMessage(ctx, e.message)
                            } else {
                                Helper.showErrorMessage(ctx, e.stackTraceToString())
                            }
                        } else {
                            Helper.showErrorMessage(ctx, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }


    //Edit password
    private fun callEditPassword(
        callEditPasswordRequestBody: EditCustomerPasswordRequestBody
    ) {
        // Follows the same flow as callEditUserProfile; a successful password change also triggers
        // a profile refresh.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient()
                        .editCustomerPassword(callEditPasswordRequestBody)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // getCustomerInfo shows its own wait dialog, so the refresh briefly
                            // shows a second wait dialog after this success message.
                            Helper.showSuccessMessage(
                                context ?: return@withContext,
                                getString(R.string.operation_completed_successfully)
                            )
                            // refresh user info to get the new info
                            getCustomerInfo()
                        }
                    } else {
                        try {
                            val error = response.errorBody()!!.string()

                            val jObjError = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context ?: return@withContext, jObjError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context ?: return@withContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        val ctx = context ?: return@withContext
                        if (e.message != null) {
                            if (e.message!!.isNotEmpty()) {
                                Helper.showErrorMessage(ctx, e.message)
                            } else {
                                Helper.showErrorMessage(ctx, e.stackTraceToString())
                            }
                        } else {
                            Helper.showErrorMessage(ctx, e.stackTraceToString())
                        }
                    }
                }

            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }


    //Select customer location
    private fun callSelectCustomerLocation() {
        // Both an address id from the loaded customer info and a picked location are required; if
        // either is missing, the general error is shown and no wait dialog is opened.
        val addressID = customerInfo?.addressID
        val location = selectedDestinationLocationOnMap
        if (addressID == null || location == null) {
            Helper.showErrorMessage(requireContext(), getString(R.string.error_general))
            return
        }
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // The address id identifies which address to update, and the body carries only
                    // the picked latitude and longitude.
                    val response = ApiAdapter.getApiClient()
                        .selectCustomerLocation(
                            addressID,
                            CustomerLocationRequestBody(
                                location.latitude,
                                location.longitude
                            )
                        )
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    // Success shows a message only and does not refresh, so customerInfo.address
                    // keeps the old coordinates while selectedDestinationLocationOnMap holds the
                    // new point.
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            Helper.showSuccessMessage(
                                context ?: return@withContext,
                                getString(R.string.operation_completed_successfully)
                            )
                        }
                    } else {
                        try {
                            val error = response.errorBody()!!.string()

                            val jObjError = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context ?: return@withContext, jObjError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(context ?: return@withContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        val ctx = context ?: return@withContext
                        if (e.message != null) {
                            if (e.message!!.isNotEmpty()) {
                                Helper.showErrorMessage(ctx, e.message)
                            } else {
                                Helper.showErrorMessage(ctx, e.stackTraceToString())
                            }
                        } else {
                            Helper.showErrorMessage(ctx, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    override fun onClick(v: View?) {
        // Dispatches on the id of the clicked view; only the views registered in initOnClick reach
        // here.
        when (v!!.id) {
            R.id.button_company_policy -> {
                // The policy!! relies on initUI having hidden this button whenever the policy is
                // null or empty.
                val companyPolicyBottomSheet = CompanyPolicyBottomSheet(companyInfo?.policy!!)
                // Shown on the activity's fragment manager with a fixed tag.
                companyPolicyBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "exampleBottomSheet"
                )
            }
            R.id.button_edit_password -> {
                showEditPasswordDialog();
            }
            R.id.button_edit_profile -> {
                showEditProfileDialog();
            }
            R.id.button_options -> {
                popupMenu.show()
            }
            R.id.button_select_location_on_map -> {
                // Location services must be on before the permission is checked. When
                // getLocationPermission does not return true, nothing more happens here; a later
                // grant with request code 3 is handled in onRequestPermissionsResult.
                if (Helper.isLocationEnabled(context)) {
                    //check if we have location permission
                    if (getLocationPermission() == true) {
                        //load map
                        val intent =
                            Intent(requireActivity(), LocationSelectionMapActivity::class.java)
                        // Same seeding as in onRequestPermissionsResult: the saved address, or 0.0
                        // for each coordinate that is missing.
                        if (selectedDestinationLocationOnMap == null) {
                            selectedDestinationLocationOnMap = LatLng(
                                customerInfo?.address?.latitude ?: 0.0,
                                customerInfo?.address?.longitude ?: 0.0)
                        }



                        // Uses the same nested Bundle under key "1" and request code 1 that
                        // onActivityResult expects.
                        val bundle = Bundle()
                        bundle.putParcelable("1", selectedDestinationLocationOnMap)
                        intent.putExtra("1", bundle)

                        startActivityForResult(intent, 1)

                    }
                } else {
                    Helper.showErrorMessage(
                        context,
                        getString(R.string.msg_enable_location_services)
                    )
                }
            }
            // openProfileBottomSheet has no definition in this class, so it comes from the
            // JaltaToFragment base class.
            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getNotifications()
            }
        }
    }

    /**
     * Logout is delegated to the host activity, which is cast to JaltaToActivity as in the other
     * toolbar actions.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }

    /**
     * Each menu callback from here down opens its screen with no extras and no request code, so no
     * result comes back to this fragment.
     */
    override fun openPaymentsActivity() {
        startActivity(Intent(requireContext(), CustomerPaymentsActivity::class.java))
    }

    override fun openWalletActivity() {
        startActivity(Intent(requireContext(), CustomerWalletActivity::class.java))
    }

    override fun openCalculatorActivity() {
        startActivity(Intent(requireContext(), CalculatorActivity::class.java))
    }

    override fun openAskForDriverDialog() {
        // The dialog is built and shown with the fragment's context; no result is read back here.
        AskForDriverDialog(requireContext()).showDialog()
    }

    override fun openFulfillmentCenterActivity() {
        startActivity(Intent(requireContext(), FulfillmentCenterActivity::class.java))

    }


}
