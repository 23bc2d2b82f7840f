/*
 * Static helpers for finding this device's network identity and for small conversions. Address
 * lookups read Android's WifiManager and ConnectivityManager or walk java.net.NetworkInterface.
 * They skip interfaces that are down, loopback or point-to-point and take the first IPv4 address;
 * getBroadcastAddress falls back to a .255 address when no interface matches. The MAC address
 * comes from the eth0 sysfs file. The remaining helpers wrap Java object serialization, the clock,
 * Build.MODEL and a reachability probe, and they report failure by returning null or false.
 */
package com.netease.next.tvgame.networkchannel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

public class NetworkUtil {
	private static final String TAG = "TvGameNetworkChannel-NetworkUtil";
    /**
     * The int holds the address lowest byte first, as WifiInfo reports it. For example 0x0100A8C0
     * gives bytes C0, A8, 00, 01, which is 192.168.0.1. A 4-byte array is always a valid length
     * for getByAddress, so the catch is not expected to run.
     */
    public static InetAddress intToInetAddress(int hostAddress) {
        byte[] addressBytes = { (byte) (0xff & hostAddress),
                (byte) (0xff & (hostAddress >> 8)),
                (byte) (0xff & (hostAddress >> 16)),
                (byte) (0xff & (hostAddress >> 24)) };

        try {
            return InetAddress.getByAddress(addressBytes);
        } catch (UnknownHostException e) {
            throw new AssertionError();
        }
    }

    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        String wifiAddr = null;
        if (wifiInfo != null) {
            Log.d(TAG, wifiInfo.toString());
            wifiAddr = intToInetAddress(wifiInfo.getIpAddress())
                    .getHostAddress();
        }

        return wifiAddr;
    }

    /**
     * The sysfs file holds the MAC address as text. Its first 17 characters are exactly six hex
     * pairs and five colons, which drops the trailing newline. Returns null if the file cannot be
     * read.
     */
    public static String getEthernetMacAddress() {
        // Read to the corresponding node
        String macAddress = null;
        try {
        	String path = "/sys/class/net/eth0/address";
            String strContent = Utils.FileUtils.readFileToString(path);
            macAddress = strContent.toLowerCase().substring(0, 17);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    /**
     * Picks an interface name from the active network type, then returns the first IPv4 address of
     * the first matching interface that is up and neither loopback nor point-to-point. Wi-Fi uses
     * the wifi.interface system property, Ethernet uses eth0, and any other type leaves the name
     * empty so every interface qualifies. Returns null when there is no active network, no match,
     * or a SocketException.
     */
    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null){
            Log.d(TAG, "networkInfo is null");
            return null;
        }
        Log.d(TAG, networkInfo.toString());
        String interfaceName = "";
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            try {
                // SystemProperties is hidden from the public SDK, so it is reached through
                // app.reflect.Reflector; any failure or a null result leaves the name empty.
                app.reflect.Reflector reflector = new app.reflect.Reflector();
                String property = "wifi.interface";
                interfaceName = (String) reflector.invokeStaticMethod( //
                        "android.os.SystemProperties", //
                        "get", //
                        new Object[] { property } //
                );

                if (interfaceName == null) {
                    Log.e(TAG, "Property of " + property + " is null");
                    interfaceName = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                interfaceName = "";
            }
            // Trimmed so stray whitespace in the property cannot break the name match below.
            interfaceName = interfaceName.trim();
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            interfaceName = "eth0";
        }

        try {
        	//debug
    		Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
            // This loop only logs every interface; the enumeration is used up afterwards, so the
            // search below asks for a fresh one.
            for ( Enumeration<NetworkInterface> en = nets; en.hasMoreElements(); ) {
            	NetworkInterface netIf = en.nextElement();
            	 Log.i(TAG, "Name: " + netIf.getName()
                         + ", UP: " + netIf.isUp()
                         + ", Loopback: " + netIf.isLoopback()
                         + ", P2P: " + netIf.isPointToPoint());
            	
            }
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();

                // Names compare case-insensitively, and an empty name matches every interface.
                if (interfaceName != null && !interfaceName.equals("")
                        && !intf.getName().equalsIgnoreCase(interfaceName)) {
                    continue;
                }
                if (!intf.isUp() || intf.isLoopback() || intf.isPointToPoint()) {
                    continue;
                }

                for (Iterator<InterfaceAddress> iter = intf.getInterfaceAddresses().iterator(); iter
                        .hasNext();) {
                    InetAddress inetAddress = iter.next().getAddress();
                    // IPv6 addresses are skipped; the first IPv4 address in the interface's list
                    // wins.
                    if (inetAddress instanceof Inet4Address) {
                        // Get the string representation of this InetAddress
                        String ipAddr = inetAddress.getHostAddress()
                                .toString();
                        return ipAddr;
                    }
                }
            }

        } catch (SocketException ex) {
            Log.e(TAG, "getLocalIpAddress", ex);
        }

        return null;
    }

    public static String getBroadcastAddress(String myAddress) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                Log.i(TAG, "Name: " + intf.getName()
                        + ", UP: " + intf.isUp()
                        + ", Loopback: " + intf.isLoopback()
                        + ", P2P: " + intf.isPointToPoint());
                if (!intf.isUp() || intf.isLoopback() || intf.isPointToPoint()) {
                    continue;
                }

                for (Iterator<InterfaceAddress> iter = intf.getInterfaceAddresses().iterator(); iter
                        .hasNext();) {
                    InterfaceAddress ifAddress = iter.next();
                    InetAddress inetAddress = ifAddress.getAddress();
                    if (inetAddress instanceof Inet4Address) {
                        // Get the string representation of this InetAddress
                        String ipAddr = inetAddress.getHostAddress()
                                .toString();
                        if (ipAddr.equals(myAddress)) {
                            return ifAddress.getBroadcast().getHostAddress().toString();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(TAG, "getLocalIpAddress", ex);
        }

        return myAddress.substring(0, myAddress.lastIndexOf(".") + 1) + "255";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Uses Java object serialization and returns null if writing fails, for example with
     * NotSerializableException for an object that does not implement Serializable.
     */
    public static byte[] serialize(Object anyClass) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes = null;
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(anyClass);
            oos.flush();
            bytes = baos.toByteArray();
            oos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Reverses serialize; returns null when the bytes are not a valid stream or the class cannot
     * be loaded.
     */
    public static Object deserialize(byte[] data) {
        Object classInstance = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(bais);
            classInstance = ois.readObject();
            ois.close();
            bais.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return classInstance;
    }

    /**
     * Milliseconds since the epoch, read through a new Date.
     */
    public static long currentTimeMillis() {
        Date date = new Date();
        return date.getTime();
    }
    
    /**
     * An instance method, unlike the others here. It resolves host first, which may do a DNS
     * lookup, then probes with timeout in milliseconds; an unknown host or an I/O error gives
     * false.
     */
    public boolean isHostReachable(String host, int timeout) {
    	boolean bRet = false;
    	try {
			InetAddress aimAddr = InetAddress.getByName(host);
			bRet = aimAddr.isReachable(timeout);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return  bRet;
    }
}
