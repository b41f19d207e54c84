/*
 * Shows an admin screen that lists either employees or customers in one RecyclerView, with paging,
 * search, pull-to-refresh and, for customers, a pending/verified switch. It also lets the admin
 * create, edit, delete, verify and change passwords through bottom sheets and dialogs. List loads
 * go through callGetUsers or callGetCustomers, which share currentPageIndex, searchPhrase,
 * isLoading, isLastPage and listRequestId; callers reset the page to 1 and clear the adapter
 * first. Network calls run in GlobalScope on the IO dispatcher and switch to Main for UI work,
 * guarded by _binding. The logged-in role decides which list shows first and which controls stay
 * hidden.
 */
package com.jaltato.customer.ui.admin.users

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.ChangeUserPasswordRequestBody

import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.DialogAdminEditPasswordBinding
import com.jaltato.customer.databinding.FragmentAdminUsersBinding
import com.jaltato.customer.ui.adapters.CustomersListAdapter
import com.jaltato.customer.ui.adapters.UsersListAdapter
import com.jaltato.customer.ui.bottomSheets.CreateCustomerBottomSheet
import com.jaltato.customer.ui.bottomSheets.CreateUserBottomSheet
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.interfaces.AdminMainContextMenuListener
import com.jaltato.customer.utils.interfaces.UserTypeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements the listener interfaces so the adapters, the popup menu, the bottom sheets and the
 * activity's confirmation dialog, all of which receive this, can call straight back into the
 * fragment.
 */
