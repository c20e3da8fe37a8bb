package cn.velsalin;

import android.util.Log;

import cn.velsalin.BCConstants.BCDataType;
import cn.velsalin.BCConstants.CallerType;
import cn.velsalin.BCConstants.ColumnStatus;
import cn.velsalin.async.BCCallback;
import cn.velsalin.async.BCResult;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * A row of a server-side table held in memory. Keys are stored lowercased; objectid, createdat and
 * updatedat are system keys kept in the same value map as user columns. An empty object id marks
 * an object that is not saved yet.
 */
public class BCObject {
    private final static String TAG = "BCObject";

    //General attributes
    private String className;
    private String mObjectId;
    private Date mCreatedAt;
    private Date mUpdatedAt;

    //User custom information
    private Map<String, Object> mKeyToValue = new HashMap<String, Object>();//{columnName: object}
    private Map<String, BCDataType> mKeyToType = new HashMap<String, BCDataType>();//{columnName: type}
    private Set<String> mUserKeys = new HashSet<String>();//[colmnName]
    /**
     * Tracks which columns changed since the last load or save; only these are uploaded.
     */
    private Map<String, ColumnStatus> mKeyToStatus = new HashMap<String, ColumnStatus>();//{columnName: status}

    private BCObject(final String className, final String objectId) {
        this.className = className;
        mObjectId = objectId;
    }

    private BCObject(final String className) {
        this(className, "");
    }

    /***
     * Get the reference of a specific BCObject that has been existed on server
     *
     * @param className name of the class
     * @param objectId  objectId of this object
     * @param useCache  a flag specifying whether finding the BCObject from local cache
     * @return reference of the BCObject
     */
    public static BCObject existingObject(final String className, String objectId,
                                          boolean useCache) {
        BCObject obj = null;

        // Returns null when the class name or the id is invalid; an empty id is accepted and means
        // an unsaved object.
        if (!BCUtil.isValidIdentifier(className)) {
            Log.d(TAG, "The given class name " + className + " is not valid");
        } else if (!("".equals(objectId) || BCUtil.isValidUUID(objectId))) {
            Log.d(TAG, "The given objectId " + objectId + " is not valid");
        } else {
            if (useCache) {
                obj = (BCObject) BCCache.getInstance().getCachedObjectForClassName(className,
                        objectId);
                if (obj != null) {
                    return obj;
                }
            }
            obj = new BCObject(className, objectId);
            if (!"".equals(objectId)) {
                // Only objects with a non-empty id are cached; the cached entry is this same
                // instance, so the reset and the field assignments below also change what the
                // cache returns.
                BCCache.getInstance().addObject(obj, className, objectId);
            }

            obj.resetAll();
            // resetAll above clears mObjectId to "", so the id must be restored after it, not
            // before.
            obj.mObjectId = objectId;
            // The class name is stored lowercased, matching how keys are lowercased elsewhere.
            obj.className = className.toLowerCase(Locale.ENGLISH);
        }

        return obj;
    }

    /***
     * Create a new BCObject that does not exist on server yet
     *
     * @param className name of the class
     * @return reference of the BCObject
     */
    public static BCObject newObject(final String className) {
        BCObject obj = null;

        // Returns null for an invalid class name.
        if (!BCUtil.isValidIdentifier(className)) {
        } else {
            obj = new BCObject(className);

            obj.resetAll();
            obj.className = className.toLowerCase(Locale.ENGLISH);
        }

        return obj;
    }

    /***
     * Get the class name of this BCObject
     *
     * @return the class name of this BCObject
     */
    public String getClassName() {
        return this.className;
    }

    /***
     * Set the class name of this BCObject
     *
     * @param className the new class name of this BCObject
     */
    void setClassName(String className) {
        this.className = className;
    }

    /***
     * Get the object id of this BCObject
     *
     * @return the object id of this BCObject
     */
    public String getObjectId() {
        return this.mObjectId;
    }

