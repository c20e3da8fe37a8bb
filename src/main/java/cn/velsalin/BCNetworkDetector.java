/*
 * Picks the API host with the shortest round-trip time and records it in
 * BCCache.bestHostWithVersion and in the default SharedPreferences. startMeasurement refreshes the
 * host list, from the server or from VelsaLin.mLocalDefaultHosts, through loadHostList. It then
 * times a status request to each host with getRTT and selects a host through getBestHost.
 * checkBestHostForFail demotes the chosen host after repeated failures and chooses again from the
 * stored times. All of these share BCCache.mMapHostRTT, where BCCache.networkTimeout is both the
 * starting value for untested hosts and the penalty for failed ones.
 */
package cn.velsalin;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

public class BCNetworkDetector {
    private static final String TAG = "BCNetworkDetector";
    /**
     * The cached pool runs measurement off the caller's thread and creates threads as needed.
     */
    static ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * measures the rtt of every known host and picks the best one
     */
    public static void startMeasurement() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Clears and refills mMapHostRTT, with every host set to the timeout value, before
                // timing starts, so the loop below measures the fresh list.
                loadHostList();//update host list
                Map<String, Long> host2RttMap = new HashMap<String, Long>();
                for (String host : BCCache.getInstance().mMapHostRTT.keySet()) {
                    host2RttMap.put(host, BCNetworkDetector.getRTT(host));
                }
                // Chosen from the measured map; the measured times then replace the starting
                // values, so checkBestHostForFail can later choose from real times.
                String best_host = getBestHost(host2RttMap);
                BCCache.getInstance().bestHostWithVersion = best_host;
                BCCache.getInstance().mMapHostRTT.putAll(host2RttMap);
            }
        });
    }

    static long getRTT(String api_host) {
        // Keys already end in "/1/", so the probe goes to ".../1/status".
        api_host += "status";
        long tsBegin = System.currentTimeMillis();
        HttpResponse res = BCUtil.httpGet(api_host);

        long rtt = 0;

        // A missing response or a non-200 status counts as networkTimeout milliseconds.
        // getBestHost never prefers that value, because a host must be strictly faster.
        if (res == null) {
            return Long.valueOf(BCCache.getInstance().networkTimeout.intValue());
        } else if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            long tsEnd = System.currentTimeMillis();
            rtt = tsEnd - tsBegin;
        } else {
            rtt = Long.valueOf(BCCache.getInstance().networkTimeout.intValue());
        }
        return rtt;
    }

    static String getBestHost(Map<String, Long> map) {

        // Example: with a timeout of 10000 and times {A:120, B:85, C:10000}, B wins. If every host
        // is at 10000, the first local default host is used.
        Long minRtt = Long.valueOf(BCCache.getInstance().networkTimeout.intValue());
        String bestHost = VelsaLin.mLocalDefaultHosts.get(0) + "/1/";
        Long rtt = null;
        for (Iterator<String> iter = map.keySet().iterator(); iter.hasNext(); ) {
            String invocationKey = iter.next();
            rtt = map.get(invocationKey);
            if (rtt < minRtt) {
                minRtt = rtt;
                bestHost = invocationKey;
            }
        }
        //save host to xml file
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(VelsaLin.mAppContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("cn.velsalin.sdk.bestHostWithVersion", bestHost);
        editor.commit();
        return bestHost;
    }

    /**
     * Synchronized so that two concurrent calls cannot interleave their clear and put calls on
     * mMapHostRTT.
     */
    static synchronized void loadHostList() {
        BCCache.getInstance().mMapHostRTT.clear();
        HttpResponse res = BCUtil.httpGet(BCUtilPrivate.mApiHostLists);

        // Any failure, whether no response, a bad status, an unreadable body or a server error,
        // falls back to the local default hosts.
        if (res == null) {
            getLocalHostConfig();
        } else if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            Map<String, Object> retMap;
            try {
                String json = EntityUtils.toString(res.getEntity(), "UTF-8");
                retMap = new Gson().fromJson(json, HashMap.class);
            } catch (IOException e) {
                getLocalHostConfig();
                return;
            } catch (JsonParseException e) {
                getLocalHostConfig();
                return;
            }

            String errMsg = BCUtilPrivate.getErrorMsgInResponse(retMap);
            if (errMsg != null) {
                getLocalHostConfig();
            } else {
                List<Map<String, Object>> nodes = null;
                if (retMap.containsKey("nodes") && retMap.get("nodes") != null) {
                    nodes = (ArrayList<Map<String, Object>>) retMap.get("nodes");
                    for (int i = 0; i < nodes.size(); i++) {
                        Log.d(TAG, "load IP from web server then save to [HOST:RTT]->" + nodes.get(i).get("ip"));
                        BCCache.getInstance().mMapHostRTT.put("https://" + nodes.get(i).get("ip") + "/1/", Long.valueOf(BCCache.getInstance().networkTimeout.intValue()));
                    }
                }
            }
        } else {
            getLocalHostConfig();
        }
    }

    public static void checkBestHostForFail() {
        BCCache instance = BCCache.getInstance();
        // Each call counts one failure. On the second, the count resets and the current best host
        // is demoted to the timeout value.
        instance.failCount++;
        if (instance.failCount >= 2) {
            instance.failCount = 0;
            Log.d(TAG, "set old failed best host's rtt to max");
            instance.mMapHostRTT.put(instance.bestHostWithVersion, Long.valueOf(BCCache.getInstance().networkTimeout.intValue()));
            long minRtt = instance.networkTimeout.intValue();
            long rtt = 0;
            // Only a host strictly faster than the timeout replaces the best one; if none is,
            // bestHostWithVersion keeps its old value.
            for (Iterator<String> iter = instance.mMapHostRTT.keySet().iterator(); iter.hasNext(); ) {
                String invocationKey = iter.next();
                rtt = instance.mMapHostRTT.get(invocationKey);
                if (rtt < minRtt) {
                    minRtt = rtt;
                    instance.bestHostWithVersion = invocationKey;
                    Log.d(TAG, "checkBestHostForFail:[bestHostWithVersion,rtt]->[" + invocationKey + "," + rtt + "]");
                }
            }
            //save host to xml file
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(VelsaLin.mAppContext);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("cn.velsalin.sdk.bestHostWithVersion", instance.bestHostWithVersion);
            editor.commit();
        }
    }

    private static void getLocalHostConfig() {
        try {
            BCCache.getInstance().mMapHostRTT.clear();
            for (int i = 0; i < VelsaLin.mLocalDefaultHosts.size(); i++) {
                Log.d(TAG, "getLocalHostConfig->" + VelsaLin.mLocalDefaultHosts.get(i) + "/1/");
                // networkTimeout is converted through toString here. Any exception is logged, and
                // the map keeps whatever was added before it.
                BCCache.getInstance().mMapHostRTT.put(VelsaLin.mLocalDefaultHosts.get(i) + "/1/", Long.valueOf(BCCache.getInstance().networkTimeout.toString()));
            }
        } catch (Exception e) {
            Log.d(TAG, "getLocalHostConfig->" + e);
        }
    }
}
