/*
 * Holds one query condition (a key, a comparison type, the value to compare and a base location),
 * along with the short code that each comparison type is encoded as.
 */
package cn.velsalin;

class BCQueryCondition {

    public String mKey;
    public BCConstants.ConditionType type;
    public Object objectToCompare;
    public String baseLocation;

    /**
     * Maps each comparison type to its short code, e.g. ConditionTypeGreaterOrEqual to "ge". Any
     * constant without a case here yields null, and a null type throws NullPointerException in the
     * switch.
     */
    static String getEncodedStringForConditionType(BCConstants.ConditionType type) {
        String str = null;
        switch (type) {
            case ConditionTypeEqualTo:
                str = "e";
                break;
            case ConditionTypeLessThan:
                str = "l";
                break;
            case ConditionTypeLessOrEqual:
                str = "le";
                break;
            case ConditionTypeGreaterThan:
                str = "g";
                break;
            case ConditionTypeGreaterOrEqual:
                str = "ge";
                break;
            case ConditionTypeNotEqualTo:
                str = "n";
                break;
            case ConditionTypeContainedIn:
                str = "c";
                break;
            case ConditionTypePrefix:
                str = "pre";
                break;
            case ConditionTypeSuffix:
                str = "suf";
                break;
            case ConditionTypeSubstring:
                str = "sub";
                break;
            case ConditionTypeRegex:
                str = "reg";
                break;
            case ConditionTypeGeoLessOrEqual:
                str = "gl";
                break;
        }
        return str;
    }

    /**
     * Builds an empty condition and fills it through initWithKey, which returns the same object.
     */
    static BCQueryCondition queryConditionWithKey(String mKey, BCConstants.ConditionType type,
                                                  Object objectToCompare, String baseLocation) {
        BCQueryCondition queryCondition = new BCQueryCondition();
        return queryCondition.initWithKey(mKey, type, objectToCompare, baseLocation);
    }

    BCQueryCondition initWithKey(String mKey, BCConstants.ConditionType type,
                                 Object objectToCompare, String baseLocation) {
        // The key is stored lowercased, so "CreatedAt" becomes "createdat", the same form as the
        // key constants in BCUtilPrivate. A null key throws NullPointerException.
        this.mKey = mKey.toLowerCase();
        this.type = type;
        this.objectToCompare = objectToCompare;
        this.baseLocation = baseLocation;
        return this;
    }
}