    /***
     * Set the object id of this BCObject
     *
     * @param objectId the new object id value of this BCObject
     */
    public void setObjectId(String objectId) {
        this.mObjectId = objectId;
    }

    /***
     * Get the create time of this BCObject
     *
     * @return the create time of this BCObject
     */
    public Date getCreatedAt() {
        return this.mCreatedAt;
    }

    /***
     * Set the new create time of this BCObject
     *
     * @param createdAt the new create time of this BCObject
     */
    public void setCreatedAt(Date createdAt) {
        this.mCreatedAt = createdAt;
    }

    /***
     * Get the last update time of this BCObject
     *
     * @return the last update time of this BCObject
     */
    public Date getUpdatedAt() {
        return this.mUpdatedAt;
    }

    /***
     * Set the new value of last update time of this BCObject
     *
     * @param updatedAt the new value of last update time of this BCObject
     */
    public void setUpdatedAt(Date updatedAt) {
        this.mUpdatedAt = updatedAt;
    }

    /**
     * Reset all the properties to its initial state
     */
    private void resetAll() {
        // The id and dates are reset before resetUserFields, which copies these fields into the
        // value map as the system keys.
        this.mObjectId = "";
        this.mCreatedAt = new Date();
        this.mUpdatedAt = new Date();
        this.resetUserFields();
    }

    /**
     * Reset all the user properties to its initial state
     */
    private void resetUserFields() {
        // The sets and maps are replaced, not cleared, so sets already handed out by allKeys or
        // userKeys no longer reflect this object; pending statuses are dropped as well.
        this.mUserKeys = new HashSet<String>();
        this.mKeyToValue = new HashMap<String, Object>();

        this.mKeyToValue.put("objectid", this.mObjectId);
        this.mKeyToValue.put("createdat", this.mCreatedAt);
        this.mKeyToValue.put("updatedat", this.mUpdatedAt);

        this.mKeyToStatus = new HashMap<String, ColumnStatus>();
        this.mKeyToType = new HashMap<String, BCDataType>();
        this.mKeyToType.put("objectid", BCDataType.BCDataTypeUUID);
        this.mKeyToType.put("createdat", BCDataType.BCDataTypeDate);
        this.mKeyToType.put("updatedat", BCDataType.BCDataTypeDate);
    }

    /***
     * Get all the keys in this BCObject including system defined properties and user defined
     * ones
     * @return Set contains all keys of this BCObject
     */
    public Set<String> allKeys() {
        // This is a live view of the value map, not a copy.
        return this.mKeyToValue.keySet();
    }

    /***
     * Get all the keys in this BCObject that are defined by users
     * @return Set contains all user defined keys of this BCObject
     */
    public Set<String> userKeys() {
        return this.mUserKeys;
    }

    /***
     * Get the object for certain property
     *
     * @param key a name of the property that need to get
     * @return an Object that represents the property
     */
    public Object objectForKey(final String key) {
        // The key must not be null; lookup is case-insensitive.
        return this.mKeyToValue.get(key.toLowerCase(Locale.ENGLISH));
    }

    /***
     * Get the BCDataType for certain property
     *
     * @param key a name of the property
     * @return a BCDataType that represents the BCDataType of the property
     */
    public BCDataType getDataTypeForKey(String key) {
        // Never returns null: unknown or null keys give BCDataTypeNull.
        BCDataType type = BCDataType.BCDataTypeNull;

        if (key == null) {
            return type;
        }
        key = key.toLowerCase(Locale.ENGLISH);
        if ((type = this.mKeyToType.get(key)) == null) {
            type = BCDataType.BCDataTypeNull;
        }

        return type;
    }