class AdminUsersFragment : JaltaToFragment(),
    View.OnClickListener,
    AdminMainContextMenuListener,
    AdminUsersFragmentDelegate,
    ConfirmationDialogActionListener,
    UserTypeListener {

    /**
     * Holds the binding from onCreateView until onDestroyView; background callbacks test it with
     * _binding?.let before touching views, because the non-null getter below throws once the view
     * is gone.
     */
    internal var _binding: FragmentAdminUsersBinding? = null
    /**
     * Throws NullPointerException outside the view's lifetime, so code that may run after
     * onDestroyView uses _binding instead.
     */
    private val binding get() = _binding!!

    var mContext: Context? = null

    /**
     * Chooses the list, adapter, header and API call; when it is null, every when on it takes the
     * empty branch and nothing loads.
     */
    var selectedUserType: UserType? = null

    /**
     * Set while a list request is in flight so the scroll listener does not start another page
     * load; only the latest request may clear it.
     */
    private var isLoading: Boolean = false
    /**
     * Counter bumped for each list request; a response is applied only if its captured id still
     * equals this value, so a reload started by search, refresh or the switch wins over an older
     * page request.
     */
    private var listRequestId: Int = 0
    /**
     * Set when the last response showed no further pages; it blocks scroll paging until a later
     * response clears it.
     */
    private var isLastPage: Boolean = false
    /**
     * One-based index of the next page to request; it is reset to 1 before each fresh load and
     * advanced after each successful page.
     */
    internal var currentPageIndex = 1
    /**
     * Search text sent with every list request, including later pages, so each following page is
     * asked for with the same phrase.
     */
    private var searchPhrase = ""

    /**
     * Read once when the fragment object is built; its role drives which list and controls appear
     * and is not read again later.
     */
    private val loggedInUser = SharedPreferenceWrapper.getLoginResponse()
    /**
     * Created in onViewCreated and shown by the options button; using it before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var popupMenu: PopupMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onResume() {
        super.onResume()

        // Empties the tracking field each time the screen comes back, so a code entered earlier
        // does not stay in it.
        binding.toolbarMain.etTrackBarcode.text = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_admin_users, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fragment fields outlive the view while the fragment sits on the back stack, so paging
        // restarts at the first page for each new view.
        currentPageIndex = 1

        // Default that handleUserRole may replace; it must run before initRecyclers so the adapter
        // matching the final type is installed.
        selectedUserType = UserType.EMPLOYEE
        handleUserRole()
        initRecyclers()
        initPullToRefreshControls()
        initOnClick()
        addSearchUsersHandler()
        addTrackShipmentHandler()
        // The popup, the logo and the first load all need the binding, and all of them are skipped
        // if the view is already gone.
        _binding?.let {
            popupMenu = Helper.createAdminContextMenu(
                requireContext(),
                it.toolbarMain.buttonOptions,
                this
            )

            Helper.loadCustomerLogo(it.toolbarMain.imageBarProfile)

            initData()

            // Loads the first page; for customers a checked switch picks PENDING and an unchecked
            // one VERIFIED, the same choice every reload below makes.
            when(selectedUserType){
                UserType.EMPLOYEE -> callGetUsers()
                UserType.CUSTOMER -> {
                    if(it.switchNewRequests.isChecked){
                        callGetCustomers("PENDING")
                    } else {
                        callGetCustomers("VERIFIED")
                    }
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // GlobalScope coroutines are not cancelled with the view, so clearing this is what makes
        // their _binding?.let checks skip UI updates after destruction.
        _binding = null
    }

    /**
     * Applies role limits. CUSTOMER_CARE and ACCOUNTANT see only customers and lose the type
     * button, while DISPATCHER and HUB_MANAGER lose the add button. A null role, or any other
     * role, starts on employees with the add button shown.
     */
    private fun handleUserRole(){
        val role = loggedInUser?.user?.role

        if(role == "CUSTOMER_CARE" || role == "ACCOUNTANT"){
            selectedUserType = UserType.CUSTOMER
            binding.buttonUserType.visibility = View.GONE
        } else {
            selectedUserType = UserType.EMPLOYEE
        }

        if(role == "DISPATCHER" || role == "HUB_MANAGER"){
            binding.fabAddUser.hide()
        } else {
            binding.fabAddUser.show()
        }

    }

    /**
     * On the keyboard's Done action a non-empty code from the toolbar field goes to the activity's
     * admin tracking; the keyboard is hidden and focus cleared even when the field is empty.
     * Returning true consumes Done, while false leaves other actions to their default handling.
     */
    private fun addTrackShipmentHandler(){
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackAdminShipment(
                        binding.toolbarMain.etTrackBarcode.text.toString()
                    )
                }

                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    /**
     * Sets the header, the pending/verified switch and the add button for the current type and
     * role. In customer mode DISPATCHER and HUB_MANAGER get no switch, and the add button keeps
     * the hidden state from handleUserRole. Other roles see the switch, and the button hides while
     * pending requests are listed. Example: ACCOUNTANT with the switch checked gets the customers
     * header, a visible switch and no add button.
     */
    private fun initData(){
        val role = loggedInUser?.user?.role

        _binding?.let {
            when (selectedUserType) {
                UserType.EMPLOYEE -> {
                    it.textHeader.text = getString(R.string.employees)
                    it.containerNewCustomersSwitch.visibility = View.GONE
                    if (role != "DISPATCHER" && role != "HUB_MANAGER") it.fabAddUser.show()
                }

                UserType.CUSTOMER -> {
                    it.textHeader.text = getString(R.string.customers)
                    if (role == "DISPATCHER" || role == "HUB_MANAGER") {
                        it.containerNewCustomersSwitch.visibility = View.GONE
                    } else {
                        it.containerNewCustomersSwitch.visibility = View.VISIBLE
                        if (it.switchNewRequests.isChecked) it.fabAddUser.hide() else it.fabAddUser.show()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Installs a new empty adapter matching selectedUserType, which also resets the visible list.
     * Other handlers cast rvUsers.adapter to the adapter for the current type, so this must run
     * whenever the type changes.
     */
    private fun initRecyclers() {
        _binding?.let {
            when(selectedUserType){
                UserType.EMPLOYEE -> {
                    val usersAdapter =
                        UsersListAdapter(mutableListOf(), this)
                    it.rvUsers.layoutManager = LinearLayoutManager(activity)
                    it.rvUsers.adapter = usersAdapter
                    it.rvUsers.addOnScrollListener(recyclerViewOnScrollListener)
                }

                UserType.CUSTOMER -> {
                    val usersAdapter = CustomersListAdapter(arrayListOf(), this)
                    it.rvUsers.layoutManager = LinearLayoutManager(activity)
                    it.rvUsers.adapter = usersAdapter
                    it.rvUsers.addOnScrollListener(recyclerViewOnScrollListener)
                }

                else -> {}
            }
        }
    }

    /**
     * Requests the next page of the current list once its last item comes into view.
     */
    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = binding.rvUsers.layoutManager!!.childCount
                val totalItemCount = binding.rvUsers.layoutManager!!.itemCount
                val firstVisibleItemPosition =
                    (binding.rvUsers.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()

                // Checked after reading positions but before any request, so scrolling during a
                // load or after the final page does nothing.
                if (isLoading || isLastPage) return

                // The last item is visible when the first visible position plus the visible count
                // reaches the item count. Example: 20 items, first visible 13, 7 visible gives 20
                // >= 20, so the next page loads. The 20-item floor keeps a list shorter than 20
                // items from paging, and a negative first position means no item is laid out.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0 && totalItemCount >= 20
                ) {
                    when (selectedUserType) {
                        UserType.EMPLOYEE -> callGetUsers()

                        UserType.CUSTOMER -> {
                            if(binding.switchNewRequests.isChecked){
                                callGetCustomers("PENDING")
                            } else {
                                callGetCustomers("VERIFIED")
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

    /**
     * Pull-to-refresh drops any search, hides the search bar, empties the list and reloads from
     * page 1; the spinner is stopped in hideWaitDialog when the load ends.
     */
    private fun initPullToRefreshControls(){
        _binding?.let {
            it.refreshLayoutUsers.setOnRefreshListener {
                it.containerSearchControls.visibility = View.GONE
                it.etSearchShipments.setText("")
                searchPhrase = ""
                currentPageIndex = 1

                when (selectedUserType) {
                    UserType.EMPLOYEE -> {
                        (it.rvUsers.adapter as UsersListAdapter).clearList()
                        callGetUsers()
                    }
                    UserType.CUSTOMER -> {
                        (it.rvUsers.adapter as CustomersListAdapter).clearList()
                        if(it.switchNewRequests.isChecked){
                            callGetCustomers("PENDING")
                        } else {
                            callGetCustomers("VERIFIED")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Routes all toolbar and screen buttons to onClick, which dispatches by view id.
     */
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonUserType.setOnClickListener(this)
        binding.buttonCancelSearch.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.fabAddUser.setOnClickListener(this)

        // Switching between pending and verified restarts paging and empties the customer list
        // before loading the chosen status. The search phrase is kept, so the new list is loaded
        // with it. The cast expects customer mode; initData hides the switch in employee mode.
        binding.switchNewRequests.setOnCheckedChangeListener { view, isChecked ->
            currentPageIndex = 1
            (binding.rvUsers.adapter as CustomersListAdapter).clearList()
            // Hidden while pending requests are listed and shown for verified customers, the same
            // rule initData applies.
            if(isChecked){
                binding.fabAddUser.hide()
            } else {
                binding.fabAddUser.show()
            }
            if(isChecked){
                callGetCustomers("PENDING")
            } else {
                callGetCustomers("VERIFIED")
            }
        }
    }

    /**
     * On the keyboard's Search action a non-empty phrase becomes the new filter and the list
     * reloads from page 1. An empty field changes nothing but still closes the keyboard; a filter
     * is cleared only through the cancel button, pull-to-refresh or updateList.
     */
    private fun addSearchUsersHandler(){
        binding.etSearchShipments.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(binding.etSearchShipments.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etSearchShipments.text.toString()
                    currentPageIndex = 1

                    when(selectedUserType){
                        UserType.EMPLOYEE -> {
                            (binding.rvUsers.adapter as UsersListAdapter).clearList()
                            callGetUsers()
                        }

                        UserType.CUSTOMER -> {
                            (binding.rvUsers.adapter as CustomersListAdapter).clearList()
                            if(binding.switchNewRequests.isChecked){
                                callGetCustomers("PENDING")
                            } else {
                                callGetCustomers("VERIFIED")
                            }
                        }

                        else -> {}
                    }
                }

                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.etSearchShipments.clearFocus()
                true
            } else false
        }
    }

    /**
     * Also stops the pull-to-refresh spinner, since every load passes through here. The try
     * catches the NullPointerException that binding throws when the view is already destroyed, and
     * logs it instead of crashing.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()
        try {
            binding.refreshLayoutUsers.isRefreshing = false
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
        }
    }

    /**
     * Loads one page of users for currentPageIndex and searchPhrase. The wait dialog is shown
     * before the connectivity check so both branches can hide it. With no connection, nothing is
     * sent and isLoading stays unchanged.
     */
    internal fun callGetUsers() {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
            isLoading = true
            // Captured before launching so the response can later be matched against the newest
            // request.
            val requestId = ++listRequestId
            // The network call runs on IO; each UI step switches to Main with withContext.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The 20 sent here is the same 20 used in the page arithmetic below and in the
                    // scroll listener's item floor.
                    val response = ApiAdapter.getAdminApiClient().getUsers(
                        20,
                        currentPageIndex,
                        searchPhrase
                    )

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    // A success with a null body falls to the else branch, where errorBody() is
                    // null for a successful Retrofit response; the !! then throws and the general
                    // error is shown.
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // A response to a request replaced by a newer load is dropped.
                            if (requestId != listRequestId) return@withContext
                            // All records fit into the pages loaded so far
                            if (response.body()!!.totalRecordsNo / (currentPageIndex * 20) == 0) {
                                // Example with 45 records: page 1 gives 45 / 20 = 2, so the next
                                // index is 2. Page 2 gives 45 / 40 = 1, so the index becomes 3.
                                // Page 3 gives 45 / 60 = 0, so paging stops and the index goes
                                // back to 1.
                                currentPageIndex = 1

                                isLastPage = true
                            } else {
                                currentPageIndex += 1

                                isLastPage = false
                            }

                            // The page index has already been moved on by the time the body is
                            // handed to updateUsersList.
                            _binding?.let {
                                updateUsersList(response.body()!!)
                            }
                        }
                    } else {
                        try {
                            // The server's error JSON is read for its message field, and optString
                            // does not throw when that field is missing. An absent body or text
                            // that is not JSON does throw, which falls back to the general error.
                            val jObjError = JSONObject(response.errorBody()!!.string())

                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        jObjError.optString("message")
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        getString(R.string.error_general)
                                    )
                                }
                            }
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // Only the latest request may clear the flag, so an older request
                        // finishing late cannot reopen paging while a newer one is running.
                        if (requestId == listRequestId) isLoading = false
                    }
                } catch (e: Exception) {
                    // Exceptions from the call or its handling land here; the flag and the dialog
                    // are reset first, then the error is logged and handed to handleGetUsersError
                    // while the view exists.
                    withContext(Dispatchers.Main) {
                        if (requestId == listRequestId) isLoading = false
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            handleGetUsersError(e)
                        }
                    }
                }
            }
        } else {
            // Offline: the dialog closes right away and only a connectivity message is shown.
            hideWaitDialog()

              Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Deletes one user by id. A null id makes the !! throw inside the try, so it ends in
     * UserDeleteFailure instead of a crash.
     */
    private fun callDeleteUser(user: User) {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
             GlobalScope.launch(Dispatchers.IO) {
                 try {
                     val response = ApiAdapter.getAdminApiClient().deleteUser(user.id!!)

                     withContext(Dispatchers.Main) {
                         hideWaitDialog()
                     }

                     if (response.isSuccessful) {
                         withContext(Dispatchers.Main) {
                             _binding?.let {
                                 // A successful delete reloads the users from page 1, instead
                                 // of removing the row locally.
                                 UserDeletedSuccess(this@AdminUsersFragment)()
                             }
                         }
                     } else {
                         try {
                             val jObjError = JSONObject(response.errorBody()!!.string())

                             withContext(Dispatchers.Main) {
                                 _binding?.let {
                                     Helper.showErrorMessage(
                                         requireContext(),
                                         jObjError.optString("message")
                                     )
                                 }
                             }
                         } catch (e: Exception) {
                             withContext(Dispatchers.Main) {
                                 _binding?.let {
                                     Helper.showErrorMessage(
                                         requireContext(),
                                         getString(R.string.error_general)
                                     )
                                 }
                             }
                         }
                     }
                 } catch (e: Exception) {
                     withContext(Dispatchers.Main) {
                         hideWaitDialog()
                     }
                     Helper.logException(e, Throwable().stackTraceToString())

                     withContext(Dispatchers.Main) {
                         _binding?.let {
                             UserDeleteFailure(this@AdminUsersFragment, e)()
                         }
                     }
                 }
             }
        } else {
            hideWaitDialog()

              Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Sends the new password for a user. Success shows nothing more, since the dialog is already
     * closed, and only failures produce a message. A null user or id throws inside the try and is
     * reported through ChangeUserPasswordFailure.
     */
    private fun callChangeUserPassword(user: User?, newPassword: String) {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.getAdminApiClient().changeUserPassword(user?.id!!, ChangeUserPasswordRequestBody(newPassword))

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (!response.isSuccessful) {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())

                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        jObjError.optString("message")
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        getString(R.string.error_general)
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            ChangeUserPasswordFailure(this@AdminUsersFragment, e)()
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()

              Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Same flow as callChangeUserPassword, but it uses the customer endpoint with the customer's
     * id and reports exceptions through ChangeCustomerPasswordFailure.
     */
    private fun callChangeCustomerPassword(customer: Customer, newPassword: String) {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.getAdminApiClient().changeCustomerPassword(customer.id!!, ChangeUserPasswordRequestBody(newPassword))

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (!response.isSuccessful) {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())

                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        jObjError.optString("message")
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        getString(R.string.error_general)
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            ChangeCustomerPasswordFailure(this@AdminUsersFragment, e)()
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()

              Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Customer version of callGetUsers, sharing its paging fields and request counter. status is
     * the string chosen from the switch, PENDING or VERIFIED, and it is sent with every page.
     */
    internal fun callGetCustomers(status: String) {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
            isLoading = true
            // Bumping the shared counter also makes any user request still in flight stale, so its
            // late response cannot fill the customer list.
            val requestId = ++listRequestId
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.getAdminApiClient().getCustomers(
                            20,
                            currentPageIndex,
                            searchPhrase,
                            status
                        )

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {

                        withContext(Dispatchers.Main) {
                            // A response to a request replaced by a newer load is dropped.
                            if (requestId != listRequestId) return@withContext
                            // All records fit into the pages loaded so far
                            if (response.body()!!.totalRecordsNo / (currentPageIndex * 20) == 0) {
                                // Example with 130 records: pages 1 to 6 give quotients 6, 3, 2,
                                // 1, 1 and 1, so the index keeps moving on. Page 7 gives 130 / 140
                                // = 0, which ends paging and resets the index to 1.
                                currentPageIndex = 1

                                isLastPage = true
                            } else {
                                currentPageIndex += 1

                                isLastPage = false
                            }

                            _binding?.let{
                                // CustomersLoaded receives the fragment and the body and is
                                // invoked at once, only while the view exists.
                                CustomersLoaded(this@AdminUsersFragment, response.body()!!)()
                            }
                        }
                    } else {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())

                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        jObjError.optString("message")
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        getString(R.string.error_general)
                                    )
                                }
                            }
                        }
                    }

                    withContext(Dispatchers.Main) {
                        if (requestId == listRequestId) isLoading = false
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        if (requestId == listRequestId) isLoading = false
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        _binding?.let{
                            CustomersLoadFailure(this@AdminUsersFragment, e)()
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()

              Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Marks one customer as verified after the activity's confirmation dialog. A null id throws
     * inside the try and ends in handleVerifyCustomerError.
     */
    private fun callVerifyCustomer(customer: Customer) {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
             GlobalScope.launch(Dispatchers.IO) {
                 try {
                     val response = ApiAdapter.getAdminApiClient().verifyCustomer(customer.id!!)

                     withContext(Dispatchers.Main) {
                         hideWaitDialog()
                     }

                     if (response.isSuccessful) {
                         withContext(Dispatchers.Main) {
                             _binding?.let {
                                 // After verification the pending customers reload from page 1,
                                 // so the change shows.
                                 onCustomerVerified()
                             }
                         }
                     } else {
                         try {
                             val jObjError = JSONObject(response.errorBody()!!.string())

                             withContext(Dispatchers.Main) {
                                 _binding?.let {
                                     Helper.showErrorMessage(
                                         requireContext(),
                                         jObjError.optString("message")
                                     )
                                 }
                             }
                         } catch (e: Exception) {
                             withContext(Dispatchers.Main) {
                                 _binding?.let {
                                     Helper.showErrorMessage(
                                         requireContext(),
                                         getString(R.string.error_general)
                                     )
                                 }
                             }
                         }
                     }
                 } catch (e: Exception) {
                     withContext(Dispatchers.Main) {
                         hideWaitDialog()
                     }
                     Helper.logException(e, Throwable().stackTraceToString())

                     withContext(Dispatchers.Main) {
                         _binding?.let {
                             handleVerifyCustomerError(e)
                         }
                     }
                 }
             }
        } else {
            hideWaitDialog()

            Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Deletes a customer after confirmation; on success CustomerDeletedSuccess runs, and a null id
     * or network exception ends in CustomerDeleteFailure.
     */
    private fun callDeleteCustomer(customer: Customer) {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
             GlobalScope.launch(Dispatchers.IO) {
                 try {
                     val response = ApiAdapter.getAdminApiClient().deleteCustomer(customer.id!!)

                     withContext(Dispatchers.Main) {
                         hideWaitDialog()
                     }

                     if (response.isSuccessful) {
                         withContext(Dispatchers.Main) {
                             _binding?.let {
                                 CustomerDeletedSuccess(this@AdminUsersFragment)()
                             }
                         }
                     } else {
                         try {
                             val jObjError = JSONObject(response.errorBody()!!.string())

                             withContext(Dispatchers.Main) {
                                 _binding?.let {
                                     Helper.showErrorMessage(
                                         requireContext(),
                                         jObjError.optString("message")
                                     )
                                 }
                             }
                         } catch (e: Exception) {
                             withContext(Dispatchers.Main) {
                                 _binding?.let {
                                     Helper.showErrorMessage(
                                         requireContext(),
                                         getString(R.string.error_general)
                                     )
                                 }
                             }
                         }
                     }
                 } catch (e: Exception) {
                     withContext(Dispatchers.Main) {
                         hideWaitDialog()
                     }
                     Helper.logException(e, Throwable().stackTraceToString())

                     withContext(Dispatchers.Main) {
                         _binding?.let {
                             CustomerDeleteFailure(this@AdminUsersFragment, e)()
                         }
                     }
                 }
             }
        } else {
            hideWaitDialog()

              Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Fetches hubs before opening CreateUserBottomSheet, which takes the hub list. A null user
     * with isEdit false opens the sheet for a new user, while editUser passes the user and true.
     * There are three outcomes: the sheet opens, the server message shows, or, when the error body
     * is absent or not JSON, control falls through to the general error.
     */
    private fun callGetHubs(user: User? = null, isEdit: Boolean = false){
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.getAdminApiClient().getHubs()

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            _binding?.let{
                                // A null hub list becomes an empty list, so the sheet still opens.
                                CreateUserBottomSheet(
                                    user,
                                    response.body()!!.hubs.orEmpty(),
                                    isEdit,
                                    this@AdminUsersFragment
                                ).show(
                                    requireActivity().supportFragmentManager,
                                    CreateUserBottomSheet::class.qualifiedName
                                )
                            }
                        }
                        // Returns so the general error below is not also shown after the sheet
                        // opens.
                        return@launch
                    } else {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())

                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        jObjError.optString("message")
                                    )
                                }
                            }
                            // Returns after the server message; only when parsing throws does the
                            // empty catch let control reach the general error below.
                            return@launch
                        } catch (e: Exception) { }
                    }

                    // Reached only when the error body could not be read as JSON, including a
                    // success whose body is null.
                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            Helper.showErrorMessage(
                                requireContext(),
                                getString(R.string.error_general)
                            )
                        }
                    }
                } catch (e: Exception) {

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            handleGetHubsError(e)
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()

            Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Same three-outcome flow as callGetHubs, but it loads pricing lists for
     * CreateCustomerBottomSheet. A null customer with isEdit false creates a customer, while
     * editCustomer passes the customer and true.
     */
    private fun callGetPricingLists(customer: Customer? = null, isEdit: Boolean = false) {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.getAdminApiClient().getPricingLists()

                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            _binding?.let{
                                // A null data list becomes an empty list, so the sheet still
                                // opens.
                                CreateCustomerBottomSheet(
                                    customer,
                                    response.body()!!.data.orEmpty(),
                                    isEdit,
                                    this@AdminUsersFragment
                                ).show(
                                    requireActivity().supportFragmentManager,
                                    CreateCustomerBottomSheet::class.qualifiedName
                                )
                            }
                        }
                        return@launch
                    } else {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())

                            withContext(Dispatchers.Main) {
                                _binding?.let {
                                    Helper.showErrorMessage(
                                        requireContext(),
                                        jObjError.optString("message")
                                    )
                                }
                            }
                            return@launch
                        } catch (e: Exception) { }
                    }

                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            Helper.showErrorMessage(
                                requireContext(),
                                getString(R.string.error_general)
                            )
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        _binding?.let {
                            handleGetPricingListsError(e)
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()

            Helper.showErrorMessage(
                this.requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Builds a password dialog for both users and customers; a non-null customer selects the
     * customer endpoint, otherwise user is used. Save checks that each field has at least 6
     * characters and then that both match, marking the failing field invalid. The dialog closes
     * only when a request is sent, before its result arrives.
     */
    private fun showEditPasswordDialog(user: User?, customer: Customer? = null){
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), 0)
        val layoutBinding: DialogAdminEditPasswordBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_admin_edit_password, null, false
        )
        dialogBuilder.setView(layoutBinding.root)
        val alertDialog = dialogBuilder.create()

        // Both fields mask their input as it is typed.
        layoutBinding.etNewPassword.editText.transformationMethod =
            PasswordTransformationMethod.getInstance()
        layoutBinding.etRepeatedPassword.editText.transformationMethod =
            PasswordTransformationMethod.getInstance()

        layoutBinding.buttonSave.setOnClickListener {
            // Example: a 5-character entry fails here, so the first field is marked invalid and
            // nothing is sent.
            if (layoutBinding.etNewPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                layoutBinding.etNewPassword.makeInvalid()
            } else if (layoutBinding.etRepeatedPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                layoutBinding.etRepeatedPassword.makeInvalid()
            } else {
                // Both lengths passed, so any earlier invalid marks are cleared before the match
                // test.
                layoutBinding.etNewPassword.makeValid()
                layoutBinding.etRepeatedPassword.makeValid()

                // == calls equals, so the text contents are compared, not object identity.
                if (layoutBinding.etNewPassword.text == layoutBinding.etRepeatedPassword.text) {
                    layoutBinding.etRepeatedPassword.makeValid()
                    if(customer == null){
                        callChangeUserPassword(user, layoutBinding.etNewPassword.text)
                    } else {
                        callChangeCustomerPassword(customer, layoutBinding.etNewPassword.text)
                    }
                    // Dismissed as soon as the request starts; the outcome is reported only by the
                    // call's own messages.
                    alertDialog.dismiss()
                } else {
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.inserted_passwords_do_not_match)
                    )
                    layoutBinding.etRepeatedPassword.makeInvalid()
                }
            }
        }

        layoutBinding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // A tap outside the dialog leaves it open.
        alertDialog.setCanceledOnTouchOutside(false)

        alertDialog.show()
    }

    //    LOGOUT
    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    /**
     * Dispatches the clicks wired in initOnClick by view id; v is expected to be non-null.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // The add button first fetches the data its sheet needs: hubs for a new employee,
            // pricing lists for a new customer.
            R.id.fab_add_user -> {
                if (selectedUserType == UserType.EMPLOYEE) {
                    callGetHubs()
                } else {
                    callGetPricingLists()
                }
            }

            // The sheet receives the current type and this fragment as its listener.
            R.id.button_user_type -> {
                UserTypeBottomSheet(
                    false,
                    selectedUserType,
                    this
                ).show(
                    (requireActivity()).supportFragmentManager,
                    UserTypeBottomSheet::class.qualifiedName
                )
            }

            R.id.button_options -> {
                // Relies on popupMenu, which onViewCreated creates.
                popupMenu.show()
            }

            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getAdminNotifications()
            }

            R.id.image_bar_profile -> {
                openProfileBottomSheet()
            }

            // Toggles only the search bar's visibility; the applied filter stays until it is
            // cancelled or refreshed.
            R.id.button_show_search_bar -> {
                if(binding.containerSearchControls.isVisible){
                    binding.containerSearchControls.visibility = View.GONE
                } else {
                    binding.containerSearchControls.visibility = View.VISIBLE
                }
            }

            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                // A reload is needed only when a phrase was actually applied; otherwise the field
                // just loses text that was typed but never searched.
                if(searchPhrase.isNotEmpty()){
                    searchPhrase = ""
                    binding.etSearchShipments.setText("")
                    currentPageIndex = 1

                    when(selectedUserType){
                        UserType.EMPLOYEE -> {
                            (binding.rvUsers.adapter as UsersListAdapter).clearList()
                            callGetUsers()
                        }

                        UserType.CUSTOMER -> {
                            (binding.rvUsers.adapter as CustomersListAdapter).clearList()
                            if(binding.switchNewRequests.isChecked){
                                callGetCustomers("PENDING")
                            } else {
                                callGetCustomers("VERIFIED")
                            }
                        }
                        else -> {}
                    }
                } else {
                    binding.etSearchShipments.setText("")
                }
            }
        }
    }

    //EDIT USER
    override fun editUser(user: User) {
        // Opens the user sheet in edit mode once the hubs have loaded.
        callGetHubs(user, true)
    }

    //DELETE USER
    override fun deleteUser(user: User) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            this.getString(R.string.message_confirm_user_delete),
            user,
            ConfirmationDialogAction.DELETE_USER,
            this
        )
    }

    //UPDATE USER PASSWORD
    override fun updateUserPassword(user: User) {
        // Passes no customer, so the dialog uses the user endpoint.
        showEditPasswordDialog(user)
    }

    override fun onUserSelected(isAdmin: Boolean) {

    }

    /**
     * Handles the type chosen in the type sheet; null falls back to employees. The adapter is
     * replaced and the header updated before page 1 loads. The search phrase is kept, so the new
     * list is loaded with it.
     */
    override fun onUserSelected(userType: UserType?) {
        selectedUserType = userType ?: UserType.EMPLOYEE
        currentPageIndex = 1

        initRecyclers()
        initData()

        when(selectedUserType){
            UserType.EMPLOYEE -> callGetUsers()
            UserType.CUSTOMER -> {
                if(binding.switchNewRequests.isChecked){
                    callGetCustomers("PENDING")
                } else {
                    callGetCustomers("VERIFIED")
                }
            }
            else -> {}
        }
    }

    /**
     * Passes the customer and this fragment to the activity's confirmation dialog; confirmAction
     * handles VERIFY_CUSTOMER by calling callVerifyCustomer.
     */
    override fun verifyCustomerAccount(customer: Customer) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            this.getString(R.string.verify_customer_confirmation_message),
            customer,
            ConfirmationDialogAction.VERIFY_CUSTOMER,
            this
        )
    }

    /**
     * Opens the customer sheet in edit mode once the pricing lists have loaded.
     */
    override fun editCustomer(customer: Customer) {
        callGetPricingLists(customer, true)
    }
    override fun updateCustomerPassword(customer: Customer) {
        // Passing the customer routes the dialog to callChangeCustomerPassword.
        showEditPasswordDialog(null, customer)
    }

    /**
     * Reuses the user delete message, but with DELETE_CUSTOMER, so confirmAction calls
     * callDeleteCustomer.
     */
    override fun deleteCustomer(customer: Customer) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            this.getString(R.string.message_confirm_user_delete),
            customer,
            ConfirmationDialogAction.DELETE_CUSTOMER,
            this
        )
    }

    /**
     * Full reset, like pull-to-refresh: hides the search bar, clears the phrase, empties the
     * current adapter and loads page 1 of the current list. Nothing happens when the view is gone.
     */
    override fun updateList() {
        _binding?.let {
            binding.containerSearchControls.visibility = View.GONE
            binding.etSearchShipments.setText("")
            searchPhrase = ""
            currentPageIndex = 1
            when(selectedUserType){
                UserType.EMPLOYEE -> {
                    (binding.rvUsers.adapter as UsersListAdapter).clearList()
                    callGetUsers()
                }
                UserType.CUSTOMER -> {
                    (binding.rvUsers.adapter as CustomersListAdapter).clearList()
                    if(binding.switchNewRequests.isChecked){
                        callGetCustomers("PENDING")
                    } else {
                        callGetCustomers("VERIFIED")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Runs the confirmed action. data is type-checked against the action, so a mismatched object
     * does nothing, and any other action is ignored.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        when(action){
            ConfirmationDialogAction.DELETE_USER -> {
                if(data is User){
                    callDeleteUser(data)
                }
            }
            ConfirmationDialogAction.VERIFY_CUSTOMER -> {
                if(data is Customer){
                    callVerifyCustomer(data)
                }
            }
            ConfirmationDialogAction.DELETE_CUSTOMER -> {
                if(data is Customer){
                    callDeleteCustomer(data)
                }
            }
            else -> {}
        }
    }
}
