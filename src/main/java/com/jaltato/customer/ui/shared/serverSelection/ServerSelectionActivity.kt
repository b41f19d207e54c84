package com.jaltato.customer.ui.shared.serverSelection

import android.content.Intent
import android.os.Bundle
import com.jaltato.customer.databinding.ActivityServerSelectionBinding
import com.jaltato.customer.ui.shared.splash.SplashActivity
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * Backend-customer builds: sets the API base URL the app talks to, e.g.
 * "http://127.0.0.1:8080/api/". ApiAdapter reads it on the next request; an empty value falls back
 * to the built-in server. Saving starts the app again from the splash, which checks the new server
 * before it opens the login.
 */
class ServerSelectionActivity : JaltaToActivity() {

    private lateinit var binding: ActivityServerSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityServerSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.etServerIp.setText(SharedPreferenceWrapper.getSelectedServerIp())

        binding.buttonSave.setOnClickListener {
            SharedPreferenceWrapper.saveSelectedServerIp(binding.etServerIp.text.toString().trim())

            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }
}