    /***
     * Set a boolean value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setBool(final String key, final Boolean value) {
        return this.setObject(key, value, BCDataType.BCDataTypeBool);
    }

    /***
     * Set an int value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setInt(final String key, final Integer value) {
        return this.setObject(key, value, BCDataType.BCDataTypeInt);
    }

    /***
     * Set a long value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setLong(final String key, final Long value) {
        return this.setObject(key, value, BCDataType.BCDataTypeLong);
    }

    /***
     * Set a float value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setFloat(final String key, final Float value) {
        return this.setObject(key, value, BCDataType.BCDataTypeFloat);
    }

    /***
     * Set a double value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setDouble(final String key, final Double value) {
        return this.setObject(key, value, BCDataType.BCDataTypeDouble);
    }

    /***
     * Set a String value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setString(final String key, final String value) {
        return this.setObject(key, value, BCDataType.BCDataTypeString);
    }

    /***
     * Set a UUID value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setUUID(final String key, final String value) {
        return this.setObject(key, value, BCDataType.BCDataTypeUUID);
    }

    /***
     * Set a Date value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setDate(final String key, final Date value) {
        return this.setObject(key, value, BCDataType.BCDataTypeDate);
    }

    /***
     * Set GPS location value to be saved to certain key property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @return a boolean value represent whether the call succeeded
     */
    public boolean setLocation(final String key, final BCLocation value) {
        return this.setObject(key, value, BCDataType.BCDataTypeLocation);
    }

    /**
     * A helper method that sets an object into the property
     *
     * @param key   a name of the property
     * @param value the value to be saved
     * @param type  the type of the value
     * @return a boolean value represents if the call succeeded
     */
    private boolean setObject(String key, final Object value, final BCDataType type) {
        // Null values are rejected; use removeObjectForKey to clear a column.
        if (value == null || type == BCDataType.BCDataTypeNull) {
            Log.d(TAG, "Error in BCObject (setObject forKey): the mKey " + key + " can't be " +
                    "set " +
                    "to NULL value or NULL type.");
            return false;
        }

        if (!BCUtil.isValidIdentifier(key)) {
            Log.d(TAG, "Error in BCObject (setObject forKey): the mKey " + key + " is not " +
                    "valid.");
            return false;
        }

        if (BCUtilPrivate.isSystemKey(key)) {
            Log.d(TAG, "Error in BCObject (setObject forKey): cant set system mKey " + key + ".");
            return false;
        }

        key = key.toLowerCase(Locale.ENGLISH);

        // An existing key must keep its type; for example, a key set with setInt cannot later be
        // set with setString until it is removed.
        if (this.mKeyToValue.get(key) != null) {
            BCDataType dataType = this.mKeyToType.get(key);
            if (dataType != null && dataType != type) {
                Log.d(TAG, "Error in BCObject (setObject forKey): " +
                        "for mKey " + key + ",object type inconsistent with existing object.");
                return false;
            }
            // A key already marked added stays added; only a key with no status becomes modified.
            this.markObjectAsModifiedForKey(key);
        } else {
            // A new key, or one removed earlier, is recorded as added, which replaces a deleted
            // status.
            if (!this.mUserKeys.contains(key)) {
                this.mUserKeys.add(key);
            }
            this.mKeyToType.put(key, type);
            this.mKeyToStatus.put(key, ColumnStatus.ColumnStatusAdded);
        }

        this.mKeyToValue.put(key, value);

        return true;
    }

    /**
     * Mark a certain key property as modified
     *
     * @param key the name of the property needs to be marked
     */
    void markObjectAsModifiedForKey(String key) {
        if (key != null) {
            key = key.toLowerCase(Locale.ENGLISH);
            // Only sets modified when no status exists, so added or deleted is never overwritten.
            ColumnStatus status = this.mKeyToStatus.get(key);
            if (status == null) {
                this.mKeyToStatus.put(key, ColumnStatus.ColumnStatusModified);
            }
        }
    }

