/*
 * Scans Wi-Fi while the screen is started and lists the results with camera access points on top.
 * Picking one opens a dialog for the home network. Sending it joins the camera's network through
 * ConnectivityManager, posts the name and password to the camera's gateway, and then releases that
 * network. Android 10 and later join by a network specifier, while older versions add and enable a
 * saved configuration and remove it afterwards. The callback and the legacy network id kept in
 * fields are released after every send and when the view is destroyed.
 */
package info.zalvirex.app_common.presentation.omnipt

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentPtSettingsBinding
import info.zalvirex.app_common.domain.PermissionsChecker
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_domain.cameras.Camera

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.json.JSONObject

/**
 * Wi-Fi setup of a mini PT camera: lists the access points around, and for the camera's own access
 * point asks the home network name and password, joins the camera's network and hands them over.
 * Then it leaves by [Destination]: back (UP) or on to the connection step of adding a camera.
 * Opened without arguments (from the menu) it works for any camera access point and then goes back.
 */
class PTSettingsFragment : ABaseFragment(FragmentPtSettingsBinding::class.java), IPTSettingsView {

    enum class Destination { UP, CONNECT_CAMERA }

    companion object {
        /**
         * Access points that the cameras open while they have no Wi-Fi settings carry this prefix.
         */
        private const val CAMERA_SSID_PREFIX = "PT-"
        /**
         * Address on the camera's own network that takes the Wi-Fi settings, relative to its
         * gateway.
         */
        private const val CAMERA_WIFI_SETTINGS_PATH = "/wifi"
        /**
         * How long joining the camera network may take before the send fails.
         */
        private const val CONNECT_TIMEOUT_MS = 30_000L
        /**
         * Applied separately to connecting and to reading the camera's answer.
         */
        private const val HTTP_TIMEOUT_MS = 10_000

        /**
         * Case is ignored, so "pt-1" counts, and null never matches.
         */
        fun isCameraSSID(ssid: String?): Boolean =
            ssid != null && ssid.startsWith(CAMERA_SSID_PREFIX, ignoreCase = true)
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: PTSettingsPresenter

    /**
     * Hands Moxy the injected presenter instead of letting it create one.
     */
    @ProvidePresenter
    fun providePresenter(): PTSettingsPresenter = presenter

    private val binding: FragmentPtSettingsBinding
        get() = viewBinding as FragmentPtSettingsBinding

    /**
     * Null when the screen was opened without navigation arguments (from the menu).
     */
    private val args: PTSettingsFragmentArgs? by lazy {
        // Arguments are parsed only when the bundle has the "destination" key; otherwise the
        // screen acts as opened from the menu.
        arguments?.takeIf { it.containsKey("destination") }?.let { PTSettingsFragmentArgs.fromBundle(it) }
    }

    private val adapter = ScanResultListAdapter()

    /**
     * The access point name of the camera given in the arguments, once the server has told it.
     */
    private var cameraSsid: String? = null

    private var dialog: AlertDialog? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Id of the camera network saved below Android 10, or -1.
     */
    private var legacyNetworkId = -1

    private val wifiManager: WifiManager
        get() = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectivityManager: ConnectivityManager
        get() = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Each finished scan refreshes the list. The receiver is registered only between onStart and
     * onStop.
     */
    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showScanResults()
        }
    }

    /**
     * Created as a field initializer, because the launcher must be registered before the fragment
     * is started.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) startScan() else {
                binding.srLayout.isRefreshing = false
                toast(R.string.pt_settings_location_permission)
            }
        }

    override fun initViews(view: View) {
        super.initViews(view)
        loadingView = binding.clLoader
        // The layout holds no list of its own, so the list goes next to the empty view.
        val listView = RecyclerView(view.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PTSettingsFragment.adapter
        }
        (binding.ptEmptyView.parent as ViewGroup).addView(
            listView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Taps go through onAccessPointSelected, which rejects networks that are not cameras.
        adapter.onSelected = { onAccessPointSelected(it) }
        binding.ptEmptyView.setOnTurnClickListener {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        binding.srLayout.setOnRefreshListener { startScan() }
        binding.tvMessage.setText(R.string.pt_settings_select_camera)
        // The presenter gets the camera id only when the arguments hold a camera with a long id.
        args?.camera?.longIdOrNull?.let { presenter.onSelectCamera(it) }
        // Shows the results the system already has, before any new scan finishes.
        showScanResults()
        // Asked once when the screen opens; later only a pull to refresh asks again.
        if (!hasLocationPermission()) locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered before the scan starts, so the scan's broadcast is not
        // missed.
        requireContext().registerReceiver(scanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        if (hasLocationPermission()) startScan()
    }

    override fun onStop() {
        requireContext().unregisterReceiver(scanReceiver)
        super.onStop()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        // Releases a network still held if the view goes away during a send; the send's coroutine
        // ends with the view's lifecycle.
        releaseCameraNetwork()
        super.onDestroyView()
    }

    override fun onSelectCamera(ssid: String?) {
        // A blank name counts as no name, so only the prefix rule then marks camera access points.
        cameraSsid = ssid?.takeIf { it.isNotBlank() }
        cameraSsid?.let { binding.tvMessage.text = getString(R.string.pt_settings_select_camera_named, it) }
        showScanResults()
    }

    /**
     * Scanning needs the location permission; without it the permission is asked first.
     */
    private fun startScan() {
        if (!hasLocationPermission()) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }
        binding.srLayout.isRefreshing = true
        // A refused scan (too frequent) leaves the last results, which are shown at once.
        @Suppress("DEPRECATION")
        if (!wifiManager.startScan()) showScanResults()
    }

    /**
     * One row per network name, camera access points first; hidden networks are left out.
     */
    @SuppressLint("MissingPermission")
    private fun showScanResults() {
        // The binding exists only while the view does, so a call without a view does nothing.
        if (view == null) return
        binding.srLayout.isRefreshing = false
        val results = if (hasLocationPermission()) {
            wifiManager.scanResults.orEmpty()
        } else {
            emptyList()
        }
        // Blank names are dropped, the first result per name is kept, and the sort is stable. So
        // Home, PT-01, Office, PT-01 becomes PT-01, Home, Office.
        val list = results.filter { !it.SSID.isNullOrBlank() }
            .distinctBy { it.SSID }
            .sortedByDescending { isCameraSSID(it.SSID) || it.SSID == cameraSsid }
        adapter.setData(list.toMutableList())
        // The empty view also shows when the permission is missing, because the list is then
        // empty.
        binding.ptEmptyView.isVisible = list.isEmpty()
    }

    private fun hasLocationPermission(): Boolean {
        val context = context ?: return false
        return PermissionsChecker.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun onAccessPointSelected(accessPoint: ScanResult) {
        // The given camera's own name counts even without the prefix.
        if (!isCameraSSID(accessPoint.SSID) && accessPoint.SSID != cameraSsid) {
            toast(R.string.pt_settings_not_camera_ap)
            return
        }
        showWifiSettingsDialog(accessPoint)
    }

    /**
     * Asks the network the camera should join; the names offered are the other networks around.
     */
    private fun showWifiSettingsDialog(cameraAccessPoint: ScanResult) {
        // Only one dialog at a time; the builder's dismiss callback sets the field back to null.
        if (dialog != null) return
        val context = context ?: return
        val settingsView = WiFiSettingsDialogView(context).apply {
            // Access points that are cameras, by prefix or by the given name, are left out of the
            // offered names.
            setSsids(adapter.getDataSet().map { it.SSID }.filter { !isCameraSSID(it) && it != cameraSsid })
        }
        dialog = SimpleAlertDialogView.Companion.Builder(
            context, getString(R.string.pt_settings_wifi_title, cameraAccessPoint.SSID)
        ) { dialog = null }
            .setView(settingsView)
            .setPrimaryButton(getString(R.string.pt_settings_send)) {
                val ssid = settingsView.getSsid().trim()
                // The dialog stays open until a network name is given.
                if (ssid.isEmpty()) {
                    toast(R.string.pt_settings_enter_ssid)
                    return@setPrimaryButton
                }
                // A missing password is sent as an empty string.
                sendWifiSettings(cameraAccessPoint.SSID, ssid, settingsView.getPassword().orEmpty())
                dialog?.dismiss()
            }
            .setTextButton(getString(R.string.action_cancel)) { dialog?.dismiss() }
            .create()
            .apply { show() }
    }

    private fun sendWifiSettings(cameraAp: String, ssid: String, password: String) {
        // Set for the whole send and cleared in the finally block, whatever the outcome.
        adapter.isWaiting = true
        showLoadingProgress(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val isSent = try {
                // Any failure ends in the catch block and the error toast, including the join
                // timeout or a non-2xx answer.
                val network = joinCameraNetwork(cameraAp)
                postWifiSettings(network, ssid, password)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } finally {
                // The phone goes back to its usual network either way.
                releaseCameraNetwork()
                adapter.isWaiting = false
                showLoadingProgress(false)
            }
            // The toast and the navigation come only after the camera network is released.
            if (isSent) {
                toast(R.string.pt_settings_sent)
                leave()
            } else {
                toast(R.string.pt_settings_send_error)
            }
        }
    }

    /**
     * Asks the system for the camera's open network; fails if it is not joined in time.
     */
    private suspend fun joinCameraNetwork(cameraAp: String): Network = withTimeout(CONNECT_TIMEOUT_MS) {
        suspendCancellableCoroutine { continuation ->
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // The request drops the INTERNET capability, so a camera network without internet
            // still matches. From Android 10 it also names the access point. Below that, the saved
            // configuration moves the phone to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                request.setNetworkSpecifier(WifiNetworkSpecifier.Builder().setSsid(cameraAp).build())
            } else {
                addLegacyNetwork(cameraAp)
            }
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Below Android 10 the request does not name the network, so a network counts
                    // only once the current Wi-Fi connection has the camera's name.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !isOnLegacyNetwork(cameraAp)) return
                    // The isActive checks stop a late callback from resuming a continuation that
                    // has already resumed or been cancelled by the timeout.
                    if (continuation.isActive) continuation.resume(network)
                }

                override fun onUnavailable() {
                    if (continuation.isActive) continuation.resumeWithException(IOException("Camera network $cameraAp is unavailable"))
                }
            }
            // Kept so releaseCameraNetwork can unregister it, also after a timeout or a failure.
            networkCallback = callback
            connectivityManager.requestNetwork(request.build(), callback)
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun addLegacyNetwork(cameraAp: String) {
        val config = WifiConfiguration().apply {
            // WifiConfiguration takes the name in double quotes, and KeyMgmt.NONE makes it an open
            // network.
            SSID = "\"$cameraAp\""
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        val networkId = wifiManager.addNetwork(config)
        // -1 means the system refused the configuration. Nothing is then enabled, and only
        // onUnavailable or the timeout ends the join.
        if (networkId != -1) {
            legacyNetworkId = networkId
            // Passing true disables the other saved networks, so the phone moves to the camera.
            wifiManager.enableNetwork(networkId, true)
        }
    }

    /**
     * The connection name also comes quoted, so it is compared with the quoted access point name.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun isOnLegacyNetwork(cameraAp: String): Boolean =
        wifiManager.connectionInfo?.ssid == "\"$cameraAp\""

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun releaseLegacyNetwork() {
        // The id is cleared first, so a second call does nothing.
        val networkId = legacyNetworkId.takeIf { it != -1 } ?: return
        legacyNetworkId = -1
        wifiManager.removeNetwork(networkId)
        // Re-enables every saved network without disabling the others, which undoes enableNetwork
        // with true. Then it reconnects.
        wifiManager.configuredNetworks?.forEach { wifiManager.enableNetwork(it.networkId, false) }
        wifiManager.reconnect()
    }

    /**
     * Sends the home network name and password to the camera, at its gateway address on its own
     * network.
     */
    private suspend fun postWifiSettings(network: Network, ssid: String, password: String) = withContext(Dispatchers.IO) {
        // The camera is reached at the gateway of the default route on its network; without such a
        // route the send fails.
        val gateway = connectivityManager.getLinkProperties(network)?.routes
            ?.firstOrNull { it.isDefaultRoute && it.gateway != null }?.gateway?.hostAddress
            ?: throw IOException("Camera network has no gateway")
        val connection = network.openConnection(URL("http", gateway, CAMERA_WIFI_SETTINGS_PATH)) as HttpURLConnection
        try {
            connection.connectTimeout = HTTP_TIMEOUT_MS
            connection.readTimeout = HTTP_TIMEOUT_MS
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // The body is a JSON object with "ssid" and "password", and JSONObject escapes quotes
            // in either value.
            val body = JSONObject().put("ssid", ssid).put("password", password).toString()
            connection.outputStream.use { it.write(body.toByteArray()) }
            // Reading responseCode completes the request, and any status outside 200 to 299 fails
            // the send.
            if (connection.responseCode !in 200..299) {
                throw IOException("Camera answered ${connection.responseCode}")
            }
        } finally {
            connection.disconnect()
        }
    }

    private fun releaseCameraNetwork() {
        releaseLegacyNetwork()
        // Legacy networks are released first. The field is then cleared before unregistering, so a
        // repeated call skips the callback.
        networkCallback?.let {
            networkCallback = null
            try {
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
                // Already released by the system.
            }
        }
    }

    private fun leave() {
        val args = args
        when {
            // Opened from the menu, the screen is left by popping the fragment manager's back
            // stack.
            args == null -> parentFragmentManager.popBackStack()
            args.destination == Destination.CONNECT_CAMERA ->
                findNavController().navigate(PTSettingsFragmentDirections.actionPTSettingsToConnectCamera(args.camera))
            else -> findNavController().navigateUp()
        }
    }
}
