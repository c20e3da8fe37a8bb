/*
 * Shared helpers and constants for talking to the backend: endpoint URLs built from the cached
 * host, response field names, reserved class and key names, and the one-letter codes that describe
 * value types. The type helpers translate between BCConstants.BCDataType and these codes in both
 * directions and build the bracketed strings for containers and maps.
 * getWrappedParametersForGetRequest frames each request and getErrorMsgInResponse reads each
 * reply, and reactToSimpleResponse turns a reply into a BCResult.
 */
package cn.velsalin;

import cn.velsalin.async.BCResult;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;

public class BCUtilPrivate {

    public static final String mErrorDomain = "cn.velsalin.api";
    public static final String mBackdoorKey = "YOUR_BACKDOOR_KEY";
    public static final String mApiVersion = "/1/";
    /**
     * Computed once, when the class is initialized, from whatever BCCache holds at that moment.
     * Every "/1/" in the host is replaced by "/" and "nodes" is appended, so "host/1/" becomes
     * "host/nodes".
     */
    public static final String mApiHostLists = BCCache.getInstance().bestHostWithVersion.replace(mApiVersion, "/") + "nodes";
    /**
     * Base of every endpoint below; later changes to bestHostWithVersion do not reach these
     * constants. Constants that end in "?para=" expect the output of
     * getWrappedParametersForGetRequest appended to them.
     */
    public static final String mBaseUrl = BCCache.getInstance().bestHostWithVersion;
    public static final String mApiInsert = mBaseUrl + "insert";
    public static final String mApiModifyById = mBaseUrl + "modify/byId";
    public static final String mApiModifyByCondition = mBaseUrl + "modify/byCondition";
    public static final String mApiQueryById = mBaseUrl + "query/byId?para=";
    public static final String mApiQueryByCondition = mBaseUrl + "query/byCondition?para=";
    public static final String mApiQueryCount = mBaseUrl + "query/count?para=";
    public static final String mApiDeleteById = mBaseUrl + "delete/byId";
    public static final String mApiDeleteByCondition = mBaseUrl + "delete/byCondition";
    public static final String mApiGetLocationInfo = mBaseUrl + "location/getInfo?para=";
    public static final String mApiGetGpsByIp = mBaseUrl + "location/getGpsByIp?para=";
    static final String mApiLogEvent = mBaseUrl + "analysis/event";
    static final String mApiQueryAppInfo = mBaseUrl + "query/app_info?para=";

    static final String mApiPayWeChatPrepare = mBaseUrl + "pay/weChat/prepare?para=";
    static final String mApiUniformPayWeChatPrepare = mBaseUrl + "pay/wxmp/prepare?para=";
    static final String mApiPayWeChatQueryBill = mBaseUrl
            + "pay/weChat/refund/queryBill?para=";
    static final String mApiPayWeChatStartRefund = mBaseUrl
            + "pay/weChat/refund/startRefund";
    static final String mApiPayWeChatConfirmRefund = mBaseUrl
            + "pay/weChat/refund/confirmRefund?para=";

    static final String mApiPayAliPreSign = mBaseUrl + "pay/ali/sign?para=";
    static final String mApiPayAliStartRefund = mBaseUrl
            + "pay/ali/refund/startRefund?para=";
    static final String mApiPayAliWebSign = mBaseUrl + "pay/ali/websign?para=";

    static final String mApiPayUnionPayGetTN = mBaseUrl + "pay/un/sign?para=";
    static final String mApiPayUnionPayRefund = mBaseUrl
            + "pay/un/refund/startRefund?para=";

    public static final String mApiStatus = "status";

    public static final String mKeyResponseCount = "total";
    public static final String mKeyResponseResult = "results";
    public static final String mKeyResponseResultCode = "resultCode";
    public static final String mKeyResponseErrMsg = "errMsg";
    public static final String mKeyResponseType = "type";

    // event type field name
    public static final String mEventAppStart = "app_start__";
    public static final String mEventAppEnd = "app_end__";

    public static final String mBCUserClassName = "user__";
    public static final String mBCConfigClassName = "config__";
    public static final String mBCFileClassName = "file__";
    public static final String mBCACLClassName = "acl__";
    public static final String mBCWeChatPayClassName = "wechat_pay_result__";
    public static final String mBCWeChatRefundClassName = "wechat_pre_refund__";
    public static final String mBCAliPayClassName = "ali_pay_result__";
    public static final String mBCAliRefundClassName = "ali_pre_refund__";
    public static final String mBCUPPayClassName = "un_pay_result__";
    public static final String mBCUPRefundClassName = "un_pre_refund__";

    public static final String mKeyName = "name";
    public static final String mKeyValue = "value";
    /**
     * The system key names are lowercase; isSystemKey matches them regardless of case.
     */
    public static final String mKeyObjectId = "objectid";
    public static final String mKeyCreatedAt = "createdat";
    public static final String mKeyUpdatedAt = "updatedat";
    public static final String mKeyACL = "acl";
    public static final String mKeyType = "type";
    public static final String mKeyLastDownloadTime = "lastDownloadTime";
    public static final String mKeyTTL = "TTL";