    /**
     * Remove the value of a certain property
     *
     * @param keyParam the name of the property need to be removed
     */
    public void removeObjectForKey(String keyParam) {
        if (keyParam != null) {
            keyParam = keyParam.toLowerCase(Locale.ENGLISH);
            // System keys cannot be removed.
            if (BCUtilPrivate.isSystemKey(keyParam)) {
                return;
            }
            this.mUserKeys.remove(keyParam);
            this.mKeyToValue.remove(keyParam);
            // The deleted status is kept (the value and type are dropped) so the next save sends
            // this column with the null type.
            this.mKeyToStatus.put(keyParam, ColumnStatus.ColumnStatusDeleted);
            this.mKeyToType.remove(keyParam);
        }
    }

    /**
     * Prepare all the basic parameters that are needed to send to server to perform thebasic
     * database operations
     *
     * @return the prepared parameters
     */
    private Map<String, Object> prepareParameters() {
        Map<String, Object> map = new HashMap<String, Object>();

        // Returns null when appId or appSecret is missing; callers treat that as a failed request.
        if (BCCache.getInstance().appId == null || BCCache.getInstance().appSecret == null) {
            map = null;
        } else {
            map.put("appId", BCCache.getInstance().appId);
            map.put("appSign", BCUtilPrivate.getAppSignature(BCCache.getInstance().appId,
                    BCCache.getInstance().appSecret));

            // masterKey is optional and added only when present.
            if (BCCache.getInstance().masterKey != null) {
                map.put("masterKey", BCCache.getInstance().masterKey);
            }

            map.put("table", this.className);

            // objectId is sent only for saved objects; an empty id means the row is not on the
            // server yet.
            if (!this.mObjectId.equalsIgnoreCase("")) {
                map.put("objectId", this.mObjectId);
            }
        }

        return map;
    }

