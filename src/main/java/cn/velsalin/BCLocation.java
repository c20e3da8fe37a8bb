/*
 * Builds latitude/longitude value objects, finds the device's approximate position from its IP
 * address, and turns a coordinate into address parts, using signed HTTP GET requests for both
 * lookups. The factory methods check the value ranges and return null on bad input.
 * getCurrentLocation seeds the coordinates shared in BCCache through getLocationByIpAsync,
 * getLocationByIp and dealLocationResponse. Every address getter goes through lookUpAddress, which
 * on its first success fills mAddressMap and sets isSynced, so later calls reuse that map without
 * another request. Each *Async variant runs the blocking work on BCUtil.mExecutorService and
 * reports through a callback, and both request builders return null until appId and appSecret are
 * set in BCCache.
 */
package cn.velsalin;

import android.location.Location;
import android.util.Log;

import cn.velsalin.async.BCAddressCallback;
import cn.velsalin.async.BCAddressResult;
import cn.velsalin.async.BCCallback;
import cn.velsalin.async.BCLocationCallback;
import cn.velsalin.async.BCLocationResult;
import cn.velsalin.async.BCResult;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * 确定地理位置信息类。BCLocation提供一种方便的方法，
 * 根据经纬度，查询回来的地理位置详细信息。由于网关需要
 * 签名校验，查询前需要设置app id和app secret，
 * 缺少参数会导致请求参数无法构造
 */
public class BCLocation {

    private static final String TAG = "BCLocation";

    double latitude = 0.0;// 纬度
    double longitude = 0.0;// 经度
    /**
     * Set only by lookUpAddress after a response that holds a result object. Once true, every
     * address getter reads mAddressMap without a new request, even if latitude or longitude are
     * later changed through the setters.
     */
    private Boolean isSynced = false; // 是否从服务器查询地址成功
    /**
     * Holds the ten address keys copied in lookUpAddress. A key missing from the response is
     * stored as an empty string, so after a successful lookup get returns a non-null value for
     * each of those keys.
     */
    final Map<String, String> mAddressMap = new HashMap<String, String>();

