/*
 * Looks up one company by its name and lets the user pick it. The search field's keyboard action
 * calls searchCompany, which calls the API off the main thread. searchCompany passes the single
 * returned company to showCompanies, or an empty list when the server returns a readable error.
 * showCompanies refills the companies list that CompaniesAdapter reads. A tapped row goes to
 * selectCompany, which stores the choice and replaces the task with the login screen.
 */
package com.jaltato.customer.ui.shared.companySelection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.databinding.ActivityCompanySelectionBinding
import com.jaltato.customer.ui.shared.login.LoginActivity
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Multi-customer builds: the user looks a company up by its name, then taps it. The tapped company
 * is stored as the selected company and the login screen opens, which loads that company's info.
 */
class CompanySelectionActivity : JaltaToActivity() {

    private lateinit var binding: ActivityCompanySelectionBinding
    /**
     * Written only by showCompanies and read by CompaniesAdapter; since a search yields one
     * company, it holds zero or one entries.
     */
    private val companies = ArrayList<CompanyInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCompanySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvCompanies.layoutManager = LinearLayoutManager(this)
        // The adapter reads the companies field directly, so it takes no list; refreshes go
        // through showCompanies.
        binding.rvCompanies.adapter = CompaniesAdapter()

        // The search runs from the keyboard's search or done action; an empty field does nothing.
        binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the empty check, so an empty search still closes
                // it.
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // Trimmed, so a field of only spaces counts as empty.
                val name = binding.etSearch.text.toString().trim()
                if (name.isNotEmpty()) {
                    searchCompany(name)
                }
                // Returning true consumes the search or done action; any other action returns
                // false and keeps its default handling.
                true
            } else {
                false
            }
        }
    }

    private fun searchCompany(name: String) {
        // The wait dialog is shown before the connectivity check, so the offline exit has to hide
        // it again.
        showWaitDialog()
        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().getCompanyInfoByName(name)
                // Dismissed before branching, so both the success and the error paths leave it
                // hidden.
                withContext(Dispatchers.Main) { hideWaitDialog() }

                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) { showCompanies(listOf(response.body()!!)) }
                } else {
                    try {
                        val errorJSON = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            // A readable error clears earlier results before showing the server's
                            // error field, which optString turns into an empty string when it is
                            // absent.
                            showCompanies(listOf())
                            Helper.showErrorMessage(this@CompanySelectionActivity, errorJSON.optString("error"))
                        }
                    } catch (e: Exception) {
                        // An unreadable error body shows only the general error and leaves earlier
                        // results on screen.
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(this@CompanySelectionActivity, getString(R.string.error_general))
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { hideWaitDialog() }
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    // Falls back to the stack trace only when the message is null.
                    Helper.showErrorMessage(this@CompanySelectionActivity, e.message ?: e.stackTraceToString())
                }
            }
        }
    }

    private fun showCompanies(list: List<CompanyInfo>) {
        companies.clear()
        companies.addAll(list)
        binding.rvCompanies.adapter?.notifyDataSetChanged()
    }

    private fun selectCompany(company: CompanyInfo) {
        SharedPreferenceWrapper.saveSelectedCompany(company)

        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity of the task, so Back from the login screen
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * One row per found company, showing its name; a tap selects it.
     */
    private inner class CompaniesAdapter : RecyclerView.Adapter<CompaniesAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * text1 is the TextView inside android.R.layout.simple_list_item_1.
             */
            val name: TextView = view.findViewById(android.R.id.text1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false)
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val company = companies[position]
            holder.name.text = company.name
            // The listener is set on every bind, so a recycled row selects the company it now
            // shows.
            holder.itemView.setOnClickListener { selectCompany(company) }
        }

        override fun getItemCount(): Int = companies.size
    }
}