    /***
     * set column with the given data type info
     * @param cname   column name
     * @param value   column value
     * @param ctype   column data type
     * @param calType CallerType
     * @return error message if any, otherwise null
     */
    private String setColumnWithDictionary(String cname, Object value, String ctype,
                                           CallerType calType) {
        String error = null;

        if ("objectid".equalsIgnoreCase(cname)) {
            if (!(value instanceof String)) {
                error = "invalid objectid";
            }

            // The server's objectid is adopted only on a save of an object with no id yet; a
            // refresh or an update never replaces an existing id.
            if (calType == CallerType.CallerTypeSave && "".equals(this.mObjectId)) {
                this.mObjectId = StrUtil.toStr(value);
                this.mKeyToValue.put("objectid", this.mObjectId);
            }
        } else if ("acl".equalsIgnoreCase(cname)) {

        } else if ("createdat".equalsIgnoreCase(cname)) {
            long ts = DateUtil.double2long(value);
            if (ts <= 0)
                error = "invalid createdate";

            // The date is stored even when the timestamp was rejected, so a value of zero or below
            // still overwrites the current date while the error is reported.
            this.mCreatedAt = new Date(ts);
            this.mKeyToValue.put("createdat", this.mCreatedAt);
            // An empty id during a save means an insert, so the new row's update time starts equal
            // to its creation time.
            if (calType == CallerType.CallerTypeSave && "".equals(this.mObjectId)) {
                this.mUpdatedAt = this.mCreatedAt;
                this.mKeyToValue.put("updatedat", this.mUpdatedAt);
            }
        } else if ("updatedat".equalsIgnoreCase(cname)) {
            long ts = DateUtil.double2long(value);
            if (ts <= 0)
                error = "invalid updatedate";
            this.mUpdatedAt = new Date(ts);
            this.mKeyToValue.put("updatedat", this.mUpdatedAt);
        } else {
            // Any other column needs a type string; without one the value is not stored.
            if (StrUtil.empty(ctype)) {
                error = "Empty type";
                return error;
            }

            BCDataType dataType = BCUtilPrivate.getDataTypeForTypeString(ctype);
            switch (dataType) {
                case BCDataTypeBool:
                    if (value == null || !(value instanceof Boolean)) {
                        error = "Invalid boolean column";
                    } else {
                        this.setBool(cname, Boolean.valueOf(StrUtil.toStr(value)));
                    }
                    break;
                case BCDataTypeInt:
                    if (value == null || !(value instanceof Number)) {
                        error = "Invalid integer column";
                    } else {
                        int intValue = StrUtil.parseInt(StrUtil.toStr(value));
                        this.setInt(cname, intValue);
                    }
                    break;
                case BCDataTypeLong:
                    if (value == null || !(value instanceof Number)) {
                        error = "Invalid long column";
                    } else {
                        long longValue = StrUtil.parseLong(StrUtil.toStr(value));
                        this.setLong(cname, longValue);
                    }
                    break;
                case BCDataTypeFloat:
                    if (value == null || !(value instanceof Number)) {
                        error = "Invalid float column";
                    } else {
                        float floatValue = StrUtil.parseFloat(StrUtil.toStr(value));
                        this.setFloat(cname, floatValue);
                    }
                    break;
                case BCDataTypeDouble:
                    if (value == null || !(value instanceof Number)) {
                        error = "Invalid double column";
                    } else {
                        double doubleValue = Double.valueOf(StrUtil.toStr(value));
                        this.setDouble(cname, doubleValue);
                    }
                    break;
                case BCDataTypeString:
                    if (value == null || !(value instanceof String)) {
                        error = "Invalid string column";
                    } else {
                        this.setString(cname, StrUtil.toStr(value));
                    }
                    break;
                case BCDataTypeDate:
                    // Values come from Gson parsing into a HashMap, where JSON numbers arrive as
                    // Double, so a date column is expected as a Double of epoch milliseconds.
                    if (value == null || !(value instanceof Double)) {
                        error = "Invalid date column";
                    } else {
                        Date date = new Date(DateUtil.double2long(value));
                        this.setDate(cname, date);
                    }
                    break;
                case BCDataTypeUUID:
                    if (value == null ||
                            !(value instanceof String) || !BCUtil.isValidUUID(StrUtil.toStr(value))) {
                        error = "Invalid uuid column";
                    } else {
                        this.setUUID(cname, StrUtil.toStr(value));
                    }
                    break;
                case BCDataTypeUnsupported:
                    error = "Column " + cname + " is of an invalid type " + ctype + ".";
                    break;
                case BCDataTypeLocation:
                    // A location must be a string with exactly one comma, for example "1.5,2.5".
                    if (value == null || !(value instanceof String) ||
                            StrUtil.toStr(value).split(",").length != 2)
                        error = "Invalid location column";
                    else
                        this.setLocation(cname, BCLocation.locationWithString(StrUtil.toStr(value)));
                    break;
                default:
                    break;
            }
        }

        return error;
    }