    /**
     * One-letter value type codes. getDataTypeForTypeString and getPrimitiveTypeString convert
     * between these and BCDataType, and the container and map codes are built from them.
     */
    public static final String mTypeEncodeBool = "b";
    public static final String mTypeEncodeInt = "i";
    public static final String mTypeEncodeLong = "l";
    public static final String mTypeEncodeFloat = "f";
    public static final String mTypeEncodeDouble = "d";
    public static final String mTypeEncodeString = "s";
    public static final String mTypeEncodeUUID = "u";
    public static final String mTypeEncodeDate = "t";
    public static final String mTypeEncodeLocation = "g";
    /**
     * Private; callers get it through getNullTypeString.
     */
    private static final String mTypeEncodeNull = "n";

    public static final String mAliQRTypeAdd = "add";
    public static final String mAliQRTypeStop = "stop";
    public static final String mAliQRTypeRestart = "restart";
    public static final String mAliQRTypeModify = "modify";

    public static final String mNewObjectId = "";

    /**
     * Returns MD5Util.getMessageDigest of appId followed directly by appSecret with no separator;
     * request methods send it as appSign.
     */
    static String getAppSignature(final String appId, final String appSecret) {
        String secWithTimestamp = appId + appSecret;
        MD5Util.getMessageDigest(secWithTimestamp);
        return MD5Util.getMessageDigest(secWithTimestamp);
    }

    /**
     * True only for the nine scalar types listed, so Array, Set, Map, Null and any other type give
     * false. Null is checked first because switching on a null enum throws NullPointerException.
     */
    static boolean isPrimitiveDataType(BCConstants.BCDataType dataType) {
        boolean rs = false;
        if (dataType != null) {
            switch (dataType) {
                case BCDataTypeBool:
                case BCDataTypeInt:
                case BCDataTypeLong:
                case BCDataTypeFloat:
                case BCDataTypeDouble:
                case BCDataTypeString:
                case BCDataTypeUUID:
                case BCDataTypeDate:
                case BCDataTypeLocation:
                    rs = true;
                    break;
            }
        }
        return rs;
    }

    /**
     * Checks that obj's runtime class matches the declared type. UUID values are held as String,
     * so a String passes for both BCDataTypeString and BCDataTypeUUID, while an Integer fails for
     * BCDataTypeLong. A null obj or a non-scalar type gives false.
     */
    static boolean isConsistentPrimitiveType(Object obj, BCConstants.BCDataType aType) {
        boolean rs = false;
        if (obj != null && isPrimitiveDataType(aType)) {
            switch (aType) {
                case BCDataTypeBool:
                    rs = obj instanceof Boolean;
                    break;
                case BCDataTypeInt:
                    rs = obj instanceof Integer;
                    break;
                case BCDataTypeLong:
                    rs = obj instanceof Long;
                    break;
                case BCDataTypeFloat:
                    rs = obj instanceof Float;
                    break;
                case BCDataTypeDouble:
                    rs = obj instanceof Double;
                    break;
                case BCDataTypeString:
                case BCDataTypeUUID:
                    rs = obj instanceof String;
                    break;
                case BCDataTypeDate:
                    rs = obj instanceof Date;
                    break;
                case BCDataTypeLocation:
                    rs = obj instanceof BCLocation;
            }
        }
        return rs;
    }

    /**
     * Decodes a type code; a null code gives BCDataTypeUnsupported.
     */
    static BCConstants.BCDataType getDataTypeForTypeString(String typeStr) {
        BCConstants.BCDataType dataType;
        if (typeStr == null) {
            dataType = BCConstants.BCDataType.BCDataTypeUnsupported;
        } else {
            switch (typeStr) {
                case mTypeEncodeBool:
                    dataType = BCConstants.BCDataType.BCDataTypeBool;
                    break;
                case mTypeEncodeInt:
                    dataType = BCConstants.BCDataType.BCDataTypeInt;
                    break;
                case mTypeEncodeLong:
                    dataType = BCConstants.BCDataType.BCDataTypeLong;
                    break;
                case mTypeEncodeFloat:
                    dataType = BCConstants.BCDataType.BCDataTypeFloat;
                    break;
                case mTypeEncodeDouble:
                    dataType = BCConstants.BCDataType.BCDataTypeDouble;
                    break;
                case mTypeEncodeString:
                    dataType = BCConstants.BCDataType.BCDataTypeString;
                    break;
                case mTypeEncodeUUID:
                    dataType = BCConstants.BCDataType.BCDataTypeUUID;
                    break;
                case mTypeEncodeDate:
                    dataType = BCConstants.BCDataType.BCDataTypeDate;
                    break;
                case mTypeEncodeLocation:
                    dataType = BCConstants.BCDataType.BCDataTypeLocation;
                    break;
                case mTypeEncodeNull:
                    dataType = BCConstants.BCDataType.BCDataTypeNull;
                    break;
                default:
                    // Any other code exactly five characters long is taken as a map, matching
                    // getMapTypeStringWithKeyType output such as "<s,i>". A container code such as
                    // "<s>" has three characters, so it decodes as unsupported.
                    dataType = (typeStr.length() == 5) ? BCConstants.BCDataType.BCDataTypeMap : BCConstants.BCDataType.BCDataTypeUnsupported;
            }
        }
        return dataType;
    }

