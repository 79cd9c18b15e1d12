/*
 * Connectivity checks go through the active NetworkInfo and treat no active network as false.
 * Wi-Fi details come from WifiManager, and getLocalIpAddress scans the network interfaces
 * directly.
 */
package common.android.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

	private static NetworkInfo activeNetwork(Context context) {
		// Returns null when no network is active.
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	private static WifiManager wifiManager(Context context) {
		// The application context is used to get the Wi-Fi service.
		return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Available means a connection is possible, not that one exists; isNetworkConnected is the
		// stricter test.
		return info != null && info.isAvailable();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Also requires the active network to be Wi-Fi, so mobile data gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * The first IPv4 address of this device that is not a loopback one, or null.
	 */
	public static String getLocalIpAddress() {
		try {
			// Interfaces and addresses are taken in the order the system lists them, and the first
			// match wins.
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// An error falls through to null.
			e.printStackTrace();
		}
		return null;
	}

	public static String getMacAddress(Context context) {
		return wifiManager(context).getConnectionInfo().getMacAddress();
	}

	public static String getWifiIpAddress(Context context) {
		// The int address is packed low byte first; when not connected it is 0, which formats as
		// 0.0.0.0.
		return Formatter.formatIpAddress(wifiManager(context).getConnectionInfo().getIpAddress());
	}
}
