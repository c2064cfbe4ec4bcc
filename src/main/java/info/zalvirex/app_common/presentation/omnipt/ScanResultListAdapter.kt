/*
 * Shows Wi-Fi scan results in a RecyclerView. Entries whose SSID PTSettingsFragment.isCameraSSID
 * accepts get a camera icon instead of the Wi-Fi icon, and each row is labelled with its band.
 * Taps go to onSelected unless isWaiting is set.
 */
package info.zalvirex.app_common.presentation.omnipt

import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import info.zalvirex.app_common.R

import soft.eac.listdelegate.AListAdapter

class ScanResultListAdapter : AListAdapter<ScanResult, RecyclerView.ViewHolder>() {
    var onSelected: ((ScanResult) -> Unit)? = null
    /**
     * Read when a row is tapped, not when it is bound, so changing it takes effect without
     * rebinding rows.
     */
    var isWaiting = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_scan_result, parent, false)
        // Replaces the inflated layout params, so each row fills the parent's width and wraps its
        // content height.
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A plain anonymous holder is enough because onBindViewHolder looks up child views by id
        // on itemView.
        return object : RecyclerView.ViewHolder(v) {}
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scanResult = getDataSet()[position]
        val isCam = PTSettingsFragment.isCameraSSID(scanResult.SSID)
        holder.itemView.findViewById<View>(R.id.ivWifi).visibility = if (isCam) View.GONE else View.VISIBLE
        holder.itemView.findViewById<View>(R.id.ivCamera).visibility = if (isCam) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvSsid).text = with(scanResult) {
            // ScanResult.frequency is in MHz and anything above 3000 counts as 5 GHz, so 2437
            // gives "MyNet 2.4 Ghz" and 5180 gives "MyNet 5 Ghz".
            SSID + ' ' + if (frequency > 3000) "5 Ghz" else "2.4 Ghz"
        }
        holder.itemView.setOnClickListener {
            if (!isWaiting) onSelected?.invoke(scanResult)
        }
    }
}