    /**
     * Inverse of getDataTypeForTypeString for scalar types only; anything else, including
     * BCDataTypeNull, gives null.
     */
    static String getPrimitiveTypeString(BCConstants.BCDataType dataType) {
        String encodeType = null;
        if (isPrimitiveDataType(dataType)) {
            switch (dataType) {
                case BCDataTypeBool:
                    encodeType = mTypeEncodeBool;
                    break;

                case BCDataTypeInt:
                    encodeType = mTypeEncodeInt;
                    break;

                case BCDataTypeLong:
                    encodeType = mTypeEncodeLong;
                    break;

                case BCDataTypeFloat:
                    encodeType = mTypeEncodeFloat;
                    break;

                case BCDataTypeDouble:
                    encodeType = mTypeEncodeDouble;
                    break;

                case BCDataTypeString:
                    encodeType = mTypeEncodeString;
                    break;

                case BCDataTypeUUID:
                    encodeType = mTypeEncodeUUID;
                    break;

                case BCDataTypeDate:
                    encodeType = mTypeEncodeDate;
                    break;

                case BCDataTypeLocation:
                    encodeType = mTypeEncodeLocation;
                    break;
            }
        }
        return encodeType;
    }

    /**
     * Arrays and sets get the same code, so "<i>" alone does not tell them apart. Null is returned
     * when the element type is not scalar or the container is neither an array nor a set.
     */
    static String getContainerTypeString(BCConstants.BCDataType containerType, BCConstants.BCDataType elementType) {
        String containerTypeStr = null;
        if (isPrimitiveDataType(elementType)) {
            if (containerType == BCConstants.BCDataType.BCDataTypeArray) {
                containerTypeStr = "<" + getPrimitiveTypeString(elementType) + ">";
            } else if (containerType == BCConstants.BCDataType.BCDataTypeSet) {
                containerTypeStr = "<" + getPrimitiveTypeString(elementType) + ">";
            }
        }
        return containerTypeStr;
    }

    /**
     * Builds "<key,value>", e.g. String keys with Int values give "<s,i>", and returns null unless
     * both types are scalar. Since every scalar code is one letter, the result is always five
     * characters long, the length getDataTypeForTypeString tests for.
     */
    static String getMapTypeStringWithKeyType(BCConstants.BCDataType keyType, BCConstants.BCDataType valueType) {
        String mapTypeStr = null;
        if (isPrimitiveDataType(keyType) && isPrimitiveDataType(valueType)) {
            mapTypeStr = "<" + getPrimitiveTypeString(keyType) + "," + getPrimitiveTypeString(valueType) + ">";
        }
        return mapTypeStr;
    }

    static String getNullTypeString() {
        return mTypeEncodeNull;
    }

    /**
     * Serializes the map to JSON with Gson and URL-encodes it as UTF-8 so it can follow "?para=";
     * by default Gson drops entries with null values. Every Java platform must support UTF-8, so
     * the exception branch that leaves ret null is not reached in practice.
     */
    public static String getWrappedParametersForGetRequest(Map<String, Object> parameter) {
        String ret = null;
        String restString = new Gson().toJson(parameter);
        try {
            ret = URLEncoder.encode(restString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The match ignores case, so "ObjectId" and "OBJECTID" both count as reserved; null gives
     * false.
     */
    static boolean isSystemKey(String keyName) {
        return "acl".equalsIgnoreCase(keyName) || "objectid".equalsIgnoreCase(keyName)
                || "createdat".equalsIgnoreCase(keyName) || "updatedat".equalsIgnoreCase(keyName);
    }

    /**
     * Returns null only when resultCode is zero and errMsg is present. A missing resultCode or
     * errMsg gives "Invalid response", and a non-zero code gives the server's errMsg. For example
     * {"resultCode":0,"errMsg":"OK"} gives null, {"resultCode":3,"errMsg":"bad"} gives "bad", and
     * {"resultCode":0} gives "Invalid response".
     */
    static String getErrorMsgInResponse(Map<String, Object> responseMap) {
        String errMsg = null;
        // Gson reads JSON numbers into a plain map as Double, hence the cast.
        Double resultCode = (Double) responseMap.get(mKeyResponseResultCode);
        errMsg = (String) responseMap.get(mKeyResponseErrMsg);
        if (resultCode == null || errMsg == null) {
            errMsg = "Invalid response";
        } else {
            // The Double is unboxed for this comparison, so 0.0 counts as zero.
            if (resultCode == 0) {
                errMsg = null;
            }
        }

        return errMsg;
    }

    /**
     * A success carries an empty message, and a failure carries the text from
     * getErrorMsgInResponse.
     */
    static BCResult reactToSimpleResponse(Map<String, Object> entityMap) {
        BCResult rs = null;

        String errMsg = getErrorMsgInResponse(entityMap);
        if (errMsg != null) {
            rs = new BCResult(false, errMsg);
        } else {
            rs = new BCResult(true, "");
        }
        return rs;
    }
}