    /***
     * Load the object data in memory
     * @param typeParam   object type
     * @param objectParam object data
     * @return error message if any
     */
    private String loadObjectWithType(Map<String, Object> typeParam,
                                      Map<String, Object> objectParam) {
        String error = null;

        if (typeParam == null || typeParam.size() == 0) {
            error = "Type object empty.";
        } else if (objectParam == null || objectParam.size() == 0) {
            error = "Result object empty";
        } else {
            // User fields are cleared first so leftover keys and types from an earlier load cannot
            // make setObject reject a column whose type changed.
            this.resetUserFields();

            Iterator<String> keys = objectParam.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();

                // A failing column is only logged; loading continues and the method still returns
                // null.
                String errorThis = this.setColumnWithDictionary(key, objectParam.get(key), (String) typeParam.get(key), CallerType.CallerTypeRefresh);
                if (errorThis != null) {
                    Log.d(TAG, "Error loading column " + key + ": " + errorThis);
                }
            }

            // Statuses are cleared after loading because the set calls above mark every column as
            // added; freshly loaded values must not be uploaded again by the next save.
            this.mKeyToStatus.clear();
        }
        return error;
    }

    /***
     * get Map of Column Type to its value for uploading to server
     * @return A list of the map, each represent a column's type and value
     */
    List<Map<String, Object>> getColumns() {
        List<Map<String, Object>> columns = new ArrayList<Map<String, Object>>();

        // Only keys with a status are sent, so an object with no changes produces an empty list
        // and save makes no request.
        Iterator<String> it = this.mKeyToStatus.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            Map<String, Object> column = new HashMap<String, Object>();
            BCDataType dataType = this.mKeyToType.get(key.toLowerCase(Locale.ENGLISH));
            ColumnStatus status = this.mKeyToStatus.get(key);
            // A deleted column is sent with the null type string and no value.
            if (status == ColumnStatus.ColumnStatusDeleted) {
                column.put("type", BCUtilPrivate.getNullTypeString());
            } else {
                // Columns that are neither deleted nor of a primitive type are skipped entirely.
                if (!BCUtilPrivate.isPrimitiveDataType(dataType)) {
                    continue;
                } else {
                    column.put("type", BCUtilPrivate.getPrimitiveTypeString(dataType));
                }
            }
            if (BCUtilPrivate.isPrimitiveDataType(dataType)) {
                Object value = this.mKeyToValue.get(key);
                if (dataType == BCDataType.BCDataTypeDate) {
                    // Dates are sent as epoch milliseconds, and locations as their string form.
                    column.put("value", ((Date) value).getTime());
                } else if (dataType == BCDataType.BCDataTypeLocation) {
                    column.put("value", value.toString());
                } else {
                    column.put("value", value);
                }
            }
            else if (dataType == BCDataType.BCDataTypeArray) {
            }
            else if (dataType == BCDataType.BCDataTypeSet) {
            }
            else if (dataType == BCDataType.BCDataTypeMap) {
            }

            column.put("cname", key);
            columns.add(column);
        }

        return columns;
    }

    /***
     * refresh BCObject
     * @return A BCResult object that represents if the call succeeded
     */
    public BCResult refresh() {
        // Cached type and row data take priority; the server is queried only when either is
        // missing.
        Map<String, Object> typeMap = BCCache.getInstance().getCachedTypeForClassName(className,
                mObjectId);
        Map<String, Object> objectMap = BCCache.getInstance().getCachedResultForClassName(className,
                mObjectId);

        BCResult bcResult;
        if (typeMap != null && objectMap != null) {
            String error = this.loadObjectWithType(typeMap, objectMap);
            if (error != null && !error.equals("")) {
                bcResult = new BCResult(false, error);
            } else {
                bcResult = new BCResult(true, null);
            }
        } else if ("".equals(this.mObjectId)) {
            bcResult = new BCResult(false, "Not saved");
        } else {
            Map<String, Object> queryDic = this.prepareParameters();
            if (queryDic == null) {
                bcResult = new BCResult(false, "Empty object");
            } else {
                String param = BCUtilPrivate.getWrappedParametersForGetRequest(queryDic);

                HttpResponse res =
                        BCUtil.httpGet(BCUtilPrivate.mApiQueryById + param);

                if (res == null) {
                    bcResult = new BCResult(false, "Network Error");
                } else if (res.getStatusLine().getStatusCode() == 200) {
                    String jsonStr = null;
                    try {
                        jsonStr = EntityUtils.toString(res.getEntity(), "UTF-8");
                        Gson gson = new Gson();
                        Map<String, Object> map = gson.fromJson(jsonStr, HashMap.class);
                        bcResult = this.reactToRefreshResponse(map);
                    } catch (IOException e) {
                        bcResult = new BCResult(false, "Invalid Response");
                    }
                } else {
                    bcResult = new BCResult(false, "Network Error");
                }
            }
        }
        return bcResult;
    }

    /***
     * Asynchronously refresh BCObject
     *
     */
    public void refreshAsync() {
        this.refreshAsync(null);
    }

    /***
     * Asynchronously refresh BCObject
     *
     * @param callback callback on done
     */
    public void refreshAsync(final BCCallback callback) {
        // Runs on the shared executor; the callback is invoked on that executor's thread.
        BCUtil.mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                BCResult bcResult = BCObject.this.refresh();

                if (callback != null) {
                    callback.done(bcResult);
                }
            }
        });
    }

    /**
     * React to response from server
     *
     * @param respInfo response that is received
     */
    private BCResult reactToRefreshResponse(Map<String, Object> respInfo) {
        BCResult bcResult;
        String errMsg = BCUtilPrivate.getErrorMsgInResponse(respInfo);
        if (errMsg != null) {
            bcResult = new BCResult(false, errMsg);
        } else {
            List<Map<String, Object>> resultList = (ArrayList<Map<String, Object>>) respInfo.get("results");
            // A reply with no results list resets the object, clearing its id, and still reports
            // success.
            if (resultList == null) {
                this.resetAll();
                bcResult = new BCResult(true, null);
            } else if (resultList.size() != 1) {
                bcResult = new BCResult(false, "invalid result");
            } else {
                Map<String, Object> object = resultList.get(0);
                Map<String, Object> type = (Map<String, Object>) respInfo.get("type");
                String error = this.loadObjectWithType(type, object);
                if ((error == null) || (error.length() == 0)) {
                    bcResult = new BCResult(true, null);
                } else {
                    bcResult = new BCResult(false, error);
                }
            }
        }

        return bcResult;
    }

    /**
     * save the BCObject
     *
     * @return A BCResult object that represents if the call succeeded
     */
    public BCResult save() {
        BCResult bcResult;
        Map<String, Object> queryDic = this.prepareParameters();
        if (queryDic == null) {
            bcResult = new BCResult(false, "empty parameters");
        } else {
            List<Map<String, Object>> columnsList = this.getColumns();
            // With nothing changed, save reports success without contacting the server.
            if ((columnsList == null) || (columnsList.size() == 0)) {
                bcResult = new BCResult(true, null);
            } else {
                queryDic.put("columns", columnsList);

                // An empty id means the row does not exist yet, so it is inserted by POST;
                // otherwise it is modified by PUT.
                boolean insertion = "".equals(this.mObjectId);
                HttpResponse httpResponse;
                if (insertion) {
                    httpResponse = BCUtil.httpPost(BCUtilPrivate.mApiInsert, queryDic);
                } else {
                    httpResponse = BCUtil.httpPut(BCUtilPrivate.mApiModifyById,
                            queryDic);
                }

                if (httpResponse == null) {
                    bcResult = new BCResult(false, "network error");
                } else if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String jsonStr = null;
                    try {
                        jsonStr = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");

                        Gson gson = new Gson();
                        Map<String, Object> map = gson.fromJson(jsonStr, HashMap.class);
                        bcResult = this.reactToSaveResponse(map, insertion);
                    } catch (IOException e) {
                        bcResult = new BCResult(false, "illegal network return value");
                    }
                } else {
                    // A non-200 status is reported with its code, for example "error 500".
                    String errMsg = "error " + httpResponse.getStatusLine().getStatusCode();
                    bcResult = new BCResult(false, errMsg);
                }
            }
        }

        return bcResult;
    }

    /***
     * asynchronously save BCObject
     */
    public void saveAsync() {
        this.saveAsync(null);
    }

    /***
     * asynchronously save BCObject
     *
     * @param callback callback on done
     */
    public void saveAsync(final BCCallback callback) {
        // Runs on the shared executor; the callback is invoked on that executor's thread.
        BCUtil.mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                BCResult bcResult = BCObject.this.save();

                if (callback != null) {
                    callback.done(bcResult);
                }
            }
        });
    }

    /***
     * callback when the save operation is done
     *
     * @param respInfo returned response
     * @param insert   whether the save operation is insert operation
     * @return BCResult object that represents if the call succeeded
     */
    private BCResult reactToSaveResponse(final Map<String, Object> respInfo,
                                         final boolean insert) {
        BCResult bcResult;
        String errMsg = BCUtilPrivate.getErrorMsgInResponse(respInfo);

        if (errMsg != null) {
            bcResult = new BCResult(false, errMsg);
        } else {
            String error = "";
            List<String> colNames = new ArrayList<String>();

            for (String colName : respInfo.keySet()) {
                colNames.add(colName);
            }

            if (insert) {
                colNames.remove("objectid");
                // On insert the objectid column is moved to the end so createdat is applied while
                // mObjectId is still empty; that lets setColumnWithDictionary copy createdat into
                // updatedat before the new id is adopted.
                colNames.add("objectid");
            }

            // These are response metadata, not columns, and must not be passed to
            // setColumnWithDictionary.
            colNames.remove("resultCode");
            colNames.remove("errMsg");

            for (String colName : colNames) {
                String errorThis = this.setColumnWithDictionary(colName, respInfo.get(colName),
                        null, CallerType.CallerTypeSave);
                if (errorThis != null) {
                    // Each message is appended after a space, for example " invalid createdate",
                    // so any failure makes the text non-empty.
                    error = error + " " + errorThis;
                }
            }

            // Statuses are cleared even when some columns failed, so the next save sends only
            // changes made after this one.
            this.mKeyToStatus.clear();

            if (error.length() == 0) {
                bcResult = new BCResult(true, null);
            } else {
                bcResult = new BCResult(false, error);
            }
        }

        return bcResult;
    }

    /***
     * delete BCObject
     *
     * @return a BCResult object represents if the call succeeded
     */
    public BCResult delete() {
        BCResult bcResult;
        // Without an id there is no row to delete, so no request is made.
        if ("".equals(this.mObjectId)) {
            bcResult = new BCResult(false, "The current " +
                    "object id not saved to cloud yet,no need to delete.");
        } else {
            Map<String, Object> queryDic = this.prepareParameters();
            if (queryDic == null) {
                bcResult = new BCResult(false, "Prepare parameters: appId and appSecret needs" +
                        " to be specified.");
            } else {
                HttpResponse hrp = BCUtil.httpPut(BCUtilPrivate.mApiDeleteById, queryDic);
                if (hrp == null) {
                    bcResult = new BCResult(false, "Network error");
                } else if (hrp.getStatusLine().getStatusCode() == 200) {
                    String jsonStr = null;
                    try {
                        jsonStr = EntityUtils.toString(hrp.getEntity(), "UTF-8");

                        Gson gson = new Gson();
                        Map<String, Object> map = gson.fromJson(jsonStr, HashMap.class);
                        bcResult = this.reactToDeleteResponse(map);
                    } catch (IOException e) {
                        bcResult = new BCResult(false, "Illegal network return");
                    }
                } else {
                    bcResult = new BCResult(false, "error " + hrp.getStatusLine().getStatusCode());
                }
            }
        }

        return bcResult;
    }

    /***
     * asynchronously delete BCObject
     */
    public void deleteAsync() {
        this.deleteAsync(null);
    }

    /***
     * asynchronously delete BCObject
     *
     * @param callback callback on done
     */
    public void deleteAsync(final BCCallback callback) {
        // Runs on the shared executor; the callback is invoked on that executor's thread.
        BCUtil.mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                BCResult bcResult = BCObject.this.delete();

                if (callback != null) {
                    callback.done(bcResult);
                }
            }
        });
    }

    /**
     * callback when the delete operation is done
     *
     * @param respInfo returned response
     * @return BCResult object that represents if the call succeeded
     */
    private BCResult reactToDeleteResponse(final Map<String, Object> respInfo) {
        BCResult bcResult;
        String errMsg = BCUtilPrivate.getErrorMsgInResponse(respInfo);
        if (errMsg != null && !errMsg.equals("")) {
            bcResult = new BCResult(false, errMsg);
        } else {
            // The id is cleared, so a later save on this object inserts a new row.
            this.resetAll();
            bcResult = new BCResult(true, null);
        }
        return bcResult;
    }

}
