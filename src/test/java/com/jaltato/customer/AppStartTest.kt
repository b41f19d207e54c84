package com.jaltato.customer

import com.jaltato.customer.ui.shared.login.LoginActivity
import com.jaltato.customer.ui.shared.splash.SplashActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun firstStartLoadsCompanyAndLandsOnLogin() {
        val splash = launch()
        assertTrue(splash is SplashActivity)
        val login = next(splash)
        assertTrue(login is LoginActivity)
        assertEquals("Sample Courier", SharedPreferenceWrapper.getCompanyInfo()?.name)
    }
}
