package com.jaltato.customer.utils

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each bottom navigation item its own NavHostFragment and graph, so every tab keeps its own
 * back stack. Menu item ids must equal the graph ids. The LiveData holds the controller of the
 * selected tab.
 */
@Suppress("DEPRECATION")
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val graphIdToTag = SparseArray<String>()
    val firstTag = "bottomNavigation#0"
    var firstGraphId = 0
    val selectedNavController = MutableLiveData<NavController>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val navHostFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        val navController = navHostFragment.navController
        val graphId = navController.graph.id
        graphIdToTag.put(graphId, tag)
        if (index == 0) firstGraphId = graphId

        // A deep link opens the tab whose graph holds its destination.
        if (navController.handleDeepLink(intent) && selectedItemId != graphId) {
            graphIdToTag[selectedItemId]?.let { fragmentManager.findFragmentByTag(it) }?.let {
                fragmentManager.beginTransaction().detach(it).commitNow()
            }
            selectedItemId = graphId
        }

        val transaction = fragmentManager.beginTransaction()
        if (selectedItemId == graphId) {
            selectedNavController.value = navController
            transaction.attach(navHostFragment).setPrimaryNavigationFragment(navHostFragment)
        } else {
            transaction.detach(navHostFragment)
        }
        transaction.commitNow()
    }

    setOnNavigationItemSelectedListener { item ->
        val newTag = graphIdToTag[item.itemId]
        if (newTag == null || fragmentManager.isStateSaved) {
            false
        } else {
            val selectedFragment = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
            // Another tab stands on the back stack above the first one, so popping it (back, or
            // a form's cancel) returns to the first tab.
            fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // After that pop only the first tab is attached, so only it is detached here: a later
            // pop attaches again whatever this transaction detached.
            val transaction = fragmentManager.beginTransaction()
            if (newTag != firstTag) fragmentManager.findFragmentByTag(firstTag)?.let { transaction.detach(it) }
            transaction.attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                .setReorderingAllowed(true)
            if (newTag != firstTag) transaction.addToBackStack(firstTag)
            transaction.commit()
            selectedNavController.value = selectedFragment.navController
            true
        }
    }

    // Once the back stack is popped to the first tab, the bar shows that tab selected again.
    fragmentManager.addOnBackStackChangedListener {
        if (fragmentManager.backStackEntryCount == 0 && selectedItemId != firstGraphId) {
            selectedItemId = firstGraphId
        }
    }

    // Tapping the selected tab again returns it to its start destination.
    setOnNavigationItemReselectedListener { item ->
        val fragment = fragmentManager.findFragmentByTag(graphIdToTag[item.itemId]) as NavHostFragment?
        fragment?.navController?.let { it.popBackStack(it.graph.startDestination, false) }
    }

    return selectedNavController
}
