package com.jaltato.customer.ui.shared.webViewActivity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jaltato.customer.databinding.ActivityWebViewBinding
import com.jaltato.customer.utils.IntentExtrasKeys
import com.jaltato.customer.utils.JaltaToActivity

/**
 * Shows the page given in the WEB_VIEW_URL extra inside the app. Links open in the same view, and
 * the loading indicator shows until a page has finished loading.
 */
class WebViewActivity : JaltaToActivity() {

    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }

        intent.getStringExtra(IntentExtrasKeys.WEB_VIEW_URL.name)?.let {
            binding.progressBar.visibility = View.VISIBLE
            binding.webView.loadUrl(it)
        }
    }
}