    /**
     * 私有构造函数，保证BCLocation只能{@link BCLocation#locationWithLatitude(double, double)}
     * 方法产生
     * @param latitude 纬度
     * @param longitude 经度
     */
    private BCLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.isSynced = false;
        this.mAddressMap.clear();
    }

    /**
     * 无参数构造函数，保证最基础的地址信息对象能够产生
     */
    public BCLocation() {
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.isSynced = false;
        this.mAddressMap.clear();
    }

    /**
     * 产生地理位置信息对象的静态方法，会检测latitude和longitude取值的合法性
     * @param latitude 纬度
     * @param longitude 经度
     * @return BCLocation 地理位置对象
     */
    public static BCLocation locationWithLatitude(double latitude, double longitude) {
        BCLocation res = null;
        // Both bounds are inclusive, so 90.0 and -180.0 are accepted, while 90.1 is logged and
        // null is returned.
        if (latitude < -90.0 || latitude > 90.0) {
            Log.d(TAG, "Error:latitude should be in range [-90.0. 90.0].");
        } else if (longitude < -180.0 || longitude > 180.0) {
            Log.d(TAG, "Error:longitude should be in range [-180.0, 180.0]");
        } else {
            res = new BCLocation(latitude, longitude);
        }
        return res;
    }

    /**
     * 从字符串产生地理位置信息对象的静态方法，字符串格式不合法返回null
     * @param coordinates 以逗号分隔的经纬度"latitude,longitude"的字符串
     * @return BCLocation 地理位置对象 合法返回BCLocation，否则返回null
     */
    public static BCLocation locationWithString(String coordinates) {
        BCLocation res = null;

        // Expects exactly "latitude,longitude"; for example "39.9,116.4" gives latitude 39.9 and
        // longitude 116.4. The pair then passes through locationWithLatitude, so an out-of-range
        // pair such as "95,10" also yields null.
        if (!StrUtil.empty(coordinates)) {
            String[] strVals = coordinates.split(",");
            // split drops trailing empty parts, so "39.9," yields one element and "1,2,3" yields
            // three. Both of these, and ",5", fail this check and return null.
            if (strVals.length == 2 && strVals[0].length() != 0 && strVals[1].length() != 0) {
                try {
                    Double latitude = Double.valueOf(strVals[0]);
                    Double longitude = Double.valueOf(strVals[1]);
                    res = locationWithLatitude(latitude, longitude);
                } catch (NumberFormatException e) {
                    res = null;
                }
            }
        }

        return res;
    }

    /**
     * 获取当前地理位置的方法，若没有缓存过地理位置则异步根据IP获取一次并缓存，
     * 此时返回经纬度为0的地理位置对象
     * @return BCLocation 地理位置对象
     */
    public static BCLocation getCurrentLocation() {
        BCLocation res = null;
        final BCCache instance = BCCache.getInstance();
        // The pair 0.0,0.0 in BCCache means no position is known yet. In that case an IP lookup
        // starts in the background and this call returns a new BCLocation at 0,0 at once, so only
        // a later call sees the cached coordinates.
        if (instance.currentLatitude == 0.0 && instance.currentLongitude == 0.0) {
            BCLocation.getLocationByIpAsync(null, new BCLocationCallback() {
                @Override
                public void done(BCLocationResult result) {
                    BCLocation location = result.getLocation();
                    // dealLocationResponse reports server errors and missing fields as a 0,0
                    // location, so such a result is ignored here and the cache stays unset.
                    if (location != null && (location.latitude != 0.0 || location.longitude != 0.0)) {
                        Log.d(TAG, "BCLocation:Got response from IP to location " + location.latitude + " " + location.longitude);
                        //Only set if it has not been set before
                        if (instance.currentLatitude == 0.0 && instance.currentLongitude == 0.0) {
                            instance.currentLatitude = location.latitude;
                            instance.currentLongitude = location.longitude;
                        }
                    }
                }
            });
            res = new BCLocation();
        } else {
            // The cached values are checked again here, and an out-of-range pair yields null.
            res = locationWithLatitude(instance.currentLatitude, instance.currentLongitude);
        }
        return res;
    }

    /**
     * 根据IP获取经纬度的参数构造方法
     *
     * @param ip
     * @return
     */
    public static Map<String, Object> prepareParametersForIp(String ip) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        BCCache instance = BCCache.getInstance();

        // Without both credentials no signature can be computed, so null is returned and
        // getLocationByIp reports "Empty parameters."
        if ((instance.appId == null || instance.appSecret == null)) {
            return null;
        }
        reqMap.put("appId", instance.appId);
        String appSignature = BCUtilPrivate.getAppSignature(instance.appId, instance.appSecret);
        reqMap.put("appSign", appSignature);

        // With a null ip the parameter is left out of the request entirely.
        if (ip != null) {
            reqMap.put("ip", ip);
        }
        return reqMap;
    }

    /**
     * 根据IP获取经纬度结果的反序列化
     *
     * @param ip
     * @return
     */
    public static BCLocationResult getLocationByIp(String ip) {
        Map<String, Object> reqMap = prepareParametersForIp(ip);
        if (reqMap == null) {
            return new BCLocationResult(null, "Empty parameters.");
        }

        String wrappedGetParameters = BCUtilPrivate.getWrappedParametersForGetRequest(reqMap);
        // The signed parameters are appended as a query string to the IP-to-GPS endpoint. httpGet
        // hands back the response itself, so this method blocks the calling thread until the
        // request ends.
        HttpResponse res = BCUtil.httpGet(BCUtilPrivate.mApiGetGpsByIp + wrappedGetParameters);

        // A null response is reported as a network error, a non-200 status as an unknown error,
        // and an unreadable or non-JSON body as an illegal return value. In all three cases the
        // result carries a null location.
        if (res == null) {
            return new BCLocationResult(null, "Network error");
        } else if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            Map<String, Object> retMap;
            try {
                String json = EntityUtils.toString(res.getEntity(), "UTF-8");
                // Gson fills the raw HashMap with its default types, so JSON numbers arrive as
                // Double and nested objects as LinkedTreeMap.
                retMap = new Gson().fromJson(json, HashMap.class);
            } catch (IOException | JsonParseException e) {
                return new BCLocationResult(null, "Illegal return value");
            }
            return dealLocationResponse(retMap);
        } else {
            //Http status code invalid
            return new BCLocationResult(null, "Unknown error");
        }
    }

    /**
     * Runs getLocationByIp on the shared executor and hands the result to callback on that worker
     * thread. A null callback still performs the request but discards the result.
     */
    public static void getLocationByIpAsync(final String ip, final BCLocationCallback callback) {
        BCUtil.mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                BCLocationResult result = getLocationByIp(ip);
                if (callback != null) {
                    callback.done(result);
                }
            }
        });
    }

    /**
     * 反序列化LocationResponse字符串
     *
     * @param retMap
     * @return
     */
    private static BCLocationResult dealLocationResponse(Map<String, Object> retMap) {
        // A server-side error is not passed on as a message: the result carries a 0,0 location and
        // a null message, and callers can tell it apart only by the zero coordinates.
        String errMsg = BCUtilPrivate.getErrorMsgInResponse(retMap);
        if (errMsg != null) {
            return new BCLocationResult(new BCLocation(), null);
        }

        Object latObj = retMap.get("latitude");
        Object lngObj = retMap.get("longitude");
        if (latObj == null || lngObj == null) {
            return new BCLocationResult(new BCLocation(), null);
        }

        // The values are read through toString, so a Double 39.9 or the string "39.9" both parse.
        // If they fall outside the valid ranges, locationWithLatitude returns null and the result
        // holds a null location.
        BCLocation location = locationWithLatitude(Double.valueOf(latObj.toString()),
                Double.valueOf(lngObj.toString()));

        return new BCLocationResult(location, null);
    }

    /**
     * 纬度获取方法
     *
     * @return 纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 纬度设置方法
     *
     * @param latitude 纬度
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * 经度获取方法
     *
     * @return 经度
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 经度设置方法
     *
     * @param longitude 经度
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 此方法返回通过两经纬的球面映射，计算出的距离
     * @param loc 经纬度
     * @return float 距离米数
     */
    public float distanceInMetersTo(BCLocation loc) {
        // Location.distanceBetween writes the distance in metres into results[0]; a one-element
        // array asks for the distance alone. loc must be non-null.
        float[] results = new float[1];
        Location.distanceBetween(this.getLatitude(), this.getLongitude(),
                loc.getLatitude(), loc.getLongitude(), results);
        return results[0];
    }

    /**
     * 私有的参数构造方法，用于地址反查需要的签名
     *
     * @return
     */
    private Map<String, Object> prepareParameters() {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        BCCache instance = BCCache.getInstance();

        if ((instance.appId == null || instance.appSecret == null)) {
            return null;
        }
        reqMap.put("appId", instance.appId);
        String appSignature = BCUtilPrivate.getAppSignature(instance.appId, instance.appSecret);
        reqMap.put("appSign", appSignature);

        // The master key is sent only when one has been configured.
        if (instance.masterKey != null) {
            reqMap.put("masterKey", instance.masterKey);
        }
        // The current field values are sent, so calling the setters before the first successful
        // lookup changes what is queried.
        reqMap.put("latitude", latitude);
        reqMap.put("longitude", longitude);
        return reqMap;
    }

    /**
     * 地址反查方法
     *
     * @return 是否获取到有效的地址信息
     */
    final Boolean lookUpAddress() {
        // A successful earlier lookup is final, and the map is reused without contacting the
        // server.
        if (this.isSynced) {
            return true;
        }
        // 经度或纬度为0时不发起查询
        if (this.latitude == 0.0 || this.longitude == 0.0) {
            // A point on the equator or the prime meridian, such as 0.0,30.0, therefore never
            // resolves, and every getter returns an empty string for it.
            return false;
        }
        Map<String, Object> reqMap = prepareParameters();
        if (reqMap == null) {
            Log.d(TAG, "Error:Prepare parameters: app Key needs to be specified.");
            return false;
        }

        String wrappedGetParameters = BCUtilPrivate.getWrappedParametersForGetRequest(reqMap);
        boolean syncSuccess = true;
        // The request runs on the calling thread, so each synchronous getter blocks on it until
        // the first success.
        HttpResponse res = BCUtil.httpGet(BCUtilPrivate.mApiGetLocationInfo + wrappedGetParameters);

        if (res == null) {
            syncSuccess = false;
        } else if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            Map<String, Object> retMap;
            try {
                String json = EntityUtils.toString(res.getEntity(), "UTF-8");
                retMap = new Gson().fromJson(json, HashMap.class);
            } catch (IOException | JsonParseException e) {
                return false;
            }

            String errMsg = BCUtilPrivate.getErrorMsgInResponse(retMap);
            if (errMsg != null) {
                Log.d(TAG, "Error:"+errMsg);
                syncSuccess = false;
            } else {
                // Gson returns nested JSON objects as LinkedTreeMap, hence this cast. A missing
                // "result" key counts as a failed lookup and leaves isSynced false, so the next
                // call tries again.
                LinkedTreeMap<String, Object> result = (LinkedTreeMap<String, Object>) retMap.get("result");
                if (result == null) {
                    Log.d(TAG, "Error:No results in the response.");
                    syncSuccess = false;
                } else {
                    Log.d(TAG, "result " + result);
                    // Only these ten keys are copied; any other fields in the result are ignored.
                    String[] keys = {"formatted_address", "city", "district", "province", "street", "street_number", "country", "country_code", "time_zone", "continent"};
                    for (String key : keys) {
                        Object resultMap = result.get(key);
                        if (resultMap != null) {
                            // Each value that is present is stored by casting it to String.
                            this.mAddressMap.put(key, (String) resultMap);
                        } else {
                            this.mAddressMap.put(key, "");
                        }
                    }
                    syncSuccess = true;
                    // Set only after all ten keys have been stored.
                    this.isSynced = true;
                }
            }
        } else {
            //Http status code invalid
            syncSuccess = false;
        }
        return syncSuccess;
    }

    /**
     * 线程池异步发起地址查询请求，查到地址信息后会缓存到接口Map并通过回调传递
     *
     * @param callback 异步回调
     */
    public void getAddressAsync(final BCAddressCallback callback) {
        BCUtil.mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // The callback fires only on success. When the lookup fails or a coordinate is
                // zero, nothing is reported to it.
                if (lookUpAddress() && callback != null) {
                    // The result is built from mAddressMap itself, the same map this object keeps
                    // for its getters.
                    BCAddressResult result = new BCAddressResult(mAddressMap);
                    callback.done(result);
                }
            }
        });
    }

    /**
     * 获取详细地址方法，反查不到返回空串
     *
     * @return 详细地址
     */
    public String getFormattedAddress() {
        // The first call triggers the network lookup, and later calls are answered from the cached
        // map. Any failure yields "" rather than null.
        if (lookUpAddress()) {
            return this.mAddressMap.get("formatted_address");
        }
        return "";
    }

    /**
     * 获取街道方法，反查不到返回空串
     *
     * @return 街道
     */
    public String getStreet() {
        if (lookUpAddress()) {
            return this.mAddressMap.get("street");
        }
        return "";
    }

    /**
     * 线程池异步发起街道查询请求
     *
     * @param callback 异步回调
     */
    public void getStreetAsync(final BCCallback callback) {
        // With a null callback no task is submitted, so no lookup happens.
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String street = getStreet();
                    // The success flag is always true; a failed lookup shows up only as an empty
                    // street string. The other *Async getters below follow the same pattern.
                    BCResult result = new BCResult(true, street);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 获取门牌号方法，反查不到返回空串
     *
     * @return 门牌号
     */
    public String getStreetNumber() {
        if (lookUpAddress()) {
            return this.mAddressMap.get("street_number");
        }
        return "";
    }

    /**
     * 线程池异步发起门牌号查询请求
     *
     * @param callback 异步回调
     */
    public void getStreetNumberAsync(final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String streetNumber = getStreetNumber();
                    BCResult result = new BCResult(true, streetNumber);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 获取区信息方法，反查不到返回空串
     *
     * @return 区信息
     */
    public String getDistrict() {
        if (lookUpAddress()) {
            return this.mAddressMap.get("district");
        }
        return "";
    }

    /**
     * 线程池异步发起区信息查询请求
     *
     * @param callback 异步回调
     */
    public void getDistrictAsync(final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String district = getDistrict();
                    BCResult result = new BCResult(true, district);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 获取城市方法，反查不到返回空串
     *
     * @return 城市
     */
    public String getCity() {
        if (lookUpAddress()) {
            return this.mAddressMap.get("city");
        }
        return "";
    }

    /**
     * 线程池异步发起城市查询请求
     *
     * @param callback 异步回调
     */
    public void getCityAsync(final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String city = getCity();
                    BCResult result = new BCResult(true, city);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 获取省方法，反查不到返回空串
     *
     * @return 省
     */
    public String getProvince() {
        if (lookUpAddress()) {
            return this.mAddressMap.get("province");
        }
        return "";
    }

    /**
     * 线程池异步发起省查询请求
     *
     * @param callback 异步回调
     */
    public void getProvinceAsync(final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String province = getProvince();
                    BCResult result = new BCResult(true, province);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 获取国家方法，反查不到返回空串
     *
     * @return 国家
     */
    public String getCountry() {
        if (lookUpAddress()) {
            return this.mAddressMap.get("country");
        }
        return "";
    }

    /**
     * 线程池异步发起国家查询请求
     *
     * @param callback 异步回调
     */
    public void getCountryAsync(final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String country = getCountry();
                    BCResult result = new BCResult(true, country);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 获取国家编码方法，反查不到返回空串
     *
     * @return 国家编码
     */
    public String getCountryCode() {
        if (lookUpAddress()) {
            return this.mAddressMap.get("country_code");
        }
        return "";
    }

    /**
     * 线程池异步发起国家编码查询请求
     *
     * @param callback 异步回调
     */
    public void getCountryCodeAsync(final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String countryCode = getCountryCode();
                    BCResult result = new BCResult(true, countryCode);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 获取洲方法，反查不到返回空串
     *
     * @return 洲
     */
    public String getContinent() {
        if (lookUpAddress()) {
            return this.mAddressMap.get("continent");
        }
        return "";
    }

    /**
     * 线程池异步发起洲查询请求
     *
     * @param callback 异步回调
     */
    public void getContinentAsync(final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String continent = getContinent();
                    BCResult result = new BCResult(true, continent);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 获取时区方法，反查不到返回空串
     *
     * @return 时区
     */
    public String getTimeZone() {
        // Like the other getters, this blocks on the first lookup if none has succeeded yet.
        if (lookUpAddress()) {
            return this.mAddressMap.get("time_zone");
        }
        return "";
    }

    /**
     * 线程池异步发起时区查询请求
     *
     * @param callback 异步回调
     */
    public void getTimeZoneAsync(final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String timeZone = getTimeZone();
                    BCResult result = new BCResult(true, timeZone);
                    callback.done(result);
                }
            });
        }
    }

    /**
     * 类的输出信息方法
     *
     * @return 经纬度 以","隔开
     */
    @Override
    public String toString() {
        // Produces "latitude,longitude", e.g. "39.9,116.4", which locationWithString parses back
        // into an equal location when the values are in range.
        String res = latitude + "," + longitude;
        return res;
    }
}
