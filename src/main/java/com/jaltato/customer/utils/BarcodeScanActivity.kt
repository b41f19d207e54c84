package com.jaltato.customer.utils

import android.os.Bundle
import com.jaltato.customer.databinding.ActivityBarcodeScanBinding

/**
 * Full-screen camera scanner. The first barcode read goes to the listener set beforehand, with the
 * tag that tells the caller which field asked for it, and the screen closes.
 */
class BarcodeScanActivity : JaltaToActivity() {

    private lateinit var binding: ActivityBarcodeScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.barcodeScanner.decodeSingle { result ->
            barcodeScanListener?.onScan(result.text, viewTag)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.pause()
    }

    companion object {
        private var barcodeScanListener: BarcodeScanListener? = null
        private var viewTag: Int = 0

        fun setBarcodeScanListener(listener: BarcodeScanListener) {
            barcodeScanListener = listener
        }

        fun setViewTag(tag: Int) {
            viewTag = tag
        }
    }
}
